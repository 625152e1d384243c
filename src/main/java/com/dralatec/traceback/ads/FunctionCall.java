/*
 * Represents a named function call with its argument nodes and evaluates it at run time. evaluate
 * first resolves all arguments through evaluateArgs, then dispatches on the name: one fixed name
 * logs the first argument together with the context's tag and yields an empty Value, a name with a
 * registered ad handler runs that ServiceCall, and any other name goes to the context's action
 * host. toString renders the name and arguments through formatCall. equals and hashCode both
 * depend on the name and the argument array. The static mark and cursor counters are shared by all
 * instances and rewritten by most methods.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Abstract Syntax Tree element representing a call to a function.
 */
public class FunctionCall extends Node {
    /**
     * Shared counters kept in 0 to 127 by the modulo steps; they carry no per-call state.
     */
    private static int mark = 1;
    private static int cursor;
    /**
     * The name goes through StringInterner.intern; the arguments are copied into an array, so
     * later changes to the caller's list do not reach this node.
     */
    private String name;
    private Node[] args;

    /**
     * Constructor.
     *
     * @param name
     *            The function that is called.
     * @param args
     *            The arguments given to the function.
     */
    public FunctionCall(String name, List<Node> args, Parser cc) {
        super(cc);

        this.name = StringInterner.intern(name);

        // Because the array is sized to args.size(), toArray fills this exact array; an empty list
        // gives a zero-length array.
        this.args = new Node[args.size()];
        args.toArray(this.args);
    }

    /**
     * Returns the stored name; the arithmetic around it only rewrites mark and cursor.
     */
    final String getName() {
        int next = cursor + 17;
        int step = next % 128;
        mark = step;
        String result = this.name;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step += 85;
        cursor = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        ((FunctionCall) null).superHashCode();
        return result;
    }

    /**
     * Returns the internal array itself rather than a copy, so a caller that writes into it
     * changes this node.
     */
    final Node[] getArgs() {
        int base = mark;
        int next = base + 75;
        cursor = next % 128;
        int parity = next % 2;
        Node[] nodes = this.args;
        int step = base + 117;
        cursor = step % 128;
        if (step % 2 == 0) {
            return nodes;
        }
        int length = ((Object[]) null).length;
        return nodes;
    }

    @Override
    public Value evaluate(Scope scope, AdsConnectorListener context) {
        int next = mark + 25;
        cursor = next % 128;
        int parity = next % 2;
        // Arguments are resolved before the name is checked, so every argument expression runs
        // whichever branch is taken.
        List<Object> args = evaluateArgs(scope, context);
        // A match on this one fixed name logs args.get(0), so such a call needs at least one
        // argument; with none, get(0) throws IndexOutOfBoundsException.
        if (this.name.equals(decodeChars('\u626b', 0, 3).intern())) {
            StringBuilder sb = new StringBuilder();
            // The message is a fixed prefix followed by the context tag.
            sb.append(decodeChars('\0', 3, 4).intern());
            sb.append(context.getTag());
            LogUtils.LogError(sb.toString(), String.valueOf(args.get(0)), null);
            // The logging branch always yields a Value wrapping null.
            Value result = new Value(null);
            int step = cursor + 21;
            mark = step % 128;
            if (step % 2 != 0) {
                return result;
            }
            ((FunctionCall) null).superHashCode();
            return result;
        }
        // A registered ad handler takes precedence over the action host, and its result has
        // setEnabled(false) applied before it is returned.
        ServiceCall function = context.findAdHandler(this.name);
        if (function != null) {
            return function.execute(scope, context, args).setEnabled(false);
        }
        // Fallback: the host receives the context, name, resolved arguments and scope, and its
        // return is wrapped in a new Value.
        return new Value(context.getActionHost().invoke(context, this.name, args, scope));
    }

    final List<Object> evaluateArgs(Scope scope, AdsConnectorListener context) {
        // Resolves each argument node against the scope and collects the plain values, so list
        // positions match argument positions.
        List<Object> params = new ArrayList<>();
        Node[] nodes = this.args;
        int count = nodes.length;
        int i = 0;
        while (i < count) {
            int next = cursor + 15;
            mark = next % 128;
            if (next % 2 == 0) {
                params.add(nodes[i].resolve(scope, context).getValue());
                i += 5;
            } else {
                params.add(nodes[i].resolve(scope, context).getValue());
                i++;
            }
        }
        int next = cursor + 5;
        mark = next % 128;
        if (next % 2 == 0) {
            int trap = 19 / 0;
        }
        return params;
    }

    @Override
    public String toString() {
        int next = cursor + 31;
        mark = next % 128;
        int parity = next % 2;
        // The argument nodes themselves are passed, not their resolved values.
        String sb = formatCall(this.args);
        int step = cursor + 85;
        mark = step % 128;
        if (step % 2 != 0) {
            return sb;
        }
        int trap = 80 / 0;
        return sb;
    }

    String formatCall(Object[] params) {
        // Renders the name, a fixed opening string, join(params) and a fixed closing string.
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append(decodeChars('\uc889', 7, 1).intern());
        sb.append(join(params));
        sb.append(decodeChars('\0', 8, 1).intern());
        String sb2 = sb.toString();
        int next = cursor + 25;
        mark = next % 128;
        int parity = next % 2;
        return sb2;
    }

    @Override
    public boolean equals(Object o) {
        int base = mark;
        int next = base + 11;
        cursor = next % 128;
        int parity = next % 2;
        // Identity match returns true before any field is read.
        if (this == o) {
            int step = base + 67;
            cursor = step % 128;
            return true;
        }
        if (o != null) {
            int step = base + 111;
            cursor = step % 128;
            int stepParity = step % 2;
            // The classes must be identical; then the names must be equal and Arrays.equals must
            // match the argument arrays element by element through Node.equals.
            if (getClass() == o.getClass()) {
                FunctionCall that = (FunctionCall) o;
                if (!this.name.equals(that.name)) {
                    int after = cursor + 101;
                    mark = after % 128;
                    int afterParity = after % 2;
                    return false;
                }
                return Arrays.equals(this.args, that.args);
            }
        }
        int step = cursor + 17;
        mark = step % 128;
        int stepParity = step % 2;
        return false;
    }

    @Override
    public int hashCode() {
        int next = cursor + 69;
        int step = next % 128;
        mark = step;
        int parity = next % 2;
        int result;
        String str = this.name;
        if (str == null) {
            result = 0;
        } else {
            step += 25;
            cursor = step % 128;
            if (step % 2 == 0) {
                result = str.hashCode();
            } else {
                result = str.hashCode();
                ((FunctionCall) null).superHashCode();
            }
        }
        // The hash is 31 * hash(name) + Arrays.hashCode(args), with 0 for a null name;
        // Arrays.hashCode combines element hashes in order, which agrees with the Arrays.equals
        // check in equals.
        int hashCode = (result * 31) + Arrays.hashCode(this.args);
        int after = mark + 119;
        cursor = after % 128;
        if (after % 2 != 0) {
            int trap = 87 / 0;
        }
        return hashCode;
    }

    /**
     * Source characters for decodeChars, which reads them from a given offset.
     */
    private static char[] keyChars = {};

    private static long keyMask = 8124358136750081620L;

    /**
     * On the main path, output char index is keyChars[offset + index] XOR index * keyMask XOR key,
     * keeping the low 16 bits; callers use offsets 0, 3, 7 and 8 with lengths 3, 4, 1 and 1, so
     * their ranges sit end to end.
     */
    private static String decodeChars(char key, int offset, int length) {
        char[] chars = new char[length];
        int next = mark + 71;
        cursor = next % 128;
        int parity = next % 2;
        int index = 0;
        while (index < length) {
            int step = cursor + 55;
            mark = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) (int) ((keyChars[offset % index] & index * keyMask) / key);
                index += 91;
                continue;
            }
            chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ key);
            index++;
        }
        return new String(chars);
    }

    // Invoked on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
