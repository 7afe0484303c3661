/*
 * Checks how Screen_service reacts. A screen-off broadcast starts Main_Page_Screen as a new task.
 * A ringing call finishes an open lock and suppresses it until the phone is idle again. Boot
 * completion starts the service only while isActivate is set in lock_prefs.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreenServiceTest extends RoboBase {

    private void screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
    }

    private void assertLockScreenStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNames(Main_Page_Screen.class, started);
        // NEW_TASK is needed because the lock is started from a service, which has no activity
        // task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void screenOffShowsTheLockScreen() {
        Robolectric.buildService(Screen_service.class).create().startCommand(0, 1);
        screenOff();
        assertLockScreenStarted();
    }

    @Test
    public void aRingingCallClosesTheLockUntilIdle() {
        // The service is only created, not sent a start command, so its call handling must already
        // be active after create.
        Robolectric.buildService(Screen_service.class).create();
        Main_Page_Screen lock = Robolectric.buildActivity(Main_Page_Screen.class).setup().get();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertTrue(lock.isFinishing());
        screenOff();
        // While the phone rings, screen-off starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        idle();
        // Returning to idle brings the lock back at once, and later screen-offs start it again as
        // usual.
        assertLockScreenStarted();
        screenOff();
        assertLockScreenStarted();
    }

    @Test
    public void bootStartsTheServiceOnlyWhileTheLockIsOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // Without isActivate, the boot broadcast starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        lockPrefs().edit().putBoolean("isActivate", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNames(Screen_service.class, shadowOf(app).getNextStartedService());
    }
}
