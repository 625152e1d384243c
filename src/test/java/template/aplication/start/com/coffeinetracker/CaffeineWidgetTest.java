/*
 * Checks CaffeineWidget.onUpdate on two widget instances made by Robolectric's widget manager:
 * each shows today's total against the daily limit from Pref, shows a matching progress bar, and
 * opens MainActivity when its root is tapped.
 */
package template.aplication.start.com.coffeinetracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import template.aplication.start.com.coffeinetracker.helpers.Pref;

@RunWith(RobolectricTestRunner.class)
public class CaffeineWidgetTest {

    @Test
    public void showsTodaysProgressAndOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Pref.setFloatValue("maxValue", 200);
        // With a limit of 200 and 150 mg today, the bar reads 150 / 200 = 75 percent.
        Pref.setFloatValue(Pref.getCaffeineKey(), 150);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int[] ids = widgets.createWidgets(CaffeineWidget.class, R.layout.caffeine_widget, 2);

        new CaffeineWidget().onUpdate(app, AppWidgetManager.getInstance(app), ids);
        for (int id : ids) {
            View view = widgets.getViewFor(id);
            assertEquals("Today 150 / 200 mg", ((TextView) view.findViewById(R.id.currentProgressTxt)).getText().toString());
            assertEquals(75, ((ProgressBar) view.findViewById(R.id.progressBar)).getProgress());
            view.findViewById(R.id.root).performClick();
            // getNextStartedActivity consumes the intent it returns, so each loop pass sees only
            // the start caused by its own click.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        }
    }
}
