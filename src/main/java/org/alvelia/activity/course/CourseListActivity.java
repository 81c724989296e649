/*
 * Shows one course catalog as a row of radio-button tabs over a ViewPager, with one
 * CategoryFragment per sub-catalog. The catalog arrives in the launching Intent. getIntentData
 * turns it into mCategoryList, putting a synthetic "全部" entry first and picking the page to open
 * from an optional child index. setCategoryAndProduct then builds the buttons and fragments from
 * that list in the same order. mCurrentPage is the shared selection: tab clicks move the pager and
 * scroll the tab strip, and page swipes check the matching button.
 */
package org.alvelia.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseRadioFilterTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.entity.course.TypeVO;
import org.alvelia.fragment.CategoryFragment;
import org.alvelia.util.UIUtils;

/**
 * 描述: 课程列表Activity
 * <p/>
 */
public class CourseListActivity extends BaseRadioFilterTitleTopBarFragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private List<CourseVO> mList = new ArrayList<>();
    private int limit = 10;
    private int offset = 1;

    private int pageCount = 0;
    private List<TypeVO> mCategoryList = new ArrayList<>();
    private ArrayList<Fragment> mListFragments = new ArrayList<>();

    /**
     * Assigned by ButterKnife.bind in addBody, so it is null until that call.
     */
    @BindView(R.id.activity_base_viewpager_vp_content) ViewPager mContentVp;

    /**
     * Empty strings mean no catalog was passed; an empty childCatalogCode means no tab is
     * preselected and page 0 is shown.
     */
    private String catalogCode = "";
    private String catalogLevel = "";
    private String childCatalogCode = "";

    /**
     * Index into mCategoryList and mListFragments, and also the Integer tag of the matching
     * RadioButton.
     */
    private int mCurrentPage;
    /**
     * -1 when the Intent carries no "childPos" extra.
     */
    private int childPos;

    @Override
    public void addBody(ViewGroup $parent) {
        // The layout must be inflated before bind, and getIntentData must fill mCategoryList
        // before setCategoryAndProduct builds the tabs from it.
        UIUtils.inflate(R.layout.activity_base_viewpager, $parent);
        ButterKnife.bind(this);
        initBaseData();
        getIntentData();
    }

    private void initBaseData() {
        onLeftClick(this);
    }

    /**
     * 获取从上个页面传递进来的参数
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // The extra key is the simple class name, matching what startActivity puts.
        TypeVO mType = (TypeVO) intent.getSerializableExtra(TypeVO.class.getSimpleName());
        childPos = intent.getIntExtra("childPos", -1);

        if (mType != null) {
            String catalogName = mType.getText();
            catalogCode = mType.getCatalogCode();
            catalogLevel = mType.getCatalogLevel();
            mTopTitle.setText(catalogName);

            List<TypeVO> nodes = mType.getNodes();
            List<TypeVO> nodes1 = null;
            // childPos indexes the node list before "全部" is inserted, so it selects by catalog
            // code rather than by index. With childPos 0, the first child's code is stored; that
            // child later sits at index 1, so mCurrentPage becomes 1.
            if (childPos >= 0) {
                nodes1 = mType.getNodes();
                if (nodes1 != null && nodes1.size() > 0) {
                    childCatalogCode = nodes1.get(childPos).getCatalogCode();
                }
            }
            // The "全部" entry reuses the parent's code and level, so its CategoryFragment is
            // created for the parent catalog itself.
            TypeVO typeVO = new TypeVO();
            typeVO.setCatalogCode(catalogCode);
            typeVO.setCatalogLevel(catalogLevel);
            typeVO.setText("全部");
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
            // Putting it at index 0 makes it the first tab and the default page when no child
            // matches.
            nodes.add(0, typeVO);

            if (nodes != null && nodes.size() > 0) {
                mCategoryList.addAll(nodes);
            }
        }
    }

    @Override
    protected void setListener() {
        // The two listeners form a loop: a checked button moves the pager, and a selected page
        // checks the button.
        mRagTag.setOnCheckedChangeListener(this);
        mContentVp.addOnPageChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setCategoryAndProduct();
    }

    public void setCategoryAndProduct() {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        mRagTag.removeAllViews();

        if (mCategoryList != null) {
            mListFragments = new ArrayList<>();

            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_category_radiobtn, null);
                ragButton.setText(mCategoryList.get(i).getText());
                // The tag is the list index, boxed to Integer, so findViewWithTag(page) finds a
                // page's button by equality.
                ragButton.setTag(i);
                mRagTag.addView(ragButton);

                // When several entries share the code, the last one wins.
                if (!TextUtils.isEmpty(childCatalogCode) && childCatalogCode.equals(mCategoryList.get(i).getCatalogCode())) {
                    mCurrentPage = i;
                }

                CategoryFragment fragment = CategoryFragment.newInstance(mCategoryList.get(i).getCatalogCode(), mCategoryList.get(i).getCatalogLevel());
                mListFragments.add(fragment);
            }
        }

        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(viewPagerAdapter);

        //布局完成后选中当前页对应的RadioButton
        mRagTag.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This runs on every layout pass of the group, so the button for mCurrentPage is
                // re-checked each time and not only once.
                RadioButton rabtn = (RadioButton) mRagTag.findViewWithTag(mCurrentPage);
                if (rabtn != null) {
                    rabtn.setChecked(true);
                }
            }
        });
    }

    /**
     * Pages come from mListFragments and titles from mCategoryList, so both lists must stay the
     * same length and order.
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

        @Override
        public CharSequence getPageTitle(int position) {
            // The title uses getCatalogName, while the buttons show getText; the synthetic "全部"
            // entry only has its text set.
            return mCategoryList.get(position).getCatalogName();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed, so notifyDataSetChanged rebuilds
            // all of them.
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
        // Checking the button fires onCheckedChanged, which calls setCurrentItem with the page
        // that is already current, so the loop stops there.
        if (mCurrentPage != position) {
            mCurrentPage = position;
        }
        ((RadioButton) mRagTag.findViewWithTag(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Centers the checked button on screen. With a screen 1080 px wide the half is 540; a button
     * at x 900 and 200 px wide has its center at 1000, so the scroll goes to 460.
     * HorizontalScrollView clamps negative targets near the left edge to 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        //获取到RadioBtn的实例
        RadioButton radioBtn = (RadioButton) radioGroup.findViewById(checkedId);
        //获取tag
        mCurrentPage = (int) radioBtn.getTag();
        //让ViewPager滚动到指定位置
        mContentVp.setCurrentItem(mCurrentPage);
        //获取屏幕信息
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        //对标题栏滑动处理
        int widthHalf = metric.widthPixels / 2;
        int scrollX = (int) ((radioBtn.getX() + radioBtn.getWidth() / 2) - widthHalf);
        mHorScroll.smoothScrollTo(scrollX, 0);
    }

    /**
     * 跳转方法
     *
     * @param vo
     */
    public static void startActivity(Context context, TypeVO vo, int pos) {
        // Pass pos -1 to open on the "全部" page; otherwise it indexes vo's child nodes.
        context.startActivity(new Intent(context, CourseListActivity.class)
                .putExtra(TypeVO.class.getSimpleName(), vo)
                .putExtra("childPos", pos)
        );
    }
}
