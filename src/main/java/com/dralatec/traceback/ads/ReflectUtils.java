/*
 * Utility methods for reflection: load classes by name, pick public constructors and methods whose
 * parameter types accept a list of runtime argument values, and check classes against a package
 * list. Method lookups by findMethod go through findMethodIn and argsMatch/argMatches. They are
 * cached in methodCache under a MethodKey built from the owner, the method name and the argument
 * runtime types. A lookup on a Class object looks for static methods of that class first and then
 * for instance methods of java.lang.Class. Log message text comes from decryptString, whose key is
 * set in the static initializer.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectUtils {


    /**
     * Shared by all threads and keyed by MethodKey. Only put is called on it, so it grows by one
     * entry for each distinct owner/name/argument-type combination that resolves to a method.
     */
    private static Map<MethodKey, Method> methodCache = new ConcurrentHashMap<>();

    /**
     * Resolves a class with Class.forName, which initializes it. Returns null when the class is
     * not found, and logs only if errorIfNotExists is set. Other throwables from loading or
     * initialization are not caught here.
     */
    public static Class loadClass(String name, boolean errorIfNotExists) {
        Class c = null;
        try {
            c = Class.forName(name);
        } catch (ClassNotFoundException e) {
            if (errorIfNotExists) {
                ScriptLog.error(decryptString("").intern(), decryptString("").intern() + name + decryptString("").intern(), e);
            }
        }
        return c;
    }

    /**
     * Exact lookup through getConstructor, so only a public constructor with exactly these
     * parameter types is found. The args are passed in list order and must line up with types.
     */
    public static Object newInstanceWithTypes(Class c, List<Object> args, Class... types) throws Exception {
        Constructor constructor = c.getConstructor(types);
        return constructor.newInstance(args.toArray());
    }

    /**
     * Takes the first public constructor, in getConstructors order, whose parameter count equals
     * args.size() and whose types accept each argument under the same widening rules as method
     * lookup.
     */
    public static Object newInstanceMatching(Class c, List<Object> args) throws Exception {
        Constructor constructor = null;
        for (Constructor cons : c.getConstructors()) {
            if (cons.getParameterTypes().length != args.size()) {
                continue; // parameter count doesn't match
            }
            if (argsMatch(cons.getParameterTypes(), args)) {
                constructor = cons;
                break;
            }
        }
        return constructor.newInstance(args.toArray());
    }

    /**
     * Resolves a method for a later invoke. It tries the cache first, then searches the class, and
     * caches any hit. Returns null when no public method accepts the arguments.
     */
    public static Method findMethod(Object objOrClass, String methodName, List<Object> args) {
        MethodKey key = new MethodKey(objOrClass, methodName, typesOf(args));
        Method cached = methodCache.get(key);
        if (cached != null) {
            // The key stores Object.class for a null argument, so a later call with a plain new
            // Object() builds the same key. A method cached for the null case, say one taking a
            // String, would then fail argsMatch. In that case the mismatch is logged and a fresh
            // lookup runs.
            if (!argsMatch(cached.getParameterTypes(), args)) {
                ScriptLog.error(decryptString("").intern(), decryptString("").intern() + key, null);
            } else {
                return cached;
            }
        }

        Method chosenMethod = null;

        // For a Class target, only static methods of that class are searched first. For example,
        // findMethod(String.class, "getName", []) finds no static getName on String and falls back
        // to Class.getName, called on the Class object.
        if (objOrClass instanceof Class) {
            chosenMethod = findMethodIn((Class) objOrClass, methodName, args, true);
            if (chosenMethod == null) {
                // fall back to the instance methods of java.lang.Class itself
                chosenMethod = findInstanceMethod(Class.class, methodName, args);
            }
        } else {
            chosenMethod = findInstanceMethod(objOrClass, methodName, args);
        }

        if (chosenMethod != null) {
            // After the fall-through from a stale entry, this put replaces that entry with the
            // newly chosen method.
            methodCache.put(key, chosenMethod);  // cache so we don't do a lookup next time
        }

        return chosenMethod;
    }

    /**
     * Builds the cache key's type list from the runtime class of each argument, in order, so
     * Integer and Long arguments give different keys.
     */
    private static List<Class> typesOf(List<Object> args) {
        List<Class> types = new ArrayList<>();

        for (Object arg : args) {
            if (arg == null) {
                types.add(Object.class);  // assuming "Object" when we don't know the type
            } else {
                types.add(arg.getClass());
            }
        }

        return types;
    }

    private static Method findInstanceMethod(Object obj, String methodName, List<Object> args) {
        return findMethodIn(obj.getClass(), methodName, args, false);
    }

    /**
     * getMethods returns public methods, including inherited ones, in no defined order. If several
     * overloads accept the arguments, which one wins is not fixed. The first method that passes
     * the name, count, static-flag and type checks is returned.
     */
    private static Method findMethodIn(Class cls, String methodName, List<Object> args, boolean staticInstance) {
        Method chosenMethod = null;

        for (Method method : cls.getMethods()) {
            if (!method.getName().equals(methodName)) {
                continue; // method name doesn't match
            }
            if (method.getParameterTypes().length != args.size()) {
                continue; // method name matches, but we have #args mismatch
            }
            // With staticInstance true only static methods pass, and with false only instance
            // methods pass.
            if (Modifier.isStatic(method.getModifiers()) != staticInstance) {
                continue; // tries to access a static method from an instance or vice versa
            }
            if (argsMatch(method.getParameterTypes(), args)) {
                chosenMethod = method;
                break;
            }
        }

        return chosenMethod;
    }

    /**
     * Callers have already checked that the counts are equal. This loop reads args.get(i) for each
     * parameter and would fail on a shorter list.
     */
    private static boolean argsMatch(Class[] expectedParamTypes, List<Object> args) {
        // check that the runtime types of args matches the expectedParamTypes
        for (int i = 0; i < expectedParamTypes.length; i++) {
            Object arg = args.get(i);

            // Object.class.isAssignableFrom is false for primitive classes such as int.class, so
            // null is accepted only for reference-typed parameters.
            if (arg == null && !Object.class.isAssignableFrom(expectedParamTypes[i])) {
                return false;
            }

            if (arg == null) {
                continue;
            }

            if (argMatches(expectedParamTypes[i], arg)) {
                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * Accepts a boxed argument for a primitive parameter when Java's widening would allow it. For
     * example, a long parameter takes Long, Integer, Short or Byte, but an int parameter rejects a
     * Long. Any other case uses plain reference assignability.
     */
    private static boolean argMatches(Class expectedParamType, Object argObj) {
        Class argType = argObj.getClass();

        // isAssignableFrom on a primitive class is true only for that same primitive, and argType
        // is the concrete runtime class. Each test here therefore amounts to two equality checks.
        if (expectedParamType.isAssignableFrom(byte.class) && argType.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (expectedParamType.isAssignableFrom(short.class) && argType.isAssignableFrom(Short.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(short.class) && argType.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (expectedParamType.isAssignableFrom(int.class) && argType.isAssignableFrom(Integer.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(int.class) && argType.isAssignableFrom(Short.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(int.class) && argType.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (expectedParamType.isAssignableFrom(long.class) && argType.isAssignableFrom(Long.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(long.class) && argType.isAssignableFrom(Integer.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(long.class) && argType.isAssignableFrom(Short.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(long.class) && argType.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (expectedParamType.isAssignableFrom(float.class) && argType.isAssignableFrom(Float.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(float.class) && argType.isAssignableFrom(Long.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(float.class) && argType.isAssignableFrom(Integer.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(float.class) && argType.isAssignableFrom(Short.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(float.class) && argType.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (expectedParamType.isAssignableFrom(double.class) && argType.isAssignableFrom(Double.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(double.class) && argType.isAssignableFrom(Float.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(double.class) && argType.isAssignableFrom(Long.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(double.class) && argType.isAssignableFrom(Integer.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(double.class) && argType.isAssignableFrom(Short.class)) {
            return true;
        }
        if (expectedParamType.isAssignableFrom(double.class) && argType.isAssignableFrom(Byte.class)) {
            return true;
        }

        if (expectedParamType.isAssignableFrom(boolean.class) && argType.isAssignableFrom(Boolean.class)) {
            return true;
        }

        // Covers subclasses and interfaces. For example, a Number or Object parameter accepts an
        // Integer argument.
        if (expectedParamType != null && expectedParamType.isAssignableFrom(argType)) {
            return true;    // this works for all reference types
        }

        return false;
    }

    /**
     * Unlike findMethod, this needs the exact declared parameter types, and it does not filter on
     * static versus instance. It returns null and logs when neither lookup finds the method.
     */
    public static Method getExactMethod(Object target, String key, List<Class> paramTypes) {
        try {
            Class[] classes = new Class[paramTypes.size()];

            for (int i = 0; i < paramTypes.size(); i++){
                classes[i] = paramTypes.get(i);
            }

            if (target instanceof Class) {
                // A NoSuchMethodException thrown by the java.lang.Class fallback is caught by the
                // outer handler below.
                try {
                    // look up the method on the target class itself
                    return ((Class)target).getMethod(key, classes);
                } catch (NoSuchMethodException e) {
                    // fall back to the methods of java.lang.Class
                    return Class.class.getMethod(key, classes);
                }
            }

            return target.getClass().getMethod(key, classes);

        } catch (NoSuchMethodException e) {
            ScriptLog.error(decryptString("").intern(), decryptString("").intern() + key + decryptString("").intern() + target, e);
            return null;
        }
    }

    /**
     * The result holds all of a, followed by all of b, in their original order.
     */
    public static Field[] concatFields(Field[] a, Field[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Field[] c = new Field[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    public static Method[] concatMethods(Method[] a, Method[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Method[] c = new Method[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    /**
     * A null class is rejected. A null or empty package list lets every class pass.
     */
    public static boolean isInPackages(Class nativeClass, List<String> packages) {
        if (nativeClass == null) {
            return false;
        }

        if (packages == null) {
            return true;
        }

        if (!packages.isEmpty()) {
            for (String singlePackage : packages) {
                // An empty entry matches classes in the default package, where getPackage is null
                // or its name is empty.
                if (singlePackage.equals("") && ((nativeClass.getPackage() == null) || nativeClass.getPackage().getName().equals(""))) {
                    // the default package is specified and the class has no package name
                    return true;
                }
                // A plain prefix test on the fully qualified class name. For example, "java.util"
                // matches java.util.List and also java.util.concurrent.Future.
                if (!singlePackage.equals("") && nativeClass.getName().startsWith(singlePackage)) {
                    return true;
                }
            }

            // When this class's own name starts with the constant string, the same-package
            // allowance below is skipped.
            if (ReflectUtils.class.getName().startsWith(decryptString("").intern())) {
                return false;
            }
            // package is not in the allowed packages. allow if their package is the same as ours
            if (ReflectUtils.class.getPackage() == null && nativeClass.getPackage() == null) {
                return true;
            }
            return ReflectUtils.class.getPackage() != null && (ReflectUtils.class.getPackage().equals(nativeClass.getPackage()));
        }


        return true;
    }

    /**
     * Cache key for findMethod. Two lookups share an entry only when owner, name, argument types
     * and onClass all match.
     */
    static final class MethodKey {
        private static int[] decodeKey = {};
        private Class owner;
        private String name;
        private List<Class> paramTypes;
        // a lookup on a class object finds static methods, one on an instance its instance methods
        private boolean onClass;

        /**
         * onClass stays false for instance targets, so a lookup on String.class and one on a
         * String instance get different keys.
         */
        public MethodKey(Object objOrClass, String methodName, List<Class> types) {
            if (objOrClass instanceof Class) {
                this.owner = (Class) objOrClass;
                this.onClass = true;
            } else {
                this.owner = objOrClass.getClass();
            }

            this.name = methodName;
            this.paramTypes = types;
        }


        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final MethodKey key = (MethodKey) o;

            // Compares the same four fields that hashCode mixes, which keeps equal keys in the
            // same hash bucket. paramTypes is compared element by element through List.equals.
            if (!owner.equals(key.owner)) return false;
            if (onClass != key.onClass) return false;
            if (!name.equals(key.name)) return false;
            return paramTypes.equals(key.paramTypes);
        }

        @Override
        public final int hashCode() {
            // Mixes owner, name, paramTypes and onClass with the usual multiply-by-31 scheme.
            int result = owner.hashCode();
            result = 31 * result + name.hashCode();
            result = 31 * result + paramTypes.hashCode();
            result = 31 * result + (onClass ? 1 : 0);
            return result;
        }

        @Override
        public final String toString() {
            // Used in the cache-mismatch log message. It appends the owner, the quoted name and
            // the parameter types, then a closing brace.
            final StringBuilder sb = new StringBuilder(decode(new int[]{}, 17).intern());
            sb.append(decode(new int[]{}, 13).intern()).append(owner);
            sb.append(decode(new int[]{}, 15).intern()).append(name).append('\'');
            sb.append(decode(new int[]{}, 14).intern()).append(paramTypes);
            sb.append('}');
            return sb.toString();
        }

        // decodes an obfuscated string constant, four chars per pair of ints
        private static String decode(int[] data, int length) {
            // Works in groups of four chars. Each pair of ints fills one block, and the output
            // array holds two chars per int.
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // process gets a copy, so any change it makes to the key array does not reach the
            // shared decodeKey.
            int[] key = (int[]) decodeKey.clone();
            for (int i = 0; i < data.length; i += 2) {
                // Each int supplies two chars: its high 16 bits first, then its low 16 bits.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                block[2] = (char) (data[i + 1] >> 16);
                block[3] = (char) data[i + 1];
                BlockCipher.process(block, key, false);
                // Block i/2 starts at output position 2*i, because every two ints give four chars.
                int pos = i << 1;
                out[pos] = block[0];
                out[pos + 1] = block[1];
                out[pos + 2] = block[2];
                out[pos + 3] = block[3];
            }
            // Only the first length chars are kept, which drops any padding in the last block.
            return new String(out, 0, length);
        }
    }

    /**
     * Set to 0 by this initializer, then overwritten by initKey in the static block that follows.
     */
    private static long decryptKey = 0L;

    // decodes an obfuscated string constant; the first four chars are the key
    private static String decryptString(String cipherText) {
        // The input chars are reordered by CharShuffle using decryptKey before the XOR pass.
        char[] charArray = cipherText != null ? cipherText.toCharArray() : null;
        charArray = CharShuffle.shuffleChars(decryptKey, charArray);
        // Each char from index 4 on is XORed with one of the first four chars, in cycle, and with
        // (i-4)*decryptKey. The compound ^= narrows the long result back to char.
        for (int i = 4; i < charArray.length; i++) {
            charArray[i] ^= charArray[i % 4] ^ ((i-4)*decryptKey);
        }
        // The first four chars only drive the XOR and are left out of the result.
        return new String(charArray, 4, charArray.length - 4);
    }

    static void initKey() {
        decryptKey = 2975944524728163429L;

    }

    static {
        // Static initializers run in text order, so this runs after the decryptKey field
        // initializer. If the block came first, the 0L initializer would overwrite the key.
        initKey();
    }
}
