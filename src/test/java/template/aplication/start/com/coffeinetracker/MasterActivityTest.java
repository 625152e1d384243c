/*
 * Runs MasterActivity's shared behavior through a started MainActivity: the rate prompt tied to
 * the open counter in Pref, and checkPermision's grant, rationale and settings paths. The system's
 * answer to a request is delivered by calling onRequestPermissionsResult directly with request
 * code 7. Every outcome reaches the test through listener, which records "allowed" or "denied" in
 * order.
 */
package template.aplication.start.com.coffeinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import template.aplication.start.com.coffeinetracker.helpers.Pref;

/**
 * MasterActivity's hooks as the main screen runs them: the rate prompt and permission requests.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

    private static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * JUnit builds a new test instance per method, so each test starts with an empty list.
     */
    private final List<String> outcomes = new ArrayList<>();
    private final MasterActivity.IPermissionInterface listener = new MasterActivity.IPermissionInterface() {
        @Override
        public void permissionAllowed() {
            outcomes.add("allowed");
        }

        @Override
        public void permissionDenied() {
            outcomes.add("denied");
        }
    };

    @Before
    public void setUp() throws Exception {
        AppRunner.freshProcess();
    }

    /**
     * Gives the main looper 100 ms for a started activity to be requested, then consumes and
     * returns it, or null if there is none.
     */
    private static Intent nextStarted(Activity activity) {
        AppRunner.idleFor(100);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theEleventhStartPromptsToRateOnce() {
        // Pref is initialized by hand so the counter can be set before any activity starts.
        Pref.init(org.robolectric.RuntimeEnvironment.getApplication());
        // Each start adds one to the counter: 9 becomes 10 with no prompt, 11 opens the store
        // page, and 12 again shows none.
        Pref.setIntValue("numberOfOpensValue", 9);
        assertNull(nextStarted(AppRunner.startApp().get()));

        Intent rate = nextStarted(AppRunner.startApp().get());
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());

        assertNull(nextStarted(AppRunner.startApp().get()));
        // Three starts from 9 leave 12, so the prompt fires on the eleventh start only.
        assertEquals(12, Pref.getIntValue("numberOfOpensValue", 0));
    }

    private MainActivity main() {
        ActivityController<MainActivity> controller = AppRunner.startApp();
        return controller.get();
    }

    private void answer(MainActivity main, int result) {
        // Delivers a camera result as the system would, using request code 7 as the tests pass to
        // checkPermision.
        main.onRequestPermissionsResult(7, new String[] {CAMERA}, new int[] {result});
    }

    @Test
    public void aGrantedPermissionIsReportedAtOnceOrAfterTheSystemDialog() {
        MainActivity main = main();
        ShadowApplication app = shadowOf(main.getApplication());
        main.checkPermision(CAMERA, 7, "", "", listener);
        // The permission is not yet granted, so the call asks the system for it and the outcome
        // waits for the reply below.
        assertEquals(CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        answer(main, PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of("allowed"), outcomes);

        app.grantPermissions(CAMERA);
        // Once granted, the check reports allowed at once without a new request.
        main.checkPermision(CAMERA, 7, "", "", listener);
        assertEquals(List.of("allowed", "allowed"), outcomes);
    }

    @Test
    public void aDenialShowsTheRationaleWhichAsksAgainOrGivesUp() {
        MainActivity main = main();
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        main.checkPermision(CAMERA, 7, "", "", listener);
        answer(main, PackageManager.PERMISSION_DENIED);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        // The rationale text comes from R.string.permission_storage, not from the empty strings
        // passed in.
        assertEquals(main.getString(R.string.permission_storage), shadowOf(rationale).getMessage().toString());
        // Positive requests the permission again; the second denial below shows the rationale
        // anew, and its negative button reports denied.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idleFor(10);
        assertEquals(CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        answer(main, PackageManager.PERMISSION_DENIED);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRunner.idleFor(10);
        assertEquals(List.of("denied"), outcomes);
    }

    @Test
    public void afterDontAskAgainTheSettingsScreenIsRechecked() {
        MainActivity main = main();
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        // With no rationale to show, the dialog built from the last argument offers the app's
        // settings page.
        main.checkPermision(CAMERA, 7, "Need the camera", "Allow it in Settings", listener);
        answer(main, PackageManager.PERMISSION_DENIED);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow it in Settings", shadowOf(settings).getMessage().toString());
        shadowOf(main).clearNextStartedActivities();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idleFor(10);
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());

        // Each result from the settings screen rechecks the permission: while still denied it
        // gives "denied", and after the grant the same result gives "allowed".
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        shadowOf(main.getApplication()).grantPermissions(CAMERA);
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied", "allowed"), outcomes);
    }
}
