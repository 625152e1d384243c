/*
 * Holds one cached JSON payload with a flag and a message ID, and serializes the payload and ID
 * into a new JSON object whose two keys come from decodeString. decodeString turns a char string
 * into text by mixing it two chars at a time with four static key chars, and every method also
 * advances the shared static counters stateA and stateB.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheRecord {
    private JSONObject payload;
    private boolean flagged;
    private String messageId;

    /**
     * A new record starts unflagged and gets a fresh random UUID string as its message ID, so two
     * records built from the same payload still get distinct IDs.
     */
    CacheRecord(JSONObject payload) {
        this(payload, false, UUID.randomUUID().toString());
    }

    CacheRecord(JSONObject payload, boolean flagged, String messageId) {
        this.payload = payload;
        this.flagged = flagged;
        this.messageId = messageId;
    }

    /**
     * Serializes this object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject ret = new JSONObject();
        // Each key is produced by decodeString and interned before it is used.
        ret.put(
                decodeString("").intern(),
                payload);
        ret.put(
                decodeString("").intern(),
                messageId);

        int counter = stateA + 59;
        stateB = counter % 128;
        return ret;
    }

    /**
     * Gets the record's payload JSON.
     * @return The record's payload.
     */
    public JSONObject getPayload() {
        int counter = stateA + 15;
        stateB = counter % 128;
        JSONObject ret = payload;
        if (counter % 2 != 0) {
            ((CacheRecord) null).hashCode();
        }
        return ret;
    }

    /**
     * Gets the record's message ID.
     * @return The record's message ID.
     */
    public String getMessageId() {
        int counter = stateB + 57;
        stateA = counter % 128;
        String ret = messageId;
        if (counter % 2 == 0) {
            ((CacheRecord) null).hashCode();
        }
        return ret;
    }

    // Counters stirred on each call; on some parities a null dereference follows.
    private static int stateA = 1;
    private static char keyCharC = '\u8993';
    private static char keyCharD = '\uf9ea';
    private static char keyCharB = '\u6ecc';
    private static int stateB = 0;
    private static char keyCharA = '\u130a';

    private static String decodeString(String rawString) {
        int counter = stateB + 53;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        char[] encryptedChars = rawString != null ? rawString.toCharArray() : null;
        char[] decryptedChars = new char[encryptedChars.length];
        char[] pair = new char[2];

        // The loop reads positions i and i + 1, so the input must have an even length; an odd
        // length reads past the end and throws. For a six-char input, the pairs (0,1), (2,3) and
        // (4,5) are each mixed in place through the reused pair buffer.
        for (int i = 0; i < encryptedChars.length; i += 2) {
            pair[0] = encryptedChars[i];
            pair[1] = encryptedChars[i + 1];

            CharMixer.mix(pair, keyCharC, keyCharD, keyCharB, keyCharA);

            decryptedChars[i] = pair[0];
            decryptedChars[i + 1] = pair[1];
        }

        // The first decoded char holds the length of the text that follows.
        char messageLength = decryptedChars[0];
        // Example: if the first decoded char has value 3, the result is decoded chars 1 to 3, so
        // the input must hold at least that many chars after the first.
        String result = new String(decryptedChars, 1, messageLength);
        counter = stateB + 109;
        stateA = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }
}
