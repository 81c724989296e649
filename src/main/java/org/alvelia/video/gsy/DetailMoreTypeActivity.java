/*
 * Plays course videos, shows the course's catalogue, intro and lecturer pages, and lets the user
 * collect or buy the course. onCreate reads the launch extras and calls getData, which loads the
 * course info, builds the three-page pager, and then checks the collect status and, for paid
 * courses, the purchase status. Catalogue taps reach onClickVideo, which reports time for the
 * video being left and then prepares the player through setVideoParam. The fields showState,
 * isFinish and isBackFinish are shared by the player callbacks, the back handling and
 * learningTimeSubmit to decide when a learning-time record is sent and when the activity closes.
 * Buying runs from the buy button through a payment choice and a password popup to buy and then
 * saveCourseBuy, and every result of saveCourseBuy closes the activity.
 */
package org.alvelia.video.gsy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgaindicator.BGAFixedIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.R;
import org.alvelia.SettingManager;
import org.alvelia.activity.ProjectDetailActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.PersonalLessontActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.course.AddCollectVideoParam;
import org.alvelia.api.entity.course.AddVideoRecodeEntity;
import org.alvelia.api.entity.course.CoursewareVO;
import org.alvelia.api.entity.course.saveCourseBuyEntity;
import org.alvelia.api.entity.entity.LessonssEntity;
import org.alvelia.api.entity.entity.UptateEntity;
import org.alvelia.api.entity.entity.courseIsBuyEntity;
import org.alvelia.api.manager.CourseApiManager;
import org.alvelia.api.result.IsCollectResult;
import org.alvelia.api.result.StringResult;
import org.alvelia.broadcast.NetWorkBroadCast;
import org.alvelia.fragment.CourseCatalogueFragment;
import org.alvelia.fragment.CourseInfoFragment;
import org.alvelia.fragment.CourseLecturerFragment;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.APPCode;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.view.PasswordInputView;
import org.alvelia.widget.ContentViewPagerArraysAdaper;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

import rx.Subscriber;

/**
 * 课程视频播放界面。
 */
public class DetailMoreTypeActivity extends BaseFragmentActivity implements View.OnClickListener, CourseCatalogueFragment.onClickVideoCatalogListener, SampleVideo.onClickCollectVideoListener, SampleVideo.onClickNoteVideoListener, NetWorkBroadCast.OngetNetWorkStatusLisener
{

  /**
   * Passed to setResult after a learning-time record is accepted, so a caller that used
   * startActivityForResult receives 23 as the result code.
   */
  public static final int SURFACE_RESULT_CODE = 23;
  @BindView(R.id.activity_detail_player)
  RelativeLayout activityDetailPlayer;
  @BindView(R.id.activity_detail_player_ry_head)
  RelativeLayout activityDetailPlayerRyHead;
  @BindView(R.id.activity_detail_player_ry_top)
  RelativeLayout activityDetailPlayerRyTop;
  @BindView(R.id.detail_player)
  public SampleVideo detailPlayer;
  @BindView(R.id.activity_detail_player_bg_back)
  ImageView mImgBgBack;
  @BindView(R.id.activity_detail_player_btn_apply)
  Button mBtnApply;
  @BindView(R.id.activity_detail_player_tv_name)
  TextView mTvName;
  @BindView(R.id.activity_detail_player_tv_course)
  TextView mTvCourse;
  @BindView(R.id.detail_player_vp_indicator)
  BGAFixedIndicator mIndicator;
  @BindView(R.id.detail_player_viewpager_content)
  ViewPager mVPager;
  @BindView(R.id.activity_detail_player_ry_bg)
  RelativeLayout mRyBg;
  @BindView(R.id.activity_detail_player_img_head)
  ImageView mImgHead;
  @BindView(R.id.class_collect)
  ImageView class_collect;
  @BindView(R.id.bt_buy)
  Button bt_buy;
  @BindView(R.id.post_detail_nested_scroll)
  NestedScrollView postDetailNestedScroll;

  @BindView(R.id.activity_detail_player_course_tv_name)
  TextView mTvCourseName;
  private ImageView mImgWrite;
  private TextView mTvCollect;
  /**
   * Set in onPrepared; it lets onConfigurationChanged react to rotation and makes onDestroy
   * release the player.
   */
  private boolean isPlay;
  /**
   * True between onPause (or a pause made by learningTimeSubmit or the network dialog) and
   * onResume; rotation is ignored while it is set.
   */
  private boolean isPause;
  private boolean isRelease;
  private CourseInfoFragment mCourseInfo;
  private CourseLecturerFragment mCourseLecturer;
  private CourseCatalogueFragment mCatalogue;
  private Fragment[] mFragments;
  private String coverImg;
  private String resCode;
  private String videoId;
  private String[] mTitles;
  private OrientationUtils orientationUtils;
  String path;
  private String videoPath = "";
  /**
   * Marks that registerBroad registered mNetWorkReceiver, so onDestroy unregisters it once and
   * only if it was registered.
   */
  private boolean flag = false;
  private String videoTitle = "";
  private CoursewareVO coursewareVO;
  private int type;
  private String courseCode;
  /**
   * Set when the video plays to the end. The back button and catalogue switches then skip sending
   * a partial position, because onAutoComplete already sent the full duration.
   */
  private boolean isFinish = false;
  /**
   * Set in onKeyDown when a learning-time record is being sent. submitVideoTimeDataForAPI then
   * closes the activity after a successful reply instead of onKeyDown closing it at once.
   */
  private boolean isBackFinish = false;
  private NetWorkBroadCast mNetWorkReceiver;
  private MediaMetadataRetriever mCoverMedia;
  private ImageView coverImageView;
  private String proId;
  private int showState = 0;//1：课程未购买，不播放视频。

  private int currentPosition;//当前视频播放位置
  private String CourseName;
  /**
   * Index 0 is EBC and index 1 is balance, the same numbering that record_type, click and buy use.
   */
  private String[] paymentnames = {"EBC付款", "余额付款"};
  /**
   * Index -1 leaves the single-choice list with no item preselected. The same instance is reused,
   * so the dialog reopens with the last choice checked.
   */
  private RadioOnClick paymentRadioOnClick = new RadioOnClick(-1);
  /**
   * 0 for EBC, 1 for balance, taken from the dialog position in RadioOnClick.
   */
  private int record_type;//支付类型
  /**
   * ebc and yue come from the course info response in getData. The buy button treats the string
   * "0" as meaning that payment method is unavailable.
   */
  private String ebc;
  private String yue;
  /**
   * Static, so every instance of this activity shares it. It is 0 when not collected and 1 when
   * collected, and is set from the server in getVideoStatus and changed ahead of time when the
   * collect button is tapped.
   */
  public static int isCollect;

  /**
   * 初始化界面
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife binds, and binding must finish before initView and
    // getIntentData, because both use the bound views.
    setContentView(R.layout.activity_detail_more_type);
    //绑定控件和事件
    ButterKnife.bind(this);
    // 标记设置允许使用网络流量时播放.
    SettingManager.getInstanse().getLocalSetting().setNetPlayStatus(true);
    //设置点击监听
    initView();
    //获取传递值
    getIntentData();
    //注册网络广播
    registerBroad();
  }

  /**
   * 点击收藏，购买课程
   */
  @OnClick({R.id.class_collect, R.id.bt_buy})
  void onclick(View view)
  {
    switch (view.getId())
    {
      case R.id.class_collect://收藏课程
        // The new state is set before the request is sent. type keeps the requested value (1 to
        // collect, 0 to remove) so collectVideoDataForAPI can undo the change with 1 - type if it
        // fails.
        if (isCollect == 1)
        {//已经收藏
          type = 0;
          isCollect = 0;
        }
        else
        {//没有收藏
          type = 1;
          isCollect = 1;
        }
        // The request carries the requested state, the stored user name and the course code set in
        // getIntentData or onClickVideo.
        final AddCollectVideoParam param = new AddCollectVideoParam();
        param.setIsCollect("" + type);
        String username = UserInfoDataSave.get(mContext, "username");
        param.setUserCode(username);
        param.setCourseCode(courseCode);
        collectVideoDataForAPI(param);
        break;
      case R.id.bt_buy://购买课程
        //通过个人认证后才能购买
        if (UserInfoDataSave.get(mContext, "verify_status").equals("1"))
        {
          //ebc 和余额都可用时选择付款方式
          if (!ebc.equals("0") && !yue.equals("0"))
          {
            // If both EBC and balance are available the user chooses in a dialog. If only one is
            // available its password popup opens directly. If both are "0", no branch matches and
            // the tap does nothing. setType runs before show, so RadioOnClick already has its type
            // when the first click arrives.
            AlertDialog paymentDialog = new AlertDialog.Builder(mContext).setTitle("选择付款方式").setSingleChoiceItems(paymentnames, paymentRadioOnClick.getIndex(), paymentRadioOnClick).create();
            paymentRadioOnClick.setType("payment");
            paymentDialog.show();
          }
          else if (ebc.equals("0") && !yue.equals("0"))
          {
            click(1, "余额付款");
          }
          else if (!ebc.equals("0") && yue.equals("0"))
          {
            click(0, "EBC付款");
          }
        }
        else
        {
          ToastUtil.toastShort(mContext, "请先通过个人认证");
        }

        break;
    }
  }

  /**
   * Called from getData only for charged courses. Data 0 means not bought and locks the player
   * into the background view, and data 1 keeps the buy button hidden. Other codes, and any
   * exception, leave the screen unchanged.
   */
  private void getcourseIsBuy()
  {
    try
    {
      showWaitDialog();
      Call<courseIsBuyEntity> call = ServerUtils.getInstance().create(Server.class)
                                                .getcourseIsBuy(UserInfoDataSave.get(mContext, "username"), courseCode);
      call.enqueue(new retrofit.Callback<courseIsBuyEntity>()
      {
        @Override
        public void onResponse(Response<courseIsBuyEntity> response, Retrofit retrofit)
        {
          try
          {
            dismissWaitDialog();
            courseIsBuyEntity courseIsBuyResponse = response.body();
            // The wait dialog is dismissed first, so it closes even when the body is null or a
            // field throws. That exception is caught and logged below.
            if (courseIsBuyResponse.getNetCode() == 200)
            {
              if (courseIsBuyResponse.getData() == 0)
              { //请求是否购买课程成功0 未购买1已购买
                bt_buy.setVisibility(View.VISIBLE);
                // State 1 hides the player behind the background in setVideoParam (here too, and
                // stops a video the catalogue already started), suppresses the network alert in
                // getNetStatus, and skips learning-time submission.
                showState = 1;
                detailPlayer.release();
                setRyBgHint(View.VISIBLE);
                setVideoHint(View.GONE);
              }
              else if (courseIsBuyResponse.getData() == 1)
              {
                bt_buy.setVisibility(View.GONE);
              }
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Throwable t)
        {
          LogUtil.logD("onFailure-----login" + t.getMessage());
          dismissWaitDialog();
        }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Opens a popup that asks for the payment password for the chosen method. paytext is only the
   * label, and record_type (0 EBC, 1 balance) is what reaches buy.
   */
  public void click(int record_type, String paytext)
  {
    View customView = View.inflate(this, R.layout.layout_test, null);
    Button but_submit = (Button) customView.findViewById(R.id.but_submit);
    TextView tv_paytext = (TextView) customView.findViewById(R.id.tv_paytext);
    tv_paytext.setText(paytext);
    final PasswordInputView again_paypswd_pet = (PasswordInputView) customView.findViewById(R.id.again_paypswd_pet);
    final PopWindow popWindow = new PopWindow(this, "", "", PopWindow.PopWindowStyle.PopUp);
    popWindow.setView(customView);
    popWindow.show();
    but_submit.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Anything shorter than six characters is rejected locally without a request. Longer input
        // is sent as it is.
        if (again_paypswd_pet.getText().length() < 6)
        {
          ToastUtil.toastShort(mContext, "请正确输入支付密码");
        }
        else
        {
          // record_type here is this method's parameter captured by the listener, not the field.
          buy(popWindow, record_type, courseCode, again_paypswd_pet.getText().toString());
        }
      }
    });

  }

  /**
   * Charges the course to the chosen method. The popup is passed in so it can be closed on success
   * and left open on a refusal so the password can be entered again.
   */
  private void buy(PopWindow popWindow, int type, String courseCode, String lessonPwd)
  {
    try
    {
      showWaitDialog();
      // The server gets type + 1 as a string, so EBC (0) is sent as "1" and balance (1) as "2".
      Call<UptateEntity> call = ServerUtils.getInstance().create(Server.class)
                                           .updateLesson(UserInfoDataSave.get(mContext, "username"), type + 1 + "", courseCode, lessonPwd);
      call.enqueue(new retrofit.Callback<UptateEntity>()
      {
        @Override
        public void onResponse(Response<UptateEntity> response,
                               Retrofit retrofit)
        {
          try
          {
            dismissWaitDialog();
            UptateEntity updateResponse = response.body();
            ToastUtil.toastShort(mContext, updateResponse.getSubMessage());

            // 200 is success, 250 is insufficient funds for the chosen method, and 350 is a wrong
            // password. Each refusal shows its own message after the server's sub-message.
            if (updateResponse.getNetCode() == 200)
            {
              LogUtil.logD("getErrgetErr成功");
              // The server-side method number (1 or 2) is passed on, and saveCourseBuy converts it
              // again.
              saveCourseBuy(type + 1, courseCode);
              popWindow.dismiss();
            }
            else if (updateResponse.getNetCode() == 250)
            {
              if (type == 0)
              {
                ToastUtil.toastShort(mContext, "ebc不足");
              }
              else
              {
                ToastUtil.toastShort(mContext, "余额不足");
              }
            }
            else if (updateResponse.getNetCode() == 350)
            {
              ToastUtil.toastShort(mContext, "支付密码错误");
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }

        @Override
        public void onFailure(Throwable t)
        {
          LogUtil.logD("onFailure-----login--" + t.getMessage());
          dismissWaitDialog();
        }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
      dismissWaitDialog();
      LogUtil.logD("onFailure-----getMessage--" + e.getMessage());
    }
  }

  /**
   * Records the purchase. Whether it succeeds, is refused or errors, the activity finishes. Only
   * on netCode 200 does it also open the user's lesson list first.
   */
  private void saveCourseBuy(int type, String courseCode)
  {
    // Converts the method number again: 1 (EBC) stays 1 and 2 (balance) becomes 0, so buyType is
    // "1" for EBC and "0" for balance.
    if (type == 2)
    {
      type = 0;
    }
    saveCourseBuyEntity info = new saveCourseBuyEntity();
    info.setUserCode(UserInfoDataSave.get(mContext, "username"));
    info.setCourseCode(courseCode);
    info.setCourseName(CourseName);
    info.setBuyType(type + "");
    CourseApiManager.saveCourseBuy(info, new Subscriber<StringResult>()
    {
      @Override
      public void onCompleted()
      {
        LogUtil.logD("onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        LogUtil.logD("onError:" + e.getMessage());
        DetailMoreTypeActivity.this.finish();
      }

      @Override
      public void onNext(StringResult result)
      {
        LogUtil.logD("onNext:" + result.netCode);
        if (result.netCode == 200)
        {
          ToastUtil.toastShort(mContext, "购买成功");
          LogUtil.logD("数据提交成功");
          PersonalLessontActivity.startActivity(mContext);
          DetailMoreTypeActivity.this.finish();
        }
        else
        {
          LogUtil.logD("数据提交失败");
          DetailMoreTypeActivity.this.finish();
        }
      }
    });
  }

  /**
   * 记录播放视频位置
   */
  public void changePlayPosition(int position)
  {
    // The stored millisecond position is used by onResume, which resumes at it when it is above 0
    // and otherwise resumes where the player stopped.
    currentPosition = position;
    LogUtil.logD("currentPosition----------" + currentPosition);
  }

  /**
   * 网络状态接收者
   */
  private void registerBroad()
  {
    // The same receiver is registered both with the system for connectivity changes and with
    // LocalBroadcastManager, so onDestroy has to unregister it from both.
    flag = true;
    mNetWorkReceiver = new NetWorkBroadCast();
    mNetWorkReceiver.setmOnNetWorkStatusLisener(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    //动态注册
    registerReceiver(mNetWorkReceiver, filter);
    //本地广播注册
    LocalBroadcastManager.getInstance(mContext).registerReceiver(mNetWorkReceiver, filter);
  }

  @Override
  public void getNetStatus()
  {
    // Called by the network receiver. While the course is locked (showState 1) nothing plays, so
    // no data warning is shown.
    if (showState != 1)
    {
      NetWorkStatusAlert();
    }
  }

  private void NetWorkStatusAlert()
  {
    // Only values above 1 trigger the dialog. Lower values return without pausing anything.
    if (APPCode.NET_WORK_STATE > 1)
    {//弹出非WIFI提示
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(ResUtil.getString(R.string.video_play_netstatus_alert));

      if (null != builder && !isFinishing())
      {
        builder.setCancelable(true);
      }
      builder.setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          // Confirm reuses onResume to resume the player, at currentPosition when one was
          // recorded.
          onResume();
          dialog.dismiss();
        }
      });
      builder.setNegativeButton(ResUtil.getString(R.string.cancle), new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          // Cancel leaves the video paused and clears the setting that allows playback over the
          // network, which onCreate had set.
          getCurPlay().onVideoPause();
          isPause = true;
          //暂停视频播放给标记，避免使用流量。
          SettingManager.getInstanse().getLocalSetting().setNetPlayStatus(false);
          dialog.dismiss();
        }
      });
      // onPause is reused to pause the current player and set isPause before the dialog appears,
      // so nothing plays while the user decides.
      onPause();
      builder.show();
    }

  }

  /**
   * 设置视屏的参数，多版本#setUp ，重力感应。
   */
  private void setVideoParam(String path)
  {

    // Each new video starts as not finished, so back and catalogue switches send positions again.
    isFinish = false;//视频结束值
    // In state 1 the player is hidden and gets no source. The cover, listeners and orientation
    // setup below still run, and startPlayLogic is skipped.
    if (showState == 1)
    {
      setRyBgHint(View.VISIBLE);
      setVideoHint(View.GONE);
    }
    else
    {
      setRyBgHint(View.GONE);
      setVideoHint(View.VISIBLE);
      SwitchVideoModel switchVideoModel = new SwitchVideoModel("普通", path);

      List<SwitchVideoModel> list = new ArrayList<>();
      list.add(switchVideoModel);

      // The player gets a one-entry list, so only the single quality labelled 普通 is offered.
      detailPlayer.setUp(list, true, "");

    }
    // A new cover view is made for each video. loadFirstFrameCover then fills it from videoPath,
    // which callers set to the same path before calling.
    coverImageView = new ImageView(this);
    //增加封面
    coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    detailPlayer.setThumbImageView(coverImageView);
    //增加title
    resolveNormalVideoUI();
    // A new OrientationUtils is made for each video and is kept disabled until onPrepared, so the
    // screen does not rotate before there is anything to show.
    orientationUtils = new OrientationUtils(this, detailPlayer);
    //先关闭重力感应旋转
    orientationUtils.setEnable(false);

    detailPlayer.setIsTouchWiget(true);
    //关闭自动旋转
    detailPlayer.setRotateViewAuto(false);
    detailPlayer.setLockLand(false);
    detailPlayer.setShowFullAnimation(false);//不显示全屏动画
    detailPlayer.setNeedLockFull(true);

    //设置拖动快进的比例
    detailPlayer.setSeekRatio(1);

    detailPlayer.setOnClickCollectVideoListener(this);
    detailPlayer.setOnClickNotetVideoListener(this);

    detailPlayer.getBackButton().setVisibility(View.VISIBLE);

    detailPlayer.setStandardVideoAllCallBack(new SampleListener()
    {
      @Override
      public void onPrepared(String url, Object... objects)
      {
        super.onPrepared(url, objects);

        // Rotation is allowed only once the video is ready. isPlay also turns on rotation handling
        // and release in onDestroy, and a finish overlay left from the previous video is hidden.
        orientationUtils.setEnable(true);
        isPlay = true;
        if (detailPlayer.mLyFinish.getVisibility() == View.VISIBLE)
        {
          detailPlayer.mLyFinish.setVisibility(View.GONE);
        }
      }

      @Override
      public void onAutoComplete(String url, Object... objects)
      {
        super.onAutoComplete(url, objects);
        // At the natural end the whole duration is reported, for example 600000 ms is sent as 600
        // s. isFinish stops the back button and catalogue switches from reporting a second time.
        int duration = detailPlayer.getDuration();
        learningTimeSubmit(duration);
        detailPlayer.mLyFinish.setVisibility(View.VISIBLE);
        isFinish = true;
      }

      @Override
      public void onClickStartError(String url, Object... objects)
      {
        super.onClickStartError(url, objects);
      }

      @Override
      public void onClickSeekbar(String url, Object... objects)
      {
        super.onClickSeekbar(url, objects);


        // The player passes the title in objects[0] and the SampleVideo in objects[1]. The
        // positions read here are only logged.
        String title = objects[0].toString();
        int length = objects.length;
        SampleVideo controlVideo = (SampleVideo) objects[1];

        int currentPosition = controlVideo.getCurrentPositionWhenPlaying();

        int currentPositionWhenPlaying = detailPlayer.getCurrentPositionWhenPlaying();
        long seekOnStart = controlVideo.getSeekOnStart();
        int duration = controlVideo.getDuration();
        int playPosition = detailPlayer.getCurrentPlayer().getPlayPosition();
        int buffterPoint = detailPlayer.getBuffterPoint();
        long playPosition1 = GSYVideoManager.instance().getPlayPosition();
        Log.i("currentPosition-m----", String.valueOf(currentPosition));
        Log.i("currentPosition--m--1-", String.valueOf(currentPositionWhenPlaying));
        Log.i("seekOnStart--m---", seekOnStart + "");
        Log.i("duration--m---", duration + "");
      }

      @Override
      public void onTouchScreenSeekPosition(String url, Object... objects)
      {
        super.onTouchScreenSeekPosition(url, objects);
        // objects[1] is the SampleVideo. The position is read but has no further effect.
        SampleVideo controlVideo = (SampleVideo) objects[1];
        int currentPositionWhenPlaying = controlVideo.getCurrentPlayer().getPlayPosition();
      }

      @Override
      public void onEnterFullscreen(String url, Object... objects)
      {
        super.onEnterFullscreen(url, objects);
        //objects[0]为全屏时的title
        String title = (String) objects[0];
        // objects[0] holds the fullscreen title, and it is copied onto the title view.
        detailPlayer.getTitleTextView().setText(title);
      }

      @Override
      public void onQuitFullscreen(String url, Object... objects)
      {
        super.onQuitFullscreen(url, objects);
        if (orientationUtils != null)
        {
          // Leaving fullscreen turns the screen back to portrait and hides the finish overlay.
          orientationUtils.backToProtVideo();
        }
        detailPlayer.mLyFinish.setVisibility(View.GONE);
      }

      @Override
      public void onQuitSmallWidget(String url, Object... objects)
      {
        super.onQuitSmallWidget(url, objects);
      }

      @Override
      public void onTrySeeVideo(String url, Object... objects)
      {
        // When the trial limit is reached, the video is paused, the trial overlay is shown and the
        // cached data for this URL is cleared.
        detailPlayer.onVideoPause();
        detailPlayer.mLyTrySee.setVisibility(View.VISIBLE);
        GSYVideoManager.instance().clearDefaultCache(mContext, url);
      }
    });
    detailPlayer.setLockClickListener(new LockClickListener()
    {
      @Override
      public void onClick(View view, boolean lock)
      {
        // A locked screen disables sensor rotation and unlocking enables it again.
        // onConfigurationChanged relies on this.
        if (orientationUtils != null)
        {
          //配合下方的onConfigurationChanged
          orientationUtils.setEnable(!lock);
        }
      }
    });
    //开始播放
    if (showState != 1)
    {
      // Playback starts only for unlocked courses, and the cover still loads either way.
      detailPlayer.startPlayLogic();
    }

    //第一帧的封面数据
    loadFirstFrameCover(videoPath);
  }


  /**
   * 获得传递的数据，设置课程基本信息
   */
  private void getIntentData()
  {
    // Two launch forms are read. A CoursewareVO extra carries the course and resource codes, while
    // plain courseCode, courseName and resCode extras are used when it is absent.
    Intent intent = getIntent();
    coursewareVO = (CoursewareVO) intent.getSerializableExtra("coursewareVO");
    intent.getIntExtra("type", -1);
    //课程菜单
    if (coursewareVO != null)
    {
      String courseName = coursewareVO.getCourseName();
      String resourceCode = coursewareVO.getResourceCode();
      String courCode = coursewareVO.getCourseCode();
      String resourceName = coursewareVO.getResourceName();
      String courseAuthor = coursewareVO.getCourseAuthor();
      mTvCourse.setText(courseName);
      mTvName.setText(resourceName);
      // getData is requested even when courCode is empty. When it is present the pager is built
      // now from the launch data and built again when getData succeeds.
      getData(courCode, resourceCode);
      if (!TextUtils.isEmpty(courCode))
      {
        courseCode = courCode;
        CourseName = courseName;
        setPageData(courseCode, resourceCode, courseAuthor);
      }
      return;
    }

    // Without coursewareVO the course comes from these extras.
    String courName = intent.getStringExtra("courseName");

    // The resource code passed to getData is handed on to the catalogue fragment in setPageData,
    // not stored in the resCode field.
    String code = intent.getStringExtra("resCode");
    String courCode = intent.getStringExtra("courseCode");
    //课程搜索结果
    courseCode = courCode;
    CourseName = courName;
    getData(courseCode, code);
    if (!TextUtils.isEmpty(courName))
    {
      mTvCourse.setText(courName);
    }

  }

  private void getData(final String courseCode, final String resourceCode)
  {
    try
    {
      // Loads the course info. On netCode 200 it decides the buy button's visibility, stores the
      // EBC and price values the buy button reads, loads the head image, rebuilds the pages and
      // requests the collect status. Any exception, including an empty body, shows a failure
      // message.
      showWaitDialog();
      Call<LessonssEntity> call = ServerUtils.getInstance().create(Server.class)
                                             .getcourseInfo(courseCode);
      call.enqueue(new retrofit.Callback<LessonssEntity>()
      {
        @Override
        public void onResponse(Response<LessonssEntity> response,
                               Retrofit retrofit)
        {
          try
          {
            dismissWaitDialog();
            LessonssEntity courseInfoResponse = response.body();
            ToastUtil.toastShort(mContext, courseInfoResponse.getSubMessage());

            if (courseInfoResponse.getNetCode() == 200)
            {
              LogUtil.logD("getErrgetErr成功");
              // "0" is free and hides the buy button. "1" also hides it until getcourseIsBuy
              // reports not bought. Any other value leaves it as it is.
              String isCharge = courseInfoResponse.getData().getIsCharge();
              if (isCharge.equals("0"))
              {//免费
                bt_buy.setVisibility(View.GONE);
              }
              else if (isCharge.equals("1"))
              { //获取课程购买状态
                bt_buy.setVisibility(View.GONE);
                getcourseIsBuy();
              }
              ebc = courseInfoResponse.getData().getEbcNum();
              yue = courseInfoResponse.getData().getCoursePrice();
              ImgUtils.showImg(mContext, courseInfoResponse.getStandbyParams().getNginxPath() + courseInfoResponse.getStandbyParams().getResUrl() + courseInfoResponse.getData().getCourseImg(), mImgHead);
              setmImgHead(mImgHead);
              // The pager and collect status use the course code returned by the server, not the
              // one from the launch extras.
              String courseCode = courseInfoResponse.getData().getCourseCode();
              String courseAuthor = courseInfoResponse.getData().getCourseAuthor();

              //设置目录、简介、讲师页面
              setPageData(courseCode, resourceCode, courseAuthor);
              //获得视频收藏状态
              getVideoStatus(courseCode);
            }
          }
          catch (Exception e)
          {
            ToastUtil.toastShort(mContext, ResUtil.getString(R.string.get_info_fail));
          }
        }

        @Override
        public void onFailure(Throwable t)
        {
          LogUtil.logD("onFailure-----login--" + t.getMessage());
          dismissWaitDialog();
        }
      });
    }
    catch (Exception e)
    {
      e.printStackTrace();
      dismissWaitDialog();
      LogUtil.logD("onFailure-----getMessage--" + e.getMessage());
    }
  }

  /**
   * 设置点击响应
   */
  private void initView()
  {
    // The fullscreen and back buttons of the player, the background back image and the apply
    // button all go to this activity's onClick.
    detailPlayer.getFullscreenButton().setOnClickListener(this);
    detailPlayer.getBackButton().setOnClickListener(this);
    mImgBgBack.setOnClickListener(this);
    mBtnApply.setOnClickListener(this);
  }


  private void getVideoStatus(final String code)
  {
    // Sets isCollect from the server and shows the filled icon for any nonzero value. A non-200
    // code leaves isCollect unchanged and shows a failure message.
    CourseApiManager.isCollectVideoStatus(mContext, code, new Subscriber<IsCollectResult>()
    {
      @Override
      public void onCompleted()
      {
        LogUtil.logD("onCompleted");
        dismissWaitDialog();
      }

      @Override
      public void onError(Throwable e)
      {
        LogUtil.logD("onError" + e.getMessage());
        dismissWaitDialog();
        ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));

      }

      @Override
      public void onNext(IsCollectResult result)
      {
        LogUtil.logD("onNextcode---------" + code);
        dismissWaitDialog();
        if (result.netCode == 200)
        {
          int data = result.getData();
          isCollect = data;
          LogUtil.logD("onNextcode---------" + code + "--" + isCollect);
          if (isCollect == 0)
          {
            class_collect.setImageResource(R.mipmap.ic_collect_n);
          }
          else
          {
            class_collect.setImageResource(R.mipmap.ic_collect_s);
          }

        }
        else
        {
          LogUtil.logD("获取视频状态---------");
          ToastUtil.toastLong(mContext, ResUtil.getString(R.string.get_info_fail));
        }
      }
    });
  }

  /**
   * 设置视屏页面的viewPage数据传递值
   *
   * @param code         课程编码
   * @param resCode      资源编码
   * @param courseAuthor 讲师
   */
  private void setPageData(String code, String resCode, String courseAuthor)
  {
    // Replaces the pager with new catalogue, info and lecturer fragments, in that order, to match
    // the titles. The indicator starts on the catalogue tab.
    mFragments = new Fragment[3];
    mFragments[0] = mCatalogue = CourseCatalogueFragment.newInstance(code, resCode);
    mFragments[1] = mCourseInfo = CourseInfoFragment.newInstance(code);
    mFragments[2] = mCourseLecturer = CourseLecturerFragment.newInstance(courseAuthor);
    mTitles = new String[3];
    mTitles[0] = ResUtil.getString(R.string.learn_course_chapter);
    mTitles[1] = ResUtil.getString(R.string.learn_course_info);
    mTitles[2] = ResUtil.getString(R.string.learn_course_Lecturer);
    ContentViewPagerArraysAdaper viewPagerArraysAdaper = new ContentViewPagerArraysAdaper(getSupportFragmentManager(), mFragments, mTitles);
    mVPager.setAdapter(viewPagerArraysAdaper);
    mIndicator.initData(0, mVPager);
    // Without this listener, taps in the catalogue would not reach onClickVideo, and no video
    // would be loaded.
    mCatalogue.setmOnClickVideoCatalogListener(this);
  }

  @Override
  public void onClickCollect(TextView textView)
  {
    //播放时收藏
  }

  @Override
  public void onClickNote(View view)
  {
    //播放时的笔记
  }

  @Override
  public void onClick(View v)
  {
    // Fullscreen first forces landscape through OrientationUtils and then opens the player's full
    // window, hiding both the action bar and the status bar.
    if (v == detailPlayer.getFullscreenButton())
    {
      //直接横屏
      orientationUtils.resolveByClick();

      //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
      detailPlayer.startWindowFullscreen(this, true, true);

    }
    else if (v == detailPlayer.getBackButton())
    {

      // The player's back button reports how far the user watched and then swaps the player for
      // the background view. It does not close the activity.
      int currentPositionWhenPlaying = detailPlayer.getCurrentPositionWhenPlaying();

      if (!isFinish)
      {
        if (!detailPlayer.isFullFinishVideo)
        {
          learningTimeSubmit(currentPositionWhenPlaying);
        }
        else
        {
          //判断全屏视频完毕状态
          learningTimeSubmit(detailPlayer.getDuration());
          detailPlayer.isFullFinishVideo = false;
        }
      }
      // The background view with its own back image stays on screen. Tapping that image finishes
      // the activity.
      mRyBg.setVisibility(View.VISIBLE);
      detailPlayer.setVisibility(View.GONE);
      Log.i("keycurrentPosition----", currentPositionWhenPlaying + "");
    }
    else if (v == mImgBgBack)
    {
      finish();
    }
    else if (v == mBtnApply)
    {
      // The button is disabled while the player is paused and the project page opens, then enabled
      // again. Nothing happens when proId is empty.
      if (!TextUtils.isEmpty(proId))
      {
        mBtnApply.setEnabled(false);
        onPause();
        ProjectDetailActivity.startActivity(mContext, proId);
        mBtnApply.setEnabled(true);
      }
    }

  }

  @Override
  public void onBackPressed()
  {
    //横屏退出
    if (orientationUtils != null)
    {
      // Always returns to portrait first. If the player was in fullscreen, backFromWindowFull
      // leaves it and the back press ends there without closing the activity.
      orientationUtils.backToProtVideo();
    }
    if (StandardGSYVideoPlayer.backFromWindowFull(this))
    {//退出全屏
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onPause()
  {
    // getCurPlay sends the pause to the fullscreen player when one exists, so the visible player
    // is the one paused.
    getCurPlay().onVideoPause();
    LogUtil.logD("onPause--");
    super.onPause();
    isPause = true;
  }

  @Override
  protected void onResume()
  {

    // A position recorded through changePlayPosition is above 0 and takes priority. Otherwise the
    // player resumes where it paused.
    if (currentPosition > 0)
    {
      getCurPlay().onVideoResume(currentPosition);
    }
    else
    {
      getCurPlay().onVideoResume();
    }
    LogUtil.logD("onResume--");
    super.onResume();
    isPause = false;
  }

  @Override
  protected void onDestroy()
  {
    try
    {
      // The cleanup order is player, receivers, orientation listener, then frame retriever.
      // Anything thrown is rethrown unchanged through rethrow, without being wrapped.
      super.onDestroy();
      isRelease = true;
      // The player is released if a video was set up or prepared.
      if (isPlay || !TextUtils.isEmpty(videoPath))
      {
        getCurPlay().release();
      }
      //销毁广播接收者
      if (mNetWorkReceiver != null && flag)
      {
        // flag is cleared first, so a second call cannot unregister the receiver again. Both the
        // system and local registrations are removed.
        flag = false;
        unregisterReceiver(mNetWorkReceiver);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNetWorkReceiver);
      }
      if (orientationUtils != null)
      {
        orientationUtils.releaseListener();
      }
      if (mCoverMedia != null)
      {
        mCoverMedia.release();
        mCoverMedia = null;
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    //如果旋转了就全屏
    if (isPlay && !isPause)
    {
      // Rotation is passed to the player, which can switch to fullscreen, only while a video is
      // prepared and not paused.
      detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
    }
  }

  /**
   * 获取当前播放器，全屏时为全屏播放器
   */
  private GSYVideoPlayer getCurPlay()
  {
    // In fullscreen the player draws in a separate window player, and it must receive pause,
    // resume and release calls in place of the embedded one.
    if (detailPlayer.getFullWindowPlayer() != null)
    {
      return detailPlayer.getFullWindowPlayer();
    }
    return detailPlayer;
  }

  /**
   * 显示title和返回按钮
   */
  private void resolveNormalVideoUI()
  {
    //增加title
    detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
    detailPlayer.getBackButton().setVisibility(View.VISIBLE);
  }

  /**
   * 学习时间提交
   *
   * @param pos 播放位置（毫秒）
   */
  private void learningTimeSubmit(int pos)
  {
    // Pauses playback before reporting. The position is cut to whole seconds, for example 95500 ms
    // becomes 95 s.
    getCurPlay().onVideoPause();
    isPause = true;
    int time = pos / 1000;
    final AddVideoRecodeEntity addVideoParam = new AddVideoRecodeEntity();
    addVideoParam.setResourceCode(resCode);
    addVideoParam.setCourseCode(courseCode);
    //获取章节
    if (coursewareVO != null)
    {
      // A record is sent only when a CoursewareVO is known, since the chapter code comes from it,
      // and only when the course is not locked.
      String chapterCode = coursewareVO.getChapterCode();

      addVideoParam.setChapterCode(chapterCode);
      addVideoParam.setEndTime(time + "");
      if (showState != 1)
      {
        submitVideoTimeDataForAPI(addVideoParam);
      }
    }
  }

  /**
   * 关联课程的提交操作
   */
  private void submitVideoTimeDataForAPI(AddVideoRecodeEntity addVideoParam)
  {
    // Sends the learning record. A non-200 reply or an error closes the activity. A 200 reply sets
    // the result code and closes it only when the back key asked for this.
    CourseApiManager.addVideoData(mContext, addVideoParam, new Subscriber<StringResult>()
    {
      @Override
      public void onCompleted()
      {
        LogUtil.logD("onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        LogUtil.logD("onError:" + e.getMessage());
        DetailMoreTypeActivity.this.finish();
      }

      @Override
      public void onNext(StringResult result)
      {
        LogUtil.logD("onNext:" + result.netCode);
        if (result.netCode == 200)
        {
          LogUtil.logD("数据提交成功");
          setResult(SURFACE_RESULT_CODE);
          // isBackFinish is set only by onKeyDown. For reports from the back button, a video
          // switch or a natural end the activity stays open.
          if (isBackFinish)
          {
            DetailMoreTypeActivity.this.finish();
          }

        }
        else
        {
          LogUtil.logD("数据提交失败");
          DetailMoreTypeActivity.this.finish();
        }
        LogUtil.logD("setResult-----" + SURFACE_RESULT_CODE);

      }
    });
  }

  /**
   * 播放界面的收藏。
   */
  private void collectVideoDataForAPI(AddCollectVideoParam param)
  {
    // isCollect already holds the requested state, so the icon shown on success matches it. An
    // error or non-200 reply puts back the previous state with 1 - type, while the icon keeps
    // showing the old state.
    CourseApiManager.colletVideoData(param, new Subscriber<StringResult>()
    {
      @Override
      public void onCompleted()
      {
        LogUtil.logD("onCompleted");
        dismissWaitDialog();
      }

      @Override
      public void onError(Throwable e)
      {
        LogUtil.logD("onError" + e.getMessage());
        dismissWaitDialog();
        // For example, removing a collect set type to 0 and isCollect to 0, and a failure puts
        // isCollect back to 1 - 0 = 1.
        isCollect = 1 - type;
        ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
      }

      @Override
      public void onNext(StringResult result)
      {

        LogUtil.logD("netCode---------" + result.netCode);
        dismissWaitDialog();
        if (result.netCode == 200)
        {

          if (isCollect == 0)
          {
            class_collect.setImageResource(R.mipmap.ic_collect_n);
          }
          else
          {
            class_collect.setImageResource(R.mipmap.ic_collect_s);
          }
          if (!TextUtils.isEmpty(result.subMessage))
          {
            ToastUtil.toastLong(mContext, result.subMessage);
          }
        }
        else
        {
          isCollect = 1 - type;
          ToastUtil.toastLong(mContext, ResUtil.getString(R.string.get_info_fail));
        }

      }
    });
  }


  /**
   * 加载封面
   */
  public void loadFirstFrameCover(String url)
  {
    // Glide's frame option is in microseconds, so 1000000 takes the frame 1 s into the video. The
    // default background image is shown while it loads and if it fails.
    Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(1000000).centerCrop().error(R.mipmap.ic_default_bg).placeholder(R.mipmap.ic_default_bg)).load(url).into(coverImageView);
  }

  /**
   * 获取第一帧的缓存数据
   */
  public MediaMetadataRetriever getMediaMetadataRetriever(String url)
  {
    // The retriever is created once, reused for later URLs with an empty header map, and released
    // in onDestroy.
    if (mCoverMedia == null)
    {
      mCoverMedia = new MediaMetadataRetriever();
    }
    mCoverMedia.setDataSource(url, new HashMap<String, String>());
    return mCoverMedia;
  }

  /**
   * 点击后退时提交学习时间并关闭
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back outside fullscreen is handled here, and returning true consumes it. In fullscreen, and
    // for other keys, the superclass handles the key.
    boolean rel = false;

    if (keyCode == KeyEvent.KEYCODE_BACK && detailPlayer.getFullWindowPlayer() == null)
    {
      int keyBackPos = detailPlayer.getCurrentPositionWhenPlaying();
      Log.i("keyBackPos----", keyBackPos + "");
      // A position of 0 means nothing has played, so no record is sent. Outside fullscreen, back
      // finishes the activity and consumes the key; when a record is sent, it finishes once the
      // submission answers.
      isBackFinish = keyBackPos > 0 && coursewareVO != null && showState != 1;
      if (keyBackPos > 0)
      {
        // For example, at 42000 ms with a CoursewareVO and an unlocked course, 42 s is sent and
        // the activity closes when the reply arrives. At 0 ms it closes at once.
        learningTimeSubmit(keyBackPos);
      }
      if (!isBackFinish)
      {
        finish();
      }
      rel = true;
    }
    else
    {
      rel = super.onKeyDown(keyCode, event);
    }
    return rel;
  }

  public static void startActivity(Context context, CoursewareVO coursewareVO, int type)
  {
    // This form launches with a CoursewareVO, the case getIntentData handles first.
    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    intent.putExtra("coursewareVO", coursewareVO);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  public static void startActivity(Context context, String code, String courseName, String courseAuthor, String isCharge, String courseImg)
  {
    // Only courseCode and courseName from this form are read by getIntentData. courseImg is not
    // put into the intent.
    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    intent.putExtra("courseCode", code);
    intent.putExtra("courseName", courseName);
    intent.putExtra("courseAuthor", courseAuthor);
    intent.putExtra("isCharge", isCharge);
    context.startActivity(intent);
  }

  /**
   * The context is cast to Activity, so callers must pass an Activity to receive the result.
   */
  public static void startActivityForResult(Context context, String caloCode, String coverImg, int requestCode)
  {

    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    intent.putExtra("caloCode", caloCode);
    intent.putExtra("coverImg", coverImg);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  public static void startActivity(Context context, String title, String path, String resCode, String caloCode,
                                   int notesTime, String coverImg, int playType)
  {
    // getIntentData reads only the resCode from these extras, and uses it as the resource code for
    // getData.
    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("path", path);


    intent.putExtra("resCode", resCode);
    intent.putExtra("caloCode", caloCode);
    intent.putExtra("notesTime", notesTime);
    intent.putExtra("coverImg", coverImg);
    intent.putExtra("playType", playType);
    context.startActivity(intent);
  }

  public static void startActivityForResult(Context context, String title, String path, String resCode, String caloCode,
                                            int notesTime, String coverImg, int playType, int requestCode)
  {
    // Same extras as the matching startActivity form. The context must be an Activity because the
    // result is delivered to it.
    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("path", path);


    intent.putExtra("resCode", resCode);
    intent.putExtra("caloCode", caloCode);
    intent.putExtra("notesTime", notesTime);
    intent.putExtra("coverImg", coverImg);
    intent.putExtra("playType", playType);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  public static void startActivity(Context context, String title, String path, String resCode, String caloCode)
  {
    // Without a CoursewareVO or courseCode extra, getIntentData requests course info with a null
    // course code.
    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("path", path);
    intent.putExtra("resCode", resCode);
    intent.putExtra("caloCode", caloCode);
    context.startActivity(intent);
  }

  public static void startActivity(Context context)
  {
    // Launches with no extras, so getIntentData requests course info with a null course code.
    Intent intent = new Intent(context, DetailMoreTypeActivity.class);
    context.startActivity(intent);
  }


  /**
   * Listener for the single-choice dialog. It stores the position that was clicked and, for the
   * "payment" type, opens the password popup for that method.
   */
  class RadioOnClick implements DialogInterface.OnClickListener
  {
    private int index;
    private String type;

    public RadioOnClick(int i)
    {
      this.index = i;
    }

    public int getIndex()
    {
      return index;
    }

    public void setIndex(int index)
    {
      this.index = index;
    }

    public String getType()
    {
      return type;
    }

    public void setType(String type)
    {
      this.type = type;
    }

    public void onClick(DialogInterface dialog, int whichButton)
    {
      // The index is kept so the reused dialog reopens with this choice checked. getType must have
      // been set before a click, because switching on a null string throws.
      setIndex(whichButton);
      switch (getType())
      {
        case "payment":

          // The position maps directly to a payment method: 0 is EBC and 1 is balance. The same
          // position picks the popup label from paymentnames.
          record_type = whichButton;
          click(record_type, paymentnames[record_type]);
          break;
        default:
          break;
      }
      dialog.dismiss();
    }

  }

  /**
   * 播放视频视屏加载
   */
  @Override
  public void onClickVideo(Bundle bundle)
  {
    // Before switching, the video being left is reported: at its current position, or at its full
    // duration if it ended in fullscreen. Nothing is sent when no video has a duration yet or when
    // it already finished.
    if(detailPlayer!=null&&detailPlayer.getCurrentPlayer() .getDuration()>0&&!isFinish)
    {
      int curPos = detailPlayer.getCurrentPositionWhenPlaying();
      if (!detailPlayer.isFullFinishVideo)
      {
        learningTimeSubmit(curPos);
      }
      else
      {
        //判断全屏视频完毕状态
        learningTimeSubmit(detailPlayer.getDuration());
        detailPlayer.isFullFinishVideo = false;
      }
    }

   // A null bundle only causes the report above. The player and apply button stay as they were.
   if(bundle!=null)
   {
     coursewareVO = (CoursewareVO) bundle.getSerializable("coursewareVO");
     bundle.getInt("type");
     // The project id under "profId" shows the apply button when it is present and hides it when
     // it is empty.
     proId = bundle.getString("profId");
     if (TextUtils.isEmpty(proId))
     {
       mBtnApply.setVisibility(View.GONE);
     }
     else
     {
       mBtnApply.setVisibility(View.VISIBLE);
     }
     if (coursewareVO != null)
     {
       String attachmentAddress = coursewareVO.getAttachmentName();
       // The playable path is the app's video base path followed by the attachment name.
       path = CommenUtil.getInstance().getVideoPath() + attachmentAddress;
       String resourceName = coursewareVO.getResourceName();
       String resourceCode = coursewareVO.getResourceCode();
       String courseCode = coursewareVO.getCourseCode();
       if (!TextUtils.isEmpty(resourceName))
       {
         videoTitle = resourceName;
         mTvName.setText(videoTitle);
       }
       if (!TextUtils.isEmpty(path))
       {
         videoPath = path;
         // The new video is set up and, unless the course is locked, played before resCode and
         // courseCode are replaced. The learning-time report for it uses the new values.
         setVideoParam(videoPath);
       }
       if (!TextUtils.isEmpty(resourceCode))
       {
         resCode = resourceCode;
       }
       if (!TextUtils.isEmpty(courseCode))
       {
         this.courseCode = courseCode;
       }

     }
   }
  }

  public ImageView getmImgHead()
  {
    return mImgHead;
  }

  /**
   * Null-checked so it does nothing when there is no background view to show or hide.
   */
  public void setRyBgHint(int n)
  {
    if (mRyBg != null)
    {
      mRyBg.setVisibility(n);
    }
  }

  /**
   * Pauses the current player through onPause before changing visibility, so a hidden player does
   * not keep playing.
   */
  public void setVideoHint(int n)
  {
    if (detailPlayer != null)
    {
      onPause();
      detailPlayer.setVisibility(n);
    }
  }

  public void setmImgHead(ImageView mImgHead)
  {
    this.mImgHead = mImgHead;
  }

  /**
   * 不经检查地重新抛出异常
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast lets any Throwable leave a method that declares none. Because it returns
    // RuntimeException, callers can write throw rethrow(t) so the compiler sees that path end.
    throw (T) thrown;
  }
}
