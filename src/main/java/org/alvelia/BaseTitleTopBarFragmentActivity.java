/*
 * Abstract activity base with a title bar. onCreate inflates activity_base_title_top_bar, binds
 * the back area, title, right-side icon, button, text and check box, and passes the content
 * container to addBody. It shares its layout and ids with BaseTakePhotoTopBarFragmentActivity, but
 * its wait dialog and keyboard hiding come from BaseFragmentActivity.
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

public abstract class BaseTitleTopBarFragmentActivity extends BaseFragmentActivity implements TopBarFunctional {
    protected RelativeLayout mLeftBack;                  //返回层
    protected TextView mTopTitle;                        // 标题
    protected RelativeLayout mRyTitle;                    // 标题层
    protected ImageView mTopSearch;                      // 右侧图标
    protected Button mBtnRight;                      // 右侧按钮
    protected TextView mTvRight;                          //右侧文字
    protected RelativeLayout mRyContent;                  //内容层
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

        // This runs after all fields are assigned, so addBody can use the title bar views.
        addBody(mRyContent);
    }

    /**
     * onCreate must have run first, and the listener finishes whichever activity is passed in.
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
