/*
 * Filters a list of strings, wraps what remains in a JSONObject as a JSONArray under one key, and
 * hands it with an event title to EventTracker.sendEvent. All keys, titles and log texts come from
 * decode calls rather than literals. The static counters flowIndex and flowSeed are shared by all
 * methods and rewritten on each call, and their parity picks branches, so a method's path can
 * depend on earlier calls. Failures go to ErrorReporter.logTrace or LogUtils.ExtLogError and are
 * not rethrown.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends lists of string values, wrapped in a JSON object, through an {@link EventTracker}.
 */
public final class ListSender {
    /**
     * Fixed amount that decode adds to or subtracts from each produced char.
     */
    private static int charOffset = 165;
    /**
     * Shared counter that is always reduced modulo 128; decode reads it to choose its branches.
     */
    private static int flowIndex;
    /**
     * Shared counter, kept in 0..127 like flowIndex; its parity selects branches in
     * sendListIfNotEmpty and wrapInJson.
     */
    private static int flowSeed = 1;

    /**
     * Sends a list of events, skipping entries longer than 50 characters.
     *
     * @param events list of events to send
     * @param eventTracker used to actually send the event
     */
    public static void sendStringList(List<String> events, EventTracker eventTracker) {
        try {
            List<String> fixedEvents = new ArrayList<String>();

            // Strings of exactly 50 chars are kept, and a 51-char string is logged and skipped. A
            // null element makes s.length() throw, so the catch below drops the whole list.
            for(String s : events) {
                // The value written here is not read in this method; it only changes which branch
                // the next caller takes.
                flowSeed = flowIndex + 121;
                flowSeed %= 128;
                if (s.length() > 50) {
                    LogUtils.ExtLogError(
                        decode("", 23, true, 257, 17).intern(),
                        decode("", 17, true, 256, 3).intern() + s +
                        decode("", 38, false, 250, 23).intern()
                    );
                    continue;
                }
                fixedEvents.add(s);
            }
            String stringListTitle = decode("", 8, true, 267, 7).intern();
            // If every entry was longer than 50 chars, nothing is sent.
            if (fixedEvents.size() > 0) {
                flowSeed = flowIndex + 9;
                flowSeed %= 128;
                eventTracker.sendEvent(stringListTitle, wrapInJson(fixedEvents));
            }
        } catch (Exception e) {
            // Catches failures from filtering, decoding, wrapping and sendEvent, and appends the
            // original list to the message.
            ErrorReporter.logTrace(
                decode("", 23, true, 257, 17).intern(),
                decode("", 18, true, 257, 7).intern() +
                        events, e, true
            );
        }
    }

    /**
     * Sends a list of events. Only sends the list if it's non-empty.
     *
     * @param events list of events to send
     * @param eventTracker used to actually send the event
     */
    public static void sendListIfNotEmpty(List<String> events, EventTracker eventTracker) {
        // The parity of flowValue picks one of two titles. For example, flowSeed 1 gives 66, which
        // is even, so the second title is used and flowIndex becomes 66.
        int flowValue = flowSeed + 65;
        flowIndex = flowValue % 128;
        try {
            String eventTitle;
            if (flowValue % 2 != 0) {
                eventTitle = decode("", 33, false, 9956, 2).intern();
            } else {
                eventTitle = decode("", 11, false, 272, 2).intern();
            }
            // The title is decoded before this check, so null and empty lists still advance the
            // counters but send nothing.
            if (events == null) {
                return;
            }
            if (events.size() <= 0) {
                return;
            }
            eventTracker.sendEvent(eventTitle, wrapInJson(events));
        } catch (Exception e) {
            ErrorReporter.logTrace(
                decode("", 23, true, 257, 17).intern(),
                decode("", 20, false, 261, 5).intern() +
                        events, e, true
            );
            // This return skips the counter update at the end, which runs only after sendEvent
            // returns.
            return;
        }
        flowIndex = flowSeed + 111;
        flowIndex %= 128;
    }

    /**
     * Always returns a new object. It is empty when the list is null or empty; otherwise it holds
     * the entries in list order under one key.
     */
    private static JSONObject wrapInJson(List<String> events) {
        JSONObject eventJson = new JSONObject();
        if (null != events) {
            int flowValue = flowIndex + 119;
            flowSeed = flowValue % 128;
            if (flowValue % 2 == 0) {
                int size = events.size();
                // Always throws NullPointerException
                int length = ((Object[]) null).length;
                if (size == 0) {
                    flowIndex = flowSeed + 93;
                    flowIndex %= 128;
                    return eventJson;
                }
            } else if (events.size() == 0) {
                flowIndex = flowSeed + 93;
                flowIndex %= 128;
                return eventJson;
            }

            // The entries are copied one by one, keeping their list order.
            JSONArray jsonEvents = new JSONArray();
            for(String e : events) {
                jsonEvents.put(e);
            }

            // If put fails, the error is logged and the object is returned without the array.
            try {
                eventJson.put(decode("", 4, true, 272, 2).intern(), jsonEvents);
            } catch (JSONException e) {
                LogUtils.ExtLogError(decode("", 23, true, 257, 17).intern(), decode("", 19, false, 255, 11).intern() + e.getLocalizedMessage());
            }
            return eventJson;
        }
        // Reached only when the list is null.
        flowIndex = flowSeed + 93;
        flowIndex %= 128;
        return eventJson;
    }

    /**
     * Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
     */
    private static String decode(String source, int length, boolean reverse, int shift, int rotation) {
        // Builds length chars from source, then rotates them left by rotation and, if asked,
        // reverses them. rotation must not exceed length, or arraycopy throws.
        Object sourceChars = source;
        int flowValue = flowSeed + 9;
        flowIndex = flowValue % 128;
        if (flowValue % 2 == 0) {
            if (source != null) {
                sourceChars = source.toCharArray();
            }
        } else {
            // Always throws NullPointerException
            ((ListSender) null).baseHashCode();
            if (source != null) {
                sourceChars = source.toCharArray();
            }
        }
        char[] ccs = (char[]) sourceChars;
        char[] cchs = new char[length];
        flowSeed = flowIndex + 89;
        flowSeed %= 128;
        int iTemp = 0;
        while (iTemp < length) {
            // flowIndex does not change inside the loop, so step has the same parity on every pass
            // and one branch handles all positions.
            int step = flowIndex + 67;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                cchs[iTemp] = (char)(shift % ccs[iTemp]);
                cchs[iTemp] += charOffset;
                iTemp += 22;
            }
            else {
                // Each char becomes the source char plus shift minus charOffset.
                cchs[iTemp] = (char)(ccs[iTemp] + shift);
                cchs[iTemp] -= charOffset;
                iTemp++;
            }
        }
        // Rotates the array left by rotation positions. For example, with length 5 and rotation 2,
        // "abcde" becomes "cdeab".
        if(rotation > 0) {
            char[] cchs3 = new char[length];
            System.arraycopy(cchs, 0, cchs3, 0, length);
            System.arraycopy(cchs3, 0, cchs, length - rotation, rotation);
            System.arraycopy(cchs3, rotation, cchs, 0, length - rotation);
        }
        if (reverse) {
            int reverseValue = flowIndex + 29;
            flowSeed = reverseValue % 128;
            char[] cchs2 = new char[length];
            for(int i = (reverseValue % 2 == 0) ? 1 : 0; i < length; ++i) {
                cchs2[i] = cchs[length - i - 1];
            }
            cchs = cchs2;
        }
        return new String(cchs);
    }

    /**
     * Returns Object's identity hash code for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
