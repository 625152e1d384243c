/*
 * Base of the expression tree. Each node keeps an optional Parser and must implement evaluate,
 * while resolve calls evaluate repeatedly until the result no longer wraps a Node. MapNode relies
 * on resolve for its children. getDepth and describe report on the stored Parser and fall back to
 * -1 or an empty string when it is null.
 */
package com.dralatec.traceback.ads;

public abstract class Node {
    // Key mixed into every character by decode(String)
    private static final long KEY = -6028819037689102950L;

    /**
     * May be null; getDepth and describe both check for it.
     */
    private Parser context;

    public Node(Parser context) {
        this.context = context;
    }

    public abstract Value evaluate(Scope scope, AdsConnectorListener context);

    // Keeps evaluating as long as the result wraps another node.
    public final Value resolve(Scope scope, AdsConnectorListener context) {
        // Example: if this node evaluates to a Value holding node B, and B evaluates to a Value
        // holding 5, the loop returns the Value of 5 after two evaluations; a null Value is
        // returned as is.
        Node node = this;
        while(true) {
            Value value = node.evaluate(scope, context);
            if(value == null || !(value.getValue() instanceof Node)) {
                return value;
            }
            node = (Node)value.getValue();
        }
    }

    /**
     * A separator goes before every element but the first, String elements are wrapped in extra
     * text on both sides, and all other elements use their toString.
     */
    static String join(Object[] objects) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for(Object obj : objects) {
            if(!first) {
                sb.append(decode("").intern());
            }
            if(obj instanceof String) {
                sb.append(decode("").intern());
                sb.append(obj);
                sb.append(decode("").intern());
            } else {
                sb.append(obj);
            }
            first = false;
        }
        return sb.toString();
    }

    public final int getDepth() {
        return this.context != null ? this.context.getCode() : -1;
    }

    public final String describe() {
        return this.context != null
                ? decode("").intern() + this.context
                : "";
    }

    // The first character seeds the XOR applied to the remaining characters.
    private static String decode(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char seed = chars[0];
        char[] result = new char[chars.length - 1];
        // Starts at 1 because index 0 holds the seed, so the output is one character shorter than
        // the input.
        for(int i = 1; i < chars.length; i++) {
            result[i - 1] = (char)(int)(chars[i] ^ i * seed ^ KEY);
        }
        return new String(result);
    }
}
