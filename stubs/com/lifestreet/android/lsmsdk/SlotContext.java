// Stand-in for the Lifestreet SDK's SlotContext (the SDK is not served here): only what the library calls.
package com.lifestreet.android.lsmsdk;

public class SlotContext {

    public SlotType getSlotType() {
        return null;
    }

    public String getSlotUrl() {
        return null;
    }

    public String getSlotTag() {
        return null;
    }

    public String getSlotQueryParams() {
        return null;
    }
}
