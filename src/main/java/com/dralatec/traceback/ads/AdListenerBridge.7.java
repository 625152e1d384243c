package com.dralatec.traceback.ads;

import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.video.VASTAdListener;

public final class AdListenerBridge extends ScriptBridge {
    private static int counter;

    private static char[] keyChars;

    class AdListenerAdapter implements AdListenerInterface, ListenerProvider {
        private static int sequence;
        private static int counter;

        private static long key;
        private AdListenerBridge owner;

        private AdListenerInterface listener;
        private ListenerContext helper;

        static {
            sequence = 1;
            key = 6850007885863780925L;
        }

        AdListenerAdapter(AdListenerInterface listener, ListenerContext helper) {
            owner = AdListenerBridge.this;
            this.listener = listener;
            this.helper = helper;
        }

        @Override
        public void onReceiveAd(AdDownloaderInterface adDownloader,
                                ReceivedBannerInterface chosenAd)
                throws AdReceiveFailed {
            int next = sequence + 37;
            counter = next % 128;
            int dispatchCount = next % 2;
            owner.dispatch(this, helper, decryptString("").intern(), adDownloader, chosenAd);
            AdListenerInterface current = listener;
            if (current != null) {
                int step = counter + 101;
                sequence = step % 128;
                int branch = step % 2 == 0 ? 11 : 91;
                current.onReceiveAd(adDownloader, chosenAd);
                if (branch != 91) {
                    try {
                        int fault = 97 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public final Object getListener() {
            int next = counter + 109;
            sequence = next % 128;
            AdListenerInterface current;
            if (next % 2 != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    int fault = 34 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }

        // The first char of the input is the key for the remaining chars.
        private static String decryptString(String str) {
            char[] keysText = (char[]) (str != null ? str.toCharArray() : str);

            char k1 = keysText[0];
            char[] chars = new char[keysText.length - 1];

            int i = 1;
            while (i < keysText.length) {
                int next = counter + 7;
                sequence = next % 128;
                if (next % 2 != 0) {
                    chars[i - 1] = (char) (int) (keysText[i] ^ i * k1 ^ key);
                    i++;
                    continue;
                }

                chars[i * 1] = (char) (int) ((keysText[i] ^ i + k1) % key);
                i += 116;
            }

            String result = new String(chars);
            int next = counter + 59;
            sequence = next % 128;
            int parity = next % 2;
            return result;
        }
    }

    class VASTAdListenerAdapter implements VASTAdListener, ListenerProvider {
        private static char mask = '\u460b';
        private static int sequence = 1;
        private static int counter;

        private static int salt;
        private static long key;

        private AdListenerBridge owner;
        private VASTAdListener listener;

        private ListenerContext helper;

        VASTAdListenerAdapter(VASTAdListener listener, ListenerContext helper) {
            owner = AdListenerBridge.this;
            this.listener = listener;
            this.helper = helper;
        }

        @Override
        public void onReadyToShow() {
            int next = counter + 111;
            sequence = next % 128;
            int branch = next % 2 == 0 ? 9 : 74;

            if (branch != 9) {
                owner.dispatch(this, helper, decryptString("", '\uaa29', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, helper, decryptString("", '\uaa29', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }

            int step = counter + 15;
            sequence = step % 128;
            if (step % 2 != 0) {
                listener.onReadyToShow();
            } else {
                listener.onReadyToShow();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onWillShow() {
            owner.dispatch(this, helper, decryptString("", '\0', "\0\0\0\0", "", 1761027207).intern(), new Object[0]);
            VASTAdListener current = this.listener;
            if (current != null) {
                int step = counter + 1;
                sequence = step % 128;
                int branch = step % 2 == 0 ? 81 : 29;
                current.onWillShow();
                if (branch == 81) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = counter + 123;
            sequence = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onWillOpenLandingPage() {
            int next = sequence + 15;
            counter = next % 128;

            if (next % 2 != 0) {
                owner.dispatch(this, helper, decryptString("", '\0', "\0\0\0\0", "", 1).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, helper, decryptString("", '\0', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }

            int step = counter + 93;
            sequence = step % 128;
            int parity = step % 2;
            listener.onWillOpenLandingPage();
            int after = sequence + 29;
            counter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onWillClose() {
            int next = counter + 75;
            sequence = next % 128;
            if (next % 2 == 0) {
                owner.dispatch(this, helper, decryptString("", '\u805d', "\0\0\0\0", "", 0).intern(), new Object[1]);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, helper, decryptString("", '\u805d', "\0\0\0\0", "", 0).intern(), new Object[0]);
                if (listener == null) {
                    return;
                }
            }

            listener.onWillClose();
            int step = counter + 43;
            sequence = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFailedToLoadAd() {
            int next = counter + 123;
            sequence = next % 128;
            int parity = next % 2;
            owner.dispatch(this, helper, decryptString("", '\u1503', "\0\0\0\0", "", 648827009).intern(), new Object[0]);
            VASTAdListener current = this.listener;
            if (current != null) {
                int step = sequence + 17;
                counter = step % 128;
                int stepParity = step % 2;
                current.onFailedToLoadAd();
            }
        }

        @Override
        public final Object getListener() {
            int next = counter + 67;
            sequence = next % 128;
            VASTAdListener current;
            if (next % 2 == 0) {
                current = this.listener;
                try {
                    ((VASTAdListenerAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = this.listener;
            }
            int step = sequence + 57;
            counter = step % 128;
            int parity = step % 2;
            return current;
        }

        // Decodes str with a four-char state built from k3 and k2, mixed per char.
        private static String decryptString(String str, char k1, String k2, String k3, int k4) {
            Object keysObject = k2;
            Object textObject = str;
            char[] stateSource = (char[]) (k3 != null ? k3.toCharArray() : k3);
            int i = 0;
            if (k2 != null) {
                int next = counter + 97;
                sequence = next % 128;
                int parity = next % 2;
                keysObject = k2.toCharArray();
            }
            char[] keysSource = (char[]) keysObject;
            if (str != null) {
                int next = counter + 81;
                sequence = next % 128;
                int parity = next % 2;
                textObject = str.toCharArray();
            }
            char[] chars = (char[]) textObject;
            char[] keysText = (char[]) stateSource.clone();
            char[] keys2 = (char[]) keysSource.clone();
            keysText[0] = (char) (k1 ^ keysText[0]);
            keys2[2] += (char) k4;
            int length = chars.length;
            char[] result = new char[length];

            for (; i < length; i++) {
                CharMixer.mix(keysText, keys2, i);
                result[i] = (char) (int) (chars[i] ^ keysText[(i + 3) % 4] ^ key ^ salt ^ mask);
            }

            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
