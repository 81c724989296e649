/*
 * Launches the app's launcher activity under Robolectric, optionally after saving a login for the
 * phone given in -Dstart.login. It advances the main looper past the splash delay, follows at most
 * one started activity, then idles for three more real seconds before printing the final
 * activity's class and every visible non-empty text.
 */
package org.alvelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (see README): boots the app from its launcher under Robolectric with the
 * real Application against the replacement server, lets the splash finish and prints the screen
 * reached. -Dstart.login=&lt;phone&gt; saves a login for that seed user first. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        String phone = System.getProperty("start.login", "");
        // With no property, or an empty value, the app starts logged out.
        if (!phone.isEmpty()) login(phone);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        // Advances the looper clock by 1.6 s so that delayed posts from the first screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only one hop is followed; if the second screen starts another one, it is not opened.
        if (next != null) screen = Robolectric.buildActivity(launchClass(next), next).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // This loop spends about 3 s of wall time, advancing the looper 100 ms per pass so that
        // replies from the replacement server arrive and get handled.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        StringBuilder out = new StringBuilder("Screen reached: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden view skips its whole subtree, so only visible text is printed.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Each non-empty text is printed on its own line, indented by two spaces, in view-tree
            // order.
            if (t.length() > 0) out.append("  ").append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
