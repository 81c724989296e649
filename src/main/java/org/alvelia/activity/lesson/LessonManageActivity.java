/*
 * Shows course categories as a row of radio tabs above a ViewPager that holds one
 * LessonManageFragment per category. getmission fetches the categories, and setCategoryAndProduct
 * rebuilds the tabs, the fragments and a new pager adapter from mCategoryList. mCurrentPage is
 * shared by the two controls: checking a tab moves the pager and centres the tab, and swiping the
 * pager checks the tab tagged with the same index. The childPos intent extra chooses which tab is
 * checked once the tabs are laid out.
 */
package org.alvelia.activity.lesson;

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
import java.util.List;

import org.alvelia.BaseRadioFilterTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LessonEntity;
import org.alvelia.fragment.LessonManageFragment;
import org.alvelia.util.LogUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class LessonManageActivity extends BaseRadioFilterTitleTopBarFragmentActivity
        implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.activity_base_viewpager_vp_content)
    ViewPager mContentVp;

    /**
     * Index-aligned with mListFragments: entry i of each list, and the tab tagged i, all belong to
     * the same category.
     */
    private List<LessonEntity.DataBean> mCategoryList = new ArrayList<>();
    private ArrayList<Fragment> mListFragments = new ArrayList<>();
    private int mCurrentPage;
    private int childPos;

    @Override
    public void addBody(ViewGroup parent) {
        UIUtils.inflate(R.layout.activity_base_viewpager, parent);
        ButterKnife.bind(this);
        initBaseData();

        getmission();
        // The request has only been queued at this point. setCategoryAndProduct copies childPos
        // into mCurrentPage when it builds the tabs.
        getIntentData();
        mTopTitle.setText("课程分类");
    }

    private void initBaseData() {
        onLeftClick(this);
    }

    private void getIntentData() {

        childPos = getIntent().getIntExtra("childPos", 0);
    }

    private void getmission() {
        try {
            showWaitDialog();

            Call<LessonEntity> call =
                    ServerUtils.getInstance().create(Server.class)
                            .getlessonlist();
            call.enqueue(new retrofit.Callback<LessonEntity>() {
                @Override
                public void onResponse(Response<LessonEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();

                        LessonEntity missionEntity = response.body();
                        LogUtil.logD("MissionEntity" + response.body());
                        // A null body or null data is treated as an empty list, so the rebuild
                        // below still runs on whatever mCategoryList already holds.
                        List<LessonEntity.DataBean> mCategoryLists = missionEntity != null ? missionEntity.getData() : null;
                        if (mCategoryLists != null && mCategoryLists.size() > 0) {
                            // Appended, not replaced; getmission is called only once, from
                            // addBody.
                            mCategoryList.addAll(mCategoryLists);
                        }
                        setCategoryAndProduct();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        mRagTag.setOnCheckedChangeListener(this);
        mContentVp.addOnPageChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds from mCategoryList as it stands now. The category reply rebuilds everything
        // again.
        setCategoryAndProduct();
    }

    public void setCategoryAndProduct() {

        // Old tabs are removed first so that a rebuild does not leave two tabs with the same index
        // tag.
        mRagTag.removeAllViews();
        if (mCategoryList != null) {
            // A new list is assigned rather than clearing the old one, and the adapter created
            // below reads this field.
            mListFragments = new ArrayList<>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_category_radiobtn, null);
                ragButton.setText(mCategoryList.get(i).getCatalogName());
                // The tag is the boxed index. findViewWithTag compares by equals, so an int page
                // number finds the matching tab.
                ragButton.setTag(i);
                mRagTag.addView(ragButton);
                // Set inside the loop, so with no categories mCurrentPage keeps its earlier value.
                mCurrentPage = childPos;
                LessonManageFragment fragment = LessonManageFragment.newInstance(mCategoryList.get(i).getCatalogCode());
                mListFragments.add(fragment);
            }
        }

        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(viewPagerAdapter);
        // The tab is checked only after a layout pass, when the tab for mCurrentPage exists and
        // has its position. Checking it fires onCheckedChanged, which moves the pager and scrolls
        // the strip. Each rebuild adds one more listener.
        mRagTag.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                RadioButton rabtn = (RadioButton) mRagTag.findViewWithTag(mCurrentPage);
                if (rabtn != null) {
                    rabtn.setChecked(true);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        if (mCurrentPage != position) {

            mCurrentPage = position;
        }
        // Checking the tab runs onCheckedChanged, which sets the same page again and scrolls the
        // strip so that the tab is centred.
        RadioButton rabtn = (RadioButton) mRagTag.findViewWithTag(position);
        rabtn.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton radioBtn = (RadioButton) radioGroup.findViewById(checkedId);
        // The tag is the category index set in setCategoryAndProduct, which is also the pager
        // position.
        mCurrentPage = (Integer) radioBtn.getTag();
        mContentVp.setCurrentItem(mCurrentPage);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int widthHalf = metric.widthPixels / 2;

        // Puts the centre of the tab at the middle of the screen. A tab at x 600 with width 200 on
        // a 1080 px screen gives 600 + 100 - 540 = 160.
        int scrollX = (int) (radioBtn.getX() + radioBtn.getWidth() / 2 - widthHalf);
        mHorScroll.smoothScrollTo(scrollX, 0);
    }

    public static void startActivity(Context context, int pos) {
        context.startActivity(new Intent(context, LessonManageActivity.class).putExtra("childPos", pos));
    }

    /**
     * Serves pages straight from the outer lists, so it follows whichever lists
     * setCategoryAndProduct last assigned.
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
            return mCategoryList.get(position).getCatalogName();
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page when the data changes,
         * instead of keeping the old fragments at their positions.
         */
        @Override
        public int getItemPosition(Object object) {

            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
