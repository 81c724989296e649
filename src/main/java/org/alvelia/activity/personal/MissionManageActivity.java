/*
 * Shows the order-taking screen as radio-button tabs above a ViewPager, with one
 * MissionManageFragment per entry of the mine_manage_tab string array. Only the starting tab comes
 * from the Intent. addBody fills mCategoryList before setCategoryAndProduct builds the buttons and
 * fragments from it. mCurrentPage and each button's integer tag keep the checked button and the
 * visible page in step in both directions.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import org.alvelia.fragment.MissionManageFragment;
import org.alvelia.util.ResUtil;
import org.alvelia.util.UIUtils;

public class MissionManageActivity extends BaseRadioFilterTitleTopBarFragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Index of the selected tab. The radio, page and layout listeners all share it, and it starts
     * at childPos.
     */
    private int mCurrentPage;
    @BindView(R.id.activity_base_viewpager_vp_content)
    ViewPager mContentVp;
    private List<String> mList = new ArrayList<>();
    /**
     * Tab labels in order; the buttons and getPageTitle read them.
     */
    private List<String> mCategoryList = new ArrayList<>();
    private ArrayList<Fragment> mListFragments = new ArrayList<>();
    /**
     * Starting tab from the "childPos" extra; 0 if absent.
     */
    private int childPos;

    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_base_viewpager, $parent);
        ButterKnife.bind(this);
        initBaseData();
        // Runs inside addBody, so mCategoryList is filled before processLogic builds the tabs from
        // it.
        getIntentData();
        mTopTitle.setText("我的接单");
    }

    private void initBaseData() {
        onLeftClick(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        childPos = intent.getIntExtra("childPos", 0);

        // One tab is built for each entry in this array resource.
        String[] perArrays = ResUtil.getStringArrays(R.array.mine_manage_tab);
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
     * Clears the strip, then builds a button tagged i and a fragment for each label before
     * attaching the adapter.
     */
    public void setCategoryAndProduct() {
        // One radio button and one fragment per category tab
        mRagTag.removeAllViews();
        if (mCategoryList != null) {
            mListFragments = new ArrayList<>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_category_radiobtn, null);
                ragButton.setText(mCategoryList.get(i));
                ragButton.setTag(i);
                mRagTag.addView(ragButton);
                mCurrentPage = childPos;
                // The fragment gets its tab index minus one: the first tab passes "-1", the second
                // "0", and so on.
                MissionManageFragment fragment = MissionManageFragment.newInstance(i - 1  + "");
                mListFragments.add(fragment);
            }
        }

        // The adapter is created after the fragments exist, because getCount reads mListFragments.
        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(viewPagerAdapter);
        // Each layout of the strip re-checks the button for mCurrentPage, which applies the
        // starting tab once the buttons are laid out.
        mRagTag.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RadioButton rabtn = (RadioButton) mRagTag.findViewWithTag(mCurrentPage);
                if (rabtn != null) {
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
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild all pages rather than
            // keep their old positions.
            return POSITION_NONE;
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
        if (mCurrentPage != position)
            mCurrentPage = position;
        // Checking the button triggers onCheckedChanged, which sets the same page again.
        RadioButton ragButton = (RadioButton) mRagTag.findViewWithTag(position);
        ragButton.setChecked(true);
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
        int widthHalf = metric.widthPixels / 2;
        // Centres the checked button. For example, a 720 px screen and a button at x 500 that is
        // 160 wide give 500 + 80 - 360 = 220.
        int scrollX = (int) (radioBtn.getX() + radioBtn.getWidth() / 2 - widthHalf);
        mHorScroll.smoothScrollTo(scrollX, 0);
    }

    /**
     * pos is the tab index to open first.
     */
    public static void startActivity(Context context,int pos) {
        context.startActivity(new Intent(context, MissionManageActivity.class)
                .putExtra("childPos",pos));
    }
}
