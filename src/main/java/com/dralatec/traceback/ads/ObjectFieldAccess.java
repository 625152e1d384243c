/*
 * Creates traced fields for the object given as the first argument, using a FieldTraceRequest as
 * the second argument and an optional list of extra arguments as the third. The checker built for
 * the request passes each match test to the request's definition with the captured scope, listener
 * and list. getFieldValue builds such a field and reads its value at once; a null request gives
 * null from both methods.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

import java.util.List;

public final class ObjectFieldAccess extends BridgeBase {
    public final <T> ObjectField<T> createObjectField(final Scope scope, final AdsConnectorListener toolchain,
                                                      List<Object> args) {
        Object obj = getArgument(args, 0, Object.class);
        final FieldTraceRequest config = getArgument(args, 1, FieldTraceRequest.class);
        final List<Object> fieldArgs = getListArgument(args, 2);

        if (config != null) {
            TraceConfig traceConfig = config.build(new ObjectFieldChecker() {
                @Override
                public final boolean check(ObjectField field) {
                    // This runs later, each time the agent checks a field, and reuses the same
                    // captured argument list on every check.
                    return config.getDefinition().matches(field, scope, toolchain, fieldArgs);
                }
            });
            return toolchain.getAgent().createField(obj, traceConfig);
        }
        return null;
    }

    public final Object getFieldValue(Scope scope, AdsConnectorListener toolchain, List<Object> args) {
        ObjectField<Object> field = createObjectField(scope, toolchain, args);
        if (field != null) {
            return field.getValue();
        }
        return null;
    }
}
