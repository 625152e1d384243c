/*
 * Adapts the Presage ad SDK to a script bridge. createHandlers builds a name-to-handler table
 * whose handlers fetch the Presage singleton, attach callbacks to interstitial and opt-in video
 * ads, and build wrapper listeners around a script's callbacks. lookupClass maps names to SDK
 * classes and to the two wrapper classes. getSource reads a version string by reflection and falls
 * back to the SDK's own call, and computeSource keeps the first piece of that string. Each wrapper
 * reports an SDK event through the adapter's dispatch with its call context, then forwards it to
 * the wrapped callback. Handler keys and class names are built by decoding slices of static
 * character tables.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Traces the Presage SDK: resolves its classes by name and wraps its interstitial
 * and opt-in video callbacks.
 */
public final class PresageAdapter extends ScriptBridge {

    /**
     * Character table that decryptString reads from; each call reads indices delta through delta +
     * length - 1.
     */
    private static char[] decodeTable = "".toCharArray();
    /**
     * Multiplied by the char index inside decryptString. The XOR is done in long arithmetic and
     * then narrowed to char, so only the low 16 bits of each product affect the output.
     */
    private static long decodeKey = -15768193900091814L;

    /**
     * Builds a new map on every call. Keys are interned decoded names, and each value is a handler
     * that receives its arguments by position plus the caller's context.
     */
    @Override
    final Map<String, MethodHandler> createHandlers() {
        Map<String, MethodHandler> table = new HashMap<String, MethodHandler>();

        // Captured because inside the anonymous handlers 'this' is the handler, and the listener
        // wrappers are inner classes that need an enclosing adapter.
        final PresageAdapter pa = this;
        table.put(
            decryptString('\u6b22', 312, 18).intern(), 
            new MethodHandler() {
                @Override
                public Object invoke(List<Object> arguments, CallContext context) {
                    // Ignores its arguments and returns the SDK singleton.
                    return Presage.getInstance();
                }
        });

        table.put(
            decryptString('\0', 330, 23).intern(), 
            new MethodHandler() {
                @Override
                public Object invoke(List<Object> arguments, CallContext context) {
                    // Expects the ad at index 0 and its callback at index 1. The casts throw
                    // ClassCastException on other types. Returns null because setting a callback
                    // has no result.
                    PresageInterstitial ad = (PresageInterstitial) arguments.get(0);
                    ad.setInterstitialCallback((PresageInterstitialCallback) arguments.get(1));

                    return null;
                }
        });

        table.put(
            decryptString('\uffbb', 353, 21).intern(), 
            new MethodHandler() {
                @Override
                public Object invoke(List<Object> arguments, CallContext context) {
                    // Same shape as the interstitial handler, using the opt-in video ad and
                    // callback types.
                    PresageOptinVideo ad = (PresageOptinVideo) arguments.get(0);
                    ad.setOptinVideoCallback((PresageOptinVideoCallback) arguments.get(1));

                    return null;
                }
        });

        table.put(
            decryptString('\0', 374, 26).intern(), 
            new MethodHandler() {
                @Override
                public Object invoke(List<Object> arguments, CallContext context) {
                    // Returns the wrapper rather than the callback. The wrapper keeps this call's
                    // context for every later dispatch.
                    return pa.new InterstitialListener2((PresageInterstitialCallback) arguments.get(0), context);
                }
        });

        table.put(
            decryptString('\u92d9', 400, 24).intern(),
            new MethodHandler() {
                @Override
                public Object invoke(List<Object> arguments, CallContext context) {
                    // Wraps an opt-in video callback the same way. A null callback is accepted,
                    // because every event method checks for it.
                    return pa.new OptinVideoListener((PresageOptinVideoCallback) arguments.get(0), context);
                }
            }
        );

        return table;
    }

    @Override
    public final String computeSource() {
        // Returns null when no version string was found. Otherwise it splits on the decoded
        // pattern, which String.split treats as a regular expression, and keeps element 0. That
        // element is the whole string when the pattern does not occur.
        String source = getSource();
        return source == null ? null : source.split(decryptString('\0', 424, 1).intern())[0];
    }

    @Override
    public final String getSource() {
        String source = null;

        // Any failure in the reflective path moves to the fallback: a missing class or method, an
        // invocation error, or a non-String result raising ClassCastException. If the fallback
        // throws as well, the method returns null.
        try {
            Class<?> presageClass = Class.forName(decryptString('\ub2bd', 425, 47).intern());
            String presageMethodName = decryptString('\u80c2', 472, 1).intern();
            Method presageMethod = presageClass.getMethod(presageMethodName);
            // A null receiver works only for a static method. For an instance method, invoke
            // throws, and that exception also reaches the fallback.
            source = (String) presageMethod.invoke(null);
        } catch (Exception ignored) {
            // Fall back to the version reported by the SDK itself
            try {
                source = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored2) {}
        }

        return source;
    }

    public PresageAdapter(String source, IAgent traceback) {
        // Hands the source string and agent to the bridge base class. The adapter keeps no state
        // of its own.
        super(source, traceback);
    }

    @Override
    final Class lookupClass(String className) {
            // Each branch decodes its name again on every call, and the first match wins. Two
            // pairs of names resolve to the same class, so different names can yield one type.
            // Unknown names give null.
            if (className.equals(decryptString('\0', 133, 7).intern())) {
                    return Presage.class;
            } else  if (className.equals(decryptString('\ueb95', 267, 27).intern())) {
                    // The adapter's own wrapper classes are resolvable here as well, next to the
                    // SDK types.
                    return OptinVideoListener.class;
            } else  if (className.equals(decryptString('\uaad5', 196, 29).intern())) {
                    return InterstitialListener2.class;
            } else  if (className.equals(decryptString('\u0b31', 0, 44).intern())) {
                    return InterstitialActivity.class;
            } else  if (className.equals(decryptString('\u0600', 150, 19).intern())) {
                    return PresageInterstitial.class;
            } else  if (className.equals(decryptString('\u45da', 111, 22).intern())) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
            } else  if (className.equals(decryptString('\u8358', 294, 10).intern())) {
                    return RewardItem.class;
            } else  if (className.equals(decryptString('\0', 64, 47).intern())) {
                    return io.presage.interstitial.ui.InterstitialActivity.class;
            } else  if (className.equals(decryptString('\uab67', 140, 10).intern())) {
                    return PresageSdk.class;
            } else  if (className.equals(decryptString('\0', 242, 25).intern())) {
                    return PresageOptinVideoCallback.class;
            } else  if (className.equals(decryptString('\0', 169, 27).intern())) {
                    return PresageInterstitialCallback.class;
            } else  if (className.equals(decryptString('\ua747', 225, 17).intern())) {
                    return PresageOptinVideo.class;
            } else  if (className.equals(decryptString('\u8a88', 304, 8).intern())) {
                    return AdConfig.class;
            } else if (className.equals(decryptString('\ua616', 44, 20).intern())) {
                    return InterstitialActivity.class;
            }
            return null;
        }

    // Decodes a slice of the string table: each char is XORed with its index times the key and with the seed char
    private static String decryptString(char hashCode, int delta, int length) {
        char[] buffer = new char[length];

        // At i = 0 the key product is zero, so the first output char is the table char XORed with
        // the seed alone. A seed of '\0' leaves that char unchanged.
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (decodeTable[delta + i] ^ i * decodeKey ^ hashCode);
        }

        return new String(buffer);
    }

    /**
     * Wraps a Presage interstitial callback, reports each event and then forwards it
     * to the original callback.
     */
    class InterstitialListener2 implements ListenerProvider, PresageInterstitialCallback {

        /**
         * Subtracted from every table char that decodeText picks, after the index lookup.
         */
        private static int sequenceSeed = 91;
        private static char[] decodeTable = {};
        /**
         * Together with shiftFlag, chooses decodeText's source. shiftFlag wins and reads the code
         * bytes. Otherwise reverseFlag reads the text chars, and failing both, the int array is
         * used.
         */
        private static boolean reverseFlag = true;
        private static boolean shiftFlag = true;

        /**
         * Bound to the enclosing adapter when the listener is created, so events go to the adapter
         * whose handler built it.
         */
        private PresageAdapter adapter = PresageAdapter.this;


        /**
         * May be null; each event method forwards only when it is set.
         */
        private PresageInterstitialCallback callback;
        private CallContext context;

        InterstitialListener2(PresageInterstitialCallback callback, CallContext context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onAdAvailable() {
            // Dispatch runs before forwarding, so the event is reported even if the wrapped
            // callback then throws.
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern());
            if (callback != null) {
                callback.onAdAvailable();
            }
        }

        @Override
        public void onAdNotAvailable() {
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern());
            if (callback != null) {
                callback.onAdNotAvailable();
            }
        }

        @Override
        public void onAdLoaded() {
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern());
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdNotLoaded() {
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern());
            if (callback != null) {
                callback.onAdNotLoaded();
            }
        }

        @Override
        public void onAdDisplayed() {
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern());
            if (callback != null) {
                callback.onAdDisplayed();
            }
        }

        @Override
        public void onAdClosed() {
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern());
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onAdError(int errorCode) {
            // The error code goes to dispatch as an extra argument and is then passed unchanged to
            // the callback.
            adapter.dispatch(this, context, decodeText(null, 127, null, "").intern(), errorCode);
            if (callback != null) {
                callback.onAdError(errorCode);
            }
        }

        @Override
        public Object getListener() {
            // Exposes the wrapped callback, possibly null, rather than the wrapper itself.
            return callback;
        }

        // Maps the reversed source (bytes, chars or ints) through the table, shifted by the offset and the seed
        private static String decodeText(String text, int offset, int[] optArgs, String code) {
            // The code string is turned into bytes first; an unsupported charset is rethrown as
            // IllegalStateException.
            byte[] codeBytes = null;
            char[] d = null;
            if (code != null) {
                try {
                    codeBytes = code.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            char[] chars = text != null ? text.toCharArray() : null;

            // Read once, so every char produced in one call uses the same subtraction.
            int sc = sequenceSeed;

            if (shiftFlag) {
                // Walks the source from its end, so d[j] comes from source index length - 1 - j.
                // With length 3, d[0] uses index 2 and d[2] uses index 0. This branch adds the
                // offset to each index, while the other two subtract it.
                d = new char[codeBytes.length];
                for (int j = 0; j < d.length; j++)
                    d[j] = (char) (decodeTable[codeBytes[d.length - 1 - j] + offset] - sc);
            } else if (reverseFlag) {
                // Used only when shiftFlag is false. Chars of the text are treated as numbers
                // before the offset is applied.
                d = new char[chars.length];
                for (int j = 0; j < d.length; j++)
                    d[j] = (char) (decodeTable[chars[d.length - 1 - j] - offset] - sc);
            } else {
                // Last resort when neither flag is set. The int values index the table the same
                // way as the chars branch.
                d = new char[optArgs.length];
                for (int j = 0; j < d.length; j++)
                    d[j] = (char) (decodeTable[optArgs[d.length - 1 - j] - offset] - sc);
            }
            return new String(d);
        }
    }

    /**
     * Wraps a Presage opt-in video callback, reports each event and then forwards it
     * to the original callback.
     */
    class OptinVideoListener implements ListenerProvider, PresageOptinVideoCallback {

        /**
         * The table that decodeText copies slices from, using the start and length carried in its
         * int array.
         */
        private static char[] decodeTable = {};

        private PresageAdapter adapter = PresageAdapter.this;
        private PresageOptinVideoCallback callback;
        private CallContext context;

        OptinVideoListener(PresageOptinVideoCallback callback, CallContext context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onAdAvailable() {
            // The boolean tells decodeText whether to reverse its slice. The int array carries
            // start, length, step and rotation in that order.
            adapter.dispatch(this, context, decodeText(false, new int[]{}, "").intern());
            if (callback != null) {
                callback.onAdAvailable();
            }
        }

        @Override
        public void onAdNotAvailable() {
            adapter.dispatch(this, context, decodeText(true, new int[]{}, "").intern());
            if (callback != null) {
                callback.onAdNotAvailable();
            }
        }

        @Override
        public void onAdLoaded() {
            adapter.dispatch(this, context, decodeText(true, new int[]{}, "").intern());
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdNotLoaded() {
            adapter.dispatch(this, context, decodeText(true, new int[]{}, "").intern());
            if (callback != null) {
                callback.onAdNotLoaded();
            }
        }

        @Override
        public void onAdDisplayed() {
            adapter.dispatch(this, context, decodeText(false, new int[]{}, "").intern());
            if (callback != null) {
                callback.onAdDisplayed();
            }
        }

        @Override
        public void onAdClosed() {
            adapter.dispatch(this, context, decodeText(false, new int[]{}, "").intern());
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onAdError(int errorCode) {
            // Passes the error code to dispatch and then to the wrapped callback.
            adapter.dispatch(this, context, decodeText(true, new int[]{}, "").intern(), errorCode);
            if (callback != null) {
                callback.onAdError(errorCode);
            }
        }

        @Override
        public void onAdRewarded(RewardItem reward) {
            // Passes the reward object to dispatch as an extra argument before forwarding it.
            adapter.dispatch(this, context, decodeText(false, new int[]{}, "").intern(), reward);
            if (callback != null) {
                callback.onAdRewarded(reward);
            }
        }

        @Override
        public Object getListener() {
            // Exposes the wrapped callback, not this wrapper.
            return callback;
        }

        // Copies a slice of the table, then optionally chains it with the code bits, rotates, reverses and shifts it
        private static String decodeText(boolean reversed, int[] optArgs, String code) {
            byte[] codeBytes = null;
            if (code != null) {
                try {
                    codeBytes = code.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            // The argument layout is fixed: index 0 is the start, 1 the length, 2 a step
            // subtracted from each char, and 3 a rotation count.
            int start = optArgs[0];
            int length = optArgs[1];
            int step = optArgs[2];
            int rot = optArgs[3];

            char[] encrypted = new char[length];
            // Copies the slice, so the later steps change only this copy and never decodeTable.
            System.arraycopy(decodeTable, start, encrypted, 0, length);

            if (codeBytes != null) {
                char[] tmp = new char[length];
                char last = 0;

                // Each output char is the input char doubled, then adjusted by the previous
                // output. A byte of 1 adds 1 - last; any other byte subtracts last, and last
                // starts at 0. For inputs 3 and 5 with bytes 1 and 0, tmp[0] = 6 + 1 = 7 and
                // tmp[1] = 10 - 7 = 3. The code must supply at least length bytes.
                for (int j = 0; j < length; ++j) {
                    int b = codeBytes[j];
                    if (b == 1) {
                        tmp[j] = (char) ((encrypted[j] << 1) + (1 - last));
                    } else {
                        tmp[j] = (char) ((encrypted[j] << 1) - last);
                    }
                    last = tmp[j];
                }

                encrypted = tmp;
            }

            // Rotates left by rot, moving the first rot chars to the end. With length 5 and rot 2,
            // k is 3, so abcde becomes cdeab. rot must not exceed length.
            if (rot > 0) {
                char[] tmp = new char[length];
                System.arraycopy(encrypted, 0, tmp, 0, length);

                int k = length - rot;

                System.arraycopy(tmp, 0, encrypted, k, rot);
                System.arraycopy(tmp, rot, encrypted, 0, k);
            }

            char[] d = encrypted;

            // A new array is made only when reversing. Otherwise d is the same array as encrypted,
            // which is already a private copy.
            if (reversed) {
                d = new char[length];
                for (int j = 0; j < length; j++)
                    d[j] = encrypted[length - j - 1];
            }
            // Subtracts optArgs[2], the same value as step. The compound assignment narrows to
            // char, so results below zero wrap around modulo 65536.
            if (step > 0)
                for (int j = 0; j < length; j++)
                    d[j] -= optArgs[2];
            return new String(d);
        }
    }
}
