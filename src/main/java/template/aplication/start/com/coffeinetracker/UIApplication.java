/*
 * Application subclass that prepares shared static state when the process starts. It stores the
 * app label as TAG and measures the screen. It loads two Helvetica typefaces from assets and
 * initialises Pref, recording a random banner position once. It then starts DralatecTraceback.
 * Static helpers for connectivity checks and layout lookup by name sit alongside.
 */
package template.aplication.start.com.coffeinetracker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import com.dralatec.traceback.i.DralatecTraceback;

import template.aplication.start.com.coffeinetracker.helpers.Pref;

public class UIApplication extends MultiDexApplication {

    /**
     * WIDTH, HEIGHT, scale and inches are filled as side effects of getScreenSizeInInches and are
     * zero before it runs.
     */
    public static float WIDTH, HEIGHT, scale;
    public static double inches, screenInches;
    public static String TAG;
    /**
     * They stay null if loading a font throws, since the exception is swallowed.
     */
    public static Typeface typeface, typefaceBold;

    @Override
    public void onCreate() {
        super.onCreate();

        UIApplication.TAG = UIApplication.getApplicationName(this);
        UIApplication.screenInches = UIApplication.getScreenSizeInInches(this.getApplicationContext());

        try {
            UIApplication.typeface = Typeface.createFromAsset(getAssets(), "fonts/Helvetica.ttf");
            UIApplication.typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Helvetica-Bold.ttf");
        } catch (Exception e) {
        }


        Pref.init(getApplicationContext());
        // Decided only when the key is absent, so later launches keep the first coin flip.
        // MasterActivity.initBanner reads it: true places the banner in the top holder, false in
        // the bottom one.
        if (!Pref.isContain("bunnerUpValue")) {
            Pref.setBooleanValue("bunnerUpValue", Math.random() < 0.5);
        }
        DralatecTraceback.start(this, BuildConfig.DEBUG, null, null, true, false, false, null);

    }

    /**
     * Returns the diagonal of the default display in inches. For example, 1080x1920 px at 480 dpi
     * gives 2.25 and 4.0 inches, so sqrt(5.0625 + 16) ≈ 4.59.
     */
    public static double getScreenSizeInInches(Context context) {
        WindowManager wi = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wi.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        double widthInches = (double) widthPixels / metrics.densityDpi;
        double heightInches = (double) heightPixels / metrics.densityDpi;

        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0));

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Same diagonal formula, using the resources' display metrics and stored in the static
        // field instead of returned.
        inches = Math.sqrt(dm.widthPixels * dm.widthPixels + dm.heightPixels * dm.heightPixels) / dm.densityDpi;
        scale = dm.density;
        // Large screens get a bigger factor: density is doubled above 9 inches and multiplied by
        // 1.5 above 6 inches, so density 2.0 on a 7-inch screen gives 3.0.
        if (inches > 9.0) {
            scale *= 2;
        } else if (inches > 6.0) {
            scale *= 1.5;
        }

        Display display = wi.getDefaultDisplay();
        WIDTH = display.getWidth();
        HEIGHT = display.getHeight();
        return diagonalInches;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network means getActiveNetworkInfo returns null, so the result is false.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static String getApplicationName(Context context) {
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    public static int getLayoutByID(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no layout has that name.
        return resources.getIdentifier(name, "layout",
                context.getPackageName());
    }
}
