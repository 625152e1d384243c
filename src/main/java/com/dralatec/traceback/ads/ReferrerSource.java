/*
 * Fetches referrer data for a context and delivers it to a callback.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public interface ReferrerSource {
   void fetch(Context context, ReferrerCallback callback);
}
