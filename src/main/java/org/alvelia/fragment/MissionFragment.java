/*
 * Shows task categories as a row of radio-button tags above a ViewPager, with one
 * CategoryFragment2 page per category, plus a search box. addBody binds the views, makes this
 * fragment the listener of the tag group and the pager, and calls getmission. Its asynchronous
 * reply puts an all-categories entry with id "0" first and passes the list to
 * setCategoryAndProduct, which builds the tags and pages. Tag checks and page swipes both write
 * mCurrentPage and drive each other: checking a tag moves the pager and centers the tag, and
 * selecting a page checks its tag. Search sends the keyword in a broadcast with the action
 * "javaReceiver", and while the search flag is set each tag change sends it again.
 */
package org.alvelia.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseNoTitleTopBarFragment;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.MissionEntity;
import org.alvelia.util.LogUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 任务分类页
 */
public class MissionFragment extends BaseNoTitleTopBarFragment implements
        ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.activity_base_viewpager_vp_content)
    ViewPager mContentVp;//内容viewpager
    @BindView(R.id.activity_radio_title_filter_widge_title_hscvCategory)
    HorizontalScrollView mHorScroll;
    @BindView(R.id.activity_radio_title_filter_widge_title_ragTag)
    RadioGroup mRagTag;//顶部标签

    private ArrayList<Fragment> mListFragments = new ArrayList<>();//所有的fragment

    /**
     * Shared by tags and pages: each radio button's view tag holds the same index, so
     * onCheckedChanged, onPageSelected and the layout listener can find one another's item.
     */
    private int mCurrentPage;//当前的标签和viewpager的页数
    /**
     * The adapter takes page titles from this list but takes its count from mListFragments, so
     * both lists must be built together in the same order.
     */
    private List<MissionEntity.CateListBean> mCategoryList = new ArrayList<>();//所有的分类，用来展示标签和页数

    private boolean sousuo = false;//是否处于搜索状态，切换分类时据此重发搜索广播

    @Override
    public void addBody(ViewGroup body) {
        // The listeners are registered after bind because the views exist only then. getmission
        // comes last because its reply fills the bound tag group and pager.
        View view = UIUtils.inflate(R.layout.fragment_mission, body);
        ButterKnife.bind(this, view);

        mRagTag.setOnCheckedChangeListener(this);
        mContentVp.addOnPageChangeListener(this);

        getmission();
    }

    @OnClick({R.id.tv_sousuo, R.id.et_sousuo_clear})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_sousuo://搜索
                // The keyword is the box's current text as read by TextViewUtil.
                Intent intent = new Intent("javaReceiver");
                intent.putExtra("keyword", TextViewUtil.getTextString(et_sousuo));
                getActivity().sendBroadcast(intent);
                sousuo = true;
                break;
            case R.id.et_sousuo_clear://清除
                // The text is reset only when there is some. The flag is cleared either way, so
                // later tag switches stop resending the keyword.
                if (!TextUtils.isEmpty(TextViewUtil.getTextString(et_sousuo))) {
                    et_sousuo.setText("");
                }
                sousuo = false;
                break;
        }
    }

    @BindView(R.id.et_sousuo)
    EditText et_sousuo;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //   获取所有的分类和下面对应的data
    private void getmission() {
        // The outer catch covers only building and queuing the call; onResponse catches errors in
        // the reply separately.
        try {
            showWaitDialog();
            Server  registerAPI = ServerUtils.getInstance().create(Server .class);
            Call<MissionEntity> call = registerAPI.getmission("UserApi/ctr/task_output-task_category",UserInfoDataSave.get(getActivity(), "phpsessid"));

            call.enqueue(new Callback<MissionEntity>() {
                @Override
                public void onResponse(Response<MissionEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        MissionEntity missionEntity = response.body();
                        LogUtil.logD("MissionEntity"+String.valueOf(response.body()));
                        List<MissionEntity.CateListBean> nodes =  missionEntity.getCate_list();
                        // The extra entry is inserted at index 0, so the all-categories tag and
                        // page come first and get index 0. This matches the starting value 0 of
                        // mCurrentPage.
                        MissionEntity.CateListBean gatelist = new MissionEntity.CateListBean();
                        gatelist.setCategory_id("0");
                        gatelist.setCategory_name("全部");
                        nodes.add(0, gatelist);
                        if (nodes == null || nodes.size() <= 0)
                            return;
                        mCategoryList.addAll(nodes);
                        setCategoryAndProduct();

                    } catch (Exception e) {
                        // Any error while reading the reply, for example a missing body, is
                        // printed, and no tags or pages are built.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure only closes the wait dialog; nothing retries.
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //按分类数量生成对应的标签和页面
    public void setCategoryAndProduct() {
        mRagTag.removeAllViews();//标签是动态生成的，先全部移除
        if (mCategoryList != null) {
            // A fresh list replaces the old one, so each call rebuilds the pages in the same order
            // as the tags.
            mListFragments = new ArrayList<>();
            //为每个分类生成标签，设置tag和名字

            for (int i = 0; i < mCategoryList.size(); i++) {
                RadioButton ragButton = (RadioButton) (getActivity().getLayoutInflater().inflate(R.layout.view_category_radiobtn, null));
                ragButton.setText(mCategoryList.get(i).getCategory_name());
                // The tag is the category index, stored as an Integer. onCheckedChanged casts it
                // back and uses it as the pager position, so tag i always pairs with page i.
                ragButton.setTag(i);
                mRagTag.addView(ragButton);

                CategoryFragment2 fragment = CategoryFragment2.newInstance(mCategoryList.get(i).getCategory_id());

                //初始化数据
                mListFragments.add(fragment);
            }
        }
        //初始化viewpager
        ContentViewPagerAdapter mViewPagerAdapter = new ContentViewPagerAdapter(getActivity().getSupportFragmentManager());
        mContentVp.setAdapter(mViewPagerAdapter);

        //判断radioGroup是否加载完成
        mRagTag.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs after each layout pass of the tag group. On the first pass it checks the
                // button for page 0, which fires onCheckedChanged and so syncs the pager and the
                // scroll. When no button has that index, the lookup returns null and nothing
                // happens.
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
            // Titles come from mCategoryList by the same index as the fragments.
            return mCategoryList.get(position).getCategory_name();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;//数据变化时让页面重新加载
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    //viewpager滚动到那页展示标签选中状态及标签动态居中
    @Override
    public void onPageSelected(int position) {
        if (mCurrentPage != position) {
            mCurrentPage = position;
        }

        // Checking the button fires onCheckedChanged, which sets the same page again and recenters
        // the tag row.
        RadioButton radioBtn = (RadioButton) mRagTag.findViewWithTag(position);
        radioBtn.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //改变content的页码
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioBtn = (RadioButton) group.findViewById(checkedId);
        mCurrentPage = (Integer) radioBtn.getTag();
        mContentVp.setCurrentItem(mCurrentPage);//切换view pager

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int widthHalf = metric.widthPixels / 2;
        // The scroll offset places the button's center at half the screen width. Example: on a
        // 1080-pixel screen widthHalf is 540; a button at x 900 that is 200 wide gives 900 + 100 -
        // 540 = 460. HorizontalScrollView clamps negative or oversized values to its scroll range.
        int scrollX = (int) (radioBtn.getX() + radioBtn.getWidth() / 2 - widthHalf);

        mHorScroll.smoothScrollTo(scrollX, 0);//让水平 滚动框滚动动画

        // While a search is active, switching category resends the box's current text with the
        // same action as the search button.
        if (sousuo) {
            Intent intent = new Intent("javaReceiver");
            intent.putExtra("keyword", TextViewUtil.getTextString(et_sousuo));
            getActivity().sendBroadcast(intent);
        }

    }


}
