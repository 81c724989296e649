/*
 * Runs the settings screen: a username label, a round avatar, and rows that open the two password
 * screens, a logout prompt and an avatar picker. A new avatar goes through three chained requests:
 * takeSuccess sends the compressed image as a base64 data URI via upload_img, an error code of
 * zero passes the returned file url to requestDate, and that step ends in getuserinfo. getuserinfo
 * also runs on each onResume, stores the returned user id and avatar in UserInfoDataSave and
 * redraws both views. Every request sends the session value kept in UserInfoDataSave and shows the
 * wait dialog while it is pending.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

import org.alvelia.BaseTakePhotoTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.UserInfoEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.api.entity.user.UserInfoVO;
import org.alvelia.api.manager.LoginApiManager;
import org.alvelia.api.result.StringResult;
import org.alvelia.events.UserLoginEvent;
import org.alvelia.photograph.ActionSheetDialog;
import org.alvelia.util.AppUtil;
import org.alvelia.util.EventBusUtils;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

import rx.Subscriber;

/**
 * 设置
 */
public class SettingActivity extends BaseTakePhotoTopBarFragmentActivity{


    /**
     * Filled by ButterKnife.bind in addBody; it shows the username held in UserInfoDataSave, not
     * one taken from a server reply.
     */
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Round avatar view; redrawn at once from the local compressed file after a pick, then again
     * from the server path in getuserinfo.
     */
    @BindView(R.id.activity_personal_info_img_head)
    ImageView mImgHead;

    @Override
    public void addBody(ViewGroup $parent) {
        // The layout has to be inflated into the parent before ButterKnife.bind, because binding
        // looks up every bound and clickable view and fails if one is missing.
        UIUtils.inflate(R.layout.activity_personal_setting, $parent);
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        mTopTitle.setText(ResUtil.getString(R.string.personal_setting));
        onLeftClick(this);
    }

    //退出登录
    public void doLogout(){
        // Asks for confirmation first; only the positive button logs out, the negative one just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
        builder.setTitle(ResUtil.getString(R.string.logout_app));
        builder.setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Opens the login screen, then calls UserInfoDataSave.clear on the stored user
                // data; nothing here finishes this activity.
                LoginActivity.startActivity(mContext);
                UserInfoDataSave.clear(mContext);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(ResUtil.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Prepares a pick and lets the user choose camera or album; both paths crop to 800 by 800 and
     * report back through takeSuccess, takeFail or takeCancel.
     */
    protected void options() {
        TakePhoto takePhoto = getTakePhoto();
        // The target file is named by the current millisecond clock plus .jpg under
        // OriginalityImg, so each pick writes a new file instead of reusing an old one.
        File file=new File(Environment.getExternalStorageDirectory(), "/OriginalityImg/" + System.currentTimeMillis()+".jpg");
        // Creates the folder on first use so the camera or cropper has somewhere to write.
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression and gallery options are set before the sheet appears, so they are in place
        // whichever item is tapped.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        final ActionSheetDialog mDialog = new ActionSheetDialog(this).builder();
        mDialog.setTitle("选择");
        mDialog.setCancelable(false);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Both items write the cropped result to the same imageUri built above.
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                })
                .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions());
                            }
                        })
                .show();
    }
    private void configCompress(TakePhoto takePhoto) {
        // The parsed strings are fixed values: a size limit of 102400 and an 800 by 800 box.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;

        // Uses the larger side as the pixel limit, which is 800 with both sides at 800, and keeps
        // the uncompressed original alongside the compressed copy.
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();

        // true makes TakePhoto show a progress bar while it compresses.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // The album item opens TakePhoto's own gallery screen rather than the system picker.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;

        CropOptions.Builder builder = new CropOptions.Builder();

        // Crop output is fixed at 800 by 800 pixels, the same size the compression limit uses.
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }
    /**
     * 用户取消了图片选择
     */
    @Override
    public void takeCancel() {
        // Adds nothing to the base handling; a cancelled pick leaves the avatar view and the
        // server untouched.
        super.takeCancel();
    }
    /**
     * 获取图片失败
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // Only the base handling runs; no upload is attempted after a failed pick.
        super.takeFail(result, msg);
    }
    /**
     * 获取图片成功，图片路径结果保存在TResult中（相机获得图片或者从相册选的图片都在这里返回结果）
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Base handling runs first; after it the compressed path drives both the preview and the
        // upload.
        super.takeSuccess(result);
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();
        // Shows the new image locally before the server confirms it, so the view changes even if
        // the upload later fails.
        ImgUtils.LoadCircleImage(mContext, compressPath, mImgHead);
        String updatePhoto = ImgUtils.imgToBase64(compressPath);
        LogUtil.logD("updatePhoto---1-------" + updatePhoto);
        // The server receives a data URI: the fixed jpg prefix followed by the base64 text of the
        // compressed file.
        upload_img("data:image/jpg;base64,"+updatePhoto);
    }
    private void upload_img(String imageUri) {
        LogUtil.logD("imageUri---" + imageUri);
        try {
            // The dialog is shown before the call is queued and is dismissed in either callback.
            showWaitDialog();
            Server inoutaccount = ServerUtils.getInstance().create(Server.class);
            // Sends the data URI together with the stored session value; the reply is parsed as
            // loginEntity.
            Call<loginEntity> call=inoutaccount.upload_img("UserApi/ctr/user_input-upload_img",imageUri, UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new retrofit.Callback<org.alvelia.api.entity.entity.loginEntity>() {
                @Override
                public void onResponse( Response<org.alvelia.api.entity.entity.loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        // If body() is null, the exception lands in the catch below, so a failure
                        // toast is shown and the avatar save does not run.
                        org.alvelia.api.entity.entity.loginEntity uploadResponse = response.body();
                        LogUtil.logD("onFailure-----code" +uploadResponse.getFile_url());
                        // The server message is shown whatever the error code is.
                        ToastUtil.toastShort(mContext, uploadResponse.getMsg());
                        // Only an error code of 0 moves on to saving the returned url as the
                        // avatar; any other code ends the chain after the toast.
                        if (uploadResponse.getErr() == 0) {
                            requestDate(uploadResponse.getFile_url());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext, "上传失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure only logs and closes the dialog; the user sees no toast
                    // and the local preview stays.
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Step two: stores the uploaded file url as the avatar. The server message is shown, and
     * the profile is then reloaded to refresh the views.
     */
    private void requestDate(String imageUri) {
        try {
            showWaitDialog();
            Server inoutaccount = ServerUtils.getInstance().create(Server.class);
            // Posts the url returned by the upload step together with the session value.
            Call<loginEntity> call=inoutaccount.postavatar("UserApi/ctr/user_input-save_avatar",imageUri, UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new retrofit.Callback<org.alvelia.api.entity.entity.loginEntity>() {
                @Override
                public void onResponse( Response<org.alvelia.api.entity.entity.loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        org.alvelia.api.entity.entity.loginEntity saveResponse = response.body();
                        ToastUtil.toastShort(mContext, saveResponse.getMsg());
                        // The profile reload runs after any readable reply, without checking the
                        // error code, unlike the check in upload_img.
                        getuserinfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext, "保存失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //头像、支付密码、登录密码、退出登录的点击
    @OnClick({R.id.rv_pay_password, R.id.rv_login_password,R.id.activity_personal_setting_btn_logout,R.id.activity_personal_info_ry_head})
    void Click(View view){
        // Dispatches by view id; the four ids match the @OnClick list and the listeners wired in
        // SettingActivity_ViewBinding.
        switch (view.getId()){
        case R.id.rv_pay_password:
            PayPasswordActivity.startActivity(mContext);
            break;
        case R.id.rv_login_password:
            LoginPasswordActivity.startActivity(mContext);
            break;
        case R.id.activity_personal_setting_btn_logout:
            doLogout();
            break;
            case R.id.activity_personal_info_ry_head:
                options();
                break;
        default:
            break;
        }
    }

    /**
     * Asks the server to log out only when AppUtil reports a network state other than 0; otherwise
     * it shows the no-connection toast.
     */
    private void logOutForAPI() {
        int netCode = AppUtil.getNetworkState(mContext);
        if (netCode != 0) {
            LoginApiManager.getOut(new Subscriber<StringResult>() {
                @Override
                public void onCompleted() {
                    LogUtil.logD("onCompleted-----getOut");
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.logD("onError-----getOut:" + e.getMessage());
                }

                @Override
                public void onNext(StringResult result) {
                    LogUtil.logD("onNext-----getOut:" + result);
                    // A netCode of 200 opens MainActivity with 3, clears the personal managers and
                    // posts a sticky UserLoginEvent carrying an empty UserInfoVO and false, so
                    // subscribers that register later still receive it.
                    if (result.netCode == 200) {
                        MainActivity.startAcitivy(mContext,3);
                        OriginalityApplication.clearManagerForPersonal();
                        UserInfoVO infoVO = new UserInfoVO();
                        EventBusUtils.postSticky(new UserLoginEvent(infoVO, false));
                    }
                }
            });
        } else {
            ToastUtil.toastLong(mContext, ResUtil.getString(R.string.please_no_net_connection));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the header string into the extras under the key header before starting this screen.
     */
    public static void startActivity(Context context,String header) {
        Bundle bundle = new Bundle();
        bundle.putString("header", header);
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void getuserinfo() {
        try {
            showWaitDialog();
            Server inoutaccount = ServerUtils.getInstance().create(Server.class);
            // Requests the user home data with the stored session value.
            Call<UserInfoEntity> call=inoutaccount.getuserinfo("UserApi/ctr/user_output-user_home",UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new retrofit.Callback<org.alvelia.api.entity.entity.UserInfoEntity>() {
                @Override
                public void onResponse( Response<org.alvelia.api.entity.entity.UserInfoEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        org.alvelia.api.entity.entity.UserInfoEntity userInfoResponse = response.body();
                        LogUtil.logD("getAvatar-----" +userInfoResponse.getUser_info().getAvatar());
                        // Both values are saved as text through string concatenation.
                        UserInfoDataSave.save(mContext, "user_id",""+userInfoResponse.getUser_info().getUser_id());
                        UserInfoDataSave.save(mContext, "avatar",""+userInfoResponse.getUser_info().getAvatar());
                        // The name comes from UserInfoDataSave, not from this reply, so it changes
                        // only if a new username was stored elsewhere.
                        tv_username.setText(UserInfoDataSave.get(mContext,"username"));
                        // The stored avatar is a path that is appended to a fixed media host
                        // before the image is loaded.
                        ImgUtils.LoadCircleImage(mContext, "http://media.example"+userInfoResponse.getUser_info().getAvatar(), mImgHead);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Even when the reply cannot be read, the stored username is still shown.
                        tv_username.setText(UserInfoDataSave.get(mContext,"username"));
                        ToastUtil.toastShort(mContext, "获取用户信息失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failure only closes the dialog; the views keep their previous content.
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the name and avatar each time the screen comes back to the
        // foreground, including after returning from the password screens.
        getuserinfo();
    }
}
