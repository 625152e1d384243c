/*
 * Creates one FieldFinder and one FieldSearcher per holder, and its getters always return those
 * same two instances.
 */
package com.dralatec.traceback.ads;

public final class TrackerHolder {

    private FieldFinder valueTracker = new FieldFinder();
    private FieldSearcher objectTracker = new FieldSearcher();

    public FieldFinder getValueTracker() {
        return valueTracker;
    }

    public FieldSearcher getObjectTracker() {
        return objectTracker;
    }

}
