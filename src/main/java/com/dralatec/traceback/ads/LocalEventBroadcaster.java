/*
 * Passes app-internal events as broadcasts through BroadcastDispatcher, with JSON data sent as a
 * string extra and arbitrary objects passed by reference. Each object is kept in a static map
 * under a random UUID, and only that key travels in the intent. register counts listeners per
 * event name, and send copies that count for each payload key. Each delivery lowers the count and
 * drops the payload at the last expected receiver. All three maps are shared statics guarded by
 * the class lock.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalEventBroadcaster {

    private static Map<String, Object> payloads = new HashMap<String, Object>();

    private static Map<String, Integer> registrationCounts = new HashMap<String, Integer>();

    // Remaining receivers per "event name + separator + payload key"
    private static Map<String, Integer> receiverCounts = new HashMap<String, Integer>();

    /**
     * data must be non-null because its toString is called. Payload i goes under the prefix plus
     * i, so two payloads become extras ending in 0 and 1; this matches the receiver, which reads
     * indexes from 0 and stops at the first gap.
     */
    public static void send(Context context, String eventName, JSONObject data, Object... payloads) {
        Intent intent = new Intent(eventName)
                .putExtra(Constants.EXTRA_EVENT_DATA, data.toString());
        if (payloads != null) {
            for (int ii = 0; ii < payloads.length; ii++) {
                intent.putExtra(Constants.EXTRA_PAYLOAD_PREFIX + ii, storePayload(payloads[ii], eventName));
            }
        }
        BroadcastDispatcher.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The stored count is the number registered for the event when send runs, so receivers
     * registered later are not counted; it is null when none are registered.
     */
    private static synchronized String storePayload(Object payload, String eventName) {
        String key = UUID.randomUUID().toString();
        payloads.put(key, payload);
        receiverCounts.put(eventName + decodeText(new int[]{-549262037, -518791897}, 1).intern() + key,
                registrationCounts.get(eventName));
        return key;
    }

    /**
     * Only reads the payload; removal happens in the receiver's locked loop after every key of the
     * intent has been read.
     */
    private static synchronized Object takePayload(String key) {
        if (key == null) return null;
        return payloads.get(key);
    }

    /**
     * Wraps the LocalEvent in a BroadcastReceiver filtered on the single action eventName, then
     * counts the registration.
     */
    public static void register(Context context, final String eventName, final LocalEvent receiver) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            private char[] textData = {};
            private long textKey = -6678884045641624672L;

            @Override
            public final void onReceive(Context context, Intent intent) {
                String separator = decodeReceiverText('\uc5b1', 84, 1).intern();
                String tag = decodeReceiverText('\u3af2', 0, 32).intern();

                LogUtils.LogDebug(tag, decodeReceiverText('\0', 32, 15).intern() + intent.getAction()
                        + decodeReceiverText('\0', 47, 13).intern() + intent.getExtras());
                // Stays an empty object when the extra is absent or fails to parse, so the
                // listener is still called.
                JSONObject data = new JSONObject();
                List<String> payloadKeys = new ArrayList<String>();
                List<Object> payloads = new ArrayList<Object>();
                try {
                    String payloadString;
                    String jsonData = intent.getStringExtra(Constants.EXTRA_EVENT_DATA);
                    if (jsonData != null) {
                        data = new JSONObject(jsonData);
                    }

                    int payloadIndex = 0;
                    // Keys are read from index 0 upward until one is missing.
                    while ((payloadString = intent.getStringExtra(Constants.EXTRA_PAYLOAD_PREFIX + payloadIndex)) != null) {
                        payloadKeys.add(payloadString);
                        Object payload = takePayload(payloadString);
                        payloads.add(payload);
                        LogUtils.LogDebug(tag, decodeReceiverText('\0', 60, 13).intern() + payload
                                + decodeReceiverText('\u9844', 73, 11).intern() + payloadString);
                        payloadIndex++;
                    }

                    // Uses the same lock as the synchronized static methods, so count updates and
                    // payload removal cannot interleave with storePayload or register.
                    synchronized (LocalEventBroadcaster.class) {
                        for (String key : payloadKeys) {
                            Integer count = receiverCounts.get(intent.getAction() + separator + key);
                            // A null or 1 count means this is the last expected delivery. With 3
                            // registered at send time, deliveries store 2, then 1, and the third
                            // removes the payload and its count.
                            if ((count == null) || (count == 1)) {
                                LocalEventBroadcaster.payloads.remove(key);
                                receiverCounts.remove(eventName + separator + key);
                            } else {
                                receiverCounts.put(eventName + separator + key, count - 1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Reached only if the data string fails to parse, which happens before any
                    // payload key is read; the listener then gets empty data and no payloads.
                    LogUtils.LogError(tag, decodeReceiverText('\0', 85, 39).intern() + eventName);
                    LogUtils.LogError(tag, decodeReceiverText('\0', 124, 8).intern() + e.getLocalizedMessage());
                }
                try {
                    // Exceptions from the listener are caught here so they do not leave onReceive,
                    // and any failure while reporting them is ignored.
                    receiver.onEvent(data, payloads.toArray());
                } catch (Throwable ex) {
                    try {
                        String eventFullName = eventName;
                        // The separator is one character long, so the +1 drops everything up to
                        // and including its first occurrence; with separator s, "a" + s + "b"
                        // becomes "b".
                        if (eventFullName.contains(separator)) {
                            eventFullName = eventFullName.substring(eventFullName.indexOf(separator) + 1);
                        }
                        String exceptionMessage = decodeReceiverText('\u6a9d', 132, 21).intern() + eventName;
                        String shortExceptionMessage = decodeReceiverText('\u6a9d', 132, 21).intern() + eventFullName;
                        ErrorReporter.logException(tag, exceptionMessage,
                                decodeReceiverText('\0', 153, 6).intern() + eventFullName
                                        + decodeReceiverText('\ue60b', 159, 1).intern(), ex);
                        LogUtils.LogError(tag, shortExceptionMessage);
                        LogUtils.LogError(tag, decodeReceiverText('\0', 160, 8).intern(), ex);
                    } catch (Exception e) {
                    }
                }
            }

            // Decodes an obfuscated string from textData
            private String decodeReceiverText(char key, int offset, int length) {
                // Each output char is textData[offset + i] XOR (i * textKey) XOR key, narrowed to
                // char; offset + length must lie within textData.
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (textData[offset + i] ^ i * textKey ^ key);
                }
                return new String(out);
            }
        };
        // The link lets unregister find this wrapper from the LocalEvent.
        receiver.setBroadcastReceiver(broadcastReceiver);
        BroadcastDispatcher.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(eventName));
        synchronized (LocalEventBroadcaster.class) {
            // A first registration starts from 0, so it stores 1.
            Integer count = registrationCounts.get(eventName);
            if (count == null) {
                count = 0;
            }
            registrationCounts.put(eventName, count + 1);
        }
    }

    public static void unregister(Context context, LocalEvent receiver) {
        // Filters are looked up before the receiver is removed from the dispatcher.
        List<IntentFilter> filters = BroadcastDispatcher.getInstance(context).filtersByReceiver.get(receiver.getBroadcastReceiver());
        BroadcastDispatcher.getInstance(context).unregisterReceiver(receiver.getBroadcastReceiver());
        if (filters != null) {
            synchronized (LocalEventBroadcaster.class) {
                for (IntentFilter filter : filters) {
                    // register adds one action per filter, so action 0 is the event name whose
                    // count is lowered.
                    String eventName = filter.getAction(0);
                    registrationCounts.put(eventName, registrationCounts.get(eventName) - 1);
                }
            }
        }
    }

    static {
        // Runs before any decodeText call, since that method clones keyWords.
        initKeys();
    }

    /**
     * Cloned on each decodeText call, so BlockCipher.process works on its own copy.
     */
    private static int[] keyWords;

    // Decodes an obfuscated string with the block cipher
    private static String decodeText(int[] message, int length) {
        char[] tmp = new char[4];
        char[] out = new char[message.length << 1];
        int[] loKey = keyWords.clone();
        for (int i = 0; i < message.length; i+=2) {
            tmp[0] = (char) (message[i] >> 16);
            tmp[1] = (char) message[i];
            tmp[2] = (char) (message[i + 1] >> 16);
            tmp[3] = (char) message[i + 1];
            BlockCipher.process(tmp, loKey, false);
            out[i << 1] = tmp[0];
            out[(i << 1) + 1] = tmp[1];
            out[(i << 1) + 2] = tmp[2];
            out[(i << 1) + 3] = tmp[3];
        }
        return new String(out, 0, length);
    }

    static void initKeys() {
        keyWords = new int[]{};
    }


}
