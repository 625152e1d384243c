package com.dralatec.traceback;

/**
 * {@link IAdListener} of ads shown in an Activity.
 */
public interface IActivityAdListener extends IAdListener<Object, Object> {
}
