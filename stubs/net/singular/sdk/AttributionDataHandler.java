// Stand-in for the Singular SDK's AttributionDataHandler (the SDK is not served here): only what the library calls.
package net.singular.sdk;

import org.json.JSONObject;

public interface AttributionDataHandler {

    void handle(JSONObject attributionData);
}
