/*
 * Returns a stored value for a two-part key and starts an asynchronous expiry check whose outcome
 * goes to a listener through ValueExpiryCallback. If ReportSettings does not report tracking as
 * enabled, the check is queued as a runnable instead of started. A callback registered with
 * ReportSettings in the constructor drains that queue when settings become ready. The store key is
 * the joined input with one separator swapped, while the full key also carries this instance's
 * prefix.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.OnValueReceivedListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ValueLoader {

	private static int keyA;
	private static char keyC;
	private static long keyB;
	static String tag;
	ListenerRegistry store;
	DataLoader connection;
	private List<Runnable> pending = new ArrayList<Runnable>();
	boolean ready = false;
	boolean loaded = false;
	private String prefix;

	static {
		// initKeys must run before the first decode, because the three static keys are XORed into
		// every output character.
		initKeys();
		tag = decryptString("", '\u2c47', "", "", 0).intern();
	}

	public ValueLoader(Context context, DataLoader connection, String prefix) {
		this.store = new ListenerRegistry(
				context,
				decryptString("", '\0', "", "", 0).intern(),
				decryptString("", '\u4e36', "", "", 867148904).intern());
		this.connection = connection;
		this.prefix = prefix;
		ReportSettings.getInstance().addPendingTask(new ConfigReadyCallback() {
			@Override
			public final void onReady() {
				List<Runnable> saved;
				synchronized (ValueLoader.this) {
					// The queue is copied and cleared under the lock, then run outside it, so
					// queued checks run without holding this object's monitor.
					saved = new ArrayList<Runnable>(pending);
					pending.clear();
				}
				for (Runnable runnable : saved) {
					runnable.run();
				}
			}
		});
	}

	private synchronized String getPrefix() {
		return prefix;
	}

	public final String getValue(String traceBagId, String field, OnValueReceivedListener listener) {
		SegmentedString input = new SegmentedString.PairDecoder(traceBagId, field);
		String url;
		// Both the first and third parts must be non-empty; otherwise null is returned with no
		// store lookup and no listener callback.
		if (!TextUtils.isEmpty(input.getPart1()) && !TextUtils.isEmpty(input.getPart3())) {
			url = fetchValue(input.concatenate(), listener);
		} else {
			return null;
		}
		return url;
	}

	public final String getRequestValue(SegmentedString input, OnValueReceivedListener listener) {
		String str = null;
		if (!TextUtils.isEmpty(input.getPart1()) && !TextUtils.isEmpty(input.getPart3())) {
			String fetchValue = fetchValue(input.concatenate(), listener);
			str = fetchValue;
		}
		return str;
	}

	private String fetchValue(String str, final OnValueReceivedListener listener) {
		final String fullKey = (new StringBuilder()).append(getPrefix())
				.append(decryptString("", '\u4e19', "", "", 1929449610).intern())
				.append(str).toString();
		final String key = str.replace(
				decryptString("", '\u4e19', "", "", 1929449610).intern(),
				decryptString("", '\u0e04', "", "", -261551292).intern());
		boolean flag = false;
		// The queue is changed only under this lock, the same one the ready callback uses when it
		// drains the queue.
		synchronized (this) {
			if (!ReportSettings.getInstance().isTrackingEnabled()) {
				// Deferred until the settings report that they are ready
				pending.add(new SafeRunnable() {
					@Override
					public final void safeRun() {
						store.isExpiredAsync(
								key, ReportSettings.getInstance().getExpiry(),
								new ValueExpiryCallback(ValueLoader.this, fullKey, key, listener));
					}
				});
			} else {
				flag = true;
			}
		}
		if (flag) {
			store.isExpiredAsync(key, ReportSettings.getInstance().getExpiry(),
					new ValueExpiryCallback(this, fullKey, key, listener));
		}
		// The current stored value is returned at once, without waiting for the expiry check
		// started or queued above.
		return store.getValue(key);
	}

	// Decodes an obfuscated string constant
	private static String decryptString(String text, char offset, String salt1, String salt2, int diff) {
		char[] state = salt2 != null ? salt2.toCharArray() : null;
		char[] key = salt1 != null ? salt1.toCharArray() : null;
		char[] str2 = text != null ? text.toCharArray() : null;
		// salt1 must hold at least three characters and salt2 at least one; a null text or salt
		// fails here or below.
		char[] stateCopy = state.clone();
		char[] keyCopy = key.clone();
		stateCopy[0] = (char) (offset ^ stateCopy[0]);
		keyCopy[2] += (char) diff;
		int pos = str2.length;
		char[] newS = new char[pos];

		for (int i = 0; i < pos; i++) {
			KeyStream.next(stateCopy, keyCopy, i);
			// The state slot (i + 3) % 4 is updated by KeyStream.next on each step; only the low
			// 16 bits of the combined keys survive the char cast.
			newS[i] = (char) (int) (str2[i] ^ stateCopy[(i + 3) % 4] ^ keyB ^ keyA ^ keyC);
		}
		return (new String(newS));
	}

	static void initKeys() {
		// These values are fixed, so every call to decryptString with the same arguments decodes
		// the same way.
		keyA = 0;
		keyB = 4060366459769617932L;
		keyC = '\0';
	}

}
