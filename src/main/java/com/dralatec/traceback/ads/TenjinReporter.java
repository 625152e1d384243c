package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.FieldDefinition;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.tenjin.android.Callback;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public final class TenjinReporter implements ReferrerSource {
    private static long longKey = -1349369830126445271L;
    private static char[] charKeys = {};
    private Runnable pendingRunnable;
    Handler mainHandler;
    private boolean reportSent;
    private TrackerHolder reflector;
    private boolean retryEnabled;

    public TenjinReporter() {
        reportSent = false;
        retryEnabled = true;
        mainHandler = new Handler(Looper.getMainLooper());
        reflector = new TrackerHolder();
    }

    @Override
    public final void fetch(final Context context, final ReferrerCallback callback) {
        final TenjinReporter reporter = this;
        pendingRunnable = new SafeRunnable() {
            @Override
            public final void safeRun() {
                boolean gotReport = false;
                TenjinSDK sdk = findTenjinSdk();
                SharedPreferences sp = context.getSharedPreferences(decodeString('\ue820', 231, 24).intern(), Context.MODE_PRIVATE);
                String campaign = sp != null ? sp.getString(decodeString('\0', 214, 17).intern(), null) : null;
                if (sdk != null && campaign != null) {
                    Map<String, Long> longs = findMapFields(sdk, Long.class);
                    if (!reporter.reportSent) {
                        gotReport = longs != null && longs.containsKey(decodeString('\0', 255, 7).intern());
                        if (gotReport) {
                            LogUtils.LogDebug(decodeString('\ue360', 0, 22).intern(), decodeString('\uc603', 262, 17).intern());
                        }
                    }
                    gotReport = reportSent |= gotReport;
                    if (gotReport) {
                        AsyncTask postTask = findTenjinTask(sdk);
                        gotReport = postTask == null;
                    }
                    if (gotReport) {
                        LogUtils.LogDebug(decodeString('\ue360', 0, 22).intern(), decodeString('\ud036', 22, 38).intern());
                        new RetryChecker(reporter, sdk, callback, campaign).run();
                        return;
                    }
                }
                // Poll again until the SDK is ready, unless the lookup failed for good.
                if (reporter.retryEnabled) {
                    reporter.mainHandler.postDelayed(reporter.pendingRunnable, 5000);
                }
            }
        };
        mainHandler.post(pendingRunnable);
    }

    final boolean isTenjinPresent(TenjinSDK sdk) {
        try {
            FieldDefinition def = FieldFinder.createBuilder().setTypeToFind(Callback.class).build();
            Field f = reflector.getValueTracker().findFieldByDefinition(TenjinSDK.class, def);
            return f.get(sdk) != null;
        } catch (Exception e) {
            ErrorReporter.logEvent(decodeString('\ue360', 0, 22).intern(), decodeString('\0', 60, 28).intern(), decodeString('\u0d96', 88, 6).intern(), e, null);
            return false;
        }
    }

    private TenjinSDK findTenjinSdk() {
        try {
            FieldDefinition def = FieldFinder.createBuilder().setTypeToFind(TenjinSDK.class).build();
            Field f = reflector.getValueTracker().findFieldByDefinition(TenjinSDK.class, def);
            return (TenjinSDK) f.get(null);
        } catch (Exception e) {
            ErrorReporter.logEvent(decodeString('\ue360', 0, 22).intern(), decodeString('\0', 108, 32).intern(), decodeString('\u0d96', 88, 6).intern(), e, null);
            retryEnabled = false;
            mainHandler = null;
            pendingRunnable = null;
            return null;
        }
    }

    // Returns the value of the first Map field of the SDK whose value type equals the given type.
    final <T> Map<String, T> findMapFields(TenjinSDK sdk, Type type) {
        try {
            FieldDefinition def = FieldFinder.createBuilder().setTypeToFind(Map.class).build();
            Iterator typedFields = reflector.getValueTracker().listFieldsByDefinition(TenjinSDK.class, def).iterator();
            while (typedFields.hasNext()) {
                Field f = (Field) typedFields.next();
                Type[] parms;
                Type paramType;
                if (f.getGenericType() instanceof ParameterizedType) {
                    parms = ((ParameterizedType) f.getGenericType()).getActualTypeArguments();
                    if (parms.length > 1) {
                        paramType = parms[1];
                    } else {
                        paramType = null;
                    }
                } else {
                    paramType = null;
                }
                if (paramType != null && paramType.equals(type)) {
                    return (Map) f.get(sdk);
                }
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.logEvent(decodeString('\ue360', 0, 22).intern(), decodeString('\0', 166, 22).intern(), decodeString('\u0d96', 88, 6).intern(), e, null);
            return null;
        }
    }

    private AsyncTask findTenjinTask(TenjinSDK sdk) {
        try {
            FieldDefinition def = FieldFinder.createBuilder().setTypeToFind(AsyncTask.class).build();
            Field f = reflector.getValueTracker().findFieldByDefinition(TenjinSDK.class, def);
            return (AsyncTask) f.get(sdk);
        } catch (Exception e) {
            ErrorReporter.logEvent(decodeString('\ue360', 0, 22).intern(), decodeString('\u5b18', 279, 29).intern(), decodeString('\u0d96', 88, 6).intern(), e, null);
            return null;
        }
    }

    // Decodes an obfuscated string from the key table.
    static String decodeString(char key, int offset, int length) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) ((char) ((charKeys[offset + i] ^ (((long) i) * longKey)) ^ key));
        }
        return new String(result);
    }
}
