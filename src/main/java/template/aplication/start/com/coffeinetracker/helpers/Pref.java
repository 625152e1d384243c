package template.aplication.start.com.coffeinetracker.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App settings in one preferences file, the same one AdsController keeps "showStart" in. init
 * must run first; UIApplication calls it.
 */
public class Pref {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + ".PREF_NAME", Context.MODE_PRIVATE);
    }

    public static boolean isContain(String key) {
        return preferences.contains(key);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static float getFloatValue(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public static void setFloatValue(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    /**
     * The key of today's running caffeine total, e.g. "caffeine_20261217", so each day starts
     * from 0.
     */
    public static String getCaffeineKey() {
        return "caffeine_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
