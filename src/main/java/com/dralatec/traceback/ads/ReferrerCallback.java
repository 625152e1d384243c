/*
 * Receives a named result with its parameter map and an optional extra string.
 */
package com.dralatec.traceback.ads;

import java.util.Map;

public interface ReferrerCallback {
   void onResult(String name, Map<String, String> params, String extra);
}
