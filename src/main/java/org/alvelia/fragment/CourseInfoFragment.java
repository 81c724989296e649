/*
 * Shows one course's info text in a single text view, fetched by course code.
 * newInstance(courseCode) stores the code under the "fragment_index" argument key, and initView
 * inflates the layout, binds the text view and reads the code back. processLogic and
 * onLazyLoadOnce then each start a request. Each request shows the wait dialog, and every callback
 * path dismisses it.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.api.manager.CourseApiManager;
import org.alvelia.api.result.CourseInfoResult;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ToastUtil;

import rx.Subscriber;

public class CourseInfoFragment extends BaseNoTitleBarFragment {
    @BindView(R.id.fragment_course_info_tv_content)
    TextView mTvContent;

    private String proName;
    private String courseCode;

    /**
     * The no-argument factory sets no arguments, so initView leaves courseCode null and the
     * request is made with null.
     */
    public static CourseInfoFragment newInstance() {
        CourseInfoFragment fragment = new CourseInfoFragment();
        return fragment;
    }

    public static CourseInfoFragment newInstance(String courseCode) {
        CourseInfoFragment fragment = new CourseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_index", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_course_info);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        courseCode = args != null ? args.getString("fragment_index") : null;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getCourseInfoForAPI(courseCode);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Both this and processLogic request the same course code; each call shows the wait dialog
        // and later dismisses it.
        getCourseInfoForAPI(courseCode);
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    private void getCourseInfoForAPI(String courseCode) {
        showWaitDialog();
        CourseApiManager.getCourseInfoData(courseCode, new Subscriber<CourseInfoResult>() {
            @Override
            public void onCompleted() {
                LogUtil.logD("onCompleted");
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError" + e.getMessage());
                dismissWaitDialog();
                // Any transport or parse failure ends here with a generic check-your-network
                // toast, and the text view keeps whatever it showed.
                ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(CourseInfoResult result) {

                LogUtil.logD("onNext---------");
                dismissWaitDialog();
                // Only netCode 200 counts as success, and its data string replaces the text; any
                // other code shows the fetch-failed toast and leaves the old text in place.
                if (result.netCode == 200) {
                    String data = result.getData();
                    mTvContent.setText(data);
                } else {
                    ToastUtil.toastLong(getActivity(), ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
    }
}
