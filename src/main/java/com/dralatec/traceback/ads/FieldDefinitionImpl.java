package com.dralatec.traceback.ads;

import com.dralatec.traceback.FieldDefinition;
import com.dralatec.traceback.FieldDefinitionBuilder;

import java.util.ArrayList;
import java.util.List;

public final class FieldDefinitionImpl extends AbstractDynamicObject implements FieldDefinition {

    private Class typeToFind;
    private int skipCount;
    private boolean exactType;
    private static char[] cipherAlphabet = new char[0];
    // Counters that drive the opaque branch predicates.
    private static int branchState;
    private List<Class> ignoredTypes = new ArrayList<>();
    private static char cipherKey = '\u0005';
    private static int branchSeed = 1;

    static int assignSkipCount(FieldDefinitionImpl definition, int skipCount) {
        int seed = branchSeed;
        int next = seed + 19;
        branchState = next % 128;
        int parity = next % 2;
        definition.skipCount = skipCount;
        int following = seed + 59;
        branchState = following % 128;
        if ((following % 2 != 0 ? 29 : 63) != 29) {
            return skipCount;
        }
        try {
            int length = ((Object[]) null).length;
            return skipCount;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Class assignTypeToFind(FieldDefinitionImpl definition, Class type) {
        int next = branchSeed + 123;
        int state = branchState = next % 128;
        int parity = next % 2;
        definition.typeToFind = type;
        int following = state + 55;
        branchSeed = following % 128;
        int followingParity = following % 2;
        return type;
    }

    static List ignoredTypesOf(FieldDefinitionImpl definition) {
        int next = branchSeed + 27;
        branchState = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        List<Class> list = definition.ignoredTypes;
        if (flag == 0) {
            try {
                int trap = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    static boolean assignExactType(FieldDefinitionImpl definition, boolean exact) {
        int next = branchSeed + 107;
        int state = branchState = next % 128;
        int parity = next % 2;
        definition.exactType = exact;
        int following = state + 9;
        branchSeed = following % 128;
        if ((following % 2 == 0 ? 0 : 1) != 0) {
            return exact;
        }
        try {
            int length = ((Object[]) null).length;
            return exact;
        } catch (Throwable e) {
            throw e;
        }
    }

    public FieldDefinitionImpl() {
        super.reset2();
        typeToFind = null;
        skipCount = 0;
        exactType = true;
        ignoredTypes.clear();
    }

    @Override
    protected final void reset2() {
        int next = branchSeed + 93;
        branchState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            super.reset2();
            typeToFind = null;
            skipCount = 0;
        } else {
            super.reset2();
            typeToFind = null;
            skipCount = 0;
        }
        exactType = true;
        ignoredTypes.clear();
        int following = branchState + 79;
        branchSeed = following % 128;
        int parity = following % 2;
    }

    public final void configure(Class c, int skipFields, boolean searchForExactType, int thirdValue, int flag, boolean flagExists, int firstValue) {
        int next = branchState + 81;
        branchSeed = next % 128;
        int parity = next % 2;
        super.reset2();
        typeToFind = null;
        skipCount = 0;
        exactType = true;
        ignoredTypes.clear();
        super.setAll(thirdValue, flag, flagExists, firstValue);
        typeToFind = c;
        skipCount = skipFields;
        exactType = searchForExactType;
        int following = branchState + 105;
        branchSeed = following % 128;
        if ((following % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((FieldDefinitionImpl) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final int getRequiredModifiers() {
        return firstValue;
    }

    @Override
    public final int getBannedModifiers() {
        return secondValue;
    }

    @Override
    public final boolean shouldSearchSuperclasses() {
        return flag;
    }

    @Override
    public final int getSuperclassDepth() {
        return thirdValue;
    }

    @Override
    public final Class getTypeToFind() {
        int next = branchSeed + 3;
        branchState = next % 128;
        Class returnType;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            returnType = typeToFind;
            try {
                int trap = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            returnType = typeToFind;
        }
        return returnType;
    }

    @Override
    public final int getSkipFields() {
        int seed = branchSeed;
        int next = seed + 21;
        branchState = next % 128;
        int parity = next % 2;
        int field = skipCount;
        int following = seed + 87;
        branchState = following % 128;
        if ((following % 2 != 0 ? 81 : 83) != 81) {
            return field;
        }
        try {
            ((FieldDefinitionImpl) null).superHashCode();
            return field;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean shouldSearchForExactType() {
        int next = branchSeed + 75;
        branchState = next % 128;
        boolean isExactType;
        if ((next % 2 != 0 ? 27 : 43) != 43) {
            isExactType = exactType;
            try {
                int trap = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            isExactType = exactType;
        }
        return isExactType;
    }

    @Override
    public final List<Class> getTypesToIgnore() {
        int next = branchSeed + 57;
        int state = next % 128;
        branchState = state;
        List<Class> ignoredTypes1;
        if ((next % 2 != 0 ? 37 : 83) != 37) {
            ignoredTypes1 = ignoredTypes;
        } else {
            ignoredTypes1 = ignoredTypes;
            try {
                int trap = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 75;
        branchSeed = state % 128;
        if ((state % 2 == 0 ? 82 : 45) != 45) {
            try {
                int length = ((Object[]) null).length;
                return ignoredTypes1;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ignoredTypes1;
    }

    @Override
    public final Object callMethod(String methodName, List<Object> args, CallContext context, Scope scope) {
        Object value;
        int index = -1;
        switch (methodName.hashCode()) {
            case -1697766748:
                if (methodName.equals(decode((byte) 17, "", 13).intern())) {
                    index = 1;
                }
                break;
            case -1694235413:
                if ((methodName.equals(decode((byte) 108, "", 24).intern()) ? 0 : 1) != 1) {
                    int next = branchSeed + 11;
                    branchState = next % 128;
                    if ((next % 2 != 0 ? 1 : 0) != 0) {
                        index = 3;
                        break;
                    }
                    index = 3;
                }
                break;
            case -514282226:
                if (methodName.equals(decode((byte) 116, "", 13).intern())) {
                    index = 2;
                }
                break;
            case 206689723:
                if (methodName.equals(decode((byte) 69, "", 9).intern())) {
                    index = 0;
                }
                break;
            case 463659024:
                if (methodName.equals(decode((byte) 67, "", 16).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                configure(getArgument(args, 0, Class.class), getArgument(args, 1, Integer.class).intValue(),
                        getArgument(args, 2, Boolean.class).booleanValue(), getArgument(args, 3, Integer.class).intValue(),
                        getArgument(args, 4, Integer.class).intValue(), getArgument(args, 5, Boolean.class).booleanValue(),
                        getArgument(args, 6, Integer.class).intValue());
                value = null;
                break;
            case 1: {
                Class typeToFind = getTypeToFind();
                int next = branchState + 75;
                branchSeed = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 25 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                value = typeToFind;
                break;
            }
            case 2: {
                Integer skipFields = getSkipFields();
                int next = branchState + 91;
                branchSeed = next % 128;
                int parity = next % 2;
                value = skipFields;
                break;
            }
            case 3:
                value = shouldSearchForExactType();
                break;
            case 4:
                value = getTypesToIgnore();
                break;
            default:
                value = super.callMethod(methodName, args, context, scope);
                break;
        }
        return value;
    }

    // Decodes an obfuscated string literal with a character grid cipher.
    private static String decode(byte offset, String text, int length) {
        Object source = text;
        int next = branchSeed + 11;
        branchState = next % 128;
        if (next % 2 != 0) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (text != null) {
                source = text.toCharArray();
            }
        } else if (text != null) {
            source = text.toCharArray();
        }
        char[] chars = (char[]) source;
        char[] alphabet = cipherAlphabet;
        char key = cipherKey;
        char[] result = new char[length];
        if ((length % 2 != 0 ? 1 : 0) == 1) {
            int step = branchSeed + 77;
            branchState = step % 128;
            int stepParity = step % 2;
            length--;
            result[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int pos = 0;
            while ((pos < length ? 82 : 9) != 9) {
                char first = chars[pos];
                int nextPos = pos + 1;
                char second = chars[nextPos];
                if (first == second) {
                    int step = branchState + 79;
                    branchSeed = step % 128;
                    int stepParity = step % 2;
                    result[pos] = (char) (first - offset);
                    result[nextPos] = (char) (second - offset);
                } else {
                    int firstRow = GridCipher.rowOf(first, key);
                    int firstColumn = GridCipher.columnOf(first, key);
                    int secondRow = GridCipher.rowOf(second, key);
                    int secondColumn = GridCipher.columnOf(second, key);
                    if ((firstColumn == secondColumn ? 1 : 0) != 1) {
                        if (firstRow == secondRow) {
                            int shiftedFirst = GridCipher.shift(firstColumn, key);
                            int shiftedSecond = GridCipher.shift(secondColumn, key);
                            int firstIndex = GridCipher.indexOf(firstRow, shiftedFirst, key);
                            int secondIndex = GridCipher.indexOf(secondRow, shiftedSecond, key);
                            result[pos] = alphabet[firstIndex];
                            result[nextPos] = alphabet[secondIndex];
                        } else {
                            int firstIndex = GridCipher.indexOf(firstRow, secondColumn, key);
                            int secondIndex = GridCipher.indexOf(secondRow, firstColumn, key);
                            result[pos] = alphabet[firstIndex];
                            result[nextPos] = alphabet[secondIndex];
                        }
                    } else {
                        int shiftedFirst = GridCipher.shift(firstRow, key);
                        int shiftedSecond = GridCipher.shift(secondRow, key);
                        int firstIndex = GridCipher.indexOf(shiftedFirst, firstColumn, key);
                        int secondIndex = GridCipher.indexOf(shiftedSecond, secondColumn, key);
                        result[pos] = alphabet[firstIndex];
                        result[nextPos] = alphabet[secondIndex];
                    }
                }
                pos += 2;
                int step = branchSeed + 49;
                branchState = step % 128;
                int stepParity = step % 2;
            }
        }
        return new String(result);
    }

    public static final class FieldBuilder extends AbstractHelper implements FieldDefinitionBuilder {

        private FieldDefinitionImpl definition = new FieldDefinitionImpl();
        // Counters that drive the opaque branch predicates.
        private static int branchState;
        private static int branchSeed = 1;
        private static long decodeKey = 6733012898187357884L;

        @Override
        public final FieldDefinitionBuilder addModifiersToInclude(int include) {
            int next = branchState + 125;
            branchSeed = next % 128;
            AbstractDynamicObject definitionImpl;
            int modifiers;
            if ((next % 2 == 0 ? 59 : 53) != 59) {
                definitionImpl = definition;
                modifiers = include | definitionImpl.firstValue;
            } else {
                definitionImpl = definition;
                modifiers = include | definitionImpl.firstValue;
            }
            definitionImpl.firstValue = modifiers;
            return this;
        }

        @Override
        public final FieldDefinitionBuilder addModifiersToExclude(int ex) {
            int next = branchState + 27;
            branchSeed = next % 128;
            if (next % 2 == 0) {}
            AbstractDynamicObject definitionImpl = definition;
            definitionImpl.secondValue = ex | definitionImpl.secondValue;
            return this;
        }

        @Override
        public final FieldDefinitionBuilder searchInSuperclass(boolean replaceFields, int superclassCount) {
            int next = branchSeed + 19;
            branchState = next % 128;
            int parity = next % 2;
            definition.flag = replaceFields;
            definition.thirdValue = superclassCount;
            int following = branchSeed + 31;
            branchState = following % 128;
            if ((following % 2 != 0 ? 42 : 43) != 43) {
                try {
                    int trap = 34 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        @Override
        public final FieldDefinitionBuilder searchInSuperclass(boolean replaceFields) {
            int next = branchSeed + 53;
            branchState = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                definition.flag = replaceFields;
                definition.thirdValue = -1;
                try {
                    ((FieldBuilder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                definition.flag = replaceFields;
                definition.thirdValue = -1;
            }
            return this;
        }

        @Override
        public final FieldDefinitionBuilder reset() {
            int next = branchState + 109;
            branchSeed = next % 128;
            int parity = next % 2;
            definition.reset2();
            int following = branchSeed + 33;
            branchState = following % 128;
            if ((following % 2 != 0 ? 0 : 1) != 0) {
                return this;
            }
            try {
                ((FieldBuilder) null).superHashCode();
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final FieldDefinitionBuilder setTypeToFind(Class typeToFind) {
            int next = branchState + 53;
            branchSeed = next % 128;
            int parity = next % 2;
            FieldDefinitionImpl.assignTypeToFind(definition, typeToFind);
            int following = branchState + 39;
            branchSeed = following % 128;
            int followingParity = following % 2;
            return this;
        }

        @Override
        public final FieldDefinitionBuilder skipFields(int amount) {
            int next = branchSeed + 121;
            branchState = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                FieldDefinitionImpl.assignSkipCount(definition, amount);
                try {
                    ((FieldBuilder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                FieldDefinitionImpl.assignSkipCount(definition, amount);
            }
            return this;
        }

        @Override
        public final FieldDefinitionBuilder searchForExactType(boolean searchForExactType) {
            int next = branchState + 1;
            branchSeed = next % 128;
            int parity = next % 2;
            FieldDefinitionImpl.assignExactType(definition, searchForExactType);
            int following = branchState + 75;
            branchSeed = following % 128;
            if ((following % 2 == 0 ? 90 : 36) != 90) {
                return this;
            }
            try {
                int trap = 21 / 0;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final FieldDefinitionBuilder addTypeToIgnore(Class typeToIgnore) {
            int next = branchState + 101;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 99 : 48) != 48) {
                FieldDefinitionImpl.ignoredTypesOf(definition).add(typeToIgnore);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                FieldDefinitionImpl.ignoredTypesOf(definition).add(typeToIgnore);
            }
            return this;
        }

        @Override
        public final FieldDefinition build() {
            int next = branchState + 45;
            branchSeed = next % 128;
            FieldDefinitionImpl defn;
            if ((next % 2 == 0 ? 53 : 92) != 53) {
                defn = definition;
            } else {
                defn = definition;
                try {
                    ((FieldBuilder) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return defn;
        }

        @Override
        public final Object callMethod(String methodName, List<Object> args, CallContext cb, Scope scope) {
            int hashCode = methodName.hashCode();
            int index = 3;
            int superclassCount = -1;
            switch (hashCode) {
                case -1347544616:
                    if (methodName.equals(decode("").intern())) {
                        int next = branchState + 41;
                        branchSeed = next % 128;
                        index = 2;
                        if (next % 2 == 0) {
                            break;
                        }
                        break;
                    }
                    index = -1;
                    break;
                case -923635536:
                    if ((methodName.equals(decode("").intern()) ? 1 : 0) != 0) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -216533736:
                    if (methodName.equals(decode("").intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 94094958:
                    if (methodName.equals(decode("").intern())) {
                        int next = branchState + 59;
                        branchSeed = next % 128;
                        int parity = next % 2;
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 108404047:
                    if ((methodName.equals(decode("").intern()) ? 13 : 93) != 13) {
                        index = -1;
                        break;
                    }
                    index = 7;
                    break;
                case 387034026:
                    if (methodName.equals(decode("").intern())) {
                        int next = branchSeed + 125;
                        branchState = next % 128;
                        int parity = next % 2;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 391966482:
                    if (methodName.equals(decode("").intern())) {
                        break;
                    }
                    index = -1;
                    break;
                case 1067445448:
                    if ((methodName.equals(decode("").intern()) ? 85 : 70) != 70) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 1423210564:
                    if (methodName.equals(decode("").intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0: {
                    Class typeToFind = getArgument(args, 0, Class.class);
                    FieldDefinitionImpl.assignTypeToFind(definition, typeToFind);
                    int next = branchState + 1;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return this;
                }
                case 1: {
                    int skipFields = getArgument(args, 0, Integer.class).intValue();
                    FieldDefinitionImpl.assignSkipCount(definition, skipFields);
                    return this;
                }
                case 2: {
                    boolean searchForExactType = getArgument(args, 0, Boolean.class).booleanValue();
                    FieldDefinitionImpl.assignExactType(definition, searchForExactType);
                    return this;
                }
                case 3:
                    return addModifiersToInclude(getArgument(args, 0, Integer.class).intValue());
                case 4:
                    return addModifiersToExclude(getArgument(args, 0, Integer.class).intValue());
                case 5: {
                    boolean replaceFields = getArgument(args, 0, Boolean.class).booleanValue();
                    if (args.size() > 1) {
                        superclassCount = getArgument(args, 1, Integer.class).intValue();
                        int next = branchState + 85;
                        branchSeed = next % 128;
                        int parity = next % 2;
                    }
                    definition.flag = replaceFields;
                    definition.thirdValue = superclassCount;
                    return this;
                }
                case 6: {
                    Class typeToIgnore = getArgument(args, 0, Class.class);
                    FieldDefinitionImpl.ignoredTypesOf(definition).add(typeToIgnore);
                    return this;
                }
                case 7:
                    return reset();
                case 8:
                    return definition;
                default:
                    return null;
            }
        }

        // Decodes an obfuscated string literal with the keyed character mixer.
        private static String decode(String text) {
            Object source = text;
            int state = branchState;
            int next = state + 37;
            branchSeed = next % 128;
            int parity = next % 2;
            if ((text != null ? 1 : 0) == 1) {
                state += 33;
                branchSeed = state % 128;
                int stateParity = state % 2;
                source = text.toCharArray();
            }
            char[] chars = (char[]) source;
            char[] mixed = CharMixer.mix(decodeKey, chars);
            for (int pos = 4; (pos < mixed.length ? 1 : 0) == 1; pos++) {
                mixed[pos] = (char) (int) (mixed[pos] ^ mixed[pos % 4] ^ (pos - 4) * decodeKey);
            }
            String result = new String(mixed, 4, mixed.length - 4);
            int step = branchState + 53;
            branchSeed = step % 128;
            int stepParity = step % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
