package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Method;
import java.util.Map;

final class RetryChecker extends SafeRunnable {
    final ReferrerCallback callback;
    final TenjinSDK sdk;
    private static long keySeed = -8123567742439687420L;
    final String sessionId;
    private int retryCount = 2;
    final TenjinReporter owner;

    RetryChecker(TenjinReporter reporter, TenjinSDK ts, ReferrerCallback listener, String fs) {
        owner = reporter;
        sdk = ts;
        callback = listener;
        sessionId = fs;
    }

    @Override
    public final void safeRun() throws Exception {
        Map<String, Long> tenjinLongMap = owner.findMapFields(sdk, Long.class);
        if (!(tenjinLongMap != null && tenjinLongMap.containsKey(TenjinReporter.decodeString('\0', 140, 16).intern())) && !owner.isTenjinPresent(sdk)) {
            if (retryCount > 0) {
                LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
                retryCount--;
                owner.mainHandler.postDelayed(this, 15000);
                return;
            }
            LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
            // Fall back to every parameterless Map getter of the SDK and send each result.
            Method[] methods = TenjinSDK.class.getDeclaredMethods();
            for (Method m : methods) {
                m.setAccessible(true);
                if (m.getReturnType().equals(Map.class) && m.getParameterTypes().length == 0) {
                    Map params = (Map) m.invoke(sdk);
                    params.put(TenjinReporter.decodeString('\u9664', 94, 7).intern(), FieldFinder.findStringField(sdk, TenjinReporter.decodeString('\0', 101, 5).intern()));
                    new Thread(new PostPayloadTask(owner, params, callback, sessionId)).start();
                }
            }
            return;
        }
        LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
        new DelayedRetryCheck(this).run();
    }

    private static String decodeString(String key) {
        char[] chars;
        if (key != null) {
            chars = key.toCharArray();
        } else {
            chars = null;
        }
        char first = chars[0];
        char[] result = new char[chars.length - 1];
        int i = 1;
        while (i < chars.length) {
            result[i - 1] = (char) (chars[i] ^ i * first ^ keySeed);
            i++;
        }
        return new String(result);
    }
}
