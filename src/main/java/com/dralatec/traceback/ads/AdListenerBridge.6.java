package com.dralatec.traceback.ads;

import com.smaato.soma.video.RewardedVideoListener;

public final class AdListenerBridge extends ScriptBridge {
    private static int flowCounter;
    private static long cipherSeed;

    /**
     * Reports each Smaato rewarded-video callback to the bridge, then forwards it to the wrapped listener.
     */
    class RewardedVideoAdapter implements RewardedVideoListener, ListenerProvider {
        private static int flowState = 1;
        private static int flowStep;
        private static char[] encodedChars = {};
        private static long decodeKey = -3453466344517945224L;
        private AdListenerBridge bridge = AdListenerBridge.this;
        private RewardedVideoListener listener;
        private CallContext tracker;

        RewardedVideoAdapter(RewardedVideoListener original, CallContext tracker) {
            this.listener = original;
            this.tracker = tracker;
        }

        @Override
        public void onRewardedVideoStarted() {
            int next = flowStep + 111;
            flowState = next % 128;
            if ((next % 2 == 0 ? 94 : 51) != 94) {
                this.bridge.dispatch(this, this.tracker, decode('\0', 0, 44).intern(), new Object[0]);
                if (this.listener == null) {
                    int step = flowState + 35;
                    flowStep = step % 128;
                    int parity = step % 2;
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\0', 1, 113).intern(), new Object[1]);
                if ((this.listener != null ? 84 : 14) != 84) {
                    int step = flowState + 35;
                    flowStep = step % 128;
                    int parity = step % 2;
                    return;
                }
            }
            int step = flowState + 61;
            flowStep = step % 128;
            int parity = step % 2;
            this.listener.onRewardedVideoStarted();
            int after = flowState + 35;
            flowStep = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onFirstQuartileCompleted() {
            int next = flowState + 43;
            flowStep = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                this.bridge.dispatch(this, this.tracker, decode('\u9b2f', 22, 29).intern(), new Object[1]);
                if ((this.listener != null ? 1 : zero) == 0) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\u9b2f', 44, 46).intern(), new Object[0]);
                if ((this.listener != null ? 14 : 33) != 14) {
                    return;
                }
            }
            int step = flowState + 23;
            flowStep = step % 128;
            int stepParity = step % 2;
            this.listener.onFirstQuartileCompleted();
        }

        @Override
        public void onSecondQuartileCompleted() {
            AdListenerBridge bridge = this.bridge;
            CallContext context = this.tracker;
            String eventName = decode('\u5a8d', 90, 47).intern();
            int zero = 0;
            bridge.dispatch(this, context, eventName, new Object[0]);
            RewardedVideoListener target = this.listener;
            if ((target != null ? 54 : 77) == 54) {
                int step = flowStep + 123;
                flowState = step % 128;
                int odd = step % 2 != 0 ? 1 : zero;
                target.onSecondQuartileCompleted();
                if (odd != 1) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int step = flowStep + 7;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onThirdQuartileCompleted() {
            AdListenerBridge bridge = this.bridge;
            CallContext context = this.tracker;
            int zero = 0;
            bridge.dispatch(this, context, decode('\0', 137, 46).intern(), new Object[0]);
            RewardedVideoListener target = this.listener;
            if ((target != null ? 0 : 1) != 1) {
                int step = flowStep + 49;
                flowState = step % 128;
                int parity = step % 2;
                target.onThirdQuartileCompleted();
            }
            int step = flowState + 95;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
                try {
                    ((RewardedVideoAdapter) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            int next = flowState + 21;
            flowStep = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 0) {
                this.bridge.dispatch(this, this.tracker, decode('\ua210', 183, 46).intern(), new Object[0]);
                if ((this.listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\ua210', 6656, 103).intern(), new Object[0]);
                if ((this.listener != null ? 38 : 91) == 91) {
                    return;
                }
            }
            int step = flowStep + 89;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.listener.onRewardedVideoCompleted();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.listener.onRewardedVideoCompleted();
            }
        }

        @Override
        public void onReadyToShow() {
            int next = flowStep + 99;
            flowState = next % 128;
            int parity = next % 2;
            int zero = 0;
            forward: {
                if (parity == 0) {
                    this.bridge.dispatch(this, this.tracker, decode('\0', 10653, 119).intern(), new Object[1]);
                    if ((this.listener != null ? 1 : zero) == 0) {
                        break forward;
                    }
                } else {
                    this.bridge.dispatch(this, this.tracker, decode('\0', 229, 35).intern(), new Object[0]);
                    if ((this.listener != null ? 72 : 63) == 63) {
                        break forward;
                    }
                }
                int step = flowStep + 99;
                flowState = step % 128;
                int stepParity = step % 2;
                this.listener.onReadyToShow();
            }
            int step = flowState + 11;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 92 : 36) != 92) {
                return;
            }
            try {
                ((RewardedVideoAdapter) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onWillShow() {
            int next = flowState + 107;
            flowStep = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity != 0) {
                this.bridge.dispatch(this, this.tracker, decode('\0', 3820, 35).intern(), new Object[1]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\0', 264, 32).intern(), new Object[0]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            this.listener.onWillShow();
            int step = flowState + 79;
            flowStep = step % 128;
            int stepParity = step % 2;
        }

        @Override
        public void onWillOpenLandingPage() {
            AdListenerBridge bridge = this.bridge;
            CallContext context = this.tracker;
            int zero = 0;
            bridge.dispatch(this, context, decode('\0', 296, 43).intern(), new Object[0]);
            RewardedVideoListener target = this.listener;
            if ((target != null ? 96 : 38) == 96) {
                int step = flowStep + 27;
                flowState = step % 128;
                int parity = step % 2;
                target.onWillOpenLandingPage();
            }
            int step = flowState + 75;
            flowStep = step % 128;
            if ((step % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onWillClose() {
            int next = flowStep + 5;
            flowState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity == 0) {
                this.bridge.dispatch(this, this.tracker, decode('\0', 30814, 81).intern(), new Object[0]);
                if ((this.listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\0', 339, 33).intern(), new Object[0]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int step = flowStep + 11;
            flowState = step % 128;
            int stepParity = step % 2;
            this.listener.onWillClose();
        }

        @Override
        public void onFailedToLoadAd() {
            int next = flowState + 53;
            flowStep = next % 128;
            int branch = next % 2 != 0 ? 97 : 98;
            int one = 1;
            int zero = 0;
            if (branch != 98) {
                this.bridge.dispatch(this, this.tracker, decode('\u0aea', 26442, 29).intern(), new Object[0]);
                if ((this.listener != null ? 0 : one) != 0) {
                    return;
                }
            } else {
                this.bridge.dispatch(this, this.tracker, decode('\u0aea', 372, 38).intern(), new Object[0]);
                if ((this.listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            int step = flowStep + 11;
            flowState = step % 128;
            int stepParity = step % 2;
            this.listener.onFailedToLoadAd();
        }

        @Override
        public final Object getListener() {
            int next = flowStep + 101;
            flowState = next % 128;
            RewardedVideoListener target;
            if ((next % 2 == 0 ? 9 : 59) != 59) {
                target = this.listener;
                try {
                    ((RewardedVideoAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                target = this.listener;
            }
            int step = flowStep + 15;
            flowState = step % 128;
            int parity = step % 2;
            return target;
        }

        // Decodes an obfuscated string from the character table.
        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            int i = 0;
            int next = flowStep + 67;
            flowState = next % 128;
            int parity = next % 2;
            while ((i < length ? 81 : 9) == 81) {
                int step = flowState + 103;
                flowStep = step % 128;
                if ((step % 2 != 0 ? 45 : 40) != 45) {
                    chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
                    i++;
                    continue;
                }
                chars[i] = (char) ((encodedChars[offset + i] | i ^ decodeKey) ^ key);
                i += 57;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
