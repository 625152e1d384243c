package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Runs the functions a connector's script calls that its config does not define (the action host
 * of an AdsConnectorListener): the function named name, with the evaluated arguments, in scope.
 */
public interface ScriptFunctionDispatcher {

    Object invoke(AdsConnectorListener context, String name, List<Object> args, Scope scope);
}
