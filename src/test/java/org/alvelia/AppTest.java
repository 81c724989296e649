package org.alvelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.stubserver.StubServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The shared base of the app's tests: the replacement server (started once, reset before each
 * test), a logged-in user, and waiting for the network the way the app receives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void resetServer() throws Exception {
        server = StubServer.shared();
        server.reset();
        UserManager.clear();
    }

    /** Saves a login for a seed or registered phone, as LoginActivity does after a good login. */
    protected void login(String phone) {
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "username", phone);
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "phpsessid", "PHPSESSID=" + server.loginSession(phone));
        UserManager.getInstanse().getUser().setUsername(phone);
    }

    /** Runs the main looper until the condition holds (replies land there), for 15 s at most. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with exactly this text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another screen, and returns its Intent (permission requests are skipped). */
    protected static Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** The text of a TextView of the activity. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }
}
