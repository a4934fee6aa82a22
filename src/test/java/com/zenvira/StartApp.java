/*
 * Finds the launcher activity through the package manager's launch intent and builds it through
 * resume. It then prints the view tree below the content frame, one view per line, indented two
 * more spaces per level, with each TextView's text and hint. It asserts nothing, so it only fails
 * if startup throws.
 */
package com.zenvira;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the launcher activity that the manifest names, in Robolectric, and prints
 * what its screen shows. Run it alone: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no MAIN/LAUNCHER activity, which then fails with a
        // NullPointerException on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen of " + launcher.getSimpleName() + " (" + activity.getTitle() + "):");
        // android.R.id.content is the frame that holds the layout given to setContentView, so
        // window decor is left out.
        print(activity.findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // EditText and Button are TextViews too, so typed text, labels and hints all show.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            line += " \"" + textView.getText() + "\"";
            if (textView.getHint() != null) {
                line += " (hint: " + textView.getHint() + ")";
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
