package com.dralatec.traceback.ads;

import com.dralatec.traceback.i.JsonStore;
import android.net.Uri;

import com.dralatec.traceback.SafeRunnable;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class PostPayloadTask extends SafeRunnable {
    private static int retryLimit = 189;
    private static char[] keyChars = {};
    private static boolean logEnabled = true;
    private static boolean debugEnabled = true;
    private TenjinReporter owner;
    private Map payload;
    private ReferrerCallback listener;
    private String sessionId;

    PostPayloadTask(TenjinReporter reporter, Map map, ReferrerCallback callback, String fsKey) {
        owner = reporter;
        payload = map;
        listener = callback;
        sessionId = fsKey;
    }

    @Override
    public final void safeRun() throws Exception {
        Response response = RequestSender.fetch(new StringBuilder()
                .append(decodeString(null, 127, null, "").intern())
                .append(buildQuery(payload)).toString());
        if (response != null) {
            if (response.getStatus().getCode() >= 200 && response.getStatus().getCode() <= 299) {
                JSONObject object = new JSONObject(response.getBody());
                Map parameters = JsonStore.toStringMap(object);
                String referrer = (String) parameters.get(TenjinReporter.decodeString('\u7a5c', 156, 10).intern());
                boolean matches = TenjinReporter.decodeString('\0', 207, 7).intern().equals(referrer);
                parameters.put(TenjinReporter.decodeString('\0', 188, 19).intern(), String.valueOf(!matches));
                UiThread.runOnUiThread(new SendEventsTask(owner, listener, parameters, sessionId));
            }
        }
    }

    // URL-encodes every entry and joins keys, values and entries with decoded separators.
    private static String buildQuery(Map map) {
        StringBuilder builder = new StringBuilder("");
        if (map != null) {
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = (String) map.get(key);
                if (builder.length() > 0) {
                    builder.append(TenjinReporter.decodeString('\u3bed', 106, 1).intern());
                }
                builder.append(Uri.encode(key));
                builder.append(TenjinReporter.decodeString('\u9a01', 107, 1).intern());
                builder.append(Uri.encode(value));
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated string; the flags select which input is read.
    private static String decodeString(String chars, int offset, int[] indices, String bytes) {
        try {
            byte[] data = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] source = chars != null ? chars.toCharArray() : null;
            char[] table = keyChars;
            int shift = retryLimit;
            if (!debugEnabled) {
                if (!logEnabled) {
                    int length = indices.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = (char) (table[indices[length - 1 - i] - offset] - shift);
                    }
                    return new String(result);
                }
                int length = source.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[source[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = data.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[data[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
