package com.dralatec.traceback.ads;

/**
 * Its class object is the monitor FieldFinder holds while it reads and changes fields by
 * reflection, so those changes do not interleave.
 */
final class ReflectionLock {

    private ReflectionLock() {
    }
}
