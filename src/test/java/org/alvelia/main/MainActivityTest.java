/*
 * Checks MainActivity's shell: which tab the tab extra and a later intent select, the tab labels
 * and their icons, that the me tab asks for login, the two-step back warning, and the update
 * dialog driven by the version setting in the store. The back test reads the private isExit flag
 * by reflection so it can wait out the activity's timer instead of sleeping for a fixed time.
 */
package org.alvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.widget.TabHost;

import org.alvelia.activity.MainActivity;
import org.alvelia.activity.personal.LoginActivity;
import org.alvelia.fragment.HomeFragment;
import org.alvelia.fragment.MissionFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MainActivityTest extends TabTest {

    @Test
    public void tabExtraAndNewIntentPickTheTab() throws Exception {
        login(U1);
        MainActivity a = open(2);
        TabHost host = tabs(a);
        assertEquals(2, host.getCurrentTab());
        // label throws unless the indicator has its icon, so these four lines also check that each
        // of these tabs has one.
        assertEquals("首页", label(a, "newHomeFragment"));
        assertEquals("任务", label(a, "MissionFragment"));
        assertEquals("课程", label(a, "HomeFragment"));
        assertEquals("我的", label(a, "PersonalFragment"));
        waitFor(() -> fragment(a, HomeFragment.class) != null && fragment(a, HomeFragment.class).isVisible());

        // newIntent on the running activity must switch the tab; the singleTask launch mode
        // checked below is what makes Android deliver a relaunch to onNewIntent instead of
        // creating a second instance.
        controller.newIntent(new Intent().putExtra("tab", 1));
        assertEquals(1, host.getCurrentTab());
        waitFor(() -> fragment(a, MissionFragment.class) != null && fragment(a, MissionFragment.class).isVisible());
        assertFalse(fragment(a, HomeFragment.class).isVisible());

        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(a, MainActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void meTabWithoutLoginOpensLogin() {
        // login(...) is not called first here, so the test opens the tab with no signed-in user.
        MainActivity a = open(0);
        tabs(a).setCurrentTab(3); // what a tap on the tab does
        assertEquals(LoginActivity.class.getName(), nextClass(a));
    }

    @Test
    public void firstBackOnlyWarnsAndTheWarningLapsesAfterTwoSeconds() throws Exception {
        login(U1);
        MainActivity a = open(0);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // a second back while armed would end the process (System.exit): wait for the app's 2 s timer
        // to disarm it (a fixed sleep could lose that race on a busy machine), then it only warns again
        Field armed = MainActivity.class.getDeclaredField("isExit");
        armed.setAccessible(true);
        long start = System.currentTimeMillis();
        waitFor(() -> {
            try {
                return !armed.getBoolean(a);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Disarming has to take well over 1.5 s, which shows the flag does not lapse right away.
        assertTrue(System.currentTimeMillis() - start > 1500);
        // Counting toasts shows that the second back press produced a fresh warning and did not
        // exit.
        int shown = ShadowToast.shownToastCount();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    /** The version reply has landed once MainActivity's own wait dialog (the first one it shows) is gone. */
    private AlertDialog versionDialog() {
        login(U1);
        // Dialogs shown before open are skipped, so the dialog at index before is the first one
        // the activity shows.
        int before = ShadowDialog.getShownDialogs().size();
        open(0);
        Dialog wait = ShadowDialog.getShownDialogs().get(before);
        waitFor(() -> !wait.isShowing());
        // This is null when no alert dialog was shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void updateDialogShowsOnlyForANewerServerVersion() {
        // With the version setting the store starts with, no update dialog appears.
        assertNull(versionDialog());

        // Raising versionCode to 2 in the store makes the server version newer than the app's, so
        // the second open shows the dialog.
        server.store().setting("version").addProperty("versionCode", "2");
        AlertDialog d = versionDialog();
        assertTrue(d.isShowing());
        assertEquals("请更新最新版本", shadowOf(d).getTitle().toString());
        MainActivity a = controller.get();
        // Confirming the dialog opens the download link with ACTION_VIEW and finishes the
        // activity.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent view = waitForStarted(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://app.learnhub.example/download/app.apk", view.getDataString());
        assertTrue(a.isFinishing());
    }
}
