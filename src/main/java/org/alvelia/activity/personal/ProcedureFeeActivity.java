/*
 * Shows the withdrawal explanation screen. addBody inflates its layout, binds it, hooks up the
 * left top-bar action and sets the title, and startActivity opens it from any Context.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.util.UIUtils;

/**
 * 提现说明
 */
public class ProcedureFeeActivity extends BaseTitleTopBarFragmentActivity {



    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_procedure_fee, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("提现说明");
    }

    private void initBaseData() {

    }


    /**
     * Builds an explicit Intent for this screen and starts it with the caller's Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ProcedureFeeActivity.class);
        context.startActivity(intent);
    }
}
