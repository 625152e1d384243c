package template.aplication.start.com.coffeinetracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import ads.AdsController;
import template.aplication.start.com.coffeinetracker.activities.SplashActivity;
import template.aplication.start.com.coffeinetracker.db.AppDatabase;
import template.aplication.start.com.coffeinetracker.helpers.LoadingManagerNEW;
import template.aplication.start.com.coffeinetracker.utils.Constants;

/**
 * Runs the app as a user starts it: SplashActivity seeds the database and hands on to
 * MainActivity, whose consent form is answered, so the main screen is built.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * The app's singletons outlive a Robolectric test; each test starts from a fresh install.
     */
    public static void freshProcess() throws Exception {
        for (Object[] f : new Object[][] {{AppDatabase.class, "instance"}, {LoadingManagerNEW.class, "mLoadingManagerInstance"},
                {Constants.class, "ourInstance"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        AdsController.restart();
    }

    /** Lets the main looper and the app's background tasks run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a database call off the main thread, as Room requires. */
    public static <T> T inBackground(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Intent startSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    /** Starts the app from its launcher and returns the main screen once it is built. */
    public static ActivityController<MainActivity> startApp() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, startSplash()).setup();
        // The window gains focus once the screen shows.
        main.windowFocusChanged(true);
        answerConsent(main.get());
        waitUntil(() -> main.get().list != null && main.get().list.getAdapter() != null
                && main.get().list.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Answers the consent form wherever one shows, until the screen is built. */
    public static void answerConsent(MainActivity activity) {
        waitUntil(() -> {
            if (activity.list != null) {
                return true;
            }
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return false;
        });
    }
}
