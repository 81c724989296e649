/*
 * Shows one course's intro and image, fetched by the course code from the intent, and the button
 * opens the course link in an external viewer. addBody binds the views and starts the request; the
 * asynchronous response fills the text, the image and linkAddress. The button does nothing until
 * linkAddress is set, and it opens the link only when the saved verify status is "1"; otherwise it
 * shows a toast.
 */
package org.alvelia.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LessonssEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class WebLessonActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.bt_go)
    Button bt_go;
    @BindView(R.id.activity_detail_player_img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    /**
     * Set only by a response with netCode 200; it stays null until then, which the click handler
     * checks.
     */
    private String linkAddress;

    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_web_lesson, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("课程详情");

    }

    private void initBaseData() {
        String courseCode = getIntent().getStringExtra("courseCode");
        getData(courseCode);
    }

    @OnClick(R.id.bt_go)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.bt_go:
                if (linkAddress == null) {
                    break;
                }
                // Requires the stored verify_status to equal "1" exactly; any other stored value
                // gets the verification toast instead.
                if (UserInfoDataSave.get(mContext, "verify_status").equals("1")) {
                    Intent intent = new Intent();
                    // An ACTION_VIEW intent on the parsed link lets the system choose an app to
                    // open it.
                    intent.setData(Uri.parse(linkAddress));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent); //启动浏览器
                } else {
                    ToastUtil.toastShort(mContext, "请先通过个人认证");
                }
                break;
        }
    }

    private void getData(String courseCode) {
        try {
            showWaitDialog();
            Call<LessonssEntity> call = ServerUtils.getInstance().create(Server.class).getcourseInfo(courseCode);
            call.enqueue(new Callback<LessonssEntity>() {
                @Override
                public void onResponse(Response<LessonssEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();
                        LessonssEntity courseInfoResponse = response.body();
                        // The server's sub-message is toasted for every parsed response, before
                        // the netCode check.
                        ToastUtil.toastShort(mContext, courseInfoResponse.getSubMessage());
                        if (courseInfoResponse.getNetCode() == 200) {
                            linkAddress = courseInfoResponse.getData().getLinkAddress();
                            tv_text1.setText(courseInfoResponse.getData().getCourseIntro());
                            // The image URL is nginxPath, resUrl and courseImg joined with no
                            // separator added, so the server values must carry any slashes.
                            ImgUtils.showImg(mContext, courseInfoResponse.getStandbyParams().getNginxPath() + courseInfoResponse.getStandbyParams().getResUrl() + courseInfoResponse.getData().getCourseImg(), mImgHead);

                        }
                    } catch (Exception e) {
                        // Parse errors only print the trace; the dialog was already dismissed
                        // above.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login--" + t.getMessage());
                    dismissWaitDialog();

                }
            });
        } catch (Exception e) {
            // Errors while building or queueing the call close the dialog and are logged.
            e.printStackTrace();
            dismissWaitDialog();
            LogUtil.logD("onFailure-----getMessage--" + e.getMessage());

        }
    }

    public static void startActivity(Context context, String courseCode) {
        Intent intent = new Intent(context, WebLessonActivity.class).putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }
}
