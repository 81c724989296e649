/*
 * Lets a user submit work for a task: it shows the task's reference images in a three-column grid,
 * lets the user fill up to three image slots by camera or gallery, and sends a text description
 * with the uploaded image URLs. Tapping a slot records its number in Positon and opens the picker.
 * takeSuccess then previews the compressed photo, encodes it as a base64 data URI and passes it to
 * upload_img, which stores the returned URL, comma-prefixed, in string1, string2 or string3. The
 * submit button joins those strings, strips the leading comma and calls replay_task. The task id
 * and image list arrive as intent extras set by startActivity.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseTakePhotoTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.photograph.ActionSheetDialog;
import org.alvelia.recycleAdapter.RCommonAdapter;
import org.alvelia.recycleAdapter.RMultiItemTypeAdapter;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.recycleAdapter.base.ViewHolder;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.ShowBigImgDialog;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class UploadInformationActivity extends BaseTakePhotoTopBarFragmentActivity {
    @BindView(R.id.rv_claim)
    RecyclerView rv_claim;
    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.et_reply_desc)
    EditText et_reply_desc;

    /**
     * Reference image paths from the "img" extra. The grid joins each one to the server host
     * before loading it, while the large-image dialog receives the list as it is.
     */
    private List<String> list_pic4;
    private RCommonAdapter<String> commonAdapter4;

    private String task_id;
    private String reply_img="";
    /**
     * string1 to string3 hold the upload result for slots 1 to 3; each is either empty or a comma
     * followed by the URL returned by upload_img, and submit concatenates them in slot order.
     */
    private String string1="";
    private String string2="";
    private String string3="";
    private String reply_desc;
    /**
     * Slot (1, 2 or 3) that the current photo pick belongs to; takeSuccess routes the result by
     * it, so it must be set before options() opens the picker.
     */
    private int Positon;

    @Override
    public void addBody(ViewGroup viewGroup) {
        // Inflate and bind come before initBaseData, because that method uses rv_claim, which
        // ButterKnife fills in here.
        UIUtils.inflate(R.layout.activity_upload_information, viewGroup);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("上传信息");
    }

    @OnClick({R.id.imageview1,R.id.imageview2,R.id.imageview3,R.id.btn_getmission})
    void onclick(View view){
        switch (view.getId()){
            case R.id.imageview1:
                // The slot is cleared before picking, so a pick that is cancelled or fails leaves
                // this slot counted as empty on submit, while its old preview stays on screen.
                string1="";
                Positon=1;
                options();
                break;
            case R.id.imageview2:
                string2="";
                Positon=2;
                options();
                break;
            case R.id.imageview3:
                string3="";
                Positon=3;
                options();
                break;
            case R.id.btn_getmission:
                reply_desc = TextViewUtil.getTextString(et_reply_desc);
                // At least one slot must hold an uploaded URL; the description may be empty.
                if(TextUtils.isEmpty(string1)&&TextUtils.isEmpty(string2)&&TextUtils.isEmpty(string3)){
                    ToastUtil.toastShort(mContext, "请选择交稿图片");
                } else {
                    // each uploaded url is stored with a leading comma; drop the first one
                    String images = string1+string2+string3;
                    // Example: string1 = ",a.jpg", string2 = "" and string3 = ",c.jpg" give images
                    // ",a.jpg,c.jpg" and reply_img "a.jpg,c.jpg".
                    reply_img = images.substring(1,images.length());
                    LogUtil.logD("ureply_img---1-------"+reply_img);
                    replay_task(reply_img);
                }
                break;

        }
    }

    /**
     * Prepares the TakePhoto helper with compression and picker options, then shows a two-item
     * sheet for camera or gallery. Both items crop to 800 by 800 and write to a new jpg under
     * OriginalityImg on external storage. The result arrives later through takeSuccess, takeFail
     * or takeCancel.
     */
    protected void options() {
        TakePhoto takePhoto = getTakePhoto();
        // The current time in milliseconds names the file, so each pick gets its own file. The
        // parent folder is created if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(),"/OriginalityImg/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        ActionSheetDialog mDialog = new ActionSheetDialog(this).builder();
        mDialog.setTitle("选择");
        mDialog.setCancelable(false);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());

                    }
                }).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions());

                    }
                }).show();
    }

    /**
     * Compression is capped at maxSize 102400 and a longest side of 800 pixels, the larger of
     * width and height. enableReserveRaw keeps the original file, and a progress bar shows while
     * compressing.
     */
    private void configCompress(TakePhoto takePhoto) {
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");

        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Crops to an 800 by 800 output. setWithOwnCrop(false) asks TakePhoto not to use its own crop
     * tool.
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");

        boolean  withWonCrop=false;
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

    /**
     * Shows the compressed image in the slot chosen by Positon, then uploads it. If Positon is not
     * 1 to 3, the preview is skipped but the upload still runs, and upload_img then stores
     * nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();
        switch (Positon){
            case 1:
                ImgUtils.showImg(mContext,compressPath,imageview1);
                break;
            case 2:
                ImgUtils.showImg(mContext,compressPath,imageview2);
                break;
            case 3:
                ImgUtils.showImg(mContext,compressPath,imageview3);
                break;
        }
        // A jpg data-URI header goes in front of the base64 text, so the server receives one
        // string that carries both the image type and its data.
        String updatePhoto = ImgUtils.imgToBase64(compressPath);
        LogUtil.logD("updatePhoto---1-------"+updatePhoto);
        upload_img(Positon,"data:image/jpg;base64,"+updatePhoto);

    }

    private void checkPhone() throws Exception {
        if (TextUtils.isEmpty(reply_img)) {
            throw new Exception("请选择图片");
        }
    }

    /**
     * Sends task_id, the comma-joined image URLs and the description, along with the stored
     * phpsessid. If err is 0, it closes this screen and opens MissionManageActivity with 2. Any
     * other err only shows the server message. A null body or another exception in the callback
     * shows a failure toast, while a network failure only logs and hides the wait dialog.
     */
    private void replay_task(String reply_img) {

        LogUtil.logD("onFailure-----task_id"+task_id+"---"+reply_img+"---"+reply_desc);
        try {
            // The wait dialog opens before the request, and both callbacks dismiss it.
            showWaitDialog();
            //初始化Call
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).replay_task("UserApi/ctr/task_input-replay_task",task_id,reply_img,reply_desc,
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();
                        loginEntity replyResponse = response.body();
                        ToastUtil.toastShort(mContext, replyResponse.getMsg());
                        if (replyResponse.getErr() == 0) {
                            finish();
                            MissionManageActivity.startActivity(mContext,2);
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "提交失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login"+t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads the task id and the image list from the intent, then sets up rv_claim as a
     * three-column grid with spacing before binding the images.
     */
    private void initBaseData() {
        Intent intent = getIntent();
        task_id = intent.getStringExtra("task_id");
        list_pic4 = intent.getStringArrayListExtra("img");
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mContext, 3);
        gridLayoutManager4.setAutoMeasureEnabled(true);

        rv_claim.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv_claim.setLayoutManager(gridLayoutManager4);
        bindData4();
    }

    /**
     * Creates the adapter on the first call and only notifies on later calls. Either way it
     * appends list_pic4 again and reattaches the adapter and the click listener.
     */
    private void bindData4() {
        if (commonAdapter4 == null) {
            commonAdapter4 = new RCommonAdapter<String>(mContext,R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // Paths from the extra are relative, so the server host is joined in front
                    // here before loading.
                    String url = "http://app.server.example"+img;
                    ImgUtils.LoadCircleRoundImage(mContext, url, imageView);
                }
            };
        } else {
            commonAdapter4.notifyDataSetChanged();
        }
        commonAdapter4.add(list_pic4);
        rv_claim.setAdapter(commonAdapter4);
        commonAdapter4.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, String s, int pos) {
                // Opens the whole list in a large-image dialog, starting at the tapped index.
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic4, pos);
                dialog.show();
            }
        });

    }

    /**
     * Uploads one data-URI image with the session id. If err is 0, it stores a comma plus the
     * returned file URL in the slot field matching position. position is captured when the call
     * starts, so a later tap on another slot cannot redirect this response. A non-zero err leaves
     * the slot empty and only shows the message.
     */
    private void upload_img(final int position,String imageUri) {
        LogUtil.logD("imageUri---"+imageUri);

        try {
            showWaitDialog();
            //初始化Call
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).upload_img("UserApi/ctr/user_input-upload_img",imageUri,
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();
                        loginEntity uploadResponse = response.body();
                        LogUtil.logD("onFailure-----code"+uploadResponse.getCode());
                        ToastUtil.toastShort(mContext, uploadResponse.getMsg());
                       // A failed upload returns here, before any slot field is set.
                       if (uploadResponse.getErr() != 0) {
                           return;
                       }
                       if(position == 1){
                           string1=","+uploadResponse.getFile_url();
                       }else if(position == 2){
                          string2=","+uploadResponse.getFile_url();
                       }else if(position == 3){
                            string3=","+uploadResponse.getFile_url();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "上传失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login"+t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * The cast needs img to be an ArrayList at runtime; any other List type throws
     * ClassCastException.
     */
    public static void startActivity(Context context,String task_id,List<String> img){
        Bundle bundle = new Bundle();
        bundle.putString("task_id",task_id);
        bundle.putStringArrayList("img", (ArrayList<String>) img);
        Intent intent = new Intent(context, UploadInformationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
