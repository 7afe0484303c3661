/*
 * Activity that only shows div_widget_screen, the same layout the home-screen widget uses.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Soft_Battery extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.div_widget_screen);
    }
}
