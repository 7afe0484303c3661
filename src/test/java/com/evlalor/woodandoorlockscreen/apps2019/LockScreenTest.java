/*
 * Drives the lock screen activity, Main_Page_Screen, under Robolectric. open stores a theme
 * number, a four-dial code and sound-on in the two preference files, then builds the activity. The
 * tests set the dials, press the handle, and send time-tick and battery broadcasts. They then read
 * the resulting views, media players and finishing state. The lock's views are reached through its
 * wrapperView field, and each broadcast is followed by idle() so the receivers have run before the
 * checks.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class LockScreenTest extends RoboBase {

    /**
     * code must hold at least four values, one per dial from first to fourth; fewer throws
     * ArrayIndexOutOfBoundsException. The key spelling thirldSeekBar must match what the lock
     * reads.
     */
    private Main_Page_Screen open(int theme, int... code) {
        app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putInt("selecttheme", theme).commit();
        lockPrefs().edit().putBoolean("isSound", true).putInt("firstSeekBar", code[0]).putInt("secondSeekBar", code[1])
                .putInt("thirldSeekBar", code[2]).putInt("fourSeekBar", code[3]).commit();
        return Robolectric.buildActivity(Main_Page_Screen.class).setup().get();
    }

    /**
     * Sends only an ACTION_DOWN at (5,5) on the handle, with no ACTION_UP, so the lock must act on
     * the press. The looper then advances two seconds so steps the lock posts with a delay have
     * run before the checks.
     */
    private static void pullHandle(Main_Page_Screen lock) {
        lock.wrapperView.findViewById(R.id.openscreen)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(lock.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theSavedCodeOpensTheDoor() {
        // Theme 5 is expected to show the dd1 door and the handl handle. The stored code 3,1,4,1
        // is then matched exactly by the dials.
        Main_Page_Screen lock = open(5, 3, 1, 4, 1);
        View screen = lock.wrapperView;
        assertEquals(R.drawable.dd1, imageOf(screen.findViewById(R.id.doorView)));
        assertEquals(R.drawable.handl, imageOf(screen.findViewById(R.id.openscreen)));
        assertTrue(((TextView) screen.findViewById(R.id.tvTime)).getText().length() > 0);

        setDials(screen, 3, 1, 4, 1);
        pullHandle(lock);

        // A matching code hides the mylock layer and finishes the activity.
        assertEquals(View.GONE, screen.findViewById(R.id.mylock).getVisibility());
        assertTrue(lock.isFinishing());
        // isSound is on: the dial click, the handle and the opening door have played
        for (MediaPlayer sound : new MediaPlayer[]{lock.clickPlayer, lock.handlePlayer, lock.openingPlayer}) {
            // PLAYBACK_COMPLETED relies on RoboBase's media info with a 100 ms duration, which
            // lets each sound finish within the two idled seconds.
            assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(sound).getState());
        }
    }

    @Test
    public void aWrongCodeAndBackKeepTheLock() {
        // Only the last dial differs, 2 against the stored 1, so pressing the handle must not
        // unlock.
        Main_Page_Screen lock = open(1, 3, 1, 4, 1);
        setDials(lock.wrapperView, 3, 1, 4, 2);
        pullHandle(lock);
        // onKeyDown answers false for BACK, and the checks below show the lock stays up and is not
        // finishing.
        assertFalse(lock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        assertEquals(View.VISIBLE, lock.wrapperView.findViewById(R.id.mylock).getVisibility());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void withoutTheOverlayPermissionItAsksForItAndCloses() {
        // With overlay drawing refused, the lock must ask for the permission in a dialog instead
        // of showing itself.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<Main_Page_Screen> lock = Robolectric.buildActivity(Main_Page_Screen.class).setup();
        AlertDialog asked = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please Enable Permissions..!", shadowOf(asked).getTitle().toString());

        // The positive button is expected to finish the lock. destroy then runs the rest of the
        // lifecycle on the finished activity.
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(lock.get().isFinishing());
        lock.destroy(); // closes without a crash
    }

    /**
     * The minute can roll over between reading the clock and the tick, so either the time before
     * or the time after the broadcast is accepted. The text is cleared first so a value left from
     * setup cannot pass. The date is checked against EEE, d MMM in the US locale, such as Mon, 3
     * Jun.
     */
    private static void assertTickShows(Main_Page_Screen lock, String timePattern) {
        TextView time = lock.wrapperView.findViewById(R.id.tvTime);
        TextView date = lock.wrapperView.findViewById(R.id.tvDate);
        time.setText("");
        SimpleDateFormat format = new SimpleDateFormat(timePattern, Locale.US);
        String before = format.format(new Date());
        // ACTION_TIME_TICK is sent through the lock's own context, and idle() delivers it to the
        // registered receiver before the texts are read.
        lock.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        String after = format.format(new Date());
        assertTrue(time.getText() + " is not " + after, Arrays.asList(before, after).contains(time.getText().toString()));
        assertEquals(new SimpleDateFormat("EEE, d MMM", Locale.US).format(new Date()), date.getText().toString());
    }

    @Test
    public void clockTicksIn24And12HourForms() {
        Main_Page_Screen lock = open(1, 0, 0, 0, 0);
        assertTickShows(lock, "HH:mm");
        // is_12 is changed while the activity is already open, so the next tick must re-read it.
        // The pattern hh:mma renders 15:07 as 03:07PM.
        lockPrefs().edit().putBoolean("is_12", true).commit();
        assertTickShows(lock, "hh:mma");
    }

    /**
     * Builds a battery-changed intent that carries only the level, scale and plug-type extras.
     */
    private static Intent battery(int level, int scale, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void batteryShowsPercentLevelAndChargingMark() {
        Main_Page_Screen lock = open(1, 0, 0, 0, 0);
        View screen = lock.wrapperView;

        // 45 of a 50 scale is 90 percent. The text shows three spaces then 90%, the battery
        // drawable's level becomes 90, and being plugged by USB shows the powerrr lightning mark.
        lock.sendBroadcast(battery(45, 50, BatteryManager.BATTERY_PLUGGED_USB));
        idle();
        assertEquals("   90%", ((TextView) screen.findViewById(R.id.level4)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.level4).getVisibility());
        assertEquals(90, ((ImageView) screen.findViewById(R.id.battery)).getDrawable().getLevel());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lightning).getVisibility());
        assertEquals(R.drawable.powerrr, imageOf(screen.findViewById(R.id.lightning)));

        // A full battery hides the lightning mark even though the phone is plugged into AC.
        lock.sendBroadcast(battery(100, 100, BatteryManager.BATTERY_PLUGGED_AC));
        idle();
        assertEquals(View.GONE, screen.findViewById(R.id.lightning).getVisibility());

        // With no extras at all, the text reads three spaces then 0% without a crash, and the mark
        // stays hidden.
        lock.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        assertEquals("   0%", ((TextView) screen.findViewById(R.id.level4)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.lightning).getVisibility());
    }
}
