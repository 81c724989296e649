/*
 * Tabbed screen in which each entry of the mine_pay_manage_tab string array becomes one radio tab
 * and one PayManageFragment page in a ViewPager. getIntentData reads the starting page (childPos)
 * and the tab labels. setCategoryAndProduct, run from processLogic, builds the tabs and pages from
 * them, so the labels must be loaded first. Checking a tab moves the pager and centres the tab in
 * mHorScroll, and swiping the pager checks the matching tab, so each path updates the other
 * through mCurrentPage.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseRadioFilterTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.fragment.PayManageFragment;
import org.alvelia.util.ResUtil;
import org.alvelia.util.UIUtils;

public class PayManageActivity extends BaseRadioFilterTitleTopBarFragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.activity_base_viewpager_vp_content)
    ViewPager mContentVp;
    private List<String> mList = new ArrayList<String>();
    private List<String> mCategoryList = new ArrayList<String>();
    private ArrayList<Fragment> mListFragments = new ArrayList<Fragment>();
    /**
     * Index of the selected page and tab. Each tab carries its index as an Integer tag, which
     * findViewWithTag matches by equality.
     */
    private int mCurrentPage;
    private int childPos;
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_base_viewpager, $parent);
        ButterKnife.bind(this);
        initBaseData();
        getIntentData();
        mTopTitle.setText("我的发布");
    }

    /**
     * 初始数据信息
     */
    private void initBaseData() {
        onLeftClick(this);
    }

    private void getIntentData() {
        childPos = getIntent().getIntExtra("childPos", 0);
        String[] perArrays = ResUtil.getStringArrays(R.array.mine_pay_manage_tab);
        // Arrays.asList returns a fixed-size list, so the labels are copied into mCategoryList,
        // which is the list the adapter reads.
        mList = Arrays.asList(perArrays);
        mCategoryList.addAll(mList);
    }

    @Override
    protected void setListener() {
        mRagTag.setOnCheckedChangeListener(this);
        mContentVp.addOnPageChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setCategoryAndProduct();
    }

    /**
     * 初始化viewpager数据
     */
    public void setCategoryAndProduct() {
        // Clearing first makes a second call rebuild the tabs instead of appending duplicates; the
        // fragment list is replaced as well.
        mRagTag.removeAllViews();
        if (mCategoryList != null) {
            mListFragments = new ArrayList<Fragment>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_category_radiobtn, null);
                ragButton.setText(mCategoryList.get(i));
                ragButton.setTag(i);
                mRagTag.addView(ragButton);

                // Assigned on every pass but always to childPos, so the first page shown is the
                // intent's childPos, or 0 by default.
                mCurrentPage=childPos;
                // Each fragment gets its tab index as a string, for example "0" for the first tab.
                PayManageFragment fragment = PayManageFragment.newInstance(""+i);
                mListFragments.add(fragment);
            }
        }
        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());

        mContentVp.setAdapter(viewPagerAdapter);

        // The tab is checked only after layout, so the RadioButton has a position for
        // onCheckedChanged to centre on. This runs on every layout change. If childPos is past the
        // last tab, no tag matches and nothing is checked.
        mRagTag.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RadioButton rabtn= (RadioButton) mRagTag.findViewWithTag(mCurrentPage);
                if (rabtn!=null) {
                    rabtn.setChecked(true);
                }
            }
        });
    }

    class ContentViewPagerAdapter extends FragmentPagerAdapter {

        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mListFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCategoryList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged and rebuild it.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After the index is recorded, the matching tab is checked. That fires onCheckedChanged,
        // which sets the same pager item again and re-centres the tab.
        if (mCurrentPage != position) {
            mCurrentPage = position;
        }

        ((RadioButton) mRagTag.findViewWithTag(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton radioBtn = (RadioButton) radioGroup.findViewById(checkedId);
        mCurrentPage = (int) radioBtn.getTag();
        mContentVp.setCurrentItem(mCurrentPage);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        int wIn = metric.widthPixels;// 屏幕宽度
        int widthHalf = wIn / 2;
        // Centres the tab on screen. For example, a 1080px screen (half 540) and a tab at x 600
        // with width 200 give 600 + 100 - 540 = 160.
        int scrollX = (int) (radioBtn.getX() + radioBtn.getWidth() / 2 - widthHalf);
        mHorScroll.smoothScrollTo(scrollX, 0);
    }
    /**
     * pos is the index of the tab to open first.
     */
    public static void startActivity(Context context,int pos){
        context.startActivity(new Intent(context,PayManageActivity.class).putExtra("childPos",pos));
    }
}
