/*
 * Hands out a new method-definition builder by asking the listener's agent to create one.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.MethodDefinitionBuilder;

public final class MethodBuilderAccess extends BridgeBase {
    public static MethodDefinitionBuilder getMethodDefBuilder(AdsConnectorListener toolchain) {
        return toolchain.getAgent().createMethodDefBuilder();
    }
}
