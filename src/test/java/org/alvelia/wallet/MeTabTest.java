package org.alvelia.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.alvelia.AppTest;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.datasave.YueDataSave;
import org.robolectric.Robolectric;

/** Wallet screens are reached from the me tab, which caches the wallet figures on the way. */
abstract class MeTabTest extends AppTest {

    /** Logs in, opens the me tab until it has cached the wallet, taps the view and returns the next Intent. */
    Intent fromMeTab(String phone, int viewId) {
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        waitFor(() -> !YueDataSave.get(main, "wallet").isEmpty() && !YueDataSave.get(main, "ebc").isEmpty()
                && !YueDataSave.get(main, "total_income").isEmpty());
        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission requests of the start
        click(main, viewId);
        return waitForStarted(main);
    }

    /** The view of the activity's fragment of this class. */
    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
