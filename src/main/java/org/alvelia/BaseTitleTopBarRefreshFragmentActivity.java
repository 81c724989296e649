/*
 * Abstract activity base that reuses the activity_base_title_top_bar layout but binds fewer views
 * and no check box. onCreate then runs addBody, setListener and processLogic in that order, at its
 * end, so subclass setup finds the title bar fields already assigned.
 */
package org.alvelia;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.alvelia.interfaces.TopBarFunctional;

public abstract class BaseTitleTopBarRefreshFragmentActivity extends BaseFragmentActivity implements TopBarFunctional {

    protected TextView mTopTitle;
    protected RelativeLayout mRyTitle;
    protected ImageView mTopSearch;
    /**
     * This field is private, so subclasses can reach the right-hand button only through the view
     * tree, for example getViewById with its id.
     */
    private Button mBtnRight;
    protected TextView mTvRight;
    protected RelativeLayout mRyContent;
    protected RelativeLayout mLeftBack;
    protected RadioGroup mRyGroup;
    protected RadioButton mRbLeft;
    protected RadioButton mRbRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title_top_bar);

        mLeftBack = (RelativeLayout) findViewById(R.id.activity_base_title_top_bar_ry_back);
        mTopTitle = (TextView) findViewById(R.id.activity_base_title_top_bar_tv_title);
        mRyTitle = (RelativeLayout) findViewById(R.id.activity_base_title_top_bar_ry_title);
        mRyContent = (RelativeLayout) findViewById(R.id.activity_base_title_top_bar_rl);
        mTopSearch = (ImageView) findViewById(R.id.activity_base_title_top_bar_img_search);
        mBtnRight = (Button) findViewById(R.id.activity_base_title_top_bar_btn_search);
        mTvRight = (TextView) findViewById(R.id.activity_base_title_top_bar_tv_right);

        addBody(mRyContent);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * This is valid only after onCreate, and the click finishes the activity passed in.
     */
    public void onLeftClick(final Activity activity) {
        mLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * The cast is unchecked and takes the caller's target type, so a mismatch throws
     * ClassCastException at the call site.
     */
    protected <VT extends View> VT getViewById(@IdRes int id) {
        return (VT) findViewById(id);
    }

    public void onClick(View v) {

    }
}
