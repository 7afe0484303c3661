/*
 * Base lock screen activity that, when stored permission flags allow it, shows its content in a
 * full-screen overlay window instead of its own window. onCreate reads "lock_prefs" and adds the
 * empty RelativeLayout wrapperView to the WindowManager. Subclasses inflate their layout into
 * wrapperView after calling super.onCreate. They also pass their clock views and battery layout
 * through initClockWidget and initBatteryWidget; onResume then starts the clock and battery
 * updates, and onPause stops them. A "com.lock.call" broadcast or the back action closes the
 * screen.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Lock_Activity extends Activity {

    /**
     * Layout resource that subclasses set before inflating into wrapperView; nothing here reads
     * it.
     */
    protected int layout;
    private boolean logsVisibility;
    private TextView dateTxt;
    private TextView timeTxt;
    private Typeface tf;
    private View btnPhone, btnMesg;
    private Time_Date_Receiver timeChangeReceiver;
    private Thread.UncaughtExceptionHandler onRunTimeError;
    protected WindowManager winMan;
    private int position;
    private int bgColr;
    /**
     * Opened in onCreate from "lock_prefs"; subclasses read sound and combination settings from
     * it, so it is only valid after super.onCreate.
     */
    protected SharedPreferences prefs;
    /**
     * Root of the overlay; it is created even when the permission check fails, so onDestroy can
     * clear it unconditionally.
     */
    protected RelativeLayout wrapperView;
    private Widget_Battery batteryWidget;
    /**
     * Raw resource played by playAlertSound; nothing here assigns it, so subclasses must set it
     * before back is pressed with sound on.
     */
    protected int unlockSound;
    private Themes_Activity thmes;
    ImageView doorview;

    /**
     * tf is passed to the widget, so initClockWidget must be called first; the widget is
     * registered later in onResume, not here.
     */
    protected void initBatteryWidget(LinearLayout batteryLayout, int xml, int power, int criticalLevel, int lowLevel, int shift_y) {

        batteryWidget = new Widget_Battery(Lock_Activity.this, batteryLayout, xml, power, tf, criticalLevel, lowLevel, shift_y);
    }

    /**
     * Only stores the views and the font; the clock starts in onResume once all three are
     * non-null.
     */
    protected void initClockWidget(TextView timeTxt, TextView dateTxt, Typeface font) {

        this.timeTxt = timeTxt;
        this.dateTxt = dateTxt;

        tf = font;
    }

    private void playAlertSound() {

        // Plays only when the "isSound" preference is true, which defaults to off.
        if (prefs.getBoolean("isSound", false)) {
            MediaPlayer mp = MediaPlayer.create(this, unlockSound);
            // Each call creates a new player, and that player releases itself when playback ends.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();

                }
            });

            mp.setLooping(false);
            mp.setVolume(0.3f, 0.3f);
            mp.start();

        }

    }

    @Override
    public void onBackPressed() {

        playAlertSound();
        super.onBackPressed();
            finish();

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        prefs = this.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE);

        // Both flags default to true when absent; on Android 6.0 and later, where
        // Settings.canDrawOverlays exists, the overlay flag also needs the runtime overlay
        // permission.
        boolean permissions_call_sms = prefs.getBoolean("call_sms_permission_check", true);
        boolean permissions_drawOver = prefs.getBoolean("window_permission_check", true)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this));
        wrapperView = new RelativeLayout(getBaseContext());

        if (permissions_call_sms && permissions_drawOver) {


                WindowManager.LayoutParams winLP;

                // From Android 8.0, overlays must use TYPE_APPLICATION_OVERLAY instead of
                // TYPE_PHONE; the flags are the same in both branches.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // The overlay does not take key focus, touches outside it go to the windows
                    // behind it, and it may extend past the screen edges.
                    winLP = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,
                            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH),
                            PixelFormat.TRANSLUCENT);
                    winLP.gravity = Gravity.START | Gravity.TOP;
                } else {
                    winLP = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH),
                            PixelFormat.TRANSLUCENT);
                    winLP.gravity = Gravity.START | Gravity.TOP;
                }


                winMan = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                // The same parameters are also applied to the activity's own window.
                getWindow().setAttributes(winLP);

                winMan.addView(wrapperView, winLP);


                // This becomes the default handler for every thread, so any uncaught exception
                // ends the whole process instead of showing a crash dialog.
                onRunTimeError = new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {

                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                };
                Thread.setDefaultUncaughtExceptionHandler(onRunTimeError);


        } else {

            // On this path nothing is added to the window manager, so winMan stays null; the
            // dialog's only button closes the activity.
            AlertDialog dialog = new AlertDialog.Builder(Lock_Activity.this).create();
            dialog.setIcon(getResources().getDrawable(R.mipmap.ic_launcher));
            dialog.setCancelable(false);
            dialog.setTitle("Please Enable Permissions..!");

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                    finish();
                }
            });
            dialog.show();

        }

    }

    @Override
    protected void onDestroy() {

        // Removal is skipped when winMan is null, which is the permission-denied path where the
        // view was never added.
        unregisterReceiver(callReceiver);
        if (winMan != null)
            winMan.removeView(wrapperView);
        wrapperView.removeAllViews();


        super.onDestroy();
    }

    /**
     * Returning false for back without calling the superclass skips its handling of the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {

        super.onPause();

        if (batteryWidget != null)
            batteryWidget.unregisterBatteryWidget();

        if (timeChangeReceiver != null)
            unregisterReceiver(timeChangeReceiver);
    }

    @Override
    protected void onResume() {


        super.onResume();

        if (batteryWidget != null) {
            batteryWidget.registerBatteryWidget();
        }

        // Runs only for subclasses that called initClockWidget with a font; it shows the current
        // time at once and then follows minute ticks.
        if (timeTxt != null && dateTxt != null && tf != null)
            initClock();

        // Registered again on every resume.
        registerReceiver(callReceiver, new IntentFilter("com.lock.call"));

    }

    private void initClock() {

        timeTxt.setTypeface(tf);
        dateTxt.setTypeface(tf);

        Time_Date_Setter timeDateSetter = new Time_Date_Setter(this, timeTxt, dateTxt);
        timeDateSetter.setTimeAndDate();

        timeChangeReceiver = new Time_Date_Receiver(timeTxt, dateTxt);
        // ACTION_TIME_TICK is sent once a minute and can only be received by a receiver registered
        // in code, so it is tied to this activity's resume and pause.
        registerReceiver(timeChangeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    /**
     * Any broadcast with the "com.lock.call" action closes this screen.
     */
    private final BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    protected void thmes(ImageView doorview) {


    }
}
