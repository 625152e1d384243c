/*
 * Checks three lookups in isolation: ReflectUtils.findMethod resolves a method on the runtime
 * class of what it is given, MethodDefinitionImpl.Builder answers null for a name it does not
 * know, and a TraceConfig with every limit set unbounded reports none of them reached.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dralatec.traceback.ObjectFieldChecker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ReflectiveLookupTest {

    @Test
    public void aMethodFoundOnAnInstanceIsNotTheOneFoundOnItsClass() throws Exception {
        List<Object> none = new ArrayList<Object>();
        // On the value 7 the lookup hits Integer.toString and returns "7"; on Integer.class it
        // hits Class.toString, which gives the class description instead.
        assertEquals("7", ReflectUtils.findMethod(7, "toString", none).invoke(7));
        assertEquals("class java.lang.Integer", ReflectUtils.findMethod(Integer.class, "toString", none).invoke(Integer.class));
    }

    @Test(timeout = 5000)
    public void aMethodBuilderCalledByAnUnknownNameAnswersNull() {
        assertNull(new MethodDefinitionImpl.Builder().callMethod("unknown", new ArrayList<Object>(), null, null));
    }

    @Test
    public void unboundedTraceLimitsAreNeverReached() {
        ObjectFieldChecker any = f -> true;
        TraceConfig config = new TraceConfig.Builder().setMaxDepthUnbounded(true).setMaxSizeUnbounded(true)
                .setMaxCountUnbounded(true).build(any, new ArrayList<String>(), 0);
        assertFalse(config.reachesMaxDepth(0));
        assertFalse(config.reachesMaxSize(1000));
        assertFalse(config.reachesMaxCount(1000));
    }
}
