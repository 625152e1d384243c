/*
 * Declares a member-less subclass that only inherits BridgeBase's argument and lookup helpers.
 */
package com.dralatec.traceback.ads;

            public final class EmptyBridgeB extends BridgeBase{

}
