package com.dralatec.traceback.ads;

import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.exception.StartingVideoFailed;

// Wraps a video interface and a video listener, reporting each call through the enclosing bridge
// before forwarding it to the wrapped object.
public final class AdListenerBridge extends BridgeBase {
    private static int cycleCounter = 1;
    private static int counter;
    private static long eventSeed;

    final class VideoInterfaceBridge implements VideoInterface, ListenerProvider {
        private static int stateCounter = 1;
        private static long xorKey = 8077149156470037038L;
        private static int lastState;
        private AdListenerBridge owner = AdListenerBridge.this;
        private VideoInterface video;
        private CallContext adInfo;

        VideoInterfaceBridge(VideoInterface video, CallContext adInfo) {
            this.video = video;
            this.adInfo = adInfo;
        }

        @Override
        public final void start() {
            int i1 = lastState + 35;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            owner.dispatch(this, adInfo,
                    decodeString("").intern(), new Object[0]);
            if ((video != null ? 1 : 0) != 0) {
                video.start();
            }
            int i3 = lastState + 3;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void stop() {
            int i1 = lastState + 23;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            owner.dispatch(this, adInfo,
                    decodeString("").intern(), new Object[0]);
            if ((video != null ? 2 : 30) != 30) {
                video.stop();
            }
            int i3 = lastState + 49;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final void pause() {
            AdListenerBridge ca1 = owner;
            CallContext cg1 = adInfo;
            String s = decodeString("").intern();
            int i1 = 0;
            ca1.dispatch(this, cg1, s, new Object[0]);
            if ((video != null ? 1 : i1) == 1) {
                int i2 = stateCounter + 125;
                lastState = i2 % 128;
                int i3 = i2 % 2 != 0 ? 1 : i1;
                video.pause();
                if (i3 != 0) {
                    try {
                        ((VideoInterfaceBridge) null).superHashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i2 = lastState + 73;
            stateCounter = i2 % 128;
            if (i2 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public final VideoInterface.VideoState getState() {
            int i1 = stateCounter + 103;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            if (i2 != 0) {
                owner.dispatch(this, adInfo,
                        decodeString("").intern(), new Object[1]);
                if ((video != null ? 1 : i3) != 1) {
                    return null;
                }
            } else {
                owner.dispatch(this, adInfo,
                        decodeString("").intern(), new Object[0]);
                if ((video != null ? 1 : i3) == 0) {
                    return null;
                }
            }
            VideoInterface.VideoState state = video.getState();
            int i4 = lastState + 57;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            return state;
        }

        @Override
        public final Object getListener() {
            int i1 = stateCounter + 29;
            int i2 = lastState = i1 % 128;
            int i3 = i1 % 2;
            VideoInterface videoInterface = video;
            int i4 = i2 + 49;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
            return videoInterface;
        }

        private static String decodeString(String s) {
            Object o = s;
            int i1 = stateCounter + 7;
            lastState = i1 % 128;
            if ((i1 % 2 != 0 ? 3 : 60) != 60) {
                int i2;
                try {
                    int length = ((Object[]) null).length;
                    i2 = s != null ? 22 : 21;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (i2 != 21) {
                    o = s.toCharArray();
                }
            } else if ((s != null ? 1 : 0) != 0) {
                o = s.toCharArray();
            }
            char[] cs = (char[]) o;
            char[] cs1 = com.dralatec.traceback.ads.Scrambler.shuffleChars(xorKey, cs);
            int i2 = lastState + 121;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 4; (i4 < cs1.length ? 95 : 64) != 64; i4++) {
                int i5 = lastState + 97;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
                cs1[i4] = (char) (int) (cs1[i4] ^ cs1[i4 % 4] ^ (i4 - 4) * xorKey);
            }
            return new String(cs1, 4, cs1.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class VideoListenerAdapter implements VideoListener, ListenerProvider {
        private static int stateCounter;
        private static int counter = 1;
        private static char decodeKey1 = '\uc696';
        private static char decodeKey2 = '\u060f';
        private static char decodeKey3 = '\u9e28';
        private static char decodeKey4 = '\u4d17';
        private AdListenerBridge owner = AdListenerBridge.this;
        private VideoListener listener;
        private CallContext adInfo;

        VideoListenerAdapter(VideoListener listener, CallContext adInfo) {
            this.listener = listener;
            this.adInfo = adInfo;
        }

        // Reports the prepared video, then forwards it to the wrapped listener.
        @Override
        public void onVideoPrepared(VideoInterface video) throws StartingVideoFailed {
            int i1 = stateCounter + 51;
            counter = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 0) {
                owner.dispatch(this, adInfo,
                        decodeString("").intern(), video);
                if ((listener != null ? 15 : 32) == 32) {
                    int i2 = stateCounter + 7;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            } else {
                AdListenerBridge ca1 = owner;
                CallContext cg1 = adInfo;
                String s = decodeString("").intern();
                Object[] os = new Object[1];
                os[1] = video;
                ca1.dispatch(this, cg1, s, os);
                if (listener == null) {
                    int i2 = stateCounter + 7;
                    counter = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            }
            listener.onVideoPrepared(video);
            int i2 = counter + 53;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = stateCounter + 7;
            counter = i4 % 128;
            int i5 = i4 % 2;
        }

        // Reports the finished video, then forwards it to the wrapped listener.
        @Override
        public void onVideoFinished(VideoInterface video) {
            int i1 = stateCounter + 39;
            counter = i1 % 128;
            int i2 = i1 % 2;
            owner.dispatch(this, adInfo,
                    decodeString("").intern(), video);
            VideoListener videoListener = listener;
            if ((videoListener == null ? 0 : 1) != 0) {
                videoListener.onVideoFinished(video);
            }
            int i3 = stateCounter + 79;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public final Object getListener() {
            int i1 = counter;
            int i2 = i1 + 21;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            VideoListener videoListener = listener;
            int i4 = i1 + 7;
            stateCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 29 : 49) != 29) {
                return videoListener;
            }
            try {
                ((VideoListenerAdapter) null).superHashCode();
                return videoListener;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        private static String decodeString(String s) {
            Object o = s;
            int i1 = stateCounter + 65;
            counter = i1 % 128;
            if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (s != null) {
                    o = s.toCharArray();
                }
            } else if ((s != null ? 1 : 0) == 1) {
                o = s.toCharArray();
            }
            char[] cs = (char[]) o;
            char[] cs1 = new char[cs.length];
            char[] cs2 = new char[2];
            for (int i2 = 0; (i2 < cs.length ? 1 : 0) == 1; i2 += 2) {
                int i3 = stateCounter + 37;
                counter = i3 % 128;
                int i4 = i3 % 2;
                cs2[0] = cs[i2];
                int i5 = i2 + 1;
                cs2[1] = cs[i5];
                com.dralatec.traceback.ads.CharMixer.mix(cs2, decodeKey4, decodeKey3, decodeKey2, decodeKey1);
                cs1[i2] = cs2[0];
                cs1[i5] = cs2[1];
            }
            char c1 = cs1[0];
            return new String(cs1, 1, c1);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
