/*
 * Draws the home-screen caffeine widget. On each update broadcast, onUpdate passes every widget id
 * to updateAppWidget. That method builds a RemoteViews from the current progress read through
 * Constants and pushes it to that widget, so a tap on any widget opens MainActivity.
 */
package template.aplication.start.com.coffeinetracker;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import template.aplication.start.com.coffeinetracker.utils.Constants;

/**
 * Implementation of App Widget functionality.
 */
public class CaffeineWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // Construct the RemoteViews object
        String cups = Constants.getCurrentProgressString(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.caffeine_widget);
        views.setTextViewText(R.id.currentProgressTxt, cups);
        views.setImageViewResource(R.id.caffeIcon, R.drawable.coffee_icon);
        // The bar's maximum is fixed at 100, so the value from Constants is shown as a percentage;
        // the final false keeps the bar determinate.
        views.setProgressBar(R.id.progressBar, 100, Constants.getCurrentProgress(context), false);
        // Request code 0 with the same intent for every widget, so all widget instances get one
        // matching PendingIntent that launches MainActivity.
        views.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
