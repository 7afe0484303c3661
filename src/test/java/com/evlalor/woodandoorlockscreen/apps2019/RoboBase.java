package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

/** Shared set-up and steps of the app's tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboBase {

    protected Application app;

    @Before
    public void mediaAndApp() {
        // MediaPlayer.create answers null under Robolectric until media info is registered
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true); // the lock screen's overlay is allowed unless a test says otherwise
    }

    protected SharedPreferences lockPrefs() {
        return app.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app as the launcher does. */
    protected Lock_Settings launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launcher.setClassName(app, app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        return Robolectric.buildActivity(Lock_Settings.class, launcher).setup().get();
    }

    protected static void assertNames(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Opens the activity that an intent started by the app names, after checking that it names it. */
    protected static <T extends Activity> T follow(Intent started, Class<T> expected) {
        assertNames(expected, started);
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** The resource id that an image view's drawable was made from. */
    protected static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    protected static void setDials(View root, int... code) {
        int[] dials = {R.id.firstSeekBar, R.id.secondSeekBar, R.id.thirldSeekBar, R.id.fourSeekBar};
        for (int i = 0; i < dials.length; i++) {
            ((SeekBar) root.findViewById(dials[i])).setProgress(code[i]);
        }
    }
}
