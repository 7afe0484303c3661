/*
 * Checks the theme picker, Themes_Activity, opened from the settings screen's choose view. While
 * loading it shows a progress overlay, which is gone once the activity is resumed and visible.
 * Each of its twelve tiles stores its number under selecttheme in SettingPreference and shows only
 * its own thumb. Each tile also makes the lock screen's door show the tile's first child image.
 * Without a network, the overlay never shows and the ad container appears after a delay.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class ThemesActivityTest extends RoboBase {

    // the tiles in the order of the numbers that they store, 1 to 12
    private static final int[] TILES = {R.id.woodtheme, R.id.whitetheme, R.id.whitetheme1, R.id.woodtheme1,
            R.id.whitetheme2, R.id.woodtheme2, R.id.whitetheme3, R.id.woodtheme3, R.id.whitetheme4,
            R.id.woodtheme4, R.id.woodtheme41, R.id.whitetheme41};
    private static final int[] THUMBS = {R.id.woodthemethumb, R.id.whitethemethumb, R.id.whitetheme1thumb,
            R.id.woodtheme1thumb, R.id.whitetheme2thumb, R.id.woodtheme2thumb, R.id.whitetheme3thumb,
            R.id.woodtheme3thumb, R.id.whitetheme4thumb, R.id.woodtheme4thumb, R.id.woodtheme41thumb,
            R.id.whitetheme41thumb};

    @Test
    public void aTappedTileIsMarkedStoredAndShownOnTheLockScreen() {
        Lock_Settings settings = launch();
        settings.findViewById(R.id.choose).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertNames(Themes_Activity.class, started);
        // Built in two steps so the progress overlay can be checked after create and before the
        // activity resumes.
        ActivityController<Themes_Activity> opening = Robolectric.buildActivity(Themes_Activity.class, started).create();
        Themes_Activity themes = opening.get();
        assertEquals(View.VISIBLE, themes.findViewById(R.id.ll_Ad_Progress).getVisibility());
        opening.start().resume().visible();
        assertEquals(View.GONE, themes.findViewById(R.id.ll_Ad_Progress).getVisibility());
        assertEquals(View.VISIBLE, themes.findViewById(R.id.native_ad_container).getVisibility());

        // Tiles are tapped in turn on one activity, so each pass also checks that the previous
        // tile's thumb was hidden again.
        for (int i = 0; i < TILES.length; i++) {
            ViewGroup tile = themes.findViewById(TILES[i]);
            tile.performClick();
            assertEquals(i + 1, app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).getInt("selecttheme", 0));
            for (int j = 0; j < THUMBS.length; j++) {
                // Exactly one thumb, the tapped tile's, is visible. After tile 3, only
                // whitetheme1thumb shows.
                assertEquals("tile " + (i + 1) + ", thumb " + (j + 1), i == j ? View.VISIBLE : View.GONE,
                        themes.findViewById(THUMBS[j]).getVisibility());
            }
            // A new lock screen is built for each tile, since the stored theme is checked on a
            // freshly set-up lock.
            Main_Page_Screen lock = Robolectric.buildActivity(Main_Page_Screen.class).setup().get();
            assertEquals("theme " + (i + 1), imageOf(tile.getChildAt(0)), imageOf(lock.wrapperView.findViewById(R.id.doorView)));
        }
    }

    @Test
    public void withoutNetworkNoProgressOverlay() {
        // Null active network info means no connected network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Themes_Activity themes = Robolectric.buildActivity(Themes_Activity.class).create().get();
        assertEquals(View.GONE, themes.findViewById(R.id.ll_Ad_Progress).getVisibility());
        // Six seconds of looper time let the delayed ad display run.
        shadowOf(themes.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, themes.findViewById(R.id.native_ad_container).getVisibility());
    }
}
