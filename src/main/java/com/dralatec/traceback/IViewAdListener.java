package com.dralatec.traceback;

/**
 * {@link IAdListener} of ads shown in a View.
 */
public interface IViewAdListener extends IAdListener<Object, Object> {
}
