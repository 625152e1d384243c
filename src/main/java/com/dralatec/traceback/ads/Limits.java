/*
 * Read-only view of a size, a count, a limit and an enabled flag, layered on CallableObject.
 */
package com.dralatec.traceback.ads;

public interface Limits extends CallableObject {

    public int getSize();

    public int getCount();

    public int getLimit();

    public boolean isEnabled();

}
