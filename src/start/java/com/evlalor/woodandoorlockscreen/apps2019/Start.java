/*
 * Runs as a program under Robolectric rather than as a test suite. main drives JUnit over the
 * single launch method. launch resolves the manifest's launcher activity and builds it through its
 * lifecycle. It then drains the main looper and walks the window's view tree, printing visible
 * buttons, non-empty texts and clickable images in tree order. The exit code is 0 only when launch
 * succeeds, and each failure's trace goes to stderr.
 */
package com.evlalor.woodandoorlockscreen.apps2019;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (not a test): under Robolectric, finds the launcher activity through the manifest,
 * starts it as Android does and prints what its screen shows. README: `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Running through JUnitCore lets the @RunWith runner build the Robolectric environment,
        // application and resources that launch depends on.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity answers from the app's manifest. Without a launcher activity, info is
        // null and the next line throws, which surfaces as a failure and exit code 1.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        // Naming the class explicitly mirrors how the launcher starts an activity, so the
        // activity's intent carries a component.
        launcher.setClassName(context, info.activityInfo.name);
        // setup runs create, start, resume and visible in order. asSubclass fails at once if the
        // resolved name is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Drains messages posted during start-up so the printed screen includes what they change.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + info.activityInfo.name + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), context);
    }

    /**
     * Depth-first walk with children in index order. An invisible or gone view cuts off its whole
     * subtree, so children of a hidden container never print.
     */
    private static void print(View view, Context context) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so it must be tested first to print in brackets rather than as
        // plain text.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.isClickable()) {
            Drawable image = ((ImageView) view).getDrawable();
            // getCreatedFromResId gives 0 for a drawable not made from a resource, printed as "no
            // image". An image built from R.drawable.handl with description "Open" prints [Open:
            // handl].
            int resId = image == null ? 0 : shadowOf(image).getCreatedFromResId();
            System.out.println("[" + view.getContentDescription() + ": "
                    + (resId == 0 ? "no image" : context.getResources().getResourceEntryName(resId)) + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), context);
            }
        }
    }
}
