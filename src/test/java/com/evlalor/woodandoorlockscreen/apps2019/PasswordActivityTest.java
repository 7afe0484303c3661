/*
 * Checks the code-setting screen, Password_Activity, opened with which set to 1st. A code is
 * entered on four SeekBar dials and confirmed by tapping imageView1 twice. Matching entries store
 * the four dial values and isPassword in lock_prefs and finish with RESULT_OK. A mismatch shows a
 * toast and returns to the first prompt. enterTwice is also used by LockSettingsTest to complete
 * the password step there.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordActivityTest extends RoboBase {

    /**
     * which=1st is the extra the settings screens send, so the screen starts at its first prompt.
     */
    private static Password_Activity open() {
        return Robolectric.buildActivity(Password_Activity.class, new Intent().putExtra("which", "1st")).setup().get();
    }

    /** Sets the code on the password screen, taps, sets it again and taps, as a user would. */
    static Password_Activity enterTwice(Password_Activity screen, int[] first, int[] second) {
        View root = screen.findViewById(R.id.newdoor);
        setDials(root, first);
        root.findViewById(R.id.imageView1).performClick();
        setDials(root, second);
        root.findViewById(R.id.imageView1).performClick();
        return screen;
    }

    @Test
    public void matchingEntriesSaveTheCodeAndReturnOk() {
        // Code 3,1,4,1 is saved dial by dial under firstSeekBar through fourSeekBar.
        Password_Activity screen = enterTwice(open(), new int[]{3, 1, 4, 1}, new int[]{3, 1, 4, 1});

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(lockPrefs().getBoolean("isPassword", false));
        assertEquals(3, lockPrefs().getInt("firstSeekBar", -1));
        assertEquals(1, lockPrefs().getInt("secondSeekBar", -1));
        assertEquals(4, lockPrefs().getInt("thirldSeekBar", -1));
        assertEquals(1, lockPrefs().getInt("fourSeekBar", -1));
    }

    @Test
    public void firstTapAsksForConfirmationAndAMismatchStartsOver() {
        Password_Activity screen = open();
        TextView prompt = screen.findViewById(R.id.imageView3);
        assertEquals("Enter Your Password", prompt.getText().toString());
        setDials(screen.findViewById(R.id.newdoor), 3, 1, 4, 1);
        screen.findViewById(R.id.imageView1).performClick();
        assertEquals("Confirm Your Password", prompt.getText().toString());
        // After the first tap the dials go back to 0, so the confirmation starts from blank dials.
        // Only the third dial is checked here.
        assertEquals(0, ((SeekBar) screen.findViewById(R.id.thirldSeekBar)).getProgress());

        setDials(screen.findViewById(R.id.newdoor), 3, 1, 4, 2);
        screen.findViewById(R.id.imageView1).performClick();
        // 3,1,4,2 differs only in the last dial, and nothing is stored, not even isPassword.
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter Your Password", prompt.getText().toString());
        assertFalse(screen.isFinishing());
        assertFalse(lockPrefs().contains("isPassword"));

        // the flow starts over from the first entry
        enterTwice(screen, new int[]{2, 7, 2, 7}, new int[]{2, 7, 2, 7});
        assertTrue(screen.isFinishing());
        // The second attempt's code 2,7,2,7 is the one stored, so the fourth dial reads 7.
        assertEquals(7, lockPrefs().getInt("fourSeekBar", -1));
    }
}
