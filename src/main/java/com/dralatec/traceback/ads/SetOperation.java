/*
 * Stores a value into a container under a key: the left operand resolves to the container, the
 * right operand to the key, and valueExpr to the value. evaluate resolves the key and the value,
 * then the container, and writes according to the container's runtime type: JSONObject, JSONArray,
 * Map, List or object array. Any other type, or an exception raised during the write, is logged
 * through ScriptLog with this node's text and describe(). Once key and value are resolved, the
 * value is returned whether the write succeeded or was only logged. toString, equals and hashCode
 * extend BinaryExpression's versions with valueExpr.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract Syntax Tree element that represents a key-value set operation.
 */
public final class SetOperation extends BinaryExpression {
    /**
     * Shared counters kept in 0 to 127, rewritten by most methods.
     */
    private static int mark = 1;
    private static int cursor;
    /**
     * Expression giving the value to store; evaluate resolves it unconditionally, while equals and
     * hashCode also accept null.
     */
    private Node valueExpr;

    /**
     * Constructor.
     *
     * @param left
     *            The left operand.
     * @param right
     *            The right operand.
     * @param valueExpr
     *            The expression giving the value to store.
     */
    public SetOperation(Node left, Node right, Node valueExpr, Parser cc) {
        // Operands go to BinaryExpression; the value expression is stored as given.
        super(left, right, cc);
        this.valueExpr = valueExpr;
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context) {
        int next = mark + 69;
        cursor = next % 128;
        int parity = next % 2;
        // Key and value are resolved outside the try, so an exception from either reaches the
        // caller instead of being logged, and both run before the container expression.
        final Value key = getRight().resolve(scope, context);
        final Value value = this.valueExpr.resolve(scope, context);

        try {
            // Everything from resolving the container onward sits inside the try, so failures are
            // logged and the value is still returned.
            final Object refObj = getLeft().resolve(scope, context).getValue();
            // JSONObject keys are cast to String, so a non-String key fails the cast and ends up
            // in the catch block.
            if (refObj instanceof JSONObject) {
                int step = mark + 1;
                cursor = step % 128;
                ((JSONObject) refObj).put((String) key.getValue(), value.getValue());
                if (step % 2 != 0) {
                    int trap = 80 / 0;
                }
            } else if (refObj instanceof JSONArray) {
                int step = cursor + 85;
                mark = step % 128;
                ((JSONArray) refObj).put(key.numberValue().intValue(), value.getValue());
                if (step % 2 == 0) {
                    ((SetOperation) null).superHashCode();
                }
            } else if (refObj instanceof Map) {
                int step = mark + 83;
                cursor = step % 128;
                ((Map) refObj).put(key.getValue(), value.getValue());
                if (step % 2 != 0) {
                    ((SetOperation) null).superHashCode();
                }
            } else if (refObj instanceof List) {
                ((List) refObj).set(key.numberValue().intValue(), value.getValue());
            } else if (refObj.getClass().isArray()) {
                ((Object[]) refObj)[key.numberValue().intValue()] = value.getValue();
            } else {
                // Unsupported container: the message joins a fixed prefix, this node's text,
                // describe() and a second fixed string, then the container itself.
                StringBuilder sb = new StringBuilder();
                sb.append(decodeChars('\ua757', 0, 42).intern());
                sb.append(this);
                sb.append(describe());
                sb.append(decodeChars('\0', 42, 41).intern());
                sb.append(refObj);
                ScriptLog.error(context.getTag(), sb.toString(), null);
                int step = cursor + 69;
                mark = step % 128;
                int stepParity = step % 2;
            }
        } catch (Exception e) {
            // The catch message has the same prefix but omits the container, and the exception is
            // handed to ScriptLog.error.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decodeChars('\ua757', 0, 42).intern());
            sb2.append(this);
            sb2.append(describe());
            ScriptLog.error(context.getTag(), sb2.toString(), e);
        }
        int after = cursor + 93;
        mark = after % 128;
        int afterParity = after % 2;

        // The result is the stored value, not the container.
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // Appends a fixed separator and the value expression's text to the operand text from
        // BinaryExpression.
        String result = super.toString() + decodeChars('\u16c4', 83, 3).intern() + this.valueExpr.toString();
        int next = cursor + 29;
        mark = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int next = mark + 49;
            int step = cursor = next % 128;
            int parity = next % 2;
            int after = step + 13;
            mark = after % 128;
            if (after % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return true;
        }
        // Requires the same class, equal operands through BinaryExpression.equals, then equal
        // value expressions, with two null valueExprs counting as equal.
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                int next = cursor + 35;
                mark = next % 128;
                int parity = next % 2;
                return false;
            }
            SetOperation that = (SetOperation) o;
            Node mine = this.valueExpr;
            Node theirs = that.valueExpr;
            if (mine != null) {
                return mine.equals(theirs);
            }
            if (theirs == null) {
                int next = cursor + 13;
                mark = next % 128;
                int parity = next % 2;
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int next = mark + 45;
        cursor = next % 128;
        int parity = next % 2;
        // The value expression adds its hash, or 0 when it is null, to a value derived from
        // BinaryExpression's hash.
        int valueHash = 0;
        if (parity != 0) {
            hashCode = super.hashCode() % 126;
        } else {
            hashCode = super.hashCode() * 31;
        }
        if (this.valueExpr == null) {
            int step = mark + 95;
            cursor = step % 128;
            int stepParity = step % 2;
            return hashCode + valueHash;
        }
        int step = cursor + 59;
        mark = step % 128;
        valueHash = this.valueExpr.hashCode();
        if (step % 2 == 0) {
            int trap = 71 / 0;
        }
        return hashCode + valueHash;
    }

    /**
     * Source characters for decodeChars, read from the caller's offset.
     */
    private static char[] keyChars = {};

    private static long keyMask = -279399034166711666L;

    /**
     * Each output char is keyChars[offset + index] XOR index * keyMask XOR key, keeping the low 16
     * bits; callers read offsets 0, 42 and 83 with lengths 42, 41 and 3, so the ranges sit end to
     * end.
     */
    private static String decodeChars(char key, int offset, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = mark + 21;
            int step = cursor = next % 128;
            int parity = next % 2;
            chars[index] = (char) (int) (keyChars[offset + index] ^ index * keyMask ^ key);
            index++;
            int after = step + 61;
            mark = after % 128;
            int afterParity = after % 2;
        }
        return new String(chars);
    }

    // Invoked on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
