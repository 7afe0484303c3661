/*
 * Draws a battery gauge into a given LinearLayout and keeps it current from the system battery
 * broadcast. registerBatteryWidget attaches a receiver that turns level and scale into a
 * percentage and a charging flag. updateWidget then rebuilds the views from div_battery_lock with
 * those values. The caller picks the battery and charging images, the font, and which of five text
 * slots shows the percentage; unregisterBatteryWidget stops the updates.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Widget_Battery {

    private BatteryStateReceiver mBatteryStateReceiver;
    private int levelPosition;
    private int batteryBackground;
    private int chargingBackground;
    private float fontSize;
    private int fontColor;
    private Context mContext;
    private LinearLayout views;
    /**
     * Five candidate views for the percentage text; the constructor's level argument picks one,
     * counting from 1.
     */
    private int[] levelView = new int[]{R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5};
    private Typeface tf;

    public Widget_Battery(Context context, LinearLayout views, int battery, int charging, Typeface font, int level, float size, int color) {
        this.views = views;
        mContext = context;
        batteryBackground = battery;
        chargingBackground = charging;
        tf = font;
        // Stored zero-based, so level 1 selects R.id.level1 and level 5 selects R.id.level5;
        // larger values show no text.
        levelPosition = level - 1;
        fontSize = size;
        fontColor = color;
    }

    public void registerBatteryWidget() {
        // The null check stops repeat calls from registering a second receiver.
        // ACTION_BATTERY_CHANGED is sticky, so the current state arrives as soon as the receiver
        // is registered.
        if (mBatteryStateReceiver == null) {
            mBatteryStateReceiver = new BatteryStateReceiver();
            mContext.registerReceiver(mBatteryStateReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public void unregisterBatteryWidget() {
        if (mBatteryStateReceiver != null) {
            mContext.unregisterReceiver(mBatteryStateReceiver);
            // Cleared so that a later registerBatteryWidget can register again.
            mBatteryStateReceiver = null;
        }
    }

    @SuppressLint("WrongConstant")
    public void updateWidget(Context context, int level, boolean charging) {
        // The leading spaces are part of the shown text, for example "   45%".
        String percent = "   " + level + "%";
        // The layout is inflated fresh on every update, so the views found below are new and
        // earlier changes are discarded.
        views.removeAllViews();
        View.inflate(context, R.layout.div_battery_lock, views);
        ImageView iv = (ImageView) views.findViewById(R.id.battery);
        ImageView charged = (ImageView) views.findViewById(R.id.lightning);
        iv.setImageResource(batteryBackground);
        // The percentage, 0 to 100, becomes the level of the chosen battery drawable.
        iv.setImageLevel(level);
        if (levelPosition < levelView.length) {
            TextView perText = ((TextView) views.findViewById(levelView[levelPosition]));
            perText.setText(percent);
            perText.setTypeface(tf);
            perText.setTextSize(fontSize);
            perText.setTextColor(fontColor);
            perText.setVisibility(View.VISIBLE);
        }
        charged.setImageResource(chargingBackground);
        if (charging) {
            charged.setVisibility(View.VISIBLE);
        } else {
            charged.setVisibility(View.GONE);
        }
    }

    private class BatteryStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Missing extras come back as -1 and leave the level at 0.
                int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int maxLevel = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

                int level = 0;

                if (currentLevel >= 0 && maxLevel > 0) {
                    // Scales the raw level to a percentage with integer division: 45 of 100 gives
                    // 45, and 20 of 50 gives 40.
                    level = (currentLevel * 100) / maxLevel;
                }

                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                // Any plugged source counts, not only USB. A battery at 100 reports not charging,
                // so the lightning image is hidden when full.
                boolean usbCharge = chargePlug > 0 && level < 100;
                updateWidget(context, level, usbCharge);
            }
        }
    }
}
