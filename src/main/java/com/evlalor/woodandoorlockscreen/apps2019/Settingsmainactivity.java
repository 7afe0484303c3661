/*
 * Settings screen for the lock, with a sound switch, a 12/24-hour time switch, a button that opens
 * Password_Activity, and a native ad. Each switch handler reads its flag from lock_prefs, flips
 * it, commits it and swaps the switch image to match, while onCreate shows the stored state on
 * start. The ad is requested in onCreate and filled into its container only once it loads;
 * onDestroy releases it.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.Arrays;

public class Settingsmainactivity extends AppCompatActivity {

    private SharedPreferences prefs;
    private TextView tvSound,mainsetting;
    private ImageView ivSound;
    private TextView tvFormat;
    private ImageView ivFormat;
    private Button tvPattern;
    /**
     * Held as a field so onAdLoaded can read its content and onDestroy can destroy it.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            // Releases the ad's resources once the screen goes away.
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingsmainactivity);


        nativeAdContainer = (LinearLayout)findViewById(R.id.native_ad_container);
        // The ad loads in the background; if loading fails, the container is left as the layout
        // defines it.
        showNativeAd(Settingsmainactivity.this, nativeAdContainer);

        prefs = getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);
        tvSound = (TextView) findViewById(R.id.tvSound);
        mainsetting = (TextView) findViewById(R.id.mainsetting);

        tvSound.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));
        mainsetting.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        tvFormat = (TextView) findViewById(R.id.tvFormat);
        tvFormat.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        ivSound = (ImageView) findViewById(R.id.ivSound);
        // isSound defaults to false, so before any toggle the off image is shown.
        if (prefs.getBoolean("isSound", false)) {
            ivSound.setImageResource(R.drawable.btnon);
        } else {
            ivSound.setImageResource(R.drawable.btnof);
        }

        ivFormat = (ImageView) findViewById(R.id.ivFormat);
        // The image is inverted for this switch: btnof when is_12 is true, and btnon for the
        // default 24-hour display that Time_Date_Setter reads.
        if (prefs.getBoolean("is_12", false)) {
            ivFormat.setImageResource(R.drawable.btnof);
        } else {
            ivFormat.setImageResource(R.drawable.btnon);
        }

        tvPattern = (Button) findViewById(R.id.reset);

        tvPattern.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

    }

    /**
     * Flips isSound and its image together; commit writes synchronously before the method returns.
     */
    public void onSound(View view) {
        if (prefs.getBoolean("isSound", false)) {
            ivSound.setImageResource(R.drawable.btnof);
            prefs.edit().putBoolean("isSound", false).commit();
        } else {
            ivSound.setImageResource(R.drawable.btnon);
            prefs.edit().putBoolean("isSound", true).commit();
        }
    }

    /**
     * Uses the same inversion as onCreate, so turning 12-hour mode on shows btnof.
     * Time_Date_Setter picks up the new value on its next call.
     */
    public void onTimeFormat(View view) {
        if (prefs.getBoolean("is_12", false)) {
            ivFormat.setImageResource(R.drawable.btnon);
            prefs.edit().putBoolean("is_12", false).commit();
        } else {
            ivFormat.setImageResource(R.drawable.btnof);
            prefs.edit().putBoolean("is_12", true).commit();
        }
    }

    /**
     * Passes "1st" as the which extra, the only mode Password_Activity acts on, with request code
     * 1. That activity returns RESULT_OK once a password is saved.
     */
    public void onSetPattern(View view) {
        startActivityForResult(new Intent(Settingsmainactivity.this, Password_Activity.class)
                .putExtra("which", "1st"), 1);
    }

    /**
     * Creates the ad with the placement id from R.string.fb_native, attaches a listener and starts
     * loading. All view work happens later in the success callback.
     */
    public void showNativeAd(final Context context, final LinearLayout nativeAdContainer){
        nativeAd = new NativeAd(context, getString(R.string.fb_native));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Load failures are only logged; no retry is made and the container is not
                // changed.
                Log.i("hr","onError:n "+adError.getErrorCode()+" "+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdContainer.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflate the Ad view.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_fb_second_splash, nativeAdContainer, false);

                if (nativeAdContainer != null) {
                    nativeAdContainer.removeAllViews();
                }

                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout
                // when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Create an AdChoicesView
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the ad view, with the title and CTA button as clickable views.
                nativeAd.registerViewForInteraction(adView,nativeAdMedia,nativeAdIcon,Arrays.asList(nativeAdTitle, nativeAdCallToAction));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        nativeAd.loadAd();

    }

}
