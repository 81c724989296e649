package org.alvelia.mall;

import android.app.Dialog;

import org.alvelia.AppTest;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the mall, lottery, notice, check-in and reward screens. */
abstract class MallScreens extends AppTest {

    /** Waits for a new dialog (other than the given one) holding this view, and returns it. */
    static Dialog dialogWith(Dialog not, int id) {
        Dialog[] d = new Dialog[1];
        waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != not && d[0] != null && d[0].isShowing()
                && d[0].findViewById(id) != null);
        return d[0];
    }

    /** Waits until the wait dialog that the last call opened has closed (the reply has landed). */
    static void replied() {
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
    }
}
