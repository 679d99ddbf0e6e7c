package com.selmeVan.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric, the Application and then the launcher activity, and prints
 * what its screen shows. Run by the README's start command; not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static Activity launch() throws ClassNotFoundException {
        // Resolves the launcher activity from the manifest, so the test follows whatever the
        // manifest names.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selmeVan.demo");
        // setup() runs create, start, resume and visible, as a real launch does.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Runs work posted to the main looper, such as the camera provider listener, before the
        // caller looks at views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The view tree under the activity's content, one view a line, with the text of text views. */
    public static String screen(View view, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            // Empty text prints as "", which matches the expected screen in AppStartTest.
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        sb.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each child is indented two spaces deeper than its parent.
                sb.append(screen(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return sb.toString();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println(activity.getClass().getName() + " shows:");
        System.out.print(screen(activity.findViewById(android.R.id.content), "  "));
    }
}
