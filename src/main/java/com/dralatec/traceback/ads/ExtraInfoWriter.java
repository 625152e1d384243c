package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * The tracker that TrackerFactory gives the controller: Primary while Prode is active, Fallback
 * otherwise. Both keep the context and the event tracker they write to; the project calls nothing
 * else on them.
 */
public abstract class ExtraInfoWriter {
    final Context context;
    final EventTracker tracker;

    ExtraInfoWriter(Context context, EventTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }

    public static final class Primary extends ExtraInfoWriter {
        public Primary(Context context, EventTracker tracker) {
            super(context, tracker);
        }
    }

    public static final class Fallback extends ExtraInfoWriter {
        public Fallback(Context context, EventTracker tracker) {
            super(context, tracker);
        }
    }
}
