/*
 * Door-themed combination lock built on Lock_Activity, in which four seek bars form the code and a
 * door handle image opens it. onCreate inflates the layout into the inherited overlay root, sets
 * up the clock and battery, picks the door picture from "selecttheme", and loads the stored
 * combination from the inherited preferences. Each seek bar change records that bar's position. A
 * touch on the handle turns it and compares the four current positions with the stored ones. On a
 * match the lock layout fades out and the activity finishes when the fade ends; otherwise the
 * handle swings back. Sounds play only when "isSound" is true.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class Main_Page_Screen extends Lock_Activity implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {



    RelativeLayout relativeLayout,rlFullScreen;

    ImageView doorView;

    SharedPreferences lockPrefs;
    SeekBar firstSeekBar, secondSeekBar,thirldSeekBar,fourSeekBar;
    int position, index, counter;
    ImageView lock;
    ImageView openscreenLock;
    private static boolean img_success;
    /**
     * Indexes 0 to 3 follow the first to fourth seek bar; valueofseekBar holds the current
     * positions and matchvalueofseekBar the stored code.
     */
    Integer valueofseekBar[],matchvalueofseekBar[];
    SharedPreferences pref,preferences;
    Themes_Activity themeActivity;
    private RelativeLayout lockLayout;

    MediaPlayer clickPlayer,handlePlayer,openingPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        layout = R.layout.div_main_page_screen;

        // Must come after super.onCreate, which creates wrapperView and the overlay window.
        View.inflate(Main_Page_Screen.this, layout, wrapperView);

        //-------------clock-------------------

        initClockWidget((TextView) wrapperView.findViewById(R.id.tvTime), (TextView) wrapperView.findViewById(R.id.tvDate), Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        //-------------battery-------------------

        initBatteryWidget((LinearLayout) wrapperView.findViewById(R.id.batteryLayout), R.xml.charging_icons, R.drawable.powerrr, 4, 10, -1);



        // Both arrays start as zeros, and a bar that is never moved keeps 0 as its current value.
        valueofseekBar = new Integer[]{
                0, 0, 0, 0
        };

        matchvalueofseekBar = new Integer[]{
                0, 0, 0, 0
        };
        doorView = (ImageView) wrapperView.findViewById(R.id.doorView);
        SharedPreferences sharedPreferences = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        // Themes 1 to 12 map to door images, and 1 is used when nothing is saved; any other value
        // leaves the layout's own image. Example: a saved 6 shows bk5.
        if (sharedPreferences.getInt("selecttheme", 1) == 1) {
            doorView.setImageResource(R.drawable.dd6);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 2) {
            doorView.setImageResource(R.drawable.dd2);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 3) {
            doorView.setImageResource(R.drawable.dd3);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 4) {
            doorView.setImageResource(R.drawable.dd7);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 5) {
            doorView.setImageResource(R.drawable.dd1);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 6) {
            doorView.setImageResource(R.drawable.bk5);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 7) {
            doorView.setImageResource(R.drawable.dd5);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 8) {
            doorView.setImageResource(R.drawable.bk7);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 9) {
            doorView.setImageResource(R.drawable.dd4);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 10) {
            doorView.setImageResource(R.drawable.bk6);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 11) {
            doorView.setImageResource(R.drawable.bk11);
        } else if (sharedPreferences.getInt("selecttheme", 1) == 12) {
            doorView.setImageResource(R.drawable.bk12);
        }


        lock=(ImageView)findViewById(R.id.lock);

        openscreenLock=(ImageView) wrapperView.findViewById(R.id.openscreen);
        openscreenLock.setImageResource(R.drawable.handl);






        lockLayout=(RelativeLayout)wrapperView.findViewById(R.id.mylock);
        openscreenLock.setOnTouchListener(this);



        // The players are created once, reused for every sound, and released in onDestroy.
        clickPlayer =MediaPlayer.create(this,R.raw.click);
        handlePlayer=MediaPlayer.create(this,R.raw.doorer);
        openingPlayer=MediaPlayer.create(this,R.raw.crack);


        firstSeekBar=(SeekBar)wrapperView.findViewById(R.id.firstSeekBar);
        secondSeekBar=(SeekBar)wrapperView.findViewById(R.id.secondSeekBar);
        thirldSeekBar=(SeekBar)wrapperView.findViewById(R.id.thirldSeekBar);
        fourSeekBar=(SeekBar)wrapperView.findViewById(R.id.fourSeekBar);

        firstSeekBar.setOnSeekBarChangeListener(this);
        secondSeekBar.setOnSeekBarChangeListener(this);
        thirldSeekBar.setOnSeekBarChangeListener(this);
        fourSeekBar.setOnSeekBarChangeListener(this);

        // Keys missing from "lock_prefs" keep the zero already in the array, so with nothing saved
        // the code is 0, 0, 0, 0.
        matchvalueofseekBar[0] = prefs.getInt("firstSeekBar", matchvalueofseekBar[0]);
        matchvalueofseekBar[1] = prefs.getInt("secondSeekBar", matchvalueofseekBar[1]);
        matchvalueofseekBar[2] = prefs.getInt("thirldSeekBar", matchvalueofseekBar[2]);
        matchvalueofseekBar[3] = prefs.getInt("fourSeekBar", matchvalueofseekBar[3]);






    }



    @Override
    protected void onDestroy() {
        // A sound that is still playing, such as the door opening, is released when it ends.
        for (MediaPlayer player : new MediaPlayer[]{clickPlayer, handlePlayer, openingPlayer}) {
            if (player != null && player.isPlaying()) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } else if (player != null) {
                player.release();
            }
        }
        // Lock_Activity.onDestroy then removes the overlay and unregisters the call receiver.
        super.onDestroy();
    }

    /**
     * Returns true only when the lengths match and every pair is equal. equals compares Integer
     * values, whereas == would compare the boxed objects and can fail for values above 127.
     * Example: {3, 0, 7, 1} against {3, 0, 7, 1} gives true, and against {3, 0, 7, 2} gives false.
     */
    private boolean compareArray(Object[] array1, Object[] array2) {

        boolean isEqual = false;

        int length1 = array1.length,
                length2 = array2.length;
        if (length1 == length2) {
            isEqual = true;
                for (int i = 0; i < array1.length; i++) {
                    // Null-safe: two nulls count as equal, but a null against a value does not.
                    if (array1[i] == null ? array2[i] != null : !array1[i].equals(array2[i])) {
                        isEqual = false;
                        break;
                    }

                }
        }
        return isEqual;
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The click plays on every progress step, whether or not the user caused it.
        if (prefs.getBoolean("isSound", false)) {
            clickPlayer.start();

        }




        // Only the four known bars are recorded; any other id is ignored.
        switch (seekBar.getId()){



            case R.id.firstSeekBar:

                valueofseekBar[0] = progress;
                break;

            case R.id.secondSeekBar:

                valueofseekBar[1] = progress;
                break;
            case R.id.thirldSeekBar:

                valueofseekBar[2] = progress;
                break;

            case R.id.fourSeekBar:

                valueofseekBar[3] = progress;
                break;
        }



    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {



    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        // Only the first touch pulls the handle; moves and the lift do not pull it again.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            // Returning true still consumes the move and lift events.
            return true;
        }
        if (prefs.getBoolean("isSound", false)) {
            handlePlayer.seekTo(0);
            handlePlayer.start();

        }


        // Turns the handle 30 degrees around a pivot at its left edge and 70 percent of its
        // height; fill-after keeps it at the end angle.
        Animation turnHandle = new RotateAnimation(0, 30, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0.7f);
        turnHandle.setDuration(500);
        turnHandle.setFillAfter(true);
        turnHandle.setFillEnabled(true);
        openscreenLock.startAnimation(turnHandle);
        // The comparison happens at the moment of the touch, so the bars must already be set
        // before the handle is pulled.
        if (compareArray(matchvalueofseekBar, valueofseekBar)){
            Animation animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.animation);
            animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (prefs.getBoolean("isSound", false)) {

                        openingPlayer.start();

                    }

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The activity closes only when the fade ends, and Lock_Activity.onDestroy
                    // then removes the overlay.
                    finish();



                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            lockLayout.startAnimation(animationFadeOut);
            lockLayout.setVisibility(View.GONE);

        }
        else{
            // Starting this on the same view replaces the turn animation and brings the handle
            // back to 0 degrees.
            Animation returnHandle = new RotateAnimation(30, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, 0.7f);
            returnHandle.setDuration(500);
            returnHandle.setFillAfter(true);
            returnHandle.setFillEnabled(true);

            openscreenLock.startAnimation(returnHandle);
        }
        return true;
    }

}
