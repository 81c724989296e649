package org.alvelia.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.datasave.YueDataSave;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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
        return started(main);
    }

    /** The next screen the app starts (system permission requests are passed over). */
    static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(String.valueOf(intent), type.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the activity's fragment of this class. */
    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the list under root holds n rows. */
    static RecyclerView rows(View root, int n) {
        RecyclerView rv = root.findViewById(R.id.layout_base_refresh_list_data);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /** A text of the list's row. */
    static String cell(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Types the pay password into the showing password sheet and submits it. */
    static void payPassword(String pwd) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.again_paypswd_pet)).setText(pwd);
        sheet.findViewById(R.id.but_submit).performClick();
    }
}
