package com.dralatec.traceback.i;

/**
 * Constants of the library's facade.
 */
public final class DralatecTraceback {

    /** Key of the virtual-app field that JsonStore strips from copies and merges on request. */
    public static final String VIRTUAL_APP_FIELD = "virtual_app";

    private DralatecTraceback() {
    }
}
