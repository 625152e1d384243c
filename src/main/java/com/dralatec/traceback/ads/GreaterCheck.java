package com.dralatec.traceback.ads;

public final class GreaterCheck extends NonOrderedComparison {

    @Override
    final boolean matchesResult(int result) {
        return result > 0;
    }

    @Override
    public final String getSymbol() {
        return decodeGreaterEqualSymbol((byte)28, "Z", 1).intern();
    }

    public GreaterCheck(Node leftOperand, Node rightOperand, Parser parser) {
        super(leftOperand, rightOperand, parser);
    }


    private static char gridWidth = '\u0001';
    private static char[] keyChars = {'>'};

    // Decodes an obfuscated string constant pairwise through the key char grid.
    private static String decodeGreaterEqualSymbol(byte pi, String st, int gutterClub) {
        char [] skykat = st != null ? st.toCharArray() : null;
        char[] misboli = keyChars;
        char milenko = gridWidth;

        char [] practice = new char[gutterClub];
        if (gutterClub % 2 != 0) {
            practice[--gutterClub] = (char) (skykat[gutterClub] - pi);
        }

        if (gutterClub > 1) {
            for (int peels = 0; peels < gutterClub; peels += 2) {
                if (skykat[peels] == skykat[peels + 1]) {
                    practice[peels] = (char) (skykat[peels] - pi);
                    practice[peels + 1] = (char) (skykat[peels + 1] - pi);
                }
                else {
                    int chiliQueen = Arithmetic.divide(skykat[peels], milenko);
                    int desert = Arithmetic.remainder(skykat[peels], milenko);
                    int ten = Arithmetic.divide(skykat[peels + 1], milenko);
                    int ice = Arithmetic.remainder(skykat[peels + 1], milenko);
                    if (desert == ice) {
                        chiliQueen = Arithmetic.wrapIndex(chiliQueen, milenko);
                        ten = Arithmetic.wrapIndex(ten, milenko);
                        ice = Arithmetic.multiplyAdd(ten, ice, milenko);
                        desert = Arithmetic.multiplyAdd(chiliQueen, desert, milenko);
                        practice[peels] = misboli[desert];
                        practice[peels + 1] = misboli[ice];
                    } else if (chiliQueen == ten) {
                        desert = Arithmetic.wrapIndex(desert, milenko);
                        ice = Arithmetic.wrapIndex(ice, milenko);
                        desert = Arithmetic.multiplyAdd(chiliQueen, desert, milenko);
                        ice = Arithmetic.multiplyAdd(ten, ice, milenko);
                        practice[peels] = misboli[desert];
                        practice[peels + 1] = misboli[ice];
                    } else {
                        chiliQueen = Arithmetic.multiplyAdd(chiliQueen, ice, milenko);
                        ice = Arithmetic.multiplyAdd(ten, desert, milenko);
                        practice[peels] = misboli[chiliQueen];
                        practice[peels + 1] = misboli[ice];
                    }
                }
            }
        }

        return new String(practice);
    }
}
