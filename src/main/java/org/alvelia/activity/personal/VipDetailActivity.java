/*
 * Shows the privilege-description screen. addBody inflates activity_vip_detail into the base
 * activity's body, binds views, enables the back action and sets the title. startActivity opens
 * the screen from any Context.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.util.UIUtils;

public class VipDetailActivity extends BaseTitleTopBarFragmentActivity {
    @Override
    public void addBody(ViewGroup viewGroup) {
        UIUtils.inflate(R.layout.activity_vip_detail,viewGroup);
        ButterKnife.bind(this);

        initBaseData();

        onLeftClick(this);

        mTopTitle.setText("特权说明");
    }

    private void initBaseData() {
    }
    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, VipDetailActivity.class);
        context.startActivity(mIntent);
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}
