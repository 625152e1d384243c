package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the report that FetchCallback sends through the event tracker.
 */
final class ReportJsonBuilder {

    private ReportJsonBuilder() {
    }

    /**
     * The report's keys are not in the project: it holds the two values FetchCallback decides, the
     * package alias and whether this is the first report, each under its parameter's name in lower
     * case. The other parts are taken as the callers give them and not read.
     */
    static JSONObject buildReport(String alias, ExpiringCache cache, AdConnectorManager adsManager,
            PackageHelper packageHelper, Context context, boolean firstReport, DeviceConfig settings) {
        JSONObject report = new JSONObject();
        try {
            report.put("alias", alias);
            report.put("first_report", firstReport);
        } catch (JSONException ignored) {
            // the report is sent without the value
        }
        return report;
    }
}
