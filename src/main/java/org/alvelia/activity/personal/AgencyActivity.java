/*
 * Shows the city agency screen. It inflates a fixed layout, binds views with ButterKnife, wires
 * the back button and sets the title.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.util.UIUtils;

public class AgencyActivity extends BaseTitleTopBarFragmentActivity {
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_agency, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("城市代理");
    }

    private void initBaseData() {

    }

    /**
     * No extras are passed; the screen needs nothing from the caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AgencyActivity.class);
        context.startActivity(intent);
    }

}
