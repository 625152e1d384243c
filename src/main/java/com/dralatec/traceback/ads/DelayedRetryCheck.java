package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class DelayedRetryCheck extends SafeRunnable {
    private static long keySeed = 8330910463590694402L;
    private RetryChecker checker;

    DelayedRetryCheck(RetryChecker retryChecker) {
        checker = retryChecker;
    }

    @Override
    public final void safeRun() {
        HashMap<String, String> parameters = new HashMap(checker.owner.findMapFields(checker.sdk, String.class));
        if ((!parameters.isEmpty() && parameters.containsKey(TenjinReporter.decodeString('\u7a5c', 156, 10).intern()) ? '8' : 'W') != 'W') {
            LogUtils.LogDebug(decodeString("").intern(), decodeString("").intern());
            String referrer = (String) parameters.get(TenjinReporter.decodeString('\u7a5c', 156, 10).intern());
            parameters.put(TenjinReporter.decodeString('\0', 188, 19).intern(), String.valueOf(!TenjinReporter.decodeString('\0', 207, 7).intern().equals(referrer)));
            UiThread.runOnUiThread(new SendEventsTask(checker.owner, checker.callback, parameters, checker.sessionId));
            return;
        }
        checker.owner.mainHandler.postDelayed(this, 5000);
    }

    private static String decodeString(String key) {
        char[] chars = null;
        if (key != null) {
            chars = key.toCharArray();
        }
        char[] result = CharShuffle.shuffleChars(keySeed, chars);
        int i = 4;
        while (i < result.length) {
            result[i] = (char) (result[i] ^ result[i % 4] ^ (i - 4) * keySeed);
            i++;
        }
        return new String(result, 4, result.length - 4);
    }
}
