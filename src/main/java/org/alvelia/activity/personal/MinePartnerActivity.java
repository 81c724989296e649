/*
 * Shows a two-tab partner screen: a strip of radio buttons above a ViewPager, with one
 * MinePartnerFragment per tab. startActivity passes four Intent extras: the starting tab, a total
 * text and two counts. addBody reads these into mCategoryList. setCategoryAndProduct builds the
 * tabs from mCategoryList, so it finds nothing to build if it runs before getIntentData. The
 * buttons and the pager stay in step through mCurrentPage and the integer tag on each button:
 * checking a button moves the pager, and a swipe checks the matching button.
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
import org.alvelia.activity.ShareActivity;
import org.alvelia.fragment.MinePartnerFragment;
import org.alvelia.util.UIUtils;

public class MinePartnerActivity extends BaseRadioFilterTitleTopBarFragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Index of the selected tab. The radio listener, the page listener and the layout listener all
     * read it, and it starts at childPos.
     */
    private int mCurrentPage;
    @BindView(R.id.activity_base_viewpager_vp_content)
    ViewPager mContentVp;
    private List<String> mList = new ArrayList<>();
    /**
     * Tab labels in tab order; both the buttons and getPageTitle read from this list.
     */
    private List<String> mCategoryList = new ArrayList<>();
    /**
     * Fragments in tab order, so index i here matches button tag i and pager position i.
     */
    private ArrayList<Fragment> mListFragments = new ArrayList<>();
    /**
     * Tab to open first, read from the "childPos" extra; it defaults to 0 when the extra is
     * absent.
     */
    private int childPos;

    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_base_viewpager, $parent);
        // Binding has to follow the inflate so that mContentVp can be found in the layout just
        // added to $parent.
        ButterKnife.bind(this);
        initBaseData();

        mLLayout.setVisibility(View.VISIBLE);
        mTopTitle.setText("我的伙伴");

        // The share button in the top bar opens ShareActivity.
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareActivity.startActivity(mContext);
            }
        });
    }

    private void initBaseData() {
        onLeftClick(this);
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        childPos = intent.getIntExtra("childPos", 0);
        // The total arrives as ready-made text in the "mTotal" extra.
        mTotal.setText(intent.getStringExtra("mTotal"));

        // Each label is a fixed prefix plus a count in parentheses. A count of "5" gives prefix +
        // "(5)", and a missing extra shows as "(null)" through string concatenation.
        String[] perArrays = {  "直推伙伴(" +  intent.getStringExtra("perArrays")+")", "二级伙伴(" + intent.getStringExtra("perArrays1")+")"};
        mList = Arrays.asList(perArrays);
        // addAll appends, so a second call would give duplicate tabs.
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
        // One radio button and one fragment per category tab
        mRagTag.removeAllViews();
        if (mCategoryList != null) {
            mListFragments = new ArrayList<>();
            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) getLayoutInflater().inflate(R.layout.view_category_radiobtn, null);
                ragButton.setText(mCategoryList.get(i));
                // The tag is the Integer that onCheckedChanged and the layout listener use to map
                // a button to its page.
                ragButton.setTag(i);
                mRagTag.addView(ragButton);
                mCurrentPage = childPos;
                // Each fragment gets its own tab index as a string: "0" for the first tab and "1"
                // for the second.
                MinePartnerFragment fragment = MinePartnerFragment.newInstance(i + "" );
                mListFragments.add(fragment);
            }
        }

        // The adapter is set only after mListFragments is filled, because getCount and getItem
        // read that list directly.
        ContentViewPagerAdapter viewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(viewPagerAdapter);
        // Every layout pass of the strip re-checks the button for mCurrentPage. This is how the
        // starting childPos tab gets selected once the buttons exist. If no button carries that
        // tag, nothing happens.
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

    /**
     * Serves pages straight from the activity's lists, with pager position equal to tab index.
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
            return mCategoryList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no existing page keeps its position, so each
            // notifyDataSetChanged rebuilds every page through getItem.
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
        // Checking the button fires onCheckedChanged, which then calls setCurrentItem for the page
        // that is already shown.
        RadioButton ragButton = (RadioButton) mRagTag.findViewWithTag(position);
        ragButton.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton radioBtn = (RadioButton) radioGroup.findViewById(checkedId);
        // The tag set in setCategoryAndProduct gives back the page index.
        mCurrentPage = (int) radioBtn.getTag();
        mContentVp.setCurrentItem(mCurrentPage);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int widthHalf = metric.widthPixels / 2;
        // Scroll offset that centres the button on screen. With a 1080 px screen and a button at x
        // 700 that is 200 wide, 700 + 100 - 540 = 260. Buttons near the left edge give a negative
        // value.
        int scrollX = (int) (radioBtn.getX() + radioBtn.getWidth() / 2 - widthHalf);
        mHorScroll.smoothScrollTo(scrollX, 0);
    }

    /**
     * pos selects the starting tab. mTotal is shown as text, and perArrays and perArrays1 become
     * the counts on the first and second tabs.
     */
    public static void startActivity(Context context, int pos,String mTotal,String perArrays,String perArrays1) {
        context.startActivity(new Intent(context, MinePartnerActivity.class)
                .putExtra("childPos", pos)
                .putExtra("mTotal",mTotal)
                .putExtra("perArrays",perArrays)
                .putExtra("perArrays1",perArrays1)
        );
    }
}
