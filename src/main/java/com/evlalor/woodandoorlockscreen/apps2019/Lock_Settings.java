/*
 * Settings screen for turning the lock on and off and for getting the permissions it needs, shown
 * with an AdMob interstitial and a Facebook native ad. onCreate loads both ads and opens
 * "lock_prefs". It then sets the toggle image, starts or stops Screen_service to match
 * "isActivate", and asks for overlay permission and for call log and SMS access. Turning the lock
 * on goes through Password_Activity with request code 0, and only a RESULT_OK answer stores
 * "isActivate" as true; turning it off needs no check. The interstitial is loaded ahead of time,
 * shown when the settings button opens Settingsmainactivity, and reloaded after each close.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Lock_Settings extends AppCompatActivity {

    private Button selecttheme;
    private Button reset;
    private TextView tvActivate;
    private TextView tvFormat;
    private ImageView ivActivate;
    private SharedPreferences prefs;
    private InterstitialAd mInterstitialAd;
    /**
     * Created by showNativeAd and destroyed in onDestroy.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.div_main_settings);

        // The interstitial is prepared first so that it can load before any button is pressed.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        showNativeAd(this, nativeAdContainer);

        // Must be set before init runs, because init reads "isActivate" from these preferences.
        prefs = this.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

        //-------------permission_Call_SMS-----------------

        init();
        // Opens the overlay permission screen only when that permission is missing; on Android 6.0
        // and later the answer comes back in onActivityResult under code 101.
        MyPermissionCode(Lock_Settings.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals
            // PERMISSION_GRANTED only when both are granted; a single denial gives -1.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
                    + ContextCompat.checkSelfPermission(
                            this, Manifest.permission.READ_SMS)
                    != PackageManager.PERMISSION_GRANTED) {


                // If the user has already refused either permission, a toast is shown instead of
                // asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALL_LOG) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_SMS)) {

                    Toast.makeText(this, "please grant permissions", Toast.LENGTH_SHORT).show();

                } else {

                    // Code 100 links the answer to the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS}, 100);
                }
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 100) {

            // Uses the same sum rule: 0 + 0 passes, while 0 + -1 or -1 + -1 falls through to the
            // toast.
            if (grantResults.length > 0 && (grantResults[0] + grantResults[1]) == PackageManager.PERMISSION_GRANTED) {


            } else {

                Toast.makeText(this, "please grant permissions", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Static and takes the activity as a parameter, so the result goes to that activity's
     * callbacks. From Android 6.0 the overlay right is granted on a system settings page opened
     * for this package; before that it is requested as a normal permission.
     */
    public static void MyPermissionCode(final AppCompatActivity mActivity) {
        final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 101;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //If the draw over permission is not available open the settings screen
            //to grant the permission.
            if (!Settings.canDrawOverlays(mActivity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + mActivity.getPackageName()));
                mActivity.startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
            }
        } else {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
            }
        }
    }

    private void init() {

        TextView rlMainSettingsTxt = (TextView) findViewById(R.id.mainsetting);
        rlMainSettingsTxt.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        selecttheme = (Button) findViewById(R.id.choose);
        reset = (Button) findViewById(R.id.reset);
        selecttheme.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));
        reset.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        tvActivate = (TextView) findViewById(R.id.tvActivate);
        tvActivate.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        ivActivate = (ImageView) findViewById(R.id.ivActivate);

        // Brings the service into line with the stored state each time the screen is created.
        if (prefs.getBoolean("isActivate", false)) {

            ivActivate.setImageResource(R.drawable.btnon);

            startService(new Intent(this, Screen_service.class));

        } else {

            ivActivate.setImageResource(R.drawable.btnof);

            stopService(new Intent(this, Screen_service.class));
        }


    }

    /**
     * Requires Android 6.0 because the code 101 branch calls Settings.canDrawOverlays.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 is the Password_Activity request from onActivate. Example: the user leaves that
        // screen with RESULT_CANCELED, so the first branch is skipped, 0 is not 101, and the last
        // branch shows its toast while "isActivate" stays false.
        if (resultCode == RESULT_OK && requestCode == 0) {

            ivActivate.setImageResource(R.drawable.btnon);

            // commit writes synchronously, so the service started next and any later reader see
            // the new value.
            prefs.edit().putBoolean("isActivate", true).commit();

            startService(new Intent(this, Screen_service.class));

            Toast.makeText(getBaseContext(), "Your Mobile Screen is on", Toast.LENGTH_SHORT).show();

        } else if (requestCode == 101) {

            // The settings page returns no useful result code, so the permission itself is checked
            // again here.
            if (Settings.canDrawOverlays(this)) {
                // continue here - permission was granted


                Log.d("TAG", "CODE_SYSTEM_ALERT_WINDOW success");


                Toast.makeText(getApplicationContext(), "WINDOW ALERT Permission Granted..!!", Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(getApplicationContext(), "your lock has been reset Thank you..!!", Toast.LENGTH_SHORT).show();

            }

        } else {

            Toast.makeText(getApplicationContext(), "your lock has been reset Thank you..!!", Toast.LENGTH_SHORT).show();

        }
    }

    public void selecttheme(View view) {
        Intent theme = new Intent(this, Themes_Activity.class);
        startActivity(theme);
    }

    /**
     * The ad is shown only if one has finished loading; otherwise just the new screen opens.
     */
    public void setting(View view) {
        Intent setting = new Intent(this, Settingsmainactivity.class);
        startActivity(setting);
        showAdmobIntrestitial();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Switching off takes effect at once, while switching on waits for Password_Activity to return
     * RESULT_OK to onActivityResult.
     */
    public void onActivate(View view) {

        if (prefs.getBoolean("isActivate", false)) {

            ivActivate.setImageResource(R.drawable.btnof);

            prefs.edit().putBoolean("isActivate", false).commit();

            stopService(new Intent(this, Screen_service.class));

            Toast.makeText(getBaseContext(), "Lock screen disabled", Toast.LENGTH_SHORT).show();

        } else {

            // The "which" extra passed to Password_Activity is set to "1st".
            Intent intentt = new Intent(this, Password_Activity.class)
                    .putExtra("which", "1st");
            startActivityForResult(intentt, 0);

        }

    }
    private void initAdmobInterstitial(Context context) {
        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(context);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));


        // After the ad is closed a new one is requested, so the next call to showAdmobIntrestitial
        // has one ready; the other callbacks only call the superclass.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }
    private void loadAdmobInterstitial() {
        // Does nothing if initAdmobInterstitial has not run yet.
        if (mInterstitialAd != null) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            // Load ads into Interstitial Ads
            mInterstitialAd.loadAd(interstitialRequest);
        }
    }
    private void showAdmobIntrestitial() {
        // Show Interstitial Ads
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Loading is asynchronous, and the container is filled only in onAdLoaded; on error the
     * failure is only logged and the container is left as it is.
     */
    public void showNativeAd(final Context context, LinearLayout nativeAdContainer) {
        nativeAd = new NativeAd(context, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                nativeAdContainer.setVisibility(View.VISIBLE);
         

                LayoutInflater inflater = LayoutInflater.from(context);

                // Add the Ad view into the ad container.

                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_fb_second_splash, nativeAdContainer, false);
                LinearLayout adChoicesContainer;


                // Clearing the container first means a later load replaces the previous ad instead
                // of adding a second one.
                if (nativeAdContainer != null) {
                    nativeAdContainer.removeAllViews();
                }

                nativeAdContainer.addView(adView);


                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.sponsored_label);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                // INVISIBLE hides the button but keeps its space in the layout.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Add adChoices icon
                adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                // The AdChoices icon goes into its own container inside the inflated ad view.
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                final List<View> listClick = new ArrayList<>();
                listClick.add(nativeAdTitle);
                listClick.add(nativeAdCallToAction);
                // Create native UI using the ad metadata.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(nativeAdTitle, nativeAdCallToAction));

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression

            }
        });

        // Request an ad
        nativeAd.loadAd();

    }
}
