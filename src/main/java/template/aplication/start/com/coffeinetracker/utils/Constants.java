/*
 * Holds the caffeine tracker's fixed settings and works out today's intake against the daily
 * limit, both read from Pref storage. The limit comes from the "maxValue" preference, or 400 mg if
 * none is stored. A lazily created single instance carries the consent objects used for the
 * privacy policy.
 */
package template.aplication.start.com.coffeinetracker.utils;

import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import template.aplication.start.com.coffeinetracker.helpers.Pref;

public class Constants {

    private static Constants ourInstance ;
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static Constants getInstance() {
        if (ourInstance ==  null){
            ourInstance = new Constants();
        }
        return ourInstance;
    }
    private Constants() {
    }

    //feature set up
    public static final float MG_FLOZ_ASPECT = 29.5735f ;
    public static final int MAX_CAFFEINE_DEFAULT = 400;
    public static final int PRIVACY_CODE = 1234;

    public static int getCurrentProgress(Context context){
        float currentAmount = Pref. getFloatValue( Pref.getCaffeineKey(), 0);
        float maxAmount = Pref.getFloatValue( "maxValue" ,MAX_CAFFEINE_DEFAULT);
        // Truncates toward zero, so 123 of 400 gives 30.75 and returns 30. Intake above the limit
        // goes past 100: 600 of 400 gives 150.
        return (int)(currentAmount/maxAmount*100) ;
    }
    public static String getCurrentProgressString(Context context){
        float currentAmount = Pref. getFloatValue( Pref.getCaffeineKey(), 0);
        float maxAmount = Pref.getFloatValue( "maxValue" ,MAX_CAFFEINE_DEFAULT);
        // Both values are cut to whole numbers, for example 150.7 mg of 400 shows as "Today 150 /
        // 400 mg".
        return "Today " + (int)currentAmount + " / " + (int)maxAmount + " mg";
    }

    //privacy policy
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
}
