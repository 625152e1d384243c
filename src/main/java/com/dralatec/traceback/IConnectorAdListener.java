package com.dralatec.traceback;

/**
 * {@link IAdListener} of a connector, which receives the callbacks of all its ads.
 */
public interface IConnectorAdListener extends IAdListener<Object, Object> {
}
