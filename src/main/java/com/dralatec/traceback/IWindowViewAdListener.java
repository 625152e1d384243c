package com.dralatec.traceback;

/**
 * {@link IAdListener} of ads shown in a window's View.
 */
public interface IWindowViewAdListener extends IAdListener<Object, Object> {
}
