/*
 * Shows a withdrawal-detail screen: it registers itself with OriginalityApplication, inflates its
 * layout, binds views and sets the back action and the title.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.util.UIUtils;

public class applyInfoActivity extends BaseTitleTopBarFragmentActivity {

    @Override
    public void addBody(ViewGroup parent) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_goods_detail, parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("提现详情");
    }

    private void initBaseData() {
        getIntent().getIntExtra("record_id", 0);

    }




    /**
     * Puts record_id into the intent as an int extra, the key that initBaseData reads with a
     * default of 0.
     */
    public static void startActivity(Context context,int record_id) {
        Intent intent = new Intent(context, applyInfoActivity.class);
        intent.putExtra("record_id",record_id);
        context.startActivity(intent);
    }
}
