package org.alvelia.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.alvelia.AppTest;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.stubserver.Store;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Finding shown texts and tapping list rows on the course screens (a tall screen shows whole lists). */
@Config(qualifiers = "h2000dp")
abstract class CourseTestBase extends AppTest {

    /** A login that also keeps verify_status, as LoginActivity does from the user info. */
    protected void loginKeepingStatus(String phone) {
        login(phone);
        UserInfoDataSave.save(RuntimeEnvironment.getApplication(), "verify_status",
                Store.str(server.store().userByPhone(phone), "verify_status"));
    }

    /** The body of a GET to the replacement server's ietlMobile API. */
    protected String get(String path) throws java.io.IOException {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.base() + "/ietlMobile/" + path).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Sets the screen up with the Intent its caller started, as the app hands it on. */
    static <T extends Activity> T open(Class<T> cls, Intent started) {
        return Robolectric.buildActivity(cls, started.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** The shown TextView holding exactly this text, or null. */
    static TextView shown(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView waitShown(Activity a, String text) {
        return waitShown(a.getWindow().getDecorView(), text);
    }

    static TextView waitShown(View root, String text) {
        TextView[] t = new TextView[1];
        waitFor(() -> (t[0] = shown(root, text)) != null);
        return t[0];
    }

    /** Taps the list row (RecyclerView or AdapterView item) that shows the text. */
    static void tapRow(Activity a, String text) {
        tapRow(a.getWindow().getDecorView(), text);
    }

    static void tapRow(View root, String text) {
        View v = waitShown(root, text);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
