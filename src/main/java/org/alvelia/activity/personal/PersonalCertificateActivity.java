/*
 * Collects identity details for verification: a name, ID number and bank card number, the
 * et_wallet_add text and an uploaded image. Tapping the image opens a sheet to capture or pick a
 * photo through TakePhoto, set up by configCompress, configTakePhotoOption and getCropOptions.
 * takeSuccess shows the compressed result, encodes it as a base64 data URL and uploads it.
 * upload_img then stores the returned file URL in alipay_img. Submitting checks the required
 * fields plus alipay_img, so an image has to be uploaded first. user_verify then sends everything
 * with the session id and opens the detail screen on success.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.photograph.ActionSheetDialog;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PersonalCertificateActivity extends BaseTakePhotoTopBarFragmentActivity {


    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_id_num)
    EditText et_id_num;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;
    @BindView(R.id.et_wallet_add)
    EditText et_wallet_add;

    /**
     * Holds the file URL from the server's upload response. It stays empty until a response sets
     * it, and submit refuses while it is empty.
     */
    String alipay_img = "";

    @Override
    public void addBody(ViewGroup container) {
        UIUtils.inflate(R.layout.activity_personal_certificate, container);
        ButterKnife.bind(this);
        initBaseData();
    }


    private void initBaseData() {
        mTopTitle.setText("个人认证信息");
        onLeftClick(this);
    }

    /**
     * The image view opens the photo sheet. Submit validates in the order name, ID number, bank
     * card, image, and stops at the first empty one with a toast. The et_wallet_add field is not
     * checked here.
     */
    @OnClick({R.id.imageview, R.id.ll_submit})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.imageview:
                options();
                break;
            case R.id.ll_submit:

                if (StringUtil.isEmpty(TextViewUtil.getTextString(et_user_name))) {
                    ToastUtil.toastShort(mContext, "请输入姓名");
                    return;
                } else if (StringUtil.isEmpty(TextViewUtil.getTextString(et_id_num))) {
                    ToastUtil.toastShort(mContext, "请输入身份证号码");
                    return;
                } else if (StringUtil.isEmpty(TextViewUtil.getTextString(et_bank_card))) {
                    ToastUtil.toastShort(mContext, "请输入银行卡号");
                    return;
                } else if (StringUtil.isEmpty(alipay_img)) {
                    ToastUtil.toastShort(mContext, "请选择支付宝收款码");
                    return;
                }
                user_verify();

                break;
        }
    }

    /**
     * Sends all form values plus alipay_img. Success is decided by getErr() being 0, not by the
     * message text. On success this screen finishes and the detail screen starts from the same
     * context. A null body throws inside the try and shows the fallback toast.
     */
    private void user_verify() {

        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).user_verify("UserApi/ctr/user_input-user_verify",
                    TextViewUtil.getTextString(et_user_name),
                    TextViewUtil.getTextString(et_id_num),
                    TextViewUtil.getTextString(et_bank_card),
                    alipay_img,
                    TextViewUtil.getTextString(et_wallet_add),
                    UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new Callback<loginEntity>() {

                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {

                    try {
                        dismissWaitDialog();

                        loginEntity verifyResponse = response.body();

                        ToastUtil.toastShort(mContext, verifyResponse.getMsg());

                        LogUtil.logD("onFailure-----login" + verifyResponse.getCode());

                        if (verifyResponse.getErr() == 0) {
                            finish();
                            PersonalCertificateDetailActivity.startActivity(mContext);
                        }

                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "提交失败，请重试");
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
     * Sets up TakePhoto and a destination file before showing the sheet. The compression and
     * option settings apply to both choices, but only the camera path uses imageUri and the crop
     * options.
     */
    protected void options() {
        // 获取TakePhoto实例
        final TakePhoto takePhoto = getTakePhoto();

        // The timestamp in the file name keeps each capture distinct. Missing parent folders are
        // created so the camera has somewhere to write.
        File file = new File(Environment.getExternalStorageDirectory(), "/OriginalityImg" + "/"
                + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        ActionSheetDialog mDialog = new ActionSheetDialog(PersonalCertificateActivity.this).builder();
        mDialog.setTitle("选择");
        mDialog.setCancelable(true);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            }
        }).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                takePhoto.onPickFromDocuments();
            }
        }).show();
    }

    private void configCompress(TakePhoto takePhoto) {

        // The byte limit passed to setMaxSize. These strings are parsed to ints below.
        String size = "102400";
        String compressWidth = "1280";
        String compressHeight = "720";
        // the larger of the two dimensions is used as the maximum pixel size
        int maxPixel = Integer.parseInt(compressWidth) > Integer.parseInt(compressHeight) ? Integer.parseInt(compressWidth) : Integer.parseInt(compressHeight);

        // With 1280 and 720, maxPixel is 1280, so the longer side is capped at 1280 pixels.
        // enableReserveRaw(true) asks TakePhoto to keep the raw file as well as the compressed
        // one.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(Integer.parseInt(size)).setMaxPixel(maxPixel).enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Picks from TakePhoto's own gallery instead of the system picker.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Returns a fixed crop output 720 wide and 1280 high. withWonCrop false hands cropping to the
     * system crop tool rather than TakePhoto's own.
     */
    private CropOptions getCropOptions() {

        String cropHeight = "1280";
        String cropWidth = "720";
        int height = Integer.parseInt(cropHeight);
        int width = Integer.parseInt(cropWidth);
        boolean withWonCrop = false;


        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }


    /**
     * Cancel and failure only defer to the base class, so no toast appears and alipay_img keeps
     * its previous value.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        // The compressed path is used for both display and upload, so the compression limits above
        // decide the uploaded size.
        String originalPath = image.getCompressPath();


        ImgUtils.showImg(mContext, originalPath, imageview);
        String updatePhoto = ImgUtils.imgToBase64(originalPath);
        LogUtil.logD("updatePhoto---1-------" + updatePhoto);
        // The server receives a data URL: the jpg prefix followed by the base64 text.
        upload_img("data:image/jpg;base64," + updatePhoto);

    }

    /**
     * Uploads the image, and any parsed response overwrites alipay_img with its returned URL, so
     * the latest response wins. A network failure keeps the previous value and only closes the
     * dialog.
     */
    private void upload_img(String updatePhoto) {

        LogUtil.logD("imageUri---" + updatePhoto);

        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).upload_img("UserApi/ctr/user_input-upload_img",
                    updatePhoto, UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new Callback<loginEntity>() {

                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {

                    try {
                        dismissWaitDialog();

                        loginEntity uploadResponse = response.body();
                        LogUtil.logD("onFailure-----code" + uploadResponse.getFile_url());
                        ToastUtil.toastShort(mContext, uploadResponse.getMsg());
                        alipay_img = uploadResponse.getFile_url();
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "上传失败，请重试");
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
     * Starts this screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PersonalCertificateActivity.class);
        context.startActivity(intent);
    }

}
