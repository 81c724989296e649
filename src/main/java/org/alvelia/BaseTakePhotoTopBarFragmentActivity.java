/*
 * Abstract base that builds on PhotoFragmentActivity but inflates the same
 * activity_base_title_top_bar layout and looks up the same views as
 * BaseTitleTopBarFragmentActivity. Once the title bar parts are bound, the content container is
 * passed to addBody. Unlike the refresh and radio-filter bases, it defines no setListener or
 * processLogic hooks.
 */
package org.alvelia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.alvelia.interfaces.TopBarFunctional;
import org.alvelia.photograph.PhotoFragmentActivity;

public abstract class BaseTakePhotoTopBarFragmentActivity extends PhotoFragmentActivity implements TopBarFunctional {
    protected RelativeLayout mLeftBack;
    protected TextView mTopTitle;
    protected RelativeLayout mRyTitle;
    protected ImageView mTopSearch;
    protected Button mBtnRight;
    protected TextView mTvRight;
    protected RelativeLayout mRyContent;
    protected CheckBox mCbRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title_top_bar);

        mLeftBack = (RelativeLayout) findViewById(R.id.activity_base_title_top_bar_ry_back);
        mTopTitle = (TextView) findViewById(R.id.activity_base_title_top_bar_tv_title);
        mRyTitle = (RelativeLayout) findViewById(R.id.activity_base_title_top_bar_ry_title);
        mRyContent = (RelativeLayout) findViewById(R.id.activity_base_title_top_bar_rl);
        mTopSearch = (ImageView) findViewById(R.id.activity_base_title_top_bar_img_search);
        mBtnRight = (Button) findViewById(R.id.activity_base_title_top_bar_btn_search);
        mTvRight = (TextView) findViewById(R.id.activity_base_title_top_bar_tv_right);
        mCbRight = (CheckBox) findViewById(R.id.activity_base_title_top_bar_cb_right);

        // addBody comes last, after every field is assigned, so an implementation can use the
        // title bar views.
        addBody(mRyContent);
    }

    /**
     * Call this only after onCreate, because mLeftBack is null before that.
     */
    public void onLeftClick(final Activity activity) {
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
