/*
 * Compares two resolved operand values numerically when both parse as BigDecimal, and otherwise
 * through the subclass's compareValues. matchesResult turns the sign of the numeric comparison
 * into the boolean result.
 */
package com.dralatec.traceback.ads;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends BinaryNode
{
    public ComparisonExpression(Node left, Node right, Parser parser)
    {
        super(left, right, parser);
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        Object aValue = getLeft().resolve(scope, context).getValue();
        Object bValue = getRight().resolve(scope, context).getValue();

        // Going through toString and BigDecimal makes 2 and "2.0" compare equal, because compareTo
        // gives 0 whatever the scale. A non-numeric string or a null value throws here and falls
        // through to the fallback.
        try
        {
            return new Value(
                    matchesResult(
                            new BigDecimal(aValue.toString()).compareTo(
                                    new BigDecimal(bValue.toString())
                            )
                    ));
        }
        catch (Exception e)
        {
            // not comparable as numbers
            return new Value(compareValues(aValue, bValue));
        }
    }

    abstract boolean matchesResult(int i);

    abstract boolean compareValues(Object aValue, Object bValue);
}
