package com.dralatec.traceback.ads;

import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BaseView;
import com.smaato.soma.interstitial.InterstitialAdListener;

@SuppressWarnings("unused")
public final class AdListenerBridge extends ScriptBridge {
    private static long eventSeed;
    private static int counter;
    private static char[] keyChars;
    private static int cycleCounter = 1;

    class InterstitialAdListenerAdapter implements InterstitialAdListener, ListenerProvider {
        private static long decryptKey = 2015253238639841493L;
        private static char[] encodedData = new char[]{};
        private static int callCount = 0;
        private static int stateIndex = 1;
        private InterstitialAdListener listener;
        private CallContext tracker;
        private AdListenerBridge owner = AdListenerBridge.this;
        InterstitialAdListenerAdapter(InterstitialAdListener listener, CallContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }
        @Override
        public void onReadyToShow() {
            int next = callCount + 1;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                this.owner.dispatch(this, this.tracker, decrypt('\u973d', 1, 96).intern(), new Object[1]);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decrypt('\u973d', 0, 36).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onReadyToShow();
            int after = callCount + 53;
            stateIndex = after % 128;
        }

        @Override
        public void onWillShow() {
            this.owner.dispatch(this, this.tracker, decrypt('\u3948', 36, 33).intern(), new Object[0]);
            InterstitialAdListener current = this.listener;
            if (current != null) {
                int next = stateIndex + 47;
                callCount = next % 128;
                current.onWillShow();
                int after = callCount + 99;
                stateIndex = after % 128;
            }
        }

        @Override
        public void onWillOpenLandingPage() {
            int next = callCount + 73;
            stateIndex = next % 128;
            this.owner.dispatch(this, this.tracker, decrypt('\u0000', 69, 44).intern(), new Object[0]);
            InterstitialAdListener current = this.listener;
            if (current != null) {
                int inner = callCount + 7;
                stateIndex = inner % 128;
                boolean trap = inner % 2 == 0;
                current.onWillOpenLandingPage();
                if (trap) {
                    // deliberately throws ArithmeticException
                    int i = 53 / 0;
                }
            }
            int after = callCount + 91;
            stateIndex = after % 128;
        }

        @Override
        public void onWillClose() {
            int next = callCount + 99;
            stateIndex = next % 128;
            this.owner.dispatch(this, this.tracker, decrypt('\u92ff', 113, 34).intern(), new Object[0]);
            InterstitialAdListener current = this.listener;
            if (current != null) {
                current.onWillClose();
            }
            int after = callCount + 121;
            stateIndex = after % 128;
        }

        @Override
        public void onFailedToLoadAd() {
            int next = callCount + 97;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                this.owner.dispatch(this, this.tracker, decrypt('\u0000', 28641, 120).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decrypt('\u0000', 147, 39).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onFailedToLoadAd();
            int after = callCount + 55;
            stateIndex = after % 128;
        }

        @Override
        public final Object getListener() {
            int current = callCount;
            int next = current + 91;
            stateIndex = next % 128;
            InterstitialAdListener result = this.listener;
            int after = current + 89;
            stateIndex = after % 128;
            if (after % 2 != 0) {
                return result;
            }
            // deliberately throws NullPointerException
            int i = ((Object[]) null).length;
            return result;
        }
        private static String decrypt(char seed, int offset, int length) {
            int next = callCount + 57;
            stateIndex = next % 128;
            char[] chars = new char[length];
            for (int i = 0; i < length; ++i) {
                chars[i] = (char) (encodedData[offset + i] ^ (i * decryptKey) ^ seed);
            }
            String result = new String(chars);
            int after = stateIndex + 73;
            callCount = after % 128;
            return result;
        }
    }

    class BannerListenerWrapper implements BannerStateListener, ListenerProvider {
        private static char xorSeed = '\u5916';
        private static long keyB = 0;
        private static int callCount = 1;
        private static int stateIndex = 0;
        private static int keyA = 0;
        private BannerStateListener listener;
        private CallContext tracker;
        private AdListenerBridge owner = AdListenerBridge.this;
        BannerListenerWrapper(BannerStateListener listener, CallContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }
        @Override
        public void onWillOpenLandingPage(BaseView view) {
            int next = callCount + 123;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                this.owner.dispatch(this, this.tracker, decryptString("", (char) 30100, "\0\u0000\u0000\0", "", 1213369439).intern(), view);
                if (this.listener != null) {
                    this.listener.onWillOpenLandingPage(view);
                }
            } else {
                this.owner.dispatch(this, this.tracker, decryptString("", (char) 30100, "\0\u0000\u0000\0", "", 1213369439).intern(), view);
                if (this.listener != null) {
                    this.listener.onWillOpenLandingPage(view);
                }
            }
            int after = stateIndex + 11;
            callCount = after % 128;
            if (after % 2 == 0) {
                // deliberately throws NullPointerException
                ((BannerListenerWrapper) null).superHashCode();
            }
        }

        @Override
        public void onWillCloseLandingPage(BaseView view) {
            int next = callCount + 3;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                String event = decryptString("", (char) 56721, "\0\0\0\0", "", 1).intern();
                Object[] args = new Object[0];
                args[0] = view;
                this.owner.dispatch(this, this.tracker, event, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decryptString("", (char) 56721, "\0\0\0\0", "", 0).intern(), view);
                if (this.listener == null) {
                    return;
                }
            }
            int after = stateIndex + 51;
            callCount = after % 128;
            if (after % 2 == 0) {
                this.listener.onWillCloseLandingPage(view);
                ((BannerListenerWrapper) null).superHashCode();
            } else {
                this.listener.onWillCloseLandingPage(view);
            }
        }

        @Override
        public final Object getListener() {
            int next = stateIndex + 81;
            callCount = next % 128;
            if (next % 2 != 0) {
                return this.listener;
            }
            Object lst = this.listener;
            ((BannerListenerWrapper) null).superHashCode();
            return lst;
        }
        private static String decryptString(String encoded, char keyA, String typeNumber, String typeNumber1, int keyB) {
            char[] stateChars = typeNumber1 != null ? typeNumber1.toCharArray() : null;
            char[] keyChars = typeNumber != null ? typeNumber.toCharArray() : null;
            char[] sChars = null;
            if (encoded != null) {
                int next = callCount + 87;
                stateIndex = next % 128;
                sChars = encoded.toCharArray();
                int after = callCount + 13;
                stateIndex = after % 128;
            }
            char[] secret = stateChars.clone();
            char[] sCharsTypeOne = keyChars.clone();
            secret[0] = (char) (secret[0] ^ keyA);
            sCharsTypeOne[2] = (char) (sCharsTypeOne[2] + keyB);
            char[] result = new char[sChars.length];
            for (int i = 0, len = sChars.length; i < len; i++) {
                com.dralatec.traceback.ads.CharMixer.mix(secret, sCharsTypeOne, i);
                char ch = (char) (sChars[i] ^ secret[(i + 3) % 4] ^ BannerListenerWrapper.keyB ^ BannerListenerWrapper.keyA ^ BannerListenerWrapper.xorSeed);
                result[i] = ch;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AlertBannerBridge implements AlertBannerStateListener, ListenerProvider {
        private static int callCount = 1;
        private static int stateIndex = 0;
        private static int[] encodedData = {};
        private AlertBannerStateListener listener;
        private CallContext tracker;
        private AdListenerBridge owner = AdListenerBridge.this;
        AlertBannerBridge(AlertBannerStateListener listener, CallContext ctx) {
            this.listener = listener;
            this.tracker = ctx;
        }

        @Override
        public void onWillLeaveActivity() {
            this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 44).intern(), new Object[0]);
            AlertBannerStateListener current = this.listener;
            if (current != null) {
                current.onWillLeaveActivity();
                int next = callCount + 69;
                stateIndex = next % 128;
            }
            int after = callCount + 45;
            stateIndex = after % 128;
        }

        @Override
        public void onWillCancelAlert() {
            int next = callCount + 33;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 42).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 72).intern(), new Object[0]);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onWillCancelAlert();
            int after = callCount + 67;
            stateIndex = after % 128;
        }

        @Override
        public void onWillShowBanner() {
            int next = callCount + 87;
            stateIndex = next % 128;
            this.owner.dispatch(this, this.tracker, decrypt(new int[]{}, 41).intern(), new Object[0]);
            AlertBannerStateListener current = this.listener;
            if (current != null) {
                int inner = callCount + 31;
                stateIndex = inner % 128;
                current.onWillShowBanner();
            }
        }

        @Override
        public final Object getListener() {
            int next = stateIndex + 121;
            callCount = next % 128;
            AlertBannerStateListener result;
            if (next % 2 == 0) {
                result = this.listener;
                // deliberately throws NullPointerException
                int i = ((Object[]) null).length;
            } else {
                result = this.listener;
            }
            return result;
        }
        private static String decrypt(int[] encoded, int outLength) {
            char[] temp = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] key = encodedData.clone();
            int next = stateIndex + 121;
            callCount = next % 128;
            for (int i = 0; i < encoded.length; i += 2) {
                temp[0] = (char) (encoded[i] >> 16);
                temp[1] = (char) (encoded[i]);
                temp[2] = (char) (encoded[i + 1] >> 16);
                temp[3] = (char) (encoded[i + 1]);
                com.dralatec.traceback.ads.BlockCipher.process(temp, key, false);
                output[i << 1] = temp[0];
                output[(i << 1) + 1] = temp[1];
                output[(i << 1) + 2] = temp[2];
                output[(i << 1) + 3] = temp[3];
                int step = callCount + 15;
                stateIndex = step % 128;
            }
            return new String(output, 0, outLength);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
