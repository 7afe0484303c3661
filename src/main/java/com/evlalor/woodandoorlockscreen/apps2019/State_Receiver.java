/*
 * Brings up Main_Page_Screen each time a screen-off broadcast arrives, so the lock screen is in
 * front when the user next turns the screen on.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class State_Receiver extends BroadcastReceiver {
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    final Intent i = new Intent(context, Main_Page_Screen.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
            }
        }

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            final Intent i = new Intent(context, Main_Page_Screen.class);
            // NEW_TASK is required because a receiver's context is not an activity and has no task
            // to start into.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
