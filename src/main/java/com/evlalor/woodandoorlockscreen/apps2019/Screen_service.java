/*
 * Runs in the background to keep the app's lock screen in place of the system one. On creation it
 * disables the keyguard, registers a State_Receiver for screen on and off broadcasts, and listens
 * for call-state changes. While a call rings, the screen receiver is unregistered. When the phone
 * returns to idle, the receiver is registered again and Main_Page_Screen is launched.
 * isReceiverRegistered tracks which state holds, so onDestroy unregisters only when needed.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class Screen_service extends Service {

    private BroadcastReceiver screenStateReceiver;
    private IntentFilter filter;
    /**
     * True while screenStateReceiver is registered; the call listener and onDestroy both read it
     * to avoid a double unregister or a double register.
     */
    private boolean isReceiverRegistered;
    private TelephonyManager mTelephonyManager;
    private StateListener mPhoneStateListener;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock =  keyguardManager.newKeyguardLock("IN");
        // Turns off the system keyguard through a KeyguardLock tagged "IN", so only the app's own
        // screen guards the device.
        keyguardLock.disableKeyguard();

        filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateReceiver = new State_Receiver();
        // Screen on and off broadcasts reach only receivers registered at runtime, so this
        // registration is what makes State_Receiver fire, and only while the service lives.
        registerReceiver(screenStateReceiver, filter);
        isReceiverRegistered = true;


        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mPhoneStateListener = new StateListener();
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (isReceiverRegistered)
            unregisterReceiver(screenStateReceiver);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, which brings
        // the screen receiver and call listener back.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    class StateListener extends PhoneStateListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Call handling runs only on API 21 and above; on older versions the whole callback,
            // including the super call, is skipped.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    try {
                        // Announces the incoming call with a "com.lock.call" broadcast, then drops
                        // the screen receiver so turning the screen off mid-call does not launch
                        // the lock screen.
                        Intent broadcastIntent = new Intent("com.lock.call");
                        sendBroadcast(broadcastIntent);
                        unregisterReceiver(screenStateReceiver);
                        isReceiverRegistered = false;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if(state == TelephonyManager.CALL_STATE_IDLE) {
                    // Acts only after a call has dropped the receiver: it re-registers it and
                    // shows the lock screen again. An idle state with the receiver already
                    // registered does nothing.
                    if(!isReceiverRegistered) {
                        registerReceiver(screenStateReceiver, filter);
                        isReceiverRegistered = true;

                        final Intent intent = new Intent(Screen_service.this, Main_Page_Screen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }
    }

}
