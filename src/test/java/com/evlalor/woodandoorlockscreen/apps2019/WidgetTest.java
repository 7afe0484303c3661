/*
 * Checks the home screen widget and Soft_Battery. A widget created from div_widget_screen opens
 * Lock_Settings as a new task when its button is tapped. Soft_Battery shows a visible
 * widget_button with text.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetTest extends RoboBase {

    @Test
    public void widgetTapOpensLockSettings() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(Widget_App.class, R.layout.div_widget_screen);
        // Creating the widget starts nothing; only the tap does.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(manager).getViewFor(id).findViewById(R.id.widget_button).performClick();
        // Idling lets the tap's effects run before the started activity is read.
        idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNames(Lock_Settings.class, started);
        // NEW_TASK is required because the start comes from a widget, outside any activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void softBatteryShowsTheWidgetLayout() {
        Soft_Battery screen = Robolectric.buildActivity(Soft_Battery.class).setup().get();
        Button button = screen.findViewById(R.id.widget_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.getText().length() > 0);
    }
}
