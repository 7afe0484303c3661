/*
 * Exercises Lock_Settings, the activity the launcher opens, and the screens it leads to. These are
 * the on/off image ivActivate and the password screen it requests for a result. They also include
 * the Screen_service it starts and stops, and the secondary settings screen with sound and clock
 * toggles. Started activities, services and toasts are read back from Robolectric's shadows. Each
 * started intent is followed by building that activity from it, so the chain is walked the same
 * way the app triggers it.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

public class LockSettingsTest extends RoboBase {

    @Test
    public void launcherOpensSettingsWithSwitchPermissionsAndAds() {
        // With overlays refused, launch must both request call-log and SMS permissions and send
        // the user to the overlay settings under request code 101.
        ShadowSettings.setCanDrawOverlays(false);
        Lock_Settings settings = launch();

        assertEquals(R.drawable.btnof, imageOf(settings.findViewById(R.id.ivActivate)));
        ShadowActivity shadow = shadowOf(settings);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS},
                shadow.getLastRequestedPermission().requestedPermissions);
        shadow.getNextStartedActivityForResult(); // the permission request, the newest
        // After discarding the newest start, the older one left is the overlay settings request.
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(101, overlay.requestCode);

        // The interstitial answers loadAd on a later main-looper turn, so idling runs the posted
        // callbacks before the native ad container is checked.
        idle();
        View ads = settings.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(((TextView) ads.findViewById(R.id.native_ad_title)).getText().length() > 0);
    }

    @Test
    public void switchOnGoesThroughThePasswordScreen() {
        Lock_Settings settings = launch();
        // Turning the switch on first asks for a code: the password screen is started for a result
        // with request code 0 and which set to 1st.
        settings.findViewById(R.id.ivActivate).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(0, asked.requestCode);
        assertEquals("1st", asked.intent.getStringExtra("which"));

        // leaving the password screen without a result leaves the lock off
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result is answered with the reset toast and leaves isActivate false.
        assertEquals("your lock has been reset Thank you..!!", ShadowToast.getTextOfLatestToast());
        assertFalse(lockPrefs().getBoolean("isActivate", false));

        // The same intent opens the password screen, and 1,2,3,4 is entered twice so that screen
        // sets its result code.
        Password_Activity password = PasswordActivityTest.enterTwice(follow(asked.intent, Password_Activity.class),
                new int[]{1, 2, 3, 4}, new int[]{1, 2, 3, 4});
        // Clears the services started so far, so the next check sees only the one started after
        // the OK result.
        shadowOf(app).clearStartedServices();
        // The password screen's own result code, RESULT_OK after matching entries, is fed back
        // under the original request.
        shadowOf(settings).receiveResult(asked.intent, shadowOf(password).getResultCode(), null);

        assertTrue(lockPrefs().getBoolean("isActivate", false));
        assertEquals(R.drawable.btnon, imageOf(settings.findViewById(R.id.ivActivate)));
        assertNames(Screen_service.class, shadowOf(app).getNextStartedService());
        assertEquals("Your Mobile Screen is on", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchOffStopsTheService() {
        // With isActivate already true, launch shows the on image and starts the service. That
        // start is read off here so the later stop can be checked on its own.
        lockPrefs().edit().putBoolean("isActivate", true).commit();
        Lock_Settings settings = launch();
        assertEquals(R.drawable.btnon, imageOf(settings.findViewById(R.id.ivActivate)));
        assertNames(Screen_service.class, shadowOf(app).getNextStartedService());

        // Tapping while on turns the lock off at once, with no password step.
        settings.findViewById(R.id.ivActivate).performClick();

        assertFalse(lockPrefs().getBoolean("isActivate", true));
        assertEquals(R.drawable.btnof, imageOf(settings.findViewById(R.id.ivActivate)));
        assertNames(Screen_service.class, shadowOf(app).getNextStoppedService());
        assertEquals("Lock screen disabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsScreenTogglesSoundAndClockAndOpensPassword() {
        Lock_Settings settings = launch();
        idle(); // the interstitial loads
        settings.findViewById(R.id.reset).performClick();
        Settingsmainactivity screen = follow(shadowOf(settings).getNextStartedActivity(), Settingsmainactivity.class);
        // On fresh preferences sound shows off and the format image shows on. The on image stands
        // for 24-hour mode, since tapping it sets is_12 and shows off.
        assertEquals(R.drawable.btnof, imageOf(screen.findViewById(R.id.ivSound)));
        assertEquals(R.drawable.btnon, imageOf(screen.findViewById(R.id.ivFormat)));

        screen.findViewById(R.id.ivSound).performClick();
        assertTrue(lockPrefs().getBoolean("isSound", false));
        assertEquals(R.drawable.btnon, imageOf(screen.findViewById(R.id.ivSound)));
        screen.findViewById(R.id.ivSound).performClick();
        assertFalse(lockPrefs().getBoolean("isSound", true));

        screen.findViewById(R.id.ivFormat).performClick();
        assertTrue(lockPrefs().getBoolean("is_12", false));
        assertEquals(R.drawable.btnof, imageOf(screen.findViewById(R.id.ivFormat)));

        // On this screen, reset asks for the password with request code 1, unlike the switch's
        // request code 0.
        screen.findViewById(R.id.reset).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, asked.requestCode);
        assertEquals("1st", asked.intent.getStringExtra("which"));
        follow(asked.intent, Password_Activity.class);

        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.native_ad_container).getVisibility());
    }
}
