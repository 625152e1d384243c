package ads.events;

import android.content.Context;
import android.util.Log;

/**
 * The app's analytics events: each is recorded in the log under the tag "FA", as
 * "category/action/label". init names the app the events come from.
 */
public class FA {

    private static final String TAG = "FA";
    private static FA instance;

    public static FA getInstance() {
        if (instance == null) {
            instance = new FA();
        }
        return instance;
    }

    public void init(Context context) {
        Log.i(TAG, "init " + context.getPackageName());
    }

    public static void log(String category, String action, String label) {
        Log.i(TAG, category + "/" + action + "/" + label);
    }
}
