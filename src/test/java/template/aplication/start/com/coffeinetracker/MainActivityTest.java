/*
 * Drives the tracker end to end from a fresh start in each test: AppRunner launches the splash and
 * main screens and answers consent, then the tests tap rows, dialogs and settings. Results are
 * read from the list, the progress text, the progress drawable and Pref. Counts and texts rest on
 * the seeded drink list, whose full length is 12, and on a default daily limit of 400 mg. Dialogs
 * are found as the latest dialog Robolectric saw, so each test opens the one it reads just before
 * reading it.
 */
package template.aplication.start.com.coffeinetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import template.aplication.start.com.coffeinetracker.dialogs.ConsumeDialog;
import template.aplication.start.com.coffeinetracker.dialogs.CreateCaffeDialog;
import template.aplication.start.com.coffeinetracker.dialogs.SettingsDialog;
import template.aplication.start.com.coffeinetracker.helpers.Pref;
import template.aplication.start.com.coffeinetracker.models.Coffee;

/**
 * The tracker's jobs, run from the launcher through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Main screen of the current test, replaced in each setUp.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Clears the database, preference and ads singletons so each test starts as a first
        // install.
        AppRunner.freshProcess();
        main = AppRunner.startApp().get();
        // A user's first tap comes later than the one-second tap debounce.
        AppRunner.idleFor(1500);
    }

    private int shown() {
        // Counts what the adapter holds after any search filter, not what is laid out.
        return main.list.getAdapter().getItemCount();
    }

    /** The row at the position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; 2000 px is tall enough for the rows
        // the tests reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int position) {
        return row(main.list, position);
    }

    private static void pickCup(Dialog dialog, int position) {
        // Taps a cup type in a dialog's cup list, using the same layout pass as the main list.
        row((RecyclerView) dialog.findViewById(R.id.cupTypeList), position).performClick();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void searchNarrowsTheListAndClearShowsAllAgain() {
        assertEquals(12, shown());
        // The search ignores case: "TEA" narrows 12 drinks to 3, and "latte" finds "Caffe Latte".
        main.searchAutoComplete.setText("TEA");
        assertEquals(3, shown());
        main.searchAutoComplete.setText("latte");
        assertEquals("Caffe Latte", text(row(0).findViewById(R.id.nameTxt)));
        main.clearBtn.performClick();
        assertEquals("", main.searchAutoComplete.getText().toString());
        assertEquals(12, shown());
    }

    @Test
    public void consumingCupsAddsToTodaysTotalAndTheProgress() {
        row(1).performClick();
        ConsumeDialog dialog = (ConsumeDialog) ShadowDialog.getLatestDialog();
        assertEquals("Brewed Coffee", text(dialog.findViewById(R.id.nameTxt)));
        // The count does not go below 1: minus at 1 leaves 1, then two plus taps make 3.
        dialog.findViewById(R.id.minus).performClick();
        assertEquals("1", text(dialog.findViewById(R.id.numberTxt)));
        dialog.findViewById(R.id.plus).performClick();
        dialog.findViewById(R.id.plus).performClick();
        assertEquals("3", text(dialog.findViewById(R.id.numberTxt)));
        // 285 mg is 3 cups at 95 mg each; the ml total below is 3 × 236.6 ml ≈ 709.8, shown as
        // 709.
        assertEquals("285 mg", text(dialog.findViewById(R.id.caffeineResultTxt)));
        // 3 cups of 8 fl oz in ml.
        assertEquals("709 ml", text(dialog.findViewById(R.id.netoResultTxt)));

        dialog.findViewById(R.id.consumeBtn).performClick();
        assertFalse(dialog.isShowing());
        // The stored total is checked at once, while the progress text is waited for because it
        // changes only later.
        assertEquals(285f, Pref.getFloatValue(Pref.getCaffeineKey(), 0), 0.001f);
        AppRunner.waitUntil(() -> text(main.progressTextView).equals("Today 285 / 400 mg"));
        // 285 / 400 is 71.25 percent; the level 7100 is the whole 71 percent on the 0 to 10000
        // Drawable level scale.
        assertEquals(7100, main.drawable.getLevel());
        // The consumed drink now leads the list.
        AppRunner.waitUntil(() -> text(row(0).findViewById(R.id.nameTxt)).equals("Brewed Coffee"));
    }

    @Test
    public void aNewDayStartsFromZero() {
        // Builds yesterday's key in the caffeine_yyyyMMdd form; its 300 mg must not count toward
        // today.
        String yesterday = "caffeine_" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        Pref.setFloatValue(yesterday, 300);
        row(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.consumeBtn).performClick();
        // Only the 47 mg of the first drink shows, not 347, so today's total reads only today's
        // key.
        AppRunner.waitUntil(() -> text(main.progressTextView).equals("Today 47 / 400 mg"));
    }

    @Test
    public void closingTheConsumeDialogChangesNothing() {
        row(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.plus).performClick();
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
        // Closing with a pending count stores nothing: today's key stays absent, and after 6 s the
        // screen still reads 0.
        assertFalse(Pref.isContain(Pref.getCaffeineKey()));
        AppRunner.idleFor(6000);
        assertEquals("Today 0 / 400 mg", text(main.progressTextView));
    }

    @Test
    public void showsFluidOuncesWhenChosen() {
        Pref.setBooleanValue("showOzValue", true);
        row(3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the ounce preference set, row 3's volume reads 1.0 fl oz instead of ml.
        assertEquals("1.0 fl oz", text(dialog.findViewById(R.id.netoResultTxt)));
    }

    private CreateCaffeDialog openCreate() {
        main.floatingActionButton.performClick();
        CreateCaffeDialog dialog = (CreateCaffeDialog) ShadowDialog.getLatestDialog();
        RecyclerView cups = dialog.findViewById(R.id.cupTypeList);
        // The cup list's adapter is set after the dialog shows, so the helper waits for it before
        // tests pick a cup.
        AppRunner.waitUntil(() -> cups.getAdapter() != null);
        return dialog;
    }

    /**
     * Fills name, volume and caffeine in that order; an empty string leaves a field blank for the
     * validation checks.
     */
    private static void fill(Dialog dialog, String name, String volume, String caffeine) {
        ((EditText) dialog.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) dialog.findViewById(R.id.weightEditText)).setText(volume);
        ((EditText) dialog.findViewById(R.id.caffeineEditText)).setText(caffeine);
    }

    @Test
    public void createsADrinkOfTheChosenType() throws Exception {
        CreateCaffeDialog dialog = openCreate();
        // The create dialog offers 4 cup types; position 2 is the one stored as type "energy".
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.cupTypeList)).getAdapter().getItemCount());
        pickCup(dialog, 2);
        fill(dialog, "Mate", "250", "85");
        dialog.findViewById(R.id.okBtn).performClick();

        assertFalse(dialog.isShowing());
        Coffee coffee = dialog.coffee;
        assertEquals("energy", coffee.getType());
        // The 250 entered is stored as fluid ounces: 250 / 29.57 ≈ 8.45.
        assertEquals(8.45, coffee.getNeto(), 0.0001);
        // OK adds a 13th drink but consumes nothing, so today's key stays absent.
        AppRunner.waitUntil(() -> shown() == 13);
        main.searchAutoComplete.setText("mate");
        assertEquals("85 mg", text(row(0).findViewById(R.id.caffeineTxt)));
        assertFalse(Pref.isContain(Pref.getCaffeineKey()));
    }

    @Test
    public void theCreateDialogsConsumeAddsOneServing() {
        CreateCaffeDialog dialog = openCreate();
        pickCup(dialog, 0);
        fill(dialog, "Chai", "8", "50");
        // Consume saves the new drink and adds one serving, 50 mg, to today, so the list also
        // grows to 13.
        dialog.findViewById(R.id.consumeBtn).performClick();
        assertEquals(50f, Pref.getFloatValue(Pref.getCaffeineKey(), 0), 0.001f);
        AppRunner.waitUntil(() -> text(main.progressTextView).equals("Today 50 / 400 mg"));
        assertEquals(13, shown());
    }

    @Test
    public void anEmptyFieldIsNamedAndTheDialogStays() {
        CreateCaffeDialog dialog = openCreate();
        fill(dialog, "Mate", "", "");
        dialog.findViewById(R.id.okBtn).performClick();
        assertTrue(dialog.isShowing());
        assertNull(dialog.coffee);
        // Each missing field gets its own line in one toast; with no cup picked, the type is named
        // first.
        assertEquals("Choose a drink type\nEnter the volume\nEnter the caffeine amount", ShadowToast.getTextOfLatestToast());

        // A lone decimal point is named too, and nothing is parsed.
        pickCup(dialog, 0);
        fill(dialog, "Mate", ".", "85");
        dialog.findViewById(R.id.consumeBtn).performClick();
        // "." is treated like an empty volume, so the dialog stays open and only the volume is
        // named.
        assertTrue(dialog.isShowing());
        assertEquals("Enter the volume", ShadowToast.getTextOfLatestToast());
    }

    private SettingsDialog openSettings() {
        main.settings.performClick();
        return (SettingsDialog) ShadowDialog.getLatestDialog();
    }

    private static void drag(View view, float dx) {
        // Down, move and up share one timestamp at y = 10, starting at x = 200; dx alone sets how
        // far the ruler scrolls.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200 + dx, 10, 0));
    }

    @Test
    public void theRulerSetsTheDailyLimitWithinItsRange() {
        SettingsDialog dialog = openSettings();
        assertEquals("400.0 mg", text(dialog.findViewById(R.id.totalIntakeEditText)));
        View ruler = dialog.findViewById(R.id.ruleView);
        // One ruler step is 8 dp in pixels; dragging 10 steps to the left raises the limit from
        // 400 to 410.
        float step = 8 * main.getResources().getDisplayMetrics().density;
        drag(ruler, -10 * step);
        assertEquals(410f, Pref.getFloatValue("maxValue", 0), 0.001f);
        assertEquals("410.0 mg", text(dialog.findViewById(R.id.totalIntakeEditText)));
        // A huge drag to the right clamps the limit at its lowest value, 5.
        drag(ruler, 100000);
        assertEquals(5f, Pref.getFloatValue("maxValue", 0), 0.001f);

        Pref.setFloatValue(Pref.getCaffeineKey(), 2);
        dialog.findViewById(R.id.closeBtn).performClick();
        AppRunner.waitUntil(() -> text(main.progressTextView).equals("Today 2 / 5 mg"));
        // 2 of 5 mg is 40 percent, which gives level 4000 on the 0 to 10000 scale.
        assertEquals(4000, main.drawable.getLevel());
    }

    @Test
    public void theUnitToggleFlipsTheUnitForLaterDialogs() {
        SettingsDialog dialog = openSettings();
        ImageButton toggle = dialog.findViewById(R.id.toggle);
        assertEquals(R.drawable.unit_btn_ml_selected, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(Pref.getBooleanValue("showOzValue", false));
        assertEquals(R.drawable.unit_btn_floz_selected, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        dialog.dismiss();

        CreateCaffeDialog create = openCreate();
        // Later dialogs read the flipped preference, so the create dialog's volume unit shows fl
        // oz.
        assertEquals(" fl oz", text(create.findViewById(R.id.mg1)));
        // The toggle of the dismissed settings dialog still flips the preference back.
        toggle.performClick();
        assertFalse(Pref.getBooleanValue("showOzValue", true));
    }

    @Test
    public void privacyOpensTheConsentForm() {
        SettingsDialog dialog = openSettings();
        dialog.findViewById(R.id.settings).performClick();
        AppRunner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idleFor(100);
        // Agreeing in the consent form opens no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void privacyOpensThePolicyPageWhenConsentCannotBeAsked() {
        SettingsDialog dialog = openSettings();
        // Without an active network the consent form cannot be asked, so the policy page opens
        // through startActivityForResult instead.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.settings).performClick();
        AppRunner.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getData().toString().endsWith("privacy-policy"));
    }
}
