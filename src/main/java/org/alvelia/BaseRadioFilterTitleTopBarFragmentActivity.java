/*
 * Abstract screen base that inflates a layout with a back area, title, share and total texts, a
 * horizontally scrolling radio group and a content container, then calls subclass hooks. The order
 * in onCreate is fixed: views are looked up, the content container goes to addBody, then
 * setListener and processLogic run. Because of this order, both hooks can rely on every field
 * being assigned.
 */
package org.alvelia;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.alvelia.interfaces.TopBarFunctional;

public abstract class BaseRadioFilterTitleTopBarFragmentActivity extends BaseFragmentActivity implements
        TopBarFunctional {
    protected TextView mTopTitle, mShare;
    protected TextView mTotal;
    protected HorizontalScrollView mHorScroll;
    protected LinearLayout mLLayout;
    protected RadioGroup mRagTag;
    protected RelativeLayout mLeftBack;
    protected RelativeLayout mRyContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_title_filter_widge_title);

        mLeftBack = (RelativeLayout) getViewById(R.id.activity_radio_title_filter_widge_title_ry_back);
        mShare = (TextView) getViewById(R.id.tv_share);
        mTopTitle = (TextView) getViewById(R.id.activity_radio_title_filter_widge_title_top_txt_title);
        mTotal = (TextView) getViewById(R.id.tv_total);

        mRagTag = (RadioGroup) getViewById(R.id.activity_radio_title_filter_widge_title_ragTag);
        mHorScroll = (HorizontalScrollView) getViewById(R.id.activity_radio_title_filter_widge_title_hscvCategory);

        mRyContent = (RelativeLayout) getViewById(R.id.activity_radio_title_filter_widge_title_ry_content);
        mLLayout = (LinearLayout) getViewById(R.id.ll_show);

        addBody(mRyContent);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * Call this only after onCreate, because mLeftBack is null before it. A tap on the back area
     * finishes the activity passed in, which need not be this one.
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
     * The cast is unchecked, so a wrong view type fails with ClassCastException where the result
     * is assigned, and an unknown id yields null.
     */
    protected <VT extends View> VT getViewById(@IdRes int id) {
        return (VT) findViewById(id);
    }

    public void onClick(View v) {

    }
}
