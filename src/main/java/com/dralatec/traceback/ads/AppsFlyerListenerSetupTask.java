/*
 * Puts the owner's ConversionForwarder in as the AppsFlyer conversion listener, built around
 * whatever listener is already set. It finds the listener field on the AppsFlyerLib instance
 * through the owner's field locator and reads its current value. If that value is not already a
 * forwarder, it registers a new forwarder that gets the context, that value and the referrer
 * callback. On success it sets the owner's listenerRegistered flag.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;

final class AppsFlyerListenerSetupTask extends SafeRunnable {

    private AttributionManager owner;
    private Context context;
    private ReferrerCallback callback;

    AppsFlyerListenerSetupTask(AttributionManager ac, Context context, ReferrerCallback callback) {
        this.owner = ac;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        // These lines update the counters shared with AttributionManager, and the parity of i
        // picks which set of options the field lookup uses.
        int i = AttributionManager.flowCounter + 119;
        AttributionManager.flowIndex = i % 128;
        try {
            AppsFlyerConversionListener currentListener;
            // Both branches do the same read and registration; they differ only in two of the
            // options passed to findFieldWithOptions.
            if (!(i % 2 != 0)) {
                Field listenerField = owner.fieldLocator.getValueTracker().findFieldWithOptions(AppsFlyerLib.getInstance().getClass(), AppsFlyerConversionListener.class, 0, true, 0, 0, false, 0);
                listenerField.setAccessible(true);
                currentListener = (AppsFlyerConversionListener) listenerField.get(AppsFlyerLib.getInstance());
                // The instanceof check stops a second run from wrapping a forwarder in another
                // forwarder; the listener found is handed to the new forwarder's constructor.
                if (!(currentListener instanceof AttributionManager.ConversionForwarder)) {
                    AppsFlyerLib.getInstance().registerConversionListener(context, owner.new ConversionForwarder(context, currentListener, callback));
                }
            } else {
                Field listenerField2 = owner.fieldLocator.getValueTracker().findFieldWithOptions(AppsFlyerLib.getInstance().getClass(), AppsFlyerConversionListener.class, 0, false, 0, 1, false, 0);
                listenerField2.setAccessible(true);
                currentListener = (AppsFlyerConversionListener) listenerField2.get(AppsFlyerLib.getInstance());
                if (!(currentListener instanceof AttributionManager.ConversionForwarder)) {
                    AppsFlyerLib.getInstance().registerConversionListener(context, owner.new ConversionForwarder(context, currentListener, callback));
                }
            }
            // Reached only when the lookup, read and registration threw nothing.
            owner.listenerRegistered = true;
        } catch (Throwable err) {
            // Any failure, such as a missing field or a reflection error, is logged with the
            // error, and the task returns with the flag left unset.
            ErrorReporter.logEvent(AttributionManager.decodeString('\ue417', 3, 25).intern(), AttributionManager.decodeString('\0', 224, 28).intern(), AttributionManager.decodeString('\0', 82, 9).intern(), err, null);
            return;
        }
        int i2 = AttributionManager.flowIndex + 111;
        AttributionManager.flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }
}
