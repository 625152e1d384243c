package com.dralatec.traceback.ads;

/** A statement of a script; evaluating it gives a Value whose flags tell the enclosing statement what to do next. */
public abstract class Expression {
    public abstract Value evaluate(Scope scope, AdsConnectorListener context);
}
