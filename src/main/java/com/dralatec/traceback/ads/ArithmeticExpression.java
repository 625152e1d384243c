/*
 * Evaluates a binary numeric node: it resolves the left operand before the right, converts each
 * with numberValue, and wraps the result of the subclass's apply in a Value.
 */
package com.dralatec.traceback.ads;

public abstract class ArithmeticExpression extends BinaryNode
{
    public ArithmeticExpression(Node left, Node right, Parser parser)
    {
        super(left, right, parser);
    }

    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        return new Value(apply(getLeft().resolve(scope, context).numberValue(), getRight().resolve(scope, context).numberValue()));
    }

    public abstract Number apply(Number left, Number right);
}
