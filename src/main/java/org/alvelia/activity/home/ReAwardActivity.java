/*
 * Shows the newcomer reward tasks as six task buttons plus one more link button. Each time the
 * screen resumes, getlessonVideolist fetches the user's task states and disables and relabels
 * every button whose task is reported done. Tapping a task button sends that task's name through
 * postlessonVideolist and opens the task's screen straight away, without waiting for the reply.
 * The WeChat button only opens its screen. Both requests show the wait dialog and dismiss it in
 * their callbacks.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.ShareActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.AgencyActivity;
import org.alvelia.activity.personal.OfficialActivity;
import org.alvelia.activity.personal.PersonalCertificateActivity;
import org.alvelia.activity.personal.VipActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.ReAwardEntity;
import org.alvelia.api.entity.entity.updateTaskEntity;
import org.alvelia.util.LogUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReAwardActivity extends BaseTitleTopBarFragmentActivity {

  /**
   * The six task buttons map in order to task_one through task_six and to the names taskone
   * through tasksix; bt_wechat has no task state.
   */
  @BindView(R.id.bt_system) Button bt_system;
  @BindView(R.id.bt_vip) Button bt_vip;
  @BindView(R.id.bt_agent) Button bt_agent;
  @BindView(R.id.bt_task) Button bt_task;
  @BindView(R.id.bt_personal) Button bt_personal;
  @BindView(R.id.bt_invitation) Button bt_invitation;
  @BindView(R.id.bt_wechat) Button bt_wechat;

  @Override public void addBody(ViewGroup $parent) {
    UIUtils.inflate(R.layout.activity_award, $parent);
    ButterKnife.bind(this);
    initBaseData();
    onLeftClick(this);
    mTopTitle.setText("新手奖励");

  }

  /**
   * Fetches task states for the user name saved in UserInfoDataSave. Nothing here re-enables a
   * button, so once a button is marked done it stays disabled for the life of this activity.
   */
  private void getlessonVideolist() {
    try {
      showWaitDialog();
      Call<ReAwardEntity> call = ServerUtils.getInstance()
          .create(Server.class)
          .getlessonVideolist(UserInfoDataSave.get(mContext, "username"));
      call.enqueue(new Callback<ReAwardEntity>() {
        @Override public void onResponse(Response<ReAwardEntity> response, Retrofit retrofit) {

          // Any exception here is caught and logged, including one from a null body or data, and the
          // buttons keep their previous state.
          try {
            dismissWaitDialog();
            ReAwardEntity reAwardResponse = response.body();
            // States are applied only when the net code is 200; any other code leaves every button
            // as it was.
            if (reAwardResponse.getNetCode() == 200) {

              // a task state of "2" means the task is already completed
              if ("2".equals(reAwardResponse.getData().getTask_one())){
                bt_system.setEnabled(false);
                bt_system.setText("已完成");
              }


              if ("2".equals(reAwardResponse.getData().getTask_two())){
                bt_vip.setEnabled(false);
                bt_vip.setText("已完成");
              }


              if ("2".equals(reAwardResponse.getData().getTask_three())){
                bt_agent.setEnabled(false);
                bt_agent.setText("已完成");
              }


              if ("2".equals(reAwardResponse.getData().getTask_four())){
                bt_task.setEnabled(false);
                bt_task.setText("已完成");
              }

              if ("2".equals(reAwardResponse.getData().getTask_five())){
                bt_personal.setEnabled(false);
                bt_personal.setText("已完成");
              }

              if ("2".equals(reAwardResponse.getData().getTask_six())){
                bt_invitation.setEnabled(false);
                bt_invitation.setText("已完成");
              }
            }
          } catch (Exception e) {
            LogUtil.logD("onResponse-----reaward" + e);
          }
        }

        @Override public void onFailure(Throwable t) {
          LogUtil.logD("onFailure-----login" + t.getMessage());
          dismissWaitDialog();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  private void initBaseData() {

  }

  /**
   * Re-reading the states on every resume picks up any change made while a task screen opened from
   * here was in front.
   */
  @Override protected void onResume() {
    super.onResume();
    getlessonVideolist();
  }

  /**
   * Reports a tapped task name for the saved user. The reply is not read: both callbacks only
   * dismiss the wait dialog.
   */
  private void postlessonVideolist(String task) {
    try {
      showWaitDialog();
      Call<updateTaskEntity> call = ServerUtils.getInstance()
          .create(Server.class)
          .updateTask(UserInfoDataSave.get(mContext, "username"),task);
      call.enqueue(new Callback<updateTaskEntity>() {
        @Override public void onResponse(Response<updateTaskEntity> response, Retrofit retrofit) {

          try {
            dismissWaitDialog();

          } catch (Exception e) {
          }
        }

        @Override public void onFailure(Throwable t) {
          dismissWaitDialog();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Each task case enqueues the update and then starts the target screen, so that screen opens
   * before the server answers. Example: tapping bt_agent sends "taskthree" and opens
   * AgencyActivity.
   */
  @OnClick({
      R.id.bt_system, R.id.bt_vip, R.id.bt_agent, R.id.bt_task, R.id.bt_personal,
      R.id.bt_invitation,R.id.bt_wechat
  })
  void onlick(View view) {
    switch (view.getId()) {
      case R.id.bt_system:

        postlessonVideolist("taskone");
        LearnerActivity.startActivity(mContext);
        break;
      case R.id.bt_vip:
        postlessonVideolist("tasktwo");
        VipActivity.startActivity(mContext);
        break;
      case R.id.bt_agent:
        postlessonVideolist("taskthree");
        AgencyActivity.startActivity(mContext);
        break;
      case R.id.bt_task:
        postlessonVideolist("taskfour");
        MainActivity.startAcitivy(mContext,1);
        break;
      case R.id.bt_personal:
        postlessonVideolist("taskfive");
        PersonalCertificateActivity.startActivity(mContext);
        break;
      case R.id.bt_invitation:
        postlessonVideolist("tasksix");
        ShareActivity.startActivity(mContext);
        break;
      case R.id.bt_wechat:
        OfficialActivity.startActivity(mContext);
        break;

      default:
        break;
    }
  }

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, ReAwardActivity.class);
    context.startActivity(intent);
  }
}
