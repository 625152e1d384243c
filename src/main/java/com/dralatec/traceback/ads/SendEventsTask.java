package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class SendEventsTask extends SafeRunnable {
    private static char[] keyChars = {'\u6e65', '\u59da'};
    private static long keySeed = -2173203201655818335L;
    private TenjinReporter owner;
    private ReferrerCallback listener;
    private Map payload;
    private String sessionId;

    SendEventsTask(TenjinReporter reporter, ReferrerCallback callback, Map map, String fsKey) {
        owner = reporter;
        listener = callback;
        payload = map;
        sessionId = fsKey;
    }

    @Override
    public final void safeRun() throws Exception {
        listener.onResult(decodeString('\u6e11', 0, 2).intern(), payload, sessionId);
    }

    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (keyChars[offset + i] ^ i * keySeed ^ key);
            i++;
        }
        return new String(chars);
    }
}
