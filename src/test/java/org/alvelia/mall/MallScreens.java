package org.alvelia.mall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.alvelia.AppTest;
import org.alvelia.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the mall, lottery, notice, check-in and reward screens. */
abstract class MallScreens extends AppTest {

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the screen's list holds n rows, then lays it out. */
    static RecyclerView rows(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.layout_base_refresh_list_data);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    static String cell(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Waits for a new dialog (other than the given one) holding this view, and returns it. */
    static Dialog dialogWith(Dialog not, int id) {
        Dialog[] d = new Dialog[1];
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != not && d[0] != null && d[0].isShowing()
                && d[0].findViewById(id) != null);
        return d[0];
    }

    /** Types the pay password into the showing password sheet and submits it. */
    static void payPassword(Dialog sheet, String pwd) {
        ((TextView) sheet.findViewById(R.id.again_paypswd_pet)).setText(pwd);
        sheet.findViewById(R.id.but_submit).performClick();
    }

    /** Waits until the wait dialog that the last call opened has closed (the reply has landed). */
    static void replied() {
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
    }
}
