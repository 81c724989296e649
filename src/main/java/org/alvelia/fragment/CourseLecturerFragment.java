/*
 * Shows a lecturer's portrait and name, and opens a detail screen for that lecturer on tap. The
 * identifier passed to newInstance is stored under the "fragment_index" argument key and read back
 * in initView. processLogic and onLazyLoadOnce both send it to the lecturer-intro endpoint. The
 * asynchronous response fills the portrait and name views and sets lecturerIntroUrl, which the
 * click handler later passes on together with the identifier.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.activity.course.LecturerDetailsActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LectureDetailEn;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CourseLecturerFragment extends BaseNoTitleBarFragment {
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_lecturerName)
    TextView tv_lecturerName;
    private String courseAuthor;
    /**
     * Stays null until a lecturer-intro response has been handled, so a tap before that passes
     * null to the detail screen.
     */
    private String lecturerIntroUrl;


    public static CourseLecturerFragment newInstance() {
        CourseLecturerFragment fragment = new CourseLecturerFragment();
        return fragment;
    }

    public static CourseLecturerFragment newInstance(String courseAuthor) {
        CourseLecturerFragment fragment = new CourseLecturerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_index", courseAuthor);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_course_lecturer);
        ButterKnife.bind(this, view);
        // Without arguments courseAuthor stays null, and that null is what gets requested and
        // passed on click.
        if (getArguments() != null) {
            courseAuthor = getArguments().getString("fragment_index");
        }
    }

    @OnClick({R.id.ll_start})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_start:
                LecturerDetailsActivity.startActivity(getActivity(), courseAuthor, lecturerIntroUrl);
                break;
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getCourseInfoForAPI(courseAuthor);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getCourseInfoForAPI(courseAuthor);
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    /**
     * 获取讲师简介
     */
    private void getCourseInfoForAPI(String lecturerCaode) {
        LogUtil.logD("mCategoryCode" + lecturerCaode);
        try {
            // An exception while building the service or enqueueing the call is only printed;
            // nothing else reports it.
            Call<LectureDetailEn> call = ServerUtils.getInstance().create(Server.class)
                    .getLecturerIntro(lecturerCaode);
            call.enqueue(new Callback<LectureDetailEn>() {
                @Override
                public void onResponse(Response<LectureDetailEn> response, Retrofit retrofit) {
                    // Any exception here, for example from a null body, is only logged. The views
                    // and lecturerIntroUrl then keep their previous values.
                    try {
                        LectureDetailEn lectureDetailResponse = response.body();
                        // The portrait address joins, in this order, the standby params' nginx
                        // path, their resource URL and the lecturer's portrait path, and is loaded
                        // as a circular image into imageview.
                        ImgUtils.LoadCircleImage(getActivity(), lectureDetailResponse.getStandbyParams().getNginxPath() + lectureDetailResponse.getStandbyParams().getResUrl() + lectureDetailResponse.getData().getLecturerPortrait(), imageview);
                        tv_lecturerName.setText(lectureDetailResponse.getData().getLecturerName());
                        // The intro address is the shared resource path prefix followed by the
                        // relative intro URL from the response.
                        lecturerIntroUrl = CommenUtil.getInstance().getResPath() + lectureDetailResponse.getData().getLecturerIntroUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Network failures are ignored: no message is shown, and the views and
                // lecturerIntroUrl keep their values.
                @Override
                public void onFailure(Throwable t) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
    }
}
