/*
 * Lets the user choose a password made of four seek bar positions, then asks for the same
 * positions again before saving them. onProgressChanged keeps valueofseekBar in step with the bars
 * as they move. On the first OK press the click handler copies those positions into
 * matchvalueofseekBar, resets the bars and switches to the confirm step. On the second press the
 * two arrays are compared: a match stores the four values and an isPassword flag in lock_prefs and
 * returns RESULT_OK, while a mismatch restarts from the first step. Only the mode "1st", passed in
 * the "which" extra, drives any of this.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class Password_Activity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    SharedPreferences prefs;
    String mode;
    SeekBar firstSeekBar,secondSeekBar,thirldSeekBar;
    RelativeLayout newdoor;
    TextView okButton;
    TextView promptText;
    TextView time;
    SeekBar fourSeekBar;
    /**
     * Live positions of the four bars, index 0 to 3 for first to fourth, written only by
     * onProgressChanged.
     */
    Integer[] valueofseekBar;
    /**
     * Positions captured at the first OK press and kept until the confirm press compares against
     * them.
     */
    Integer[] matchvalueofseekBar;
    MediaPlayer mediaPlayer;
    SharedPreferences preferences;
    int value = 0;


    /**
     * False while the first entry is being made and true during confirmation; reset to false after
     * a mismatch.
     */
    boolean confirming;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the click sound player; the null check covers a player that was never created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.div_password);

        confirming = false;

        prefs = getSharedPreferences("lock_prefs", MODE_PRIVATE);
        // One editor is created here and captured by the click listener, so the four values and
        // the flag go out together in a single commit.
        final SharedPreferences.Editor edit = prefs.edit();

        firstSeekBar = (SeekBar) findViewById(R.id.firstSeekBar);
        secondSeekBar = (SeekBar) findViewById(R.id.secondSeekBar);
        thirldSeekBar = (SeekBar) findViewById(R.id.thirldSeekBar);
        newdoor = (RelativeLayout) findViewById(R.id.newdoor);
        fourSeekBar = (SeekBar) findViewById(R.id.fourSeekBar);



        mediaPlayer = MediaPlayer.create(this, R.raw.click);
        okButton = (TextView) findViewById(R.id.imageView1);
        okButton.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        promptText = (TextView) findViewById(R.id.imageView3);
        promptText.setTypeface(Typeface.createFromAsset(getAssets(), "montserrat.regular.ttf"));

        // The caller's mode string; any value other than "1st" leaves the prompt unchanged and the
        // OK button without effect.
        mode = getIntent().getStringExtra("which");


        //value for comparison
        valueofseekBar = new Integer[]{0, 0, 0, 0};
        matchvalueofseekBar = new Integer[]{0, 0, 0, 0};

        if (mode.equals("1st")){
            promptText.setText("Enter Your Password");
        }

        firstSeekBar.setOnSeekBarChangeListener(this);
        secondSeekBar.setOnSeekBarChangeListener(this);
        thirldSeekBar.setOnSeekBarChangeListener(this);
        fourSeekBar.setOnSeekBarChangeListener(this);


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode.equals("1st")) {
                    if (!confirming) {
                        // First step: snapshot the four positions, for example 3, 7, 1, 9, before
                        // the bars are cleared for re-entry.
                        matchvalueofseekBar[0] = firstSeekBar.getProgress();
                        matchvalueofseekBar[1] = secondSeekBar.getProgress();
                        matchvalueofseekBar[2] = thirldSeekBar.getProgress();
                        matchvalueofseekBar[3] = fourSeekBar.getProgress();
                        // Setting progress to 0 fires onProgressChanged for any bar that moved, so
                        // valueofseekBar also returns to zeros and the confirm step starts from
                        // zeros.
                        firstSeekBar.setProgress(0);
                        secondSeekBar.setProgress(0);
                        thirldSeekBar.setProgress(0);
                        fourSeekBar.setProgress(0);
                        confirming = true;
                        promptText.setText("Confirm Your Password");
                    } else {
                        // Confirm step: valueofseekBar now holds the re-entered positions.
                        // Entering 3, 7, 1, 9 again matches and saves, while 3, 7, 2, 9 differs at
                        // index 2 and fails.
                        if (compareArray(matchvalueofseekBar, valueofseekBar)) {
                            edit.putInt("firstSeekBar", valueofseekBar[0]);
                            edit.putInt("secondSeekBar", valueofseekBar[1]);
                            edit.putInt("thirldSeekBar", valueofseekBar[2]);
                            edit.putInt("fourSeekBar", valueofseekBar[3]);
                            edit.putBoolean("isPassword", true);
                            // commit writes synchronously, so the stored password is in place
                            // before finish hands the result back to the caller.
                            edit.commit();
                            setResult(RESULT_OK);
                            finish();

                        } else {
                            // Mismatch: both entries are discarded and the user starts over with a
                            // fresh first entry.
                            Toast.makeText(getApplicationContext(), "Wrong Password", Toast.LENGTH_SHORT).show();
                            promptText.setText("Enter Your Password");
                            firstSeekBar.setProgress(0);
                            secondSeekBar.setProgress(0);
                            thirldSeekBar.setProgress(0);
                            fourSeekBar.setProgress(0);
                            mode = "1st";
                            confirming = false;

                        }
                    }

                }
            }
        });




    }

    /**
     * Returns false on a length mismatch. Otherwise it checks every index with != and returns
     * false if any pair differs, without stopping early.
     */
    private boolean compareArray(Object[] original, Object[] arr2) {
        if(original.length != arr2.length) return false;
        boolean ok = true;
        for (int i = 0; i < original.length; i++) {
            if(original[i] != arr2[i]) ok = false;
        }
        return ok;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Plays the click sound on every change, including the resets to 0 made by the OK handler.
        mediaPlayer.start();
        // One listener instance serves all four bars, so the bar is identified by view id. Each
        // case writes the index that the OK handler reads for that bar.
        switch (seekBar.getId()) {
            case R.id.firstSeekBar:
                valueofseekBar[0] = seekBar.getProgress();
                break;
            case R.id.fourSeekBar:
                valueofseekBar[3] = seekBar.getProgress();
                break;
            case R.id.secondSeekBar:
                valueofseekBar[1] = seekBar.getProgress();
                break;
            case R.id.thirldSeekBar:
                valueofseekBar[2] = seekBar.getProgress();
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
