/*
 * Checks where the splash screen leads: to login when no user is saved, and to the main screen on
 * tab 0 when one is.
 */
package org.alvelia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.alvelia.AppTest;
import org.alvelia.activity.personal.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTest {

    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper on by 1.6 seconds, so the splash delay has passed before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSavedUserSplashOpensLogin() {
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void withSavedUserSplashOpensMainOnTabZero() {
        login("13800000001");
        Intent next = afterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing tab extra fail, instead of reading as 0.
        assertEquals(0, next.getIntExtra("tab", -1));
    }
}
