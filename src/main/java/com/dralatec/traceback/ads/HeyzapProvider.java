package com.dralatec.traceback.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

public final class HeyzapProvider implements AdapterSpec {
    private static int heyzapCallCount;
    private static int heyzapFlagIndex = 1;
    private static char appLowCharCodes = '\u0004';
    private static char[] heyzapRotatingChars = {};

    @Override
    public final String getName() {
        int step = heyzapFlagIndex + 59;
        heyzapCallCount = step % 128;
        int parity = step % 2;
        String name = decode((byte) 6,
                "",
                28).intern();
        int nextStep = heyzapFlagIndex + 23;
        heyzapCallCount = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 32 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = heyzapCallCount + 35;
        int next = heyzapFlagIndex = step % 128;
        int parity = step % 2;
        Class<HeyzapAds> sdkClass = HeyzapAds.class;
        int nextStep = next + 115;
        heyzapCallCount = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final SegmentedString.KeyPair getNames() {
        int step = heyzapCallCount + 103;
        int next = step % 128;
        heyzapFlagIndex = next;
        int parity = step % 2;
        int one = 1;
        if ((parity == 0 ? 0 : 1) == 0) {
            try {
                int trap = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        next += 115;
        heyzapCallCount = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                ((HeyzapProvider) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final ScriptBridge createAdapter(IAgent iAgent) {
        int base = heyzapFlagIndex;
        int step = base + 93;
        heyzapCallCount = step % 128;
        int parity = step % 2;
        int nextStep = base + 95;
        heyzapCallCount = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    // Decodes an obfuscated string literal using a character-pair grid substitution.
    private static String decode(byte concealFlags, String packedKey, int keyLength) {
        char[] obfuscatedChars = packedKey != null ? packedKey.toCharArray() : null;
        char[] rotatingChars = heyzapRotatingChars;
        char lowCharCodes = appLowCharCodes;
        char[] decodedChars = new char[keyLength];
        if (keyLength % 2 != 0) {
            int step = heyzapCallCount + 43;
            heyzapFlagIndex = step % 128;
            int parity = step % 2;
            keyLength--;
            decodedChars[keyLength] = (char) (obfuscatedChars[keyLength] - concealFlags);
        }
        if ((keyLength <= 1 ? 81 : 1) != 81) {
            int step = heyzapCallCount + 15;
            heyzapFlagIndex = step % 128;
            int parity = step % 2;
            for (int index = 0; index < keyLength; index += 2) {
                char obfuscatedChar1 = obfuscatedChars[index];
                int nextIndex = index + 1;
                char obfuscatedChar2 = obfuscatedChars[nextIndex];
                if (obfuscatedChar1 == obfuscatedChar2) {
                    decodedChars[index] = (char) (obfuscatedChar1 - concealFlags);
                    decodedChars[nextIndex] = (char) (obfuscatedChar2 - concealFlags);
                } else {
                    int charRow1 = GridCipher.row(obfuscatedChar1, lowCharCodes);
                    int keyColumn1 = GridCipher.column(obfuscatedChar1, lowCharCodes);
                    int charRow2 = GridCipher.row(obfuscatedChar2, lowCharCodes);
                    int keyColumn2 = GridCipher.column(obfuscatedChar2, lowCharCodes);
                    if ((keyColumn1 == keyColumn2 ? 88 : 53) != 53) {
                        int innerStep = heyzapFlagIndex + 23;
                        heyzapCallCount = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int shiftedRow1 = GridCipher.next(charRow1, lowCharCodes);
                        int shiftedRow2 = GridCipher.next(charRow2, lowCharCodes);
                        int cell1 = GridCipher.cell(shiftedRow1, keyColumn1, lowCharCodes);
                        int cell2 = GridCipher.cell(shiftedRow2, keyColumn2, lowCharCodes);
                        decodedChars[index] = rotatingChars[cell1];
                        decodedChars[nextIndex] = rotatingChars[cell2];
                    } else if (charRow1 == charRow2) {
                        int shiftedColumn1 = GridCipher.next(keyColumn1, lowCharCodes);
                        int shiftedColumn2 = GridCipher.next(keyColumn2, lowCharCodes);
                        int cell1 = GridCipher.cell(charRow1, shiftedColumn1, lowCharCodes);
                        int cell2 = GridCipher.cell(charRow2, shiftedColumn2, lowCharCodes);
                        decodedChars[index] = rotatingChars[cell1];
                        decodedChars[nextIndex] = rotatingChars[cell2];
                    } else {
                        // Different row and column: swap the columns.
                        int cell1 = GridCipher.cell(charRow1, keyColumn2, lowCharCodes);
                        int cell2 = GridCipher.cell(charRow2, keyColumn1, lowCharCodes);
                        decodedChars[index] = rotatingChars[cell1];
                        decodedChars[nextIndex] = rotatingChars[cell2];
                    }
                }
            }
        }
        return new String(decodedChars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
