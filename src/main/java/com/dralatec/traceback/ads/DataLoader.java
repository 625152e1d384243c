/*
 * Sends a JSON request to a link and hands the result to a ResponseListener, running the work in a
 * LoadTask off the calling thread. request wraps the send in a ResponseSource and passes it to
 * dispatch, which starts a new LoadTask unless start() has set the flag. The NetworkStateReceiver
 * is shared with LoadTask and ReadyCallback, which use it to check connectivity and to wait for
 * it.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;

import org.json.JSONObject;

public final class DataLoader {
    private final static long key = 4345549435335159706L;
    /**
     * Shared with LoadTask as the log tag.
     */
    static String TAG = decrypt("").intern();
    private Context appContext;
    NetworkStateReceiver store;
    private boolean initialized = false;

    public DataLoader(Context context) {
        this.appContext = context.getApplicationContext();
        this.store = new NetworkStateReceiver(context.getApplicationContext());
    }

    public final NetworkStateReceiver getStore() {
        return this.store;
    }

    // Once called, further requests are rejected with an error log.
    public final void start() {
        // The receiver is unregistered before the flag is set, so start() both stops network
        // tracking and blocks later dispatches.
        this.store.unregister();
        this.initialized = true;
    }

    public final void request(final String dataLink,
                              final JSONObject dataParams, ResponseListener callback) {
        if (!TextUtils.isEmpty(dataLink)) {
            // The send is wrapped and not run here, so it happens on the LoadTask's background
            // thread and again on each retry after reconnecting.
            dispatch(callback, new ResponseSource() {
                @Override
                public final Response get() {
                    return RequestSender.sendJson(dataParams, dataLink);
                }
            });
            return;
        }
        // A null or empty link only logs an error, and the callback is never called.
        LogUtils.LogError(TAG, decrypt("").intern());
    }

    final void dispatch(ResponseListener callback, ResponseSource source) {
        if (!this.initialized) {
            // A fresh LoadTask is made on every dispatch. LoadTask reads its first argument as the
            // listener and its second as the source, so this order must match.
            Strings.executeTask(new LoadTask(this), callback, source);
        } else {
            LogUtils.LogError(TAG, decrypt("").intern());
        }
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String r) {
        char[] toCharArray = r != null ? r.toCharArray() : null;
        char[] shuffleChars = CharShuffle.shuffleChars(key, toCharArray);
        for (int i = 4; i < shuffleChars.length; i++) {
            shuffleChars[i] = (char) ((int) ((((long) (shuffleChars[i] ^ shuffleChars[i % 4])) ^ (((long) (i - 4)) * key))));
        }
        // The first four characters serve only as the XOR pattern in the loop above and are left
        // out of the result.
        return new String(shuffleChars, 4, shuffleChars.length - 4);
    }

    interface ResponseSource {
        Response get();
    }
}
