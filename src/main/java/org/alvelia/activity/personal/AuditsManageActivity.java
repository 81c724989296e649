/*
 * A tabbed screen of audit lists. Tab labels come from a string array. Each label gets a
 * RadioButton in the base class's radio group and an AuditsManageFragment created with its 1-based
 * index. The radio group and the ViewPager keep each other in sync through mCurrentPage. The tab
 * to open comes from the childPos extra and is checked once the radio group has been laid out.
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
import org.alvelia.fragment.AuditsManageFragment;
import org.alvelia.util.ResUtil;
import org.alvelia.util.UIUtils;

public class AuditsManageActivity extends BaseRadioFilterTitleTopBarFragmentActivity implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.activity_base_viewpager_vp_content)
    ViewPager mContentVp;
    /**
     * Index of the tab to open, taken from the intent extra; it defaults to 0.
     */
    private int childPos;
    /**
     * 当前栏目下的所有具体项目列表
     */
    private List<String> mList = new ArrayList();
    /**
     * Mutable copy of the labels, used for both the buttons and the page titles.
     */
    private List<String> mCategoryList = new ArrayList();
    // 目前选中的分类项的位置
    private int mCurrentPage;
    private ArrayList<Fragment> mListFragments = new ArrayList();

    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_base_viewpager, $parent);
        ButterKnife.bind(this);
        initBaseData();
        getIntentData();
        mTopTitle.setText("审核悬赏");
    }

    private void initBaseData() {
        onLeftClick(this);
    }

    private void getIntentData() {
        childPos = getIntent().getIntExtra("childPos", 0);
        String[] perArrays = ResUtil.getStringArrays(R.array.mine_audits_manage_tab);
        // Arrays.asList returns a fixed-size list, so the labels are copied into mCategoryList
        // instead.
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

    public void setCategoryAndProduct() {
        // Old buttons are removed and the fragment list replaced, so a repeat call does not add
        // duplicate tabs.
        mRagTag.removeAllViews();
        if (mCategoryList != null) {
            mListFragments = new ArrayList<>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_category_radiobtn, null);
                ragButton.setText(mCategoryList.get(i));
                // The tag is the Integer index. findViewWithTag compares tags with equals, so
                // lookups by an int position find this button.
                ragButton.setTag(i);
                mRagTag.addView(ragButton);
                mCurrentPage = childPos;
                // Example: three labels produce fragments created with "1", "2" and "3".
                AuditsManageFragment fragment = AuditsManageFragment.newInstance((i + 1) + "");
                mListFragments.add(fragment);
            }
        }
        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(viewPagerAdapter);
        // Runs on every layout pass of the radio group. The first pass checks the childPos button,
        // which fires onCheckedChanged and moves the pager there. Each call to this method adds
        // another listener.
        mRagTag.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RadioButton rabtn = (RadioButton) mRagTag.findViewWithTag(mCurrentPage);
                if (rabtn != null)
                    rabtn.setChecked(true);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button fires onCheckedChanged, which sets the pager to the page it is
        // already on, so the two listeners do not loop.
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
        // The tag set in setCategoryAndProduct maps the checked button back to its page index.
        mCurrentPage = (Integer) radioBtn.getTag();
        mContentVp.setCurrentItem(mCurrentPage);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Scrolls the tab strip so the checked button is centred. Example: on a 1080 px screen the
        // half-width is 540, and a button at x 900 with width 200 gives 900 + 100 - 540 = 460.
        int widthHalf = metric.widthPixels / 2;
        int scrollX = (int) (radioBtn.getX() + radioBtn.getWidth() / 2 - widthHalf);
        mHorScroll.smoothScrollTo(scrollX, 0);
    }

    public static void startActivity(Context context, int pos) {
        context.startActivity(new Intent(context, AuditsManageActivity.class).putExtra("childPos", pos));
    }

    /**
     * Serves pages straight from mListFragments and takes titles from mCategoryList, so both lists
     * must have the same length.
     */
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

        public CharSequence getPageTitle(int position) {
            return mCategoryList.get(position);
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as changed on each
         * notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {//移除页面
            super.destroyItem(container, position, object);
        }
    }
}
