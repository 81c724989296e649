// Stand-in for the Alipay billing step (the Alipay SDK is not served and is a billing service).
// It takes the order string from the server and never pays: every call opens PayResultActivity
// with pay_state 0 (unpaid). Only a test's own call to setPaidForTest(true) makes it answer paid.
package org.alvelia.Pay;

import android.app.Activity;

public class MyALipayUtils {

    /** Test hook, default false. Nothing in the app or the start command sets it. */
    private static boolean paidForTest = false;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private MyALipayUtils() {
    }

    /**
     * Hands the order string to the billing service and shows its answer on PayResultActivity.
     */
    public void toALiPay(Activity activity, String orderString) {
        PayResultActivity.startActivity(activity, paidForTest ? 1 : 0);
    }

    public static class ALiPayBuilder {

        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
