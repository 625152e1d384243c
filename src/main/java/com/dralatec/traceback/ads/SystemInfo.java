/*
 * Gathers facts about the running app and the device's app store support, for reporting.
 * hasPermission checks one permission for the caller or the app itself. putPackageInfo writes the
 * package name, installer, version code, version name and app label into a caller-supplied
 * JSONObject, logging instead of throwing when a lookup fails. detectStore chooses one of three
 * one-character codes by probing for classes. Every key, class name and log text is rebuilt by
 * decodeString from charTable, and all methods share the counter and tempState fields.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SystemInfo {
    private static int counter = 1;
    private static int tempState;
    private static char[] charTable = {};
    private static long xorKey = -7842732814946433867L;

    /**
     * The result is true only when checkCallingOrSelfPermission returns 0, which is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context, String permission) {
        int idx = counter + 93;
        tempState = idx % 128;
        int permissionResult = context.checkCallingOrSelfPermission(permission);

        if (idx % 2 == 0) {
            if (permissionResult != 0) {
                return false;
            }
        } else {
            ((SystemInfo) null).superHashCode();
            if (permissionResult != 0) {
                return false;
            }
        }

        idx = tempState + 115;
        counter = idx % 128;

        return true;
    }

    /**
     * Each group of entries is guarded by its own try, so a failure in one still lets the later
     * ones run. The method never throws for missing packages or JSON errors, so the caller may
     * receive a partly filled object.
     */
    public static void putPackageInfo(Context context, JSONObject metrics) {
        String tag = decodeString('\uf2a6', 2, 15).intern();
        String packageName = context.getPackageName();
        try {
            // The package name is written first and does not depend on PackageManager.
            metrics.put(decodeString('\u2237', 0, 2).intern(), packageName);

            int idx = tempState + 115;
            counter = idx % 128;
        } catch (JSONException ex) {
            LogUtils.LogError(tag, decodeString('\000', 17, 34).intern(), ex);
        }

        PackageManager pm = context.getPackageManager();
        try {
            // The installer name can be null, for example for sideloaded apps. With org.json,
            // putting null removes the key instead of storing a null value.
            metrics.put(decodeString('\000', 51, 2).intern(), pm.getInstallerPackageName(packageName));
        } catch (JSONException e) {
            LogUtils.LogDebug(tag, decodeString('\000', 53, 52).intern() + e.getLocalizedMessage());
        }

        try {
            // Flags of 0 request no optional fields; only the version code and version name are
            // used.
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // The version code is stored as a string, not a number.
            metrics.put(decodeString('\u8edb', 105, 2).intern(), Integer.toString(pi.versionCode));
            metrics.put(decodeString('\000', 107, 2).intern(), pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The message is built as a prefix, the package name, a middle piece and the exception
            // text. The same pieces are reused at 283.
            LogUtils.LogDebug(tag, decodeString('\u6332', 109, 33).intern() + packageName + decodeString('\000', 142, 10).intern() + e.getLocalizedMessage());
        } catch (JSONException e) {
            LogUtils.LogDebug(tag, decodeString('\ucf81', 152, 46).intern() + e.getLocalizedMessage());
        }

        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            // The label is resolved through PackageManager, so it reflects the app's current
            // locale, and it is converted to a plain string before being stored.
            metrics.put(decodeString('\000', 198, 2).intern(), pm.getApplicationLabel(ai).toString());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.LogDebug(tag, decodeString('\u6332', 109, 33).intern() + packageName + decodeString('\000', 142, 10).intern() + e.getLocalizedMessage());
            return;
        } catch (JSONException e) {
            LogUtils.LogDebug(tag, decodeString('\000', 200, 43).intern() + e.getLocalizedMessage());
            return;
        }

        int idx = counter + 25;
        tempState = idx % 128;
        if (idx % 2 == 0) {
            return;
        }
        ((SystemInfo) null).superHashCode();
    }

    /**
     * The first probed class wins; only if it is absent is the second probed. If neither is found,
     * the third code is returned. Each code is a one-character string.
     */
    public static String detectStore() {
        int idx = tempState + 121;
        counter = idx % 128;

        String store;
        try {
            Class.forName(decodeString('\000', 243, 30).intern());
            store = decodeString('\u2903', 273, 1).intern();
            idx = tempState + 93;
            counter = idx % 128;
        } catch (ClassNotFoundException ex1) {
            try {
                Class.forName(decodeString('\u3618', 274, 49).intern());
                store = decodeString('\000', 323, 1).intern();
            } catch (ClassNotFoundException ex2) {
                store = decodeString('\000', 324, 1).intern();
            }
        }

        return store;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeString(char modifier, int offset, int length) {
        // The segments sit back to back in charTable: offset 17 with length 34 ends where the call
        // at offset 51 begins, and 51 + 2 gives the next offset, 53.
        int idx = counter + 123;
        tempState = idx % 128;
        char[] charArray;
        int start;
        if (idx % 2 == 0) {
            charArray = new char[length];
            start = 0;
        } else {
            charArray = new char[length];
            start = 1;
        }

        for (int i = start; i < length; i++) {
            idx = tempState + 45;
            counter = idx % 128;
            // i selects the table entry and also multiplies xorKey, so the same character stored
            // at different positions has different table values. The long product is truncated to
            // its low 16 bits by the char cast.
            charArray[i] = (char) (charTable[offset + i] ^ i * xorKey ^ modifier);
        }

        return new String(charArray);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
