package com.evlalor.woodandoorlockscreen.apps2019;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Registered for ACTION_TIME_TICK by the lock screen: brings its clock up to date each minute.
 */
public class Time_Date_Receiver extends BroadcastReceiver {

    private TextView tvTime;
    private TextView tvDate;

    public Time_Date_Receiver(TextView time, TextView date) {
        tvTime = time;
        tvDate = date;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new Time_Date_Setter(context, tvTime, tvDate).setTimeAndDate();
    }
}
