/*
 * Shows a screen of twelve theme tiles and saves the one the user taps as an integer from 1 to 12
 * under "selecttheme" in private preferences. The current choice is marked by showing only that
 * tile's thumb image. onCreate reads the stored number once to set the first marker. Each tile's
 * click listener then writes its own fixed number and repeats the same hide-all-then-show-one
 * step. In parallel it loads an interstitial ad behind a progress overlay, only when
 * Globals.CheckNet returns true, and always requests a native ad for native_ad_container. Both ad
 * objects are held in fields so onDestroy can release them.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.evlalor.woodandoorlockscreen.apps2019.SplashExit.Global.Globals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Themes_Activity extends AppCompatActivity {

    public static String status = "num";
    TextView textView;
    /**
     * Assigned in onCreate before any tile listener is attached; the listeners read this field
     * only when clicked, so it is always set by the time a click can arrive.
     */
    SharedPreferences prefs;
    /**
     * Assigned in showNativeAd and read back inside that method's onAdLoaded to fill the inflated
     * views; released in onDestroy.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    /**
     * Stays null when the network check in onCreate is false, because showFbFullAd is never called
     * then; onDestroy and onAdLoaded both test for null before using it.
     */
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Each ad is released only if it was created; the interstitial in particular is absent
        // whenever onCreate skipped the network branch.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Found only inside the network branch of onCreate, so it stays null otherwise; every use of
     * it is in code that is reached only after that branch has assigned it.
     */
    private RelativeLayout ll_Ad_Progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.div_themes);
        textView = (TextView) findViewById(R.id.setting_text);
        // Only when Globals.CheckNet(this) returns true are the overlay shown and the interstitial
        // requested; the native ad request further down runs on both paths.
        if (Globals.CheckNet(this)) {
            ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
            ll_Ad_Progress.setVisibility(View.VISIBLE);
            // The overlay is hidden after 5000 ms whether or not the interstitial has answered, so
            // the screen cannot stay covered. onAdLoaded hides it at once, and onError hides it
            // after 2000 ms; hiding a view that is already GONE changes nothing.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_Ad_Progress.setVisibility(View.GONE);
                }
            }, 5000);

            // Requested after the overlay is made visible, so an early onAdLoaded or onError
            // always finds ll_Ad_Progress set and showing.
            showFbFullAd();

        }
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // The container reference is captured by the ad listener and filled only when the ad
        // arrives, so this call returns before any ad view exists.
        showNativeAd(Themes_Activity.this, nativeAdContainer);

        // Typeface.createFromAsset throws at runtime if no asset has exactly this name, so the
        // file name here must match the file in assets.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));
        // Renaming the file name here or the "selecttheme" key makes earlier saved choices
        // unreadable, and the screen falls back to the default 1.
        prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

        // Each tile writes one fixed number when tapped: woodtheme 1, whitetheme 2, whitetheme1 3,
        // woodtheme1 4, whitetheme2 5, woodtheme2 6, whitetheme3 7, woodtheme3 8, whitetheme4 9,
        // woodtheme4 10, woodtheme41 11, whitetheme41 12. The numbers alternate between wood and
        // white tiles and do not follow the order of these lookups.
        RelativeLayout woodtheme = (RelativeLayout) findViewById(R.id.woodtheme);
        RelativeLayout whitetheme = (RelativeLayout) findViewById(R.id.whitetheme);
        RelativeLayout woodtheme1 = (RelativeLayout) findViewById(R.id.woodtheme1);
        RelativeLayout whitetheme1 = (RelativeLayout) findViewById(R.id.whitetheme1);
        RelativeLayout woodtheme2 = (RelativeLayout) findViewById(R.id.woodtheme2);
        RelativeLayout whitetheme2 = (RelativeLayout) findViewById(R.id.whitetheme2);
        RelativeLayout whitetheme3 = (RelativeLayout) findViewById(R.id.whitetheme3);
        RelativeLayout woodtheme3 = (RelativeLayout) findViewById(R.id.woodtheme3);
        RelativeLayout woodtheme4 = (RelativeLayout) findViewById(R.id.woodtheme4);
        RelativeLayout whitetheme4 = (RelativeLayout) findViewById(R.id.whitetheme4);
        RelativeLayout woodtheme41 = (RelativeLayout) findViewById(R.id.woodtheme41);
        RelativeLayout whitetheme41 = (RelativeLayout) findViewById(R.id.whitetheme41);

        // Each tile has a matching thumb view, and these twelve thumbs form the selection marker.
        // After any branch below or any click, at most one of them is VISIBLE.
        ImageView woodthemethumb = (ImageView) findViewById(R.id.woodthemethumb);
        ImageView woodtheme2thumb = (ImageView) findViewById(R.id.woodtheme2thumb);
        ImageView whitethemethumb = (ImageView) findViewById(R.id.whitethemethumb);
        ImageView whitetheme1thumb = (ImageView) findViewById(R.id.whitetheme1thumb);
        ImageView whitetheme2thumb = (ImageView) findViewById(R.id.whitetheme2thumb);
        ImageView whitetheme3thumb = (ImageView) findViewById(R.id.whitetheme3thumb);
        ImageView whitetheme4thumb = (ImageView) findViewById(R.id.whitetheme4thumb);
        ImageView whitetheme41thumb = (ImageView) findViewById(R.id.whitetheme41thumb);
        ImageView woodtheme1thumb = (ImageView) findViewById(R.id.woodtheme1thumb);
        ImageView woodtheme3thumb = (ImageView) findViewById(R.id.woodtheme3thumb);
        ImageView woodtheme4thumb = (ImageView) findViewById(R.id.woodtheme4thumb);
        ImageView woodtheme41thumb = (ImageView) findViewById(R.id.woodtheme41thumb);


        // A missing key yields 1, so a first launch marks the woodtheme tile. A stored value
        // outside 1..12 matches no branch below and leaves every thumb at the visibility set in
        // the layout.
        int theme = prefs.getInt("selecttheme", 1);
        // Every branch first sets all twelve thumbs to GONE and then shows one, so the branch
        // result does not depend on the layout's starting visibility. Value 1 marks
        // woodthemethumb, matching what the woodtheme listener writes.
        if (theme == 1)
        {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            woodthemethumb.setVisibility(View.VISIBLE);
        } else if (theme == 2) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.VISIBLE);
        } else if (theme == 3) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.VISIBLE);
        } else if (theme == 4) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.VISIBLE);
        } else if (theme == 5) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.VISIBLE);
        } else if (theme == 6) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.VISIBLE);
        } else if (theme == 7) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.VISIBLE);
        } else if (theme == 8) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.VISIBLE);
        } else if (theme == 9) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.VISIBLE);
        } else if (theme == 10) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.VISIBLE);
        } else if (theme == 11) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.VISIBLE);
        } else if (theme == 12) {
            woodthemethumb.setVisibility(View.GONE);
            woodtheme2thumb.setVisibility(View.GONE);
            whitethemethumb.setVisibility(View.GONE);
            whitetheme1thumb.setVisibility(View.GONE);
            whitetheme2thumb.setVisibility(View.GONE);
            whitetheme3thumb.setVisibility(View.GONE);
            whitetheme4thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.GONE);
            woodtheme3thumb.setVisibility(View.GONE);
            woodtheme4thumb.setVisibility(View.GONE);
            woodtheme41thumb.setVisibility(View.GONE);
            woodtheme1thumb.setVisibility(View.GONE);
            whitetheme41thumb.setVisibility(View.VISIBLE);
        }



        // onCreate runs again whenever the activity is recreated, such as after a configuration
        // change, so this hint shows each time as well.
        Toast.makeText(Themes_Activity.this, "Tap to select Theme", Toast.LENGTH_SHORT).show();
        // The listeners reference the local thumb variables directly; Java allows this because
        // each local is assigned once and is therefore effectively final. Every listener has the
        // same shape, so any change to the number mapping must keep these writes and the branches
        // above in agreement.
        woodtheme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the preference to storage before returning, so the new number is
                // saved before the marker on screen changes.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 4);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                // Coming right after the hide-all block, this second call leaves woodtheme1thumb
                // VISIBLE. Any thumb marked earlier has just been set to GONE, so only one marker
                // remains.
                woodtheme1thumb.setVisibility(View.VISIBLE);
            }
        });



        // Writes 3; for example, tapping whitetheme1 after woodtheme hides woodthemethumb and
        // shows whitetheme1thumb.
        whitetheme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 3);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 2 and marks whitethemethumb, the same result as the theme == 2 branch at startup.
        whitetheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 2);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.VISIBLE);
            }
        });
        // Writes 1, which is also the default that onCreate falls back to when nothing is stored.
        woodtheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 1);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                woodthemethumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 5 and marks whitetheme2thumb.
        whitetheme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 5);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 6 and marks woodtheme2thumb.
        woodtheme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 6);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 7 and marks whitetheme3thumb.
        whitetheme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 7);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 8 and marks woodtheme3thumb.
        woodtheme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 8);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 9 and marks whitetheme4thumb.
        whitetheme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 9);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 10 and marks woodtheme4thumb.
        woodtheme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 10);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 11 and marks woodtheme41thumb.
        woodtheme41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 11);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.VISIBLE);
            }
        });

        // Writes 12 and marks whitetheme41thumb, the last of the twelve tiles.
        whitetheme41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("selecttheme", 12);
                editor.commit();
                woodthemethumb.setVisibility(View.GONE);
                woodtheme2thumb.setVisibility(View.GONE);
                whitethemethumb.setVisibility(View.GONE);
                whitetheme1thumb.setVisibility(View.GONE);
                whitetheme2thumb.setVisibility(View.GONE);
                whitetheme3thumb.setVisibility(View.GONE);
                whitetheme4thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.GONE);
                woodtheme3thumb.setVisibility(View.GONE);
                woodtheme4thumb.setVisibility(View.GONE);
                woodtheme41thumb.setVisibility(View.GONE);
                woodtheme1thumb.setVisibility(View.GONE);
                whitetheme41thumb.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Builds the interstitial from the placement ID in R.string.fb_inter, shows it as soon as it
     * has loaded, and controls when the progress overlay goes away. It is called only from the
     * network branch of onCreate, so ll_Ad_Progress is always assigned when its callbacks run.
     */
    private void showFbFullAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            // On a failed load the overlay is hidden after 2000 ms instead of at once. The 5000 ms
            // timer from onCreate still runs as well, so the overlay is gone by whichever timer
            // ends first.
            @Override
            public void onError(Ad ad, AdError adError) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_Ad_Progress.setVisibility(View.GONE);
                    }
                }, 2000);


            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The load state is checked again before show. The overlay is hidden first so
                // that, once the ad is dismissed, the user returns to the theme list and not to
                // the spinner.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    ll_Ad_Progress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // loadAd returns right away; the result reaches the listener above later through
        // onAdLoaded or onError.
        interstitialAd.loadAd();
    }

    /**
     * Builds a native ad from R.string.fb_native and, once it loads, inflates
     * ad_unit_fb_second_splash into the given container and fills it from the ad's fields. On
     * error it only logs, so the container keeps whatever visibility the layout gave it.
     */
    public void showNativeAd(final Context context, final LinearLayout nativeAdContainer) {
        nativeAd = new NativeAd(context, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Logs the SDK's error code and message under the tag "hr"; nothing on screen
                // changes.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container becomes visible only once an ad is present, so a container hidden
                // in the layout shows nothing until a load succeeds.
                nativeAdContainer.setVisibility(View.VISIBLE);

                // Inflating with attachToRoot false uses the container's layout params for adView
                // without adding it; it is added explicitly after removeAllViews clears any
                // earlier child, so a second load replaces the old ad view instead of stacking
                // another.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ad_unit_fb_second_splash, nativeAdContainer, false);
                if (nativeAdContainer != null) {
                    nativeAdContainer.removeAllViews();
                }
                nativeAdContainer.addView(adView);

                // These IDs must exist in ad_unit_fb_second_splash; the setText and addView calls
                // below use the results without null checks.
                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                TextView nativeSponsoredLabel = (TextView) adView.findViewById(R.id.sponsored_label);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the ad's
                // layout does not shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // The sponsored label uses the SDK's own localized text and not a fixed string.
                nativeSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                // The AdChoices control is created for this ad and placed in its own container
                // inside the inflated view, apart from the clickable views registered below.
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);


                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers adView so the SDK can track impressions and handle clicks, and passes
                // the media and icon views so the SDK renders into them. Only the title and the
                // call-to-action button are clickable, because they are the views listed in the
                // last argument.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(nativeAdTitle, nativeAdCallToAction));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Starts the asynchronous request; every view work above happens later, in onAdLoaded.
        nativeAd.loadAd();
    }



}
