package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the device and app properties into the JSON the library sends (the report settings
 * request; EventSender's events add their own fields on top).
 */
public class DeviceInfoCollector {
    final Context context;
    final DeviceConfig deviceConfig;

    DeviceInfoCollector(Context context, DeviceConfig deviceConfig) {
        this.context = context.getApplicationContext();
        this.deviceConfig = deviceConfig;
    }

    /**
     * Adds the app's install time (read and replaced by EventSender). The other properties'
     * keys are among the library's hidden strings and are not written.
     */
    public JSONObject fillDeviceInfo(JSONObject json, boolean fillKeyValues, boolean isEvent, boolean fillExpensiveInfo)
            throws JSONException {
        long installTime = getInstallTime();
        if (installTime != 0) {
            json.put(StringDecoder.decodedString050, installTime);
        }
        return json;
    }

    /**
     * @return the session the events belong to
     */
    public final SessionInfo getSession() {
        return ReportSettings.getInstance().getEventStore();
    }

    private long getInstallTime() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
