package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class LogSizeRunnable extends SafeRunnable {
    private LoadTask outer;
    private Response response;
    private ResponseListener callback;

    LogSizeRunnable(LoadTask task, Response taskResponse, ResponseListener listener) {
        this.outer = task;
        this.response = taskResponse;
        this.callback = listener;
    }

    @Override
    public final void safeRun() throws Exception {
        callback.onResponseError(this.response,
                decryptString((byte) 2, "", 69).intern()
                        + (this.response == null ? -1 : this.response.getStatus().getCode()));
    }

    // Decodes an obfuscated string constant using pairwise character substitution.
    private static String decryptString(byte b, String s, int i) {
        char[] charArray = s != null ? s.toCharArray() : null;
        char[] cArr = {};
        char c = '\u0005';
        char[] cArr2 = new char[i];
        if (i % 2 != 0) {
            i--;
            cArr2[i] = (char) (charArray[i] - b);
        }
        if (i > 1) {
            int i2 = 0;
            while (i2 < i) {
                char c2 = charArray[i2];
                int i3 = i2 + 1;
                char c3 = charArray[i3];
                if (c2 == c3) {
                    cArr2[i2] = (char) (c2 - b);
                    cArr2[i3] = (char) (c3 - b);
                } else {
                    int d = Arithmetic.divide(c2, c);
                    int e = Arithmetic.remainder(c2, c);
                    int d2 = Arithmetic.divide(c3, c);
                    int e2 = Arithmetic.remainder(c3, c);
                    if (e == e2) {
                        d = Arithmetic.wrapIndex(d, c);
                        d2 = Arithmetic.wrapIndex(d2, c);
                        d = Arithmetic.multiplyAdd(d, e, c);
                        e2 = Arithmetic.multiplyAdd(d2, e2, c);
                        cArr2[i2] = cArr[d];
                        cArr2[i3] = cArr[e2];
                    } else if (d == d2) {
                        e = Arithmetic.wrapIndex(e, c);
                        e2 = Arithmetic.wrapIndex(e2, c);
                        d = Arithmetic.multiplyAdd(d, e, c);
                        e2 = Arithmetic.multiplyAdd(d2, e2, c);
                        cArr2[i2] = cArr[d];
                        cArr2[i3] = cArr[e2];
                    } else {
                        d = Arithmetic.multiplyAdd(d, e2, c);
                        e2 = Arithmetic.multiplyAdd(d2, e, c);
                        cArr2[i2] = cArr[d];
                        cArr2[i3] = cArr[e2];
                    }
                }
                i2 = i3 + 1;
            }
        }
        return new String(cArr2);
    }
}
