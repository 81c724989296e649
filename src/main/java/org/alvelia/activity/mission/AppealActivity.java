/*
 * Lets the user appeal a task by picking up to three images and typing a reason. Each image comes
 * from the camera or the gallery, is cropped and compressed, and is uploaded at once as a base64
 * data URI. The server's file URLs are then joined and sent with the reason. The task arrives as a
 * serialized TaskListBean extra written by startActivity, and addBody reads it through
 * initBaseData. Positon remembers which image slot was tapped, so takeSuccess and upload_img know
 * where to show the preview and which of string1..string3 to fill.
 */
package org.alvelia.activity.mission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.MissionManageActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.photograph.ActionSheetDialog;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AppealActivity extends BaseTakePhotoTopBarFragmentActivity {

    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.et_appeal_desc)
    EditText et_appeal_desc;
    /**
     * Task being appealed; only its list_id is sent to the server, as list_id.
     */
    private MissionManageEntity.TaskListBean  listBean;
    private String list_id;
    /**
     * Comma-separated list of uploaded image URLs, built on submit from string1..string3.
     */
    private String appeal_img="";
    private String appeal_desc;
    /**
     * Each of string1..string3 is empty until the upload for slot 1, 2 or 3 succeeds, then holds
     * "," plus the returned file URL; a later successful upload for that slot replaces it.
     */
    private String string1="";
    private String string2="";
    private String string3="";
    /**
     * Slot (1 to 3) of the last tapped image, read when the photo result comes back.
     */
    private int Positon;

    @Override
    public void addBody(ViewGroup $parent) {
        // Registers this activity with the application, which claerActivity is called on after a
        // successful appeal.
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_appeal, $parent);
        // Binding must follow the inflate so the bound views exist, and it must come before
        // initBaseData and any click handling.
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("提交申诉");

    }

    @OnClick({R.id.imageview1,R.id.imageview2,R.id.imageview3,R.id.btn_sure})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.imageview1:
                // Only slot 1 drops its previous URL when tapped; slots 2 and 3 keep theirs until
                // a new upload for that slot succeeds.
                string1="";
                Positon=1;
                options();
                break;
            case R.id.imageview2:
                Positon=2;
                options();
                break;
            case R.id.imageview3:
                Positon=3;
                options();
                break;
            case R.id.btn_sure:
                appeal_desc = TextViewUtil.getTextString(et_appeal_desc);
                // Checks run in order: at least one uploaded image first, then a non-empty reason;
                // either failure shows a toast and sends nothing.
                if(TextUtils.isEmpty(string1)&&TextUtils.isEmpty(string2) &&TextUtils.isEmpty(string3)){
                    ToastUtil.toastShort(mContext,"请选择申诉图片");
                    break;
                }
                else if (TextUtils.isEmpty(appeal_desc)) {
                    ToastUtil.toastShort(mContext, "请输入申诉原因");
                    break;
                }
                String allImg = "";
                // Example: string1=",a.jpg", string2="", string3=",c.jpg" gives ",a.jpg,c.jpg",
                // and substring(1) gives "a.jpg,c.jpg". The image check above guarantees at least
                // one non-empty part, so allImg starts with a comma.
                allImg = string1+string2+string3;
                appeal_img = allImg.substring(1, allImg.length());
                LogUtil.logD("uappeal_img---1-------" + appeal_img);
                replay_task(appeal_img);
                break;

            default:
                break;
        }
    }



    /**
     * Creates a timestamped target file under OriginalityImg on external storage, creating the
     * folder if needed. It then sets compression and picker options and shows a sheet offering
     * camera or gallery; both crop into that Uri, and the result arrives in takeSuccess, takeFail
     * or takeCancel.
     */
    protected void options() {
        final TakePhoto takePhoto = getTakePhoto();
        final File file = new File(Environment.getExternalStorageDirectory(), "/OriginalityImg/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        //获取拍照图片的URL
        final Uri imageUri = Uri.fromFile(file);

        // Compression and picker options have to be set on the TakePhoto instance before either
        // pick call runs.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        ActionSheetDialog mDialog = new ActionSheetDialog(AppealActivity.this).builder();
        mDialog.setTitle("选择");
        // The sheet can't be dismissed by tapping outside; it closes only through one of its
        // items.
        mDialog.setCancelable(false);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                })
                .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions());
                    }
                }).show();
    }

    private void configCompress(TakePhoto takePhoto) {
        boolean showProgressBar = true;
        // A size limit of 102400, with the longer of width and height (here 800 and 800, so 800)
        // as the pixel cap; enableReserveRaw keeps the uncompressed file as well.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean enableReserveRaw =true;

        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height).enableReserveRaw(enableReserveRaw).create();//配置压缩参数

         takePhoto.onEnableCompress(config, showProgressBar);

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own gallery screen for picking.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());

    }

/**
 * Crops to an 800 by 800 output; withWonCrop false means the library's own crop tool is not used.
 */
private CropOptions getCropOptions() {
    int height = Integer.parseInt("800");
    int width = Integer.parseInt("800");
    boolean withWonCrop = false;

    CropOptions.Builder builder = new CropOptions.Builder();

    builder.setOutputX(width).setOutputY(height);
    builder.setWithOwnCrop(withWonCrop);
    return builder.create();
}


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult  result) {
        super.takeSuccess(result);

        // Uses the compressed path, so both the preview and the upload reflect the settings from
        // configCompress.
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();
        switch (Positon){
            case 1:
                ImgUtils.showImg(mContext, compressPath, imageview1);
                break;
            case 2:
                ImgUtils.showImg(mContext, compressPath, imageview2);
                break;
            case 3:

                ImgUtils.showImg(mContext, compressPath, imageview3);
                break;
        }

        // The file is read as base64 and given a jpg data-URI prefix before upload.
        String updatePhoto = ImgUtils.imgToBase64(compressPath);
        LogUtil.logD("updatePhoto---1-------" + updatePhoto);
        upload_img(Positon,"data:image/jpg;base64,"+updatePhoto);
    }



    /**
     * 验证
     *
     * @throws Exception
     */
    private void checkPhone() throws Exception {

        // Throws when no image list has been assembled yet.
        if (TextUtils.isEmpty(appeal_img)) {
            throw new Exception("请选择图片");
        }
    }

    /**
     * 申诉
     **/
    private void replay_task(String appeal_img) {
        // Sends list_id, the joined image URLs, the reason and the stored phpsessid session value.
        LogUtil.logD("onFailure-----task_id" + list_id+"---"+ appeal_img +"---"+ appeal_desc);
        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class)
                    .appeal_task_new("UserApi/ctr/task_input-appeal_task_new", list_id, appeal_img, appeal_desc,
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        // The wait dialog is dismissed first, so it closes even when reading the
                        // body throws below.
                        dismissWaitDialog();
                        loginEntity entity = response.body();
                        // The server message is always shown. Only err 0 clears the registered
                        // activities and opens MissionManageActivity with 5.
                        ToastUtil.toastShort(mContext, entity.getMsg());
                        if ((entity.getErr() == 0)) {
                           OriginalityApplication.claerActivity();
                           MissionManageActivity.startActivity(mContext,5);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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

    /**
     * 初始化页面
     */
    private void initBaseData() {
        // Requires the "listBean" extra put there by startActivity; list_id is its id turned into
        // a string.
        listBean = (MissionManageEntity.TaskListBean) getIntent().getSerializableExtra("listBean");
        list_id = listBean.getList_id()+"";
    }


    /**
     * 上传图片
     **/
    private void upload_img(final int position ,String imageUri) {
        // Posts the data URI with the session value. The slot comes from the final position
        // argument rather than Positon, so a tap on another slot during the upload can't redirect
        // this result.
        LogUtil.logD("imageUri---"+imageUri);
        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class)
                    .upload_img("UserApi/ctr/user_input-upload_img", imageUri,
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity entity = response.body();
                        LogUtil.logD("onFailure-----code" + entity.getCode());
                        ToastUtil.toastShort(mContext, entity.getMsg());
                        // On a non-zero err the slot keeps its previous value, so a failed
                        // replacement leaves the earlier URL in place.
                        if (entity.getErr() != 0) {
                            return;
                        }
                        if(position==1){
                            string1 ="," +entity.getFile_url();
                        }else if(position==2) {
                            string2 ="," +entity.getFile_url();
                        }else if(position==3) {
                            string3 ="," +entity.getFile_url();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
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

    /**
     * 启动当前Activity
     */
    public static void startActivity(Context context, MissionManageEntity.TaskListBean listBean) {
        // Puts the task under the "listBean" key that initBaseData reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        Intent intent = new Intent(context, AppealActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
