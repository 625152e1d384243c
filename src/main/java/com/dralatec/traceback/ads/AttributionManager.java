package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.dralatec.traceback.LogUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a listener for AppsFlyer conversion events and reports the attribution parameters to a callback.
 */
public final class AttributionManager implements ReferrerSource {

    static int flowCounter = 1;

    static int flowIndex;

    boolean attributionSent = false;
    boolean listenerRegistered = false;

    int retryCount = 0;
    TrackerHolder fieldLocator;

    public AttributionManager() {
        this.fieldLocator = new TrackerHolder();
    }

    static int incrementRetryCount(AttributionManager manager) {
        int i = flowCounter;
        int i1 = i + 59;
        flowIndex = i1 % 128;
        int count;
        int next;
        if (i1 % 2 != 0) {
            count = manager.retryCount;
            next = count * 1;
        } else {
            count = manager.retryCount;
            next = count + 1;
        }
        manager.retryCount = next;
        i += 39;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            return count;
        }
        int length = ((Object[]) null).length;
        return count;
    }

    static int getRetryCount(AttributionManager manager) {
        int i = flowCounter + 15;
        flowIndex = i % 128;
        boolean odd = i % 2 != 0;
        int count = manager.retryCount;
        if (odd) {
            ((AttributionManager) null).superHashCode();
        }
        int i2 = flowCounter + 69;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return count;
        }
        int length = ((Object[]) null).length;
        return count;
    }

    static String appsFlyerUidOf(Context context) {
        int i = flowIndex + 11;
        flowCounter = i % 128;
        int i1 = i % 2;
        String uid = getAppsFlyerUid(context);
        int i2 = flowIndex + 93;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return uid;
    }

    static boolean isListenerRegistered(AttributionManager manager) {
        int i = flowIndex + 63;
        flowCounter = i % 128;
        boolean even = i % 2 == 0;
        boolean registered = manager.listenerRegistered;
        if (even) {
            ((AttributionManager) null).superHashCode();
        }
        return registered;
    }

    static boolean isAttributionSent(AttributionManager manager) {
        int i = flowCounter + 57;
        flowIndex = i % 128;
        boolean odd = i % 2 != 0;
        boolean sent = manager.attributionSent;
        if (odd) {
            int trap = 11 / 0;
        }
        return sent;
    }

    static boolean markAttributionSent(AttributionManager manager) {
        int i = flowIndex;
        int i1 = i + 3;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        manager.attributionSent = true;
        int i3 = i + 123;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    public static void putAppsFlyerUid(Context context, JSONObject object) {
        int i = flowIndex + 51;
        flowCounter = i % 128;
        int i1 = i % 2;
        try {
            object.put(decodeString('\0', 0, 3).intern(), getAppsFlyerUid(context));
        } catch (JSONException e) {
            LogUtils.LogError(decodeString('\ue417', 3, 25).intern(), decodeString('\0', 28, 27).intern(), e);
            return;
        }
        int i2 = flowIndex + 79;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 77 / 0;
        }
    }

    /**
     * @return AppsFlyer's UID if available, null otherwise
     */
    static String getAppsFlyerUid(Context context) {
        int i = flowIndex + 17;
        flowCounter = i % 128;
        int i2 = i % 2;
        String str;
        try {
            str = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        } catch (Throwable err) {
            ErrorReporter.logEvent(decodeString('\ue417', 3, 25).intern(), decodeString('\u94d9', 55, 27).intern(), decodeString('\0', 82, 9).intern(), err, null);
            return null;
        }
        int i3 = flowCounter + 51;
        flowIndex = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    /**
     * Splits the referrer into key/value pairs, renaming some keys and adding defaults for missing ones.
     */
    private static Map<String, String> parseReferrer(Context context, String from) {
        String oth;
        Map<String, String> map = new LinkedHashMap<>();
        boolean removeAliasedKey = false;
        for (String param : from.split(decodeString('\u0000', 127, 1).intern())) {
            int i = flowCounter + 35;
            flowIndex = i % 128;
            int i2 = i % 2;
            int pos = param.indexOf(decodeString('\u464f', 128, 1).intern());
            String key = pos > 0 ? param.substring(0, pos) : param;
            if (!map.containsKey(key)) {
                int i3 = flowCounter + 115;
                flowIndex = i3 % 128;
                boolean matchesFirst = i3 % 2 != 0
                        ? key.equals(decodeString('\u515b', 25125, 1).intern())
                        : key.equals(decodeString('\u515b', 129, 1).intern());
                if (matchesFirst) {
                    key = decodeString('\uea16', 130, 8).intern();
                } else if (key.equals(decodeString('\u0000', 138, 3).intern())) {
                    key = decodeString('\u0000', 141, 12).intern();
                } else if (key.equals(decodeString('\u0000', 153, 6).intern())) {
                    key = decodeString('\u0000', 159, 6).intern();
                    removeAliasedKey = true;
                }
                map.put(key, new String());
                int i4 = flowIndex + 81;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
            }
            if (pos > 0 && param.length() > pos + 1) {
                oth = param.substring(pos + 1);
            } else {
                oth = null;
            }
            map.put(key, oth);
        }
        try {
            if (!map.containsKey(decodeString('\u0c11', 165, 12).intern())) {
                long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                DateFormat format = new SimpleDateFormat(decodeString('\u0000', 177, 19).intern());
                map.put(decodeString('\u0c11', 165, 12).intern(), format.format(new Date(installed)));
            }
        } catch (Exception e) {
            // the install time is optional
        }
        if (!map.containsKey(decodeString('\u638f', 196, 9).intern())) {
            int i6 = flowIndex + 17;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            map.put(decodeString('\u638f', 196, 9).intern(), decodeString('\u0000', 205, 11).intern());
        }
        if (removeAliasedKey) {
            map.remove(decodeString('\u0000', 141, 12).intern());
        }
        return map;
    }

    static Map<String, String> parseJsonParams(String params) {
        Map<String, String> retVal = new HashMap<>();
        JSONObject jObj;
        Iterator<String> keys;
        try {
            jObj = new JSONObject(params);
            keys = jObj.keys();
        } catch (JSONException e) {
            return null;
        }
        int i = flowCounter + 35;
        flowIndex = i % 128;
        int i2 = i % 2;
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                if (!Arrays.asList(new String[]{decodeString('\u0000', 216, 8).intern()}).contains(key)) {
                    int i3 = flowIndex + 63;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                    retVal.put(key, jObj.getString(key));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        int i5 = flowIndex + 109;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        int i7 = flowCounter + 7;
        flowIndex = i7 % 128;
        if (i7 % 2 != 0) {
            int trap = 7 / 0;
        }
        return retVal;
    }

    @Override
    public final void fetch(Context context, ReferrerCallback callback) {
        new Handler(Looper.getMainLooper()).post(new AppsFlyerListenerSetupTask(this, context, callback));
        new Handler(Looper.getMainLooper()).postDelayed(new AppsFlyerReferrerPollTask(this, context, callback), 5000L);
        int i = flowIndex + 9;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Reads the attribution parameters from the AppsFlyer referrer, or else from the stored JSON.
     *
     * @throws RuntimeException if neither is available yet
     */
    static Map<String, String> readReferrerParams(Context context) throws RuntimeException {
        SharedPreferences sp = context.getSharedPreferences(decodeString('\u0000', 91, 14).intern(), 0);
        String afReferrer = AppsFlyerProperties.getInstance().getReferrer(context);
        if (afReferrer != null) {
            int i = flowCounter + 9;
            flowIndex = i % 128;
            int i2 = i % 2;
            if (afReferrer.length() > 0) {
                int i3 = flowCounter + 1;
                flowIndex = i3 % 128;
                boolean matches = i3 % 2 != 0
                        ? afReferrer.contains(decodeString('\u0000', 63, 71).intern())
                        : afReferrer.contains(decodeString('\u0000', 105, 9).intern());
                if (matches) {
                    return parseReferrer(context, afReferrer);
                }
            }
        }
        String referrerParams = sp.getString(decodeString('\ufc69', 114, 13).intern(), null);
        if (referrerParams == null || referrerParams.length() <= 0) {
            throw new RuntimeException();
        }
        Map<String, String> params = parseJsonParams(referrerParams);
        int i4 = flowCounter + 35;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return params;
    }

    static void postResult(AttributionManager manager, Context context, Map<String, String> params, ReferrerCallback callback) {
        UiThread.runOnUiThread(new AppsFlyerReportTask(manager, callback, params, context));
        int i = flowCounter + 13;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            ((AttributionManager) null).superHashCode();
        }
    }

    final class ConversionForwarder implements AppsFlyerConversionListener {

        private AttributionManager owner;
        private Context appContext;
        private AppsFlyerConversionListener delegate;
        private ReferrerCallback callback;

        ConversionForwarder(Context context, AppsFlyerConversionListener delegate, ReferrerCallback callback) {
            this.owner = AttributionManager.this;
            this.appContext = context.getApplicationContext();
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public final void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            try {
                AttributionManager.postResult(this.owner, this.appContext, conversionData, this.callback);
            } catch (Throwable err) {
                ErrorReporter.logTrace(decrypt("", '\0', "", "", -439183775).intern(), decrypt("", '\0', "", "", 0).intern(), err, false);
            }
            if (this.delegate != null) {
                int i = callDepth + 103;
                mixKeyC = i % 128;
                int i2 = i % 2;
                this.delegate.onInstallConversionDataLoaded(conversionData);
            }
            int i3 = mixKeyC + 49;
            callDepth = i3 % 128;
            if (i3 % 2 == 0) {
                int trap = 44 / 0;
            }
        }

        @Override
        public final void onInstallConversionFailure(String errorMessage) {
            int i = callDepth + 29;
            int i1 = i % 128;
            mixKeyC = i1;
            int i2 = i % 2;
            if (this.delegate != null) {
                i1 += 65;
                callDepth = i1 % 128;
                boolean odd = i1 % 2 != 0;
                this.delegate.onInstallConversionFailure(errorMessage);
                if (!odd) {
                    ((ConversionForwarder) null).superHashCode();
                }
            }
        }

        @Override
        public final void onAppOpenAttribution(Map<String, String> attributionData) {
            int i = callDepth + 61;
            mixKeyC = i % 128;
            int i2 = i % 2;
            if (this.delegate != null) {
                this.delegate.onAppOpenAttribution(attributionData);
            }
            int i3 = mixKeyC + 11;
            callDepth = i3 % 128;
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final void onAttributionFailure(String errorMessage) {
            if (this.delegate != null) {
                int i = callDepth + 13;
                mixKeyC = i % 128;
                int i2 = i % 2;
                this.delegate.onAttributionFailure(errorMessage);
                int i3 = mixKeyC + 115;
                callDepth = i3 % 128;
                int i4 = i3 % 2;
            }
        }

        private static int callDepth = 1;
        private static int mixKeyA;
        private static char mixKeyB;
        private static int mixKeyC;
        private static long mixKeyD = -3020634847446576846L;

        /**
         * Decodes an obfuscated string using two rolling key blocks.
         */
        private static String decrypt(String data, char mask, String tweakKey, String baseKey, int tweakOffset) {
            int i = callDepth + 107;
            mixKeyC = i % 128;
            int i2 = i % 2;
            if (i2 != 0) {
                int trap = 18 / 0;
            }
            char[] baseChars = null;
            if (baseKey != null) {
                baseChars = baseKey.toCharArray();
                int i3 = callDepth + 69;
                mixKeyC = i3 % 128;
                int i4 = i3 % 2;
            }
            char[] tweakChars = null;
            if (tweakKey != null) {
                int i5 = callDepth + 99;
                mixKeyC = i5 % 128;
                int i6 = i5 % 2;
                tweakChars = tweakKey.toCharArray();
            }
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] baseBlock = (char[]) baseChars.clone();
            char[] tweakBlock = (char[]) tweakChars.clone();
            baseBlock[0] = (char) (mask ^ baseBlock[0]);
            tweakBlock[2] += (char) tweakOffset;
            int length = dataChars.length;
            char[] out = new char[length];
            for (int pos = 0; pos < length; pos++) {
                CharMixer.mix(baseBlock, tweakBlock, pos);
                out[pos] = (char) (int) (dataChars[pos] ^ baseBlock[(pos + 3) % 4] ^ mixKeyD ^ mixKeyA ^ mixKeyB);
            }
            return new String(out);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static char[] keyChars = {
    };
    private static long keySeed = -6012145252510903949L;

    /**
     * Decodes a slice of the packed string table.
     */
    static String decodeString(char seed, int offset, int len) {
        int i = flowIndex + 49;
        flowCounter = i % 128;
        char[] out;
        int i2;
        if (i % 2 == 0) {
            out = new char[len];
            i2 = 1;
        } else {
            out = new char[len];
            i2 = 0;
        }
        for (; i2 < len; i2++) {
            int i3 = flowCounter + 49;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
            out[i2] = (char) (int) (keyChars[offset + i2] ^ i2 * keySeed ^ seed);
        }
        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
