package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.ads.SegmentedString.KeyPair;
import com.upsight.mediation.al.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public final class TrackerState<T> {
    private TraceConfig config;
    private FieldFrameStack frames;
    private Set<Object> objects;
    private Set<T> items;
    private boolean initialized;

    public TrackerState() {
    }

    public TrackerState(TraceConfig traceConfig) {
        this.config = traceConfig;
        this.frames = new FieldFrameStack();
        this.objects = new HashSet<>();
        this.items = new HashSet<>();
    }

    public final TraceConfig getConfig() {
        return config;
    }

    public final FieldFrameStack getRegistry() {
        return frames;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final TrackerState initialize() {
        this.initialized = true;
        return TrackerState.this;
    }

    public final void add(T value) {
        this.items.add(value);
    }

    public final Set<T> getItems() {
        return items;
    }

    public static final class AppLovinLegacyProvider implements AdapterSpec {
        private static long seedKey = -911574935611568399L;
        private static int lastSlot;
        private static int counter = 1;

        @Override
        public final String getName() {
            int i = counter + 33;
            lastSlot = i % 128;
            String str;
            if ((i % 2 != 0 ? (char) 0 : 'B') != 0) {
                str = decodeText("").intern();
            } else {
                str = decodeText("").intern();
                ((AppLovinLegacyProvider) null).superHashCode();
            }
            int i2 = counter + 107;
            lastSlot = i2 % 128;
            if ((i2 % 2 != 0 ? 'c' : '\'') != 'c') {
                return str;
            }
            ((AppLovinLegacyProvider) null).superHashCode();
            return str;
        }

        @Override
        public final Class getSdkClass() {
            int i = counter + 93;
            lastSlot = i % 128;
            Class sdkClass;
            if ((i % 2 != 0 ? (char) '?' : '\u0012') != '?') {
                sdkClass = com.applovin.sdk.AppLovinSdk.class;
            } else {
                sdkClass = com.applovin.sdk.AppLovinSdk.class;
                ((AppLovinLegacyProvider) null).superHashCode();
            }
            return sdkClass;
        }

        @Override
        public final KeyPair getNames() {
            KeyPair names = new KeyPair(decodeText("").intern(), decodeText("").intern());
            int i = counter + 101;
            lastSlot = i % 128;
            int i2 = i % 2;
            return names;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            AppLovinBinding binding = new AppLovinBinding(decodeText("").intern(), agent);
            int i = lastSlot + 89;
            counter = i % 128;
            int i2 = i % 2;
            return binding;
        }

        // Decodes an obfuscated string using the seed key; the first four chars are salt
        private static String decodeText(String str) {
            Object obj = str;
            int i = counter;
            int i1 = i + 3;
            lastSlot = i1 % 128;
            int i2 = i1 % 2;
            if (str != null) {
                i += 13;
                lastSlot = i % 128;
                if ((i % 2 != 0 ? 'a' : 'U') != 'a') {
                    obj = str.toCharArray();
                } else {
                    obj = str.toCharArray();
                    ((AppLovinLegacyProvider) null).superHashCode();
                }
            }
            char[] cArr = (char[]) obj;
            cArr = CharShuffle.shuffleChars(seedKey, cArr);
            int i3 = 4;
            while (i3 < cArr.length) {
                int i4 = lastSlot + 79;
                counter = i4 % 128;
                if ((i4 % 2 == 0 ? (char) 17 : 'D') != '\u0011') {
                    cArr[i3] = (char) (cArr[i3] ^ cArr[i3 % 4] ^ (i3 - 4) * seedKey);
                    i3++;
                } else {
                    cArr[i3] = (char) (((cArr[i3] & cArr[i3 >>> 4]) & (i3 >> 5)) & seedKey);
                    i3 += 60;
                }
            }
            return new String(cArr, 4, cArr.length - 4);
        }

        // Invoked on a null reference to throw a NullPointerException
        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class AppLovinProvider implements AdapterSpec {
        private static int counter = 1;
        private static int lastSlot;
        private static char[] encodedChars = "".toCharArray();

        @Override
        public final String getName() {
            int i = counter + 49;
            lastSlot = i % 128;
            String name = ((i % 2 != 0 ? 'I' : '+') != '+'
                    ? decode(false, new int[0], "")
                    : decode(false, new int[0], "")).intern();
            int i2 = lastSlot + 101;
            counter = i2 % 128;
            if ((i2 % 2 == 0 ? 'N' : (char) 1) != '\u0001') {
                int i3 = 91 / 0;
            }
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int i = counter + 107;
            lastSlot = i % 128;
            Class sdkClass;
            if ((i % 2 != 0 ? (char) 2 : 'J') != '\u0002') {
                sdkClass = AppLovinSdk.class;
            } else {
                sdkClass = AppLovinSdk.class;
                int length = ((Object[]) null).length;
            }
            return sdkClass;
        }

        @Override
        public final KeyPair getNames() {
            int i = lastSlot;
            int i2 = i + 125;
            counter = i2 % 128;
            int i3 = i2 % 2;
            i2 = i + 93;
            counter = i2 % 128;
            if ((i2 % 2 == 0 ? '6' : (char) 0) != 0) {
                int i4 = 81 / 0;
            }
            return null;
        }

        @Override
        public final ScriptBridge createAdapter(IAgent agent) {
            int i = counter;
            int i2 = i + 55;
            lastSlot = i2 % 128;
            if ((i2 % 2 != 0 ? (char) 26 : 'Z') != 'Z') {
                int i3 = 0 / 0;
            }
            i += 85;
            lastSlot = i % 128;
            int i4 = i % 2;
            return null;
        }

        // Decodes an obfuscated string from the character table
        private static String decode(boolean flag, int[] iArr, String str) {
            try {
                Object obj = str;
                int i = counter + 75;
                lastSlot = i % 128;
                if (i % 2 != 0) {
                    ((AppLovinProvider) null).superHashCode();
                    if (str != null) {
                        obj = str.getBytes("");
                    }
                } else if (str != null) {
                    obj = str.getBytes("");
                }
                byte[] src = (byte[]) obj;
                int offset = iArr[0];
                final int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] dest = new char[length];
                System.arraycopy(encodedChars, offset, dest, 0, length);

                if (src != null) {
                    int i2 = counter + 25;
                    lastSlot = i2 % 128;
                    char[] tmp = new char[length];
                    char last;
                    if (i2 % 2 != 0) {
                        last = '\u0001';
                    } else {
                        last = '\0';
                    }
                    for (int idx = 0; idx < length; idx++) {
                        if (src[idx] == 1) {
                            tmp[idx] = (char) ((dest[idx] << 1) + 1 - last);
                        } else {
                            tmp[idx] = (char) ((dest[idx] << 1) - last);
                        }
                        last = tmp[idx];
                    }
                    dest = tmp;
                }

                // Rotating
                if (rotation > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(dest, 0, tmp, 0, length);
                    int split = length - rotation;
                    System.arraycopy(tmp, 0, dest, split, rotation);
                    System.arraycopy(tmp, rotation, dest, 0, split);
                }

                if (flag) {
                    char[] tmp = new char[length];
                    for (int idx = 0; idx < length; idx++) {
                        tmp[idx] = dest[length - idx - 1];
                    }
                    dest = tmp;
                }

                if (shift > 0) {
                    int i3 = counter + 83;
                    lastSlot = i3 % 128;
                    int idx = 0;
                    while (idx < length) {
                        int i4 = lastSlot + 57;
                        counter = i4 % 128;
                        if (i4 % 2 != 0) {
                            dest[idx] -= iArr[2];
                            idx++;
                        } else {
                            dest[idx] %= iArr[3];
                            idx += 107;
                        }
                    }
                }

                return new String(dest);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it
        private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }

        // Invoked on a null reference to throw a NullPointerException
        private int superHashCode() {
            return super.hashCode();
        }
    }

}
