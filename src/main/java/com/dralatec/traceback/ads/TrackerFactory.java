/*
 * Builds an ExtraInfoWriter for a tracker, choosing Primary when Prode.isActive() returns true and
 * Fallback otherwise.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class TrackerFactory {
   public static ExtraInfoWriter create(Context context, EventTracker tracker) {
      ExtraInfoWriter writer;
      if(Prode.isActive()) {
         writer = new ExtraInfoWriter.Primary(context, tracker);
      } else {
         writer = new ExtraInfoWriter.Fallback(context, tracker);
      }

      return writer;
   }
}
