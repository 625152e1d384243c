/*
 * Tests expression nodes by building trees from ValueParser leaves and resolving them in an empty
 * Scope, checking each result's type and value. All-integer operands keep integer division and
 * remainder, while a double operand gives a double. Comparisons mix int, double and even a numeric
 * string. Variables resolve through parent scopes, a node stored as a variable is resolved when
 * read, and an unknown name throws NoSuchElementException whose message is the name.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpressionNodesTest {
    private static final Parser P = new Parser("t", 1);

    private static Node v(Object value) {
        return new ValueParser<Object>(value, P);
    }

    private static Object eval(Node node) {
        // A Scope with a null parent has no variables, so only literal leaves resolve in it.
        return node.resolve(new Scope((Scope) null), null).getValue();
    }

    @Test
    public void divideAndRemainderFollowTheOperandTypes() {
        // 7 / 2 with int operands is 3; one double operand makes it 3.5.
        assertEquals(3, eval(new DivideOperator(v(7), v(2), P)));
        assertEquals(3.5, eval(new DivideOperator(v(7), v(2.0), P)));
        // -7 % 3 is -1, so the sign follows the dividend as in Java. A long operand keeps the
        // result long.
        assertEquals(-1, eval(new RemainderOperator(v(-7), v(3), P)));
        assertEquals(1L, eval(new RemainderOperator(v(7L), v(2), P)));
    }

    @Test
    public void comparisonsAndLogicalAnd() {
        assertEquals(true, eval(new GreaterCheck(v(3), v(2), P)));
        assertEquals(false, eval(new GreaterCheck(v(2), v(2), P)));
        assertEquals(false, eval(new LessOrEqualCheck(v(3), v(2), P)));
        assertEquals(true, eval(new LessOrEqualCheck(v(2), v(2.0), P)));
        // These cases show NegativeCheck acting as less-than (1 < 2) and PositiveCheck as
        // greater-or-equal (2 >= 2.0).
        assertEquals(true, eval(new NegativeCheck(v(1), v(2), P)));
        assertEquals(false, eval(new NegativeCheck(v(2), v(1), P)));
        assertEquals(true, eval(new PositiveCheck(v(2), v(2.0), P)));
        assertEquals(false, eval(new PositiveCheck(v(1), v(2), P)));
        // Comparison is by numeric value across types, so 2 and "2.0" count as equal.
        assertEquals(true, eval(new ReferenceEquality(v(2), v("2.0"), P)));
        assertEquals(false, eval(new ReferenceEquality(v(2), v(3), P)));
        // 0 counts as false and 1 as true.
        assertEquals(false, eval(new LogicalAndExpression(v(1), v(0), P)));
        assertEquals(true, eval(new LogicalAndExpression(v(1), v(true), P)));
        // 7 / 2 is 3, so 3 > 3 is false and 3 >= 3 is true
        Node half = new DivideOperator(v(7), v(2), P);
        assertEquals(false, eval(new GreaterCheck(half, v(3), P)));
        assertEquals(true, eval(new LogicalAndExpression(new PositiveCheck(half, v(3), P),
                new GreaterCheck(v(3), v(2), P), P)));
    }

    @Test
    public void variablesResolveThroughParentScopes() {
        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("x", 5);
        vars.put("half", new DivideOperator(v(9), v(2), P));
        // The variables live in the parent scope; child has none of its own.
        Scope child = new Scope(new Scope(vars, null, true));
        assertEquals(5, new StringLiteral("x", P).resolve(child, null).getValue());
        // half is stored as a node and resolved on lookup: 9 / 2 gives 4.
        assertEquals(4, new StringLiteral("half", P).resolve(child, null).getValue());
        try {
            child.lookup("missing");
            fail("unknown name was resolved");
        } catch (NoSuchElementException expected) {
            assertEquals("missing", expected.getMessage());
        }
    }
}
