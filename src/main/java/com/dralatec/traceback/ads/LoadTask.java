/*
 * Runs one request in the background for a DataLoader. If the owner's store reports a connection,
 * it calls the source once. A null response is reported as an error, and any other response has
 * its body logged and is delivered. Both outcomes are posted to the UI thread. Without a
 * connection it registers a ReadyCallback that re-dispatches through the owner later.
 */
package com.dralatec.traceback.ads;

import android.os.AsyncTask;

import com.dralatec.traceback.LogUtils;

final class LoadTask extends AsyncTask<Object, Object, Object> {
    final DataLoader owner;

    LoadTask(DataLoader loader) {
        this.owner = loader;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // The argument order is fixed by DataLoader.dispatch: listener first, then source.
        ResponseListener listener = (ResponseListener) objArr[0];
        DataLoader.ResponseSource source = (DataLoader.ResponseSource) objArr[1];
        if (this.owner.store.isConnected()) {
            try {
                Response response = source.get();
                if (response == null) {
                    // A null response goes to LogSizeRunnable, which reports an error with code -1
                    // in place of a status code.
                    UiThread.runOnUiThread(new LogSizeRunnable(this, response, listener));
                } else {
                    // The body is read here, on the background thread, before the response is
                    // posted for delivery.
                    String body = RequestSender.getBody(response);
                    LogUtils.LogDebug(DataLoader.TAG,
                            decodeText(new int[]{}, 46).intern() + body);
                    UiThread.runOnUiThread(new DeliverRunnable(this, listener, response));
                }
            } catch (Exception e) {
                // Unlike the other outcomes, exceptions from the send or the body read reach the
                // listener directly on this background thread, with a null response.
                listener.onResponseError(null,
                        decodeText(new int[]{}, 30).intern() + e.getLocalizedMessage());
            }
        } else {
            // Retry once the network becomes available.
            this.owner.store.addListener(new ReadyCallback(this, listener, source));
        }
        // The result is unused, because every outcome is reported through the listener.
        return null;
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(int[] iArr, int i) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        int[] iArr2 = (int[]) (new int[]{}).clone();
        int i2 = 0;
        while (i2 < iArr.length) {
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            BlockCipher.process(cArr, iArr2, false);
            int i3 = i2 << 1;
            cArr2[i3] = cArr[0];
            cArr2[i3 + 1] = cArr[1];
            cArr2[i3 + 2] = cArr[2];
            cArr2[i3 + 3] = cArr[3];
            i2 += 2;
        }
        return new String(cArr2, 0, i);
    }
}
