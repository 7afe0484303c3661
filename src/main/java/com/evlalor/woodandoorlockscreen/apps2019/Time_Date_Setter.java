/*
 * Fills a time view and a date view from the current clock, in 12- or 24-hour form depending on
 * the is_12 flag in lock_prefs. It holds no timer, so callers must call setTimeAndDate again to
 * refresh the display.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.Calendar;

public class Time_Date_Setter {

    private Context context;
    private TextView tvTime;
    private TextView tvDate;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private String[] days = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * Indexed directly by Calendar.MONTH, which counts from 0 for January.
     */
    private String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private String[] format = new String[]{"AM", "PM"};

    public Time_Date_Setter(Context mContext, TextView time, TextView date) {
        tvTime = time;
        tvDate = date;
        context = mContext;
    }

    public void setTimeAndDate() {
        // Does nothing when either view is missing.
        if (tvTime != null && tvDate != null) {
            boolean is_12 = context.getSharedPreferences("lock_prefs", Context.MODE_PRIVATE).getBoolean("is_12", false);
            Calendar instance = Calendar.getInstance();
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            int minute = instance.get(Calendar.MINUTE);
            String day = days[instance.get(Calendar.DAY_OF_WEEK) - 1];
            int date = instance.get(Calendar.DATE);
            String month = months[instance.get(Calendar.MONTH)];
            String format1 = format[0];
            int hr;
            // 12-hour conversion: 13:30 gives 1 with PM, 12:15 stays 12 with PM, and hours before
            // noon keep AM.
            if (is_12 && hour >= 12) {
                hr = hour == 12 ? hour : hour - 12;
                format1 = format[1];
            } else {
                hr = hour;
            }
            // Midnight in 12-hour mode: hour 0 becomes 12, so 00:05 shows 12:05AM.
            if (hr == 0 && is_12) {
                hr = 12;
            }
            String time = "";
            // Hours and minutes are padded to two digits, so 9:05 gives 09:05; 24-hour mode gets
            // no suffix.
            if (hr < 10) {
                time += "0";
            }
            time += hr + ":";
            if (minute < 10) {
                time += "0";
            }
            time += minute + (!is_12 ? "" : format1);
            // For example "Mon, 5 Jan".
            String date1 = day + ", " + date + " " + month;
            SpannableString tcSpan = new SpannableString(time);
            // Shrinks the last two characters, the AM or PM suffix, to 30 percent of the text
            // size.
            if (is_12) {
                tcSpan.setSpan(
                        new RelativeSizeSpan(0.3f), time.length() - 2, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTime.setText(tcSpan);
            tvDate.setText(date1);
        }
    }
}
