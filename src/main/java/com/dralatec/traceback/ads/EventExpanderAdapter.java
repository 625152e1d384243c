/*
 * Adapts a named ServiceCall to ConnectorEventExpander: each request runs the handler with the
 * stored scope and listener and casts its value to JSONObject. The owner field is stored but not
 * read here.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorEventExpander;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class EventExpanderAdapter implements ConnectorEventExpander {
        private ConnectorAccess owner;
        private ServiceCall serviceCall;
        private Scope scope;
        private AdsConnectorListener listener;
        EventExpanderAdapter(ConnectorAccess  owner, ServiceCall serviceCall, Scope scope, AdsConnectorListener listener) {
            this.owner = owner;
            this.serviceCall = serviceCall;
            this.scope = scope;
            this.listener = listener;
        }

        @Override
        public final JSONObject getDataToExpand(String eventName, JSONObject json) {
            // Arrays.asList gives a fixed-size list [eventName, json], so the handler cannot add
            // or remove arguments; a non-JSONObject value throws ClassCastException.
            return (JSONObject)serviceCall.execute(scope, listener, Arrays.asList(new Object[]{eventName, json})).getValue();
        }
    }
