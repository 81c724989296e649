/*
 * A three-tab screen for earnings, balance and EBC. The fragments are shown in a ViewPager through
 * ContentViewPagerArraysAdaper, and a fixed indicator is linked to the pager. The type extra is
 * handed to the indicator together with the pager. The back row closes the activity.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgaindicator.BGAFixedIndicator;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.R;
import org.alvelia.fragment.BalanceFragment;
import org.alvelia.fragment.EBCFragment;
import org.alvelia.fragment.EarningsFragment;
import org.alvelia.widget.ContentViewPagerArraysAdaper;

public class EarningsActivity extends BaseFragmentActivity {

    @BindView(R.id.activity_login_vp_indicator)
    BGAFixedIndicator mIndicator;
    private String[] mTitles;
    private Fragment[] mFragments;
    private EarningsFragment mEarnings;
    private BalanceFragment mBalance;
    private EBCFragment mEBC;

    @BindView(R.id.activity_login_viewpager_content)
    ViewPager mVPager;
    @BindView(R.id.rv_back)
    RelativeLayout rv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        ButterKnife.bind(this);
        // Defaults to 0 when the caller supplies no type.
        int  type = getIntent().getIntExtra("type",0);
        initBaseData(type);
    }

    private void initBaseData(int type) {
        // The fragment and title arrays are index-aligned, so the title at index i labels the
        // fragment at index i.
        mFragments = new Fragment[3];
        mFragments[0] = mEarnings = EarningsFragment.newInstance();
        mFragments[1] = mBalance = BalanceFragment.newInstance();
        mFragments[2] = mEBC = EBCFragment.newInstance();

        mTitles = new String[3];
        mTitles[0] = "收益";
        mTitles[1] = "余额";
        mTitles[2] = "EBC";
        ContentViewPagerArraysAdaper viewPagerArraysAdaper =
                new ContentViewPagerArraysAdaper(getSupportFragmentManager(), mFragments, mTitles);
        mVPager.setAdapter(viewPagerArraysAdaper);
        // Called after the adapter is set, so the indicator is linked to a pager that already has
        // its pages.
        mIndicator.initData(type,mVPager);
    }
    /**
     * Reached through the debouncing listener set up in the generated binding.
     */
    @OnClick({R.id.rv_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.rv_back:
                finish();
                break;
        }
    }

    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, EarningsActivity.class).putExtra("type", type));
    }
}
