/*
 * Packs a key, a numeric value and an eip string into a JSONObject under decoded field names. It
 * hands the object to EventTracker.sendEvent under a decoded event name. A JSONException is logged
 * through LogUtils, and the event is then dropped.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEventBuilder {
	/**
	 * JSONObject.put rejects a NaN or infinite value with JSONException, so such a value skips
	 * sendEvent and is only logged.
	 */
	public static void sendEvent(String key, double value, String eip, EventTracker tracker) {
		JSONObject data = new JSONObject();
		try {
			data.put(decodeString("", '\u029a', "", "", 0).intern(), key);
			data.put(decodeString("", '\udd0a', "", "", 1032827217).intern(), value);
			data.put(decodeString("", '\ud07b', "", "", 0).intern(), eip);

			tracker.sendEvent(decodeString("", '\uf8c0', "", "", -1727052225).intern(), data);
		} catch (JSONException e) {
			LogUtils.LogError(decodeString("", '\0', "", "", 0).intern(), decodeString("", '\0', "", "", 1775737396).intern(), e);
			return;
		}
		// Counter padding; cursor always stays odd, so the trap below never runs.
		int step = cursor + 63;
		lastCursor = step % 128;
		if (step % 2 != 0) {
			((JsonEventBuilder) null).superHashCode();
		}
	}

	private static int cursor = 1, lastCursor;
	private static long saltLong = 5744108533361977614L;
	private static char saltChar = '\0';
	private static int saltInt = 0;

	/**
	 * Alters the first key character by seed and the third mixer character by shift, then advances
	 * both arrays through CharMixer.mix for each position. Each output character is the text
	 * character XORed with k[(x + 3) % 4] and the three salt fields, so the output is as long as
	 * text.
	 */
	private static String decodeString(String text, char seed, String mixer, String key, int shift) {
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] mixerChars = null;
		if (mixer != null) {
			int step = cursor + 53;
			lastCursor = step % 128;
			mixerChars = mixer.toCharArray();
		}
		char[] textChars = null;
		if (text != null) {
			int step = cursor + 15;
			lastCursor = step % 128;
			textChars = text.toCharArray();
		}
		char[] k = (char[]) keyChars.clone();
		char[] l = (char[]) mixerChars.clone();
		k[0] ^= seed;
		l[2] += (char) shift;
		int v = textChars.length;
		char[] w = new char[v];
		for (int x = 0; x < v; x++) {
			CharMixer.mix(k, l, x);
			w[x] = (char) (textChars[x] ^ k[(x + 3) % 4] ^ saltLong ^ saltInt ^ saltChar);
			int d = lastCursor + 19;
			cursor = d % 128;
		}
		String q = new String(w);
		int d = cursor + 91;
		lastCursor = d % 128;
		// Counter padding; never taken.
		if (d % 2 != 0) {
			int trap = ((Object[]) null).length;
		}
		return q;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
