/*
 * Home-screen widget whose button sends a broadcast back to this provider. onUpdate binds that
 * button. When the tap arrives in onReceive without an action, updateWidget opens Lock_Settings
 * and rebinds the button. Every broadcast is then passed on to the default AppWidgetProvider
 * handling.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget_App extends AppWidgetProvider {

    @SuppressLint("WrongConstant")
    private void updateWidget(Context context)throws InterruptedException {


        // The intent has an explicit component and no action; onReceive relies on that missing
        // action to recognise a button tap.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,0,
                new Intent(context,Widget_App.class), 0);


        RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.div_widget_screen);
        views.setOnClickPendingIntent(R.id.widget_button, pendingIntent);

        // Launched with NEW_TASK because the receiver's context is not an activity.
        final Intent intent = new Intent(context, Lock_Settings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Updates every instance of this widget, found through the provider's component name,
        // rather than specific ids.
        appWidgetManager.updateAppWidget(new ComponentName(context,getClass()),views);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // System widget broadcasts such as updates carry an action, so only the button's own
        // intent reaches updateWidget.
        if(intent.getAction()==null){
            try {
                updateWidget(context);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Always forwarded, so the base class still dispatches onUpdate and its other callbacks.
        super.onReceive(context, intent);
    }



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Uses the same request code 0 and an equal intent as updateWidget, so both calls resolve
        // to one shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,0,
                new Intent(context,Widget_App.class), 0);

        RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.div_widget_screen);
        views.setOnClickPendingIntent(R.id.widget_button, pendingIntent);
        appWidgetManager.updateAppWidget(appWidgetIds,views);
    }
}
