package com.dralatec.traceback;

/**
 * Base of connectors (BaseAdsConnector) that receive local events.
 */
public abstract class LocalEventConsts {
}
