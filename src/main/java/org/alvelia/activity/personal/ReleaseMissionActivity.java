/*
 * Collects a reward-task form, uploads each picture as soon as it is chosen, and submits the whole
 * form after asking for a payment password. Tapping one of twelve image slots stores the slot
 * number in Positon and opens a camera or gallery sheet. takeSuccess then shows the compressed
 * picture, Base64-encodes it, and passes it to upload_img, which saves the returned URL in that
 * slot's string field. getmission fills the category grid and preselects the first category. The
 * submit button validates the inputs, joins the slot URLs into four comma lists and calls click,
 * whose password popup calls public_task; all three requests send the session id stored under
 * "phpsessid".
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.alvelia.BaseTakePhotoTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.ReleaseMissionAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.MissionEntity;
import org.alvelia.api.entity.entity.TextEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.photograph.ActionSheetDialog;
import org.alvelia.popwindow.PopItemAction;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.ArithUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;
import org.alvelia.view.timepiker.TimePickerView;
import org.alvelia.widget.MyGridView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

//发布悬赏
public class ReleaseMissionActivity extends BaseTakePhotoTopBarFragmentActivity {
    /**
     * Shows the service fee, which is one tenth of unit price times count; it is recomputed by
     * both text watchers in addBody.
     */
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.tv_startime)
    TextView tv_startime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.ll_startime)
    LinearLayout ll_startime;
    @BindView(R.id.ll_endtime)
    LinearLayout ll_endtime;
    /**
     * Each picker is built once in its init method and reused every time its row is tapped.
     */
    private TimePickerView pvTime_start, pvTime_end;

    @BindView(R.id.gv_mission_state)
    MyGridView gv_mission_state;
    private ReleaseMissionAdapter mTypeAdapter;

    @BindView(R.id.imageview1)
    ImageView imageview1;
    @BindView(R.id.imageview2)
    ImageView imageview2;
    @BindView(R.id.imageview3)
    ImageView imageview3;
    @BindView(R.id.imageview4)
    ImageView imageview4;
    @BindView(R.id.imageview5)
    ImageView imageview5;
    @BindView(R.id.imageview6)
    ImageView imageview6;
    @BindView(R.id.imageview7)
    ImageView imageview7;
    @BindView(R.id.imageview8)
    ImageView imageview8;
    @BindView(R.id.imageview9)
    ImageView imageview9;
    @BindView(R.id.imageview10)
    ImageView imageview10;
    @BindView(R.id.imageview11)
    ImageView imageview11;
    @BindView(R.id.imageview12)
    ImageView imageview12;
    /**
     * Shows the total, which is unit price times count times 1.1, so it includes the fee shown in
     * tv_service.
     */
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.et_task_num)
    EditText et_task_num;
    @BindView(R.id.et_task_title)
    EditText et_task_title;
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    @BindView(R.id.et_3)
    EditText et_3;
    @BindView(R.id.et_unit_price)
    EditText et_unit_price;
    @BindView(R.id.ec_task_url)
    EditText et_task_url;
    @BindView(R.id.et_ebc)
    EditText et_ebc;
    /**
     * Despite the prefix, this is an EditText; public_task reads its text directly when the
     * request is built.
     */
    @BindView(R.id.tv_task_remark)
    EditText tv_task_remark;

    /**
     * Slots 1-3, 4-6 and 7-9 hold the step one, two and three images, and slots 10-12 hold the
     * claim images. Each holds "" until an upload succeeds, and then holds "," followed by the
     * returned URL. The leading comma lets the submit code join a group by plain concatenation.
     */
    private String string1 = "";
    private String string2 = "";
    private String string3 = "";
    private String string4 = "";
    private String string5 = "";
    private String string6 = "";
    private String string7 = "";
    private String string8 = "";
    private String string9 = "";
    private String string10 = "";
    private String string11 = "";
    private String string12 = "";

    /**
     * Stays "" until the matching picker reports a selection, and is sent as-is on submit.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Filled by getmission; the grid adapter shares this same list, so changing an item's type
     * here changes what the grid shows after notifyDataSetChanged.
     */
    List<MissionEntity.CateListBean> mCategoryLists;
    /**
     * Stays null until getmission's response arrives; after that it always holds the id of the
     * category marked with type 1.
     */
    private String category_id;
    /**
     * Written by Click before the picker opens and read later by takeSuccess. A slot tapped with
     * no picture ever delivered still leaves its number here.
     */
    private int Positon;

    @Override
    public void addBody(ViewGroup $parent) {
        // Views must be inflated and bound before the picker and grid setup below, which attach
        // listeners to bound fields.
        UIUtils.inflate(R.layout.activity_release_mission, $parent);
        ButterKnife.bind(this);
        onLeftClick(this);
        mTopTitle.setText("发布悬赏");
        init_datapicker_strat();
        init_datapicker_end();
        // Starts the asynchronous category request, so the grid stays empty until the response
        // arrives.
        initBaseData();

        et_unit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields must be non-empty before anything is computed; otherwise both labels
                // reset to zero.
                LogUtil.logD("输入完成" + TextViewUtil.getTextString(et_unit_price));
                if (!StringUtil.isEmpty(TextViewUtil.getTextString(et_unit_price)) && !StringUtil.isEmpty(TextViewUtil.getTextString(et_task_num))
                        ) {
                    try {
                        // For example, a unit price of 2 and a count of 5 give 2*5*1.1, about 11,
                        // for the total and 2*5/10 = 1 for the fee, before ArithUtil.round is
                        // applied with 2.
                        tv_sum.setText("¥ " + ArithUtil.round(Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num)) * 1.1, 2));
                        tv_service.setText("(含手续费¥ " + ArithUtil.round(Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num)) / 10, 2) + ")");
                    } catch (NumberFormatException e) {
                        tv_sum.setText("¥ " + 0);
                        tv_service.setText("(含手续费¥ " + 0 + ")");
                    }
                } else {
                    tv_sum.setText("¥ " + 0);
                    tv_service.setText("(含手续费¥ " + 0 + ")");
                }
            }
        });
        // Same calculation as the unit-price watcher, so editing either field refreshes both
        // labels.
        et_task_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.logD("输入完成" + TextViewUtil.getTextString(et_unit_price));
                if (!StringUtil.isEmpty(TextViewUtil.getTextString(et_unit_price)) && !StringUtil.isEmpty(TextViewUtil.getTextString(et_task_num))
                        ) {
                    try {
                        tv_sum.setText("¥ " + ArithUtil.round(Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num)) * 1.1, 2));
                        tv_service.setText("(含手续费¥ " + ArithUtil.round(Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num)) / 10, 2) + ")");
                    } catch (NumberFormatException e) {
                        tv_sum.setText("¥ " + 0);
                        tv_service.setText("(含手续费¥ " + 0 + ")");
                    }
                } else {
                    tv_sum.setText("¥ " + 0);
                    tv_service.setText("(含手续费¥ " + 0 + ")");
                }
            }
        });
    }

    private void init_datapicker_strat() {
        pvTime_start = new TimePickerView(this, TimePickerView.Types.ALL);

        Date date = new Date();
        // The picker opens on the current time until the user picks another.
        pvTime_start.setTime(date);
        pvTime_start.setCyclic(false);
        pvTime_start.setCancelable(true);
        // The picked time is written to the label and to start_time; only the field is read on
        // submit.
        pvTime_start.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String data = getTime(date);
                tv_startime.setText(data);
                start_time = data;
            }
        });
        ll_startime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime_start.show();
            }
        });
    }

    private void init_datapicker_end() {
        // Same setup as the start picker, but it writes tv_endtime and end_time.
        pvTime_end = new TimePickerView(this, TimePickerView.Types.ALL);
        Date date = new Date();
        pvTime_end.setTime(date);
        pvTime_end.setCyclic(false);
        pvTime_end.setCancelable(true);
        pvTime_end.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String data = getTime(date);
                tv_endtime.setText(data);
                end_time = data;
            }
        });
        ll_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime_end.show();
            }
        });
    }

    public static String getTime(Date date) {
        // Gives minute precision with a 24-hour clock in the default time zone. A new formatter is
        // built on each call, so no formatter instance is shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //显示任务状态
    private void initBaseData() {
        // The adapter starts with no data; getmission's callback supplies the list.
        mTypeAdapter = new ReleaseMissionAdapter(mContext);
        gv_mission_state.setAdapter(mTypeAdapter);
        gv_mission_state.setOnItemClickListener(new OnTypeItemClickListener());
        getmission();
    }

    //输入支付密码
    public void click(final String task_title, final String category_id, final String step_1, final String img_1, final String step_2, final String img_2, final String step_3, final String img_3, final String claim_img, final String unit_price, final String task_num, final String start_time, final String end_time, final String unit_ebc) {
        // All fourteen arguments are captured by the button listener and passed unchanged to
        // public_task, along with the typed password.
        View customView = View.inflate(this, R.layout.layout_test, null);

        final Button button = (Button) customView.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) customView.findViewById(R.id.again_paypswd_pet);
        // The popup is shown before its button listener is set. Both happen in this same call, so
        // the listener is in place before any tap.
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))
                .setView(customView)
                .show();


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked; any text of six or more characters is sent as
                // pay_pwd.
                if (again_paypswd_pet.getText().length() < 6) {
                    ToastUtil.toastShort(mContext, "请正确输入支付密码");
                    return;
                }
                public_task(task_title, category_id, step_1, img_1, step_2, img_2, step_3, img_3, claim_img, unit_price, task_num, start_time, end_time, again_paypswd_pet.getText().toString(), unit_ebc);
            }
        });


    }

    /**
     * One handler serves all twelve image slots and the submit row; slot cases only record Positon
     * and open the source picker.
     */
    @OnClick({R.id.imageview1, R.id.imageview2, R.id.imageview3, R.id.ll_submit, R.id.imageview4, R.id.imageview5, R.id.imageview6, R.id.imageview10, R.id.imageview11, R.id.imageview12, R.id.imageview7, R.id.imageview8, R.id.imageview9})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.imageview1:
                // The slot keeps its current URL until upload_img's response replaces it, so a
                // cancelled pick or a failed upload leaves the earlier URL in place.
                // takeSuccess reads Positon to decide which ImageView and which upload slot the
                // result belongs to.
                Positon = 1;
                options();
                break;
            case R.id.imageview2:
                Positon = 2;
                options();
                break;
            case R.id.imageview3:
                Positon = 3;
                options();
                break;
            case R.id.ll_submit:
                // Values are read from the form at tap time, except the image URLs, which come
                // from the slot fields filled by earlier uploads.
                String task_title = TextViewUtil.getTextString(et_task_title);
                String step_1 = TextViewUtil.getTextString(et_1);
                String step_2 = TextViewUtil.getTextString(et_2);
                String step_3 = TextViewUtil.getTextString(et_3);
                String unit_price = TextViewUtil.getTextString(et_unit_price);
                String unit_ebc = TextViewUtil.getTextString(et_ebc);
                String task_num = TextViewUtil.getTextString(et_task_num);

                // Checks run in this order and stop at the first failure, so only one toast
                // appears per tap. Steps two and three may be left empty.
                if (TextUtils.isEmpty(task_title)) {
                    ToastUtil.toastShort(mContext, "请输入悬赏标题");
                    return;
                }
                if (TextUtils.isEmpty(step_1)) {
                    ToastUtil.toastShort(mContext, "请填写步骤一文字描述");
                    return;
                }

                // At least one of the nine step-image slots must hold an uploaded URL; which steps
                // they belong to is not checked.
                if (TextUtils.isEmpty(string1) && TextUtils.isEmpty(string2) && TextUtils.isEmpty(string3)
                        && TextUtils.isEmpty(string4) && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6)
                        && TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8) && TextUtils.isEmpty(string9)) {
                    ToastUtil.toastShort(mContext, "请选择操作图片");
                    return;
                }
                // At least one claim slot (10-12) must hold an uploaded URL.
                if (TextUtils.isEmpty(string10) && TextUtils.isEmpty(string11) && TextUtils.isEmpty(string12)) {
                    ToastUtil.toastShort(mContext, "请选择交稿图片");
                    return;
                }

                String img_1;
                // For example, string1 ",a", string2 "" and string3 ",c" concatenate to ",a,c",
                // and dropping the first character gives "a,c". An empty group gives "".
                String s1 = string1 + string2 + string3;
                if (StringUtil.isEmpty(s1)) {
                    img_1 = "";
                } else {
                    img_1 = s1.substring(1, s1.length());
                }

                String img_2;
                String s12 = string4 + string5 + string6;
                if (StringUtil.isEmpty(s12)) {
                    img_2 = "";
                } else {
                    img_2 = s12.substring(1, s12.length());
                }

                String img_3;
                String s13 = string7 + string8 + string9;
                if (StringUtil.isEmpty(s13)) {
                    img_3 = "";
                } else {
                    img_3 = s13.substring(1, s13.length());
                }

                String claim_img;
                String s14 = string10 + string11 + string12;
                if (StringUtil.isEmpty(s14)) {
                    claim_img = "";
                } else {
                    claim_img = s14.substring(1, s14.length());
                }


                // Price and count are only checked for emptiness, and they are sent as raw text.
                if (TextUtils.isEmpty(unit_price)) {
                    ToastUtil.toastShort(mContext, "请输入悬赏单价");
                    return;
                }
                if (TextUtils.isEmpty(task_num)) {
                    ToastUtil.toastShort(mContext, "请输入悬赏数量");
                    return;
                }
                LogUtil.logD("ureply_img--img_1=" + img_1 + "img_2=" + img_2 + "img_3=" + img_3 + "claim_img=" + claim_img + start_time + end_time);
                // start_time and end_time are "" if no time was picked, and category_id is null if
                // the categories have not loaded yet.
                click(task_title, category_id, step_1, img_1, step_2, img_2, step_3, img_3, claim_img, unit_price, task_num, start_time, end_time, unit_ebc);

                break;
            case R.id.imageview4:
                Positon = 4;
                options();
                break;
            case R.id.imageview5:
                Positon = 5;
                options();
                break;
            case R.id.imageview6:
                Positon = 6;
                options();
                break;
            case R.id.imageview10:
                Positon = 10;
                options();
                break;
            case R.id.imageview11:
                Positon = 11;
                options();
                break;
            case R.id.imageview12:
                Positon = 12;
                options();
                break;
            case R.id.imageview7:
                Positon = 7;
                options();
                break;
            case R.id.imageview8:
                Positon = 8;
                options();
                break;
            case R.id.imageview9:
                Positon = 9;
                options();
                break;
        }
    }

    //发布任务
    private void public_task(final String task_title, final String category_id, final String step_1, final String img_1, final String step_2, final String img_2, final String step_3, final String img_3, final String claim_img, final String unit_price, final String task_num, final String start_time, final String end_time, final String pay_pwd, String unit_ebc) {
        // The wait dialog opened here is closed by either callback. An exception thrown before
        // enqueue is only printed.
        try {
            showWaitDialog();
            // The task URL and remark come from their fields at this moment rather than from the
            // parameters, so edits made while the popup is open are included.
            Call<TextEntity> call = ServerUtils.getInstance().create(Server.class).public_task("UserApi/ctr/task_input-public_task", task_title, category_id, step_1, img_1, step_2, img_2, step_3, img_3, claim_img, unit_price, task_num, start_time, end_time, pay_pwd, TextViewUtil.getTextString(et_task_url), unit_ebc, TextViewUtil.getTextString(tv_task_remark), UserInfoDataSave.get(mContext, "phpsessid"));
            LogUtil.logD("tasktasktasktask_title=" + task_title + "-category_id-" + category_id + "-step_1-" + step_1 + "-img_1-" + img_1 + "-step_2-" + step_2 + "-img_2-" + img_2 + "-step_3-" + step_3 + "-img_3-" + img_3 + "-claim_img-" + claim_img + "-unit_price-" + unit_price + "-task_num-" + task_num + "-start_time-" + start_time + "-end_time-" + end_time + "=task_url=" + TextViewUtil.getTextString(et_task_url) + "-unit_ebc-" + unit_ebc + "-task_remark-" + TextViewUtil.getTextString(tv_task_remark));
            call.enqueue(new Callback<TextEntity>() {
                @Override
                public void onResponse(Response<TextEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        TextEntity publishResponse = response.body();
                        // A null body, for example after a non-success HTTP status, only shows a
                        // failure toast and leaves this screen and the popup open.
                        if (publishResponse == null) {
                            ToastUtil.toastShort(mContext, "发布失败");
                            return;
                        }
                        // The server message is shown for every parsed response, whether or not it
                        // reports success.
                        ToastUtil.toastShort(mContext,
                                publishResponse.getMsg());
                        LogUtil.logD("onFailure-----login" + publishResponse.getCode() + "--" + category_id);
                        // err is compared as a string here; "0" closes this screen and opens
                        // PayManageActivity with 1.
                        if ("0".equals(publishResponse.getErr())) {
                            LogUtil.logD("getErrgetErr成功");
                            finish();
                            PayManageActivity.startActivity(mContext, 1);
                        }
                        // This check runs independently of the err check, so codes 1108 and 1082
                        // also close the screen and open PayManageActivity, passing 0.
                        if ("1108".equals(publishResponse.getCode()) || "1082".equals(publishResponse.getCode())) {
                            finish();
                            PayManageActivity.startActivity(mContext, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A transport failure is only logged and the wait dialog closed; no toast
                    // appears, so the user can tap submit in the popup again.
                    LogUtil.logD("onFailure-----login--" + t.getMessage());
                    dismissWaitDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void options() {

        final TakePhoto takePhoto = getTakePhoto();
        // The name uses the current time in milliseconds, so each capture writes a new file under
        // OriginalityImg on external storage.
        final File file = new File(Environment.getExternalStorageDirectory(), "/OriginalityImg/" + System.currentTimeMillis() + ".jpg");
        // The parent folder is created on demand; the capture below writes into it.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        // Compression and source options are reapplied every time the sheet opens, before either
        // source can be chosen.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        ActionSheetDialog mDialog = new ActionSheetDialog(this).builder();
        mDialog.setTitle("选择");
        mDialog.setCancelable(false);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        // Only the camera path uses imageUri, and it adds a crop step with
                        // getCropOptions.
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                })
                .addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The gallery path ignores imageUri and the crop options and
                                // returns the picked file, still compressed by the configured
                                // settings.
                                takePhoto.onPickFromDocuments();
                            }
                        }).show();
    }

    /**
     * 压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // The values are parsed from string literals, so they are fixed at 102400, 720 and 1280.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("720");
        int height = Integer.parseInt("1280");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        // setMaxPixel gets the larger side, 1280 here, because height 1280 exceeds width 720.
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        // Compression must be on, because takeSuccess reads getCompressPath for both display and
        // upload.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * 选择获取图片的方式
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // The library's own gallery is used rather than the system picker.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 裁切参数
     */
    private CropOptions getCropOptions() {
        int height = Integer.parseInt("1280");
        int width = Integer.parseInt("720");
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        // The crop output is 720 wide and 1280 tall, matching the compression bounds.
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * Cancellation and failure only defer to the base class, so no slot image or stored URL
     * changes.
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
        // The base class runs first; the picture is then routed by Positon, which was set when the
        // slot was tapped.
        super.takeSuccess(result);
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();

        // A Positon outside 1-12 matches no case, so no view shows the picture, although the
        // upload below still runs.
        switch (Positon) {
            case 1:
                ImgUtils.showImg(mContext, compressPath, imageview1);
                break;
            case 2:
                ImgUtils.showImg(mContext, compressPath, imageview2);
                break;
            case 3:
                ImgUtils.showImg(mContext, compressPath, imageview3);
                break;
            case 4:
                ImgUtils.showImg(mContext, compressPath, imageview4);
                break;
            case 5:
                ImgUtils.showImg(mContext, compressPath, imageview5);
                break;
            case 6:
                ImgUtils.showImg(mContext, compressPath, imageview6);
                break;
            case 7:
                ImgUtils.showImg(mContext, compressPath, imageview7);
                break;
            case 8:
                ImgUtils.showImg(mContext, compressPath, imageview8);
                break;
            case 9:
                ImgUtils.showImg(mContext, compressPath, imageview9);
                break;
            case 10:
                ImgUtils.showImg(mContext, compressPath, imageview10);
                break;
            case 11:
                ImgUtils.showImg(mContext, compressPath, imageview11);
                break;
            case 12:
                ImgUtils.showImg(mContext, compressPath, imageview12);
                break;
        }

        // The compressed file is Base64-encoded and sent as a data URI labelled image/jpg,
        // whatever its source format.
        String updatePhoto = ImgUtils.imgToBase64(compressPath);
        LogUtil.logD("updatePhoto---1-------" + updatePhoto);
        // Positon is passed by value, so a slot tapped while this upload is pending does not
        // change which field receives its URL.
        upload_img(Positon, "data:image/jpg;base64," + updatePhoto);

    }

    //上传图片
    private void upload_img(final int position, String imageUri) {
        LogUtil.logD("imageUri---" + imageUri);
        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).upload_img("UserApi/ctr/user_input-upload_img", imageUri, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        // The dialog closes before the body is read, so it also closes when a null
                        // body makes the next line throw into the catch.
                        dismissWaitDialog();
                        loginEntity uploadResponse = response.body();
                        LogUtil.logD("onFailure-----code" + uploadResponse.getFile_url());
                        ToastUtil.toastShort(mContext,
                                uploadResponse.getMsg());
                        // Here err is an int. Any nonzero value leaves the slot's earlier value in
                        // place after the server message is toasted.
                        if (uploadResponse.getErr() != 0) {
                            return;
                        }
                        switch (position) {
                            case 1:
                                // For example, a file_url of "a" stores ",a", which the submit
                                // code later joins with its neighbours and trims.
                                string1 = "," + uploadResponse.getFile_url();
                                break;
                            case 2:
                                string2 = "," + uploadResponse.getFile_url();
                                break;
                            case 3:
                                string3 = "," + uploadResponse.getFile_url();
                                break;
                            case 4:
                                string4 = "," + uploadResponse.getFile_url();
                                break;
                            case 5:
                                string5 = "," + uploadResponse.getFile_url();
                                break;
                            case 6:
                                string6 = "," + uploadResponse.getFile_url();
                                break;
                            case 7:
                                string7 = "," + uploadResponse.getFile_url();
                                break;
                            case 8:
                                string8 = "," + uploadResponse.getFile_url();
                                break;
                            case 9:
                                string9 = "," + uploadResponse.getFile_url();
                                break;
                            case 10:
                                string10 = "," + uploadResponse.getFile_url();
                                break;
                            case 11:
                                string11 = "," + uploadResponse.getFile_url();
                                break;
                            case 12:
                                string12 = "," + uploadResponse.getFile_url();
                                break;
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

    //获取任务类型
    private void getmission() {
        // Runs once from initBaseData; the list is not fetched again while this screen lives.
        try {
            showWaitDialog();
            Call<MissionEntity> call = ServerUtils.getInstance().create(Server.class).getmission("UserApi/ctr/task_output-task_category", UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<MissionEntity>() {
                @Override
                public void onResponse(Response<MissionEntity> response, Retrofit retrofit) {
                    try {

                        dismissWaitDialog();
                        MissionEntity missionEntity = response.body();
                        // A null body makes this line throw, and the catch shows the exception
                        // message as a toast.
                        mCategoryLists = missionEntity.getCate_list();
                        if (mCategoryLists != null && mCategoryLists.size() > 0) {
                            // The first category is marked selected and its id becomes
                            // category_id, so submission has a default category without a tap.
                            mCategoryLists.get(0).setType(1);
                            category_id = mCategoryLists.get(0).getCategory_id();
                            mTypeAdapter.setData(mCategoryLists);
                            mTypeAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        dismissWaitDialog();
                        ToastUtil.toastShort(mContext,
                                e.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    ToastUtil.toastShort(mContext, t.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps exactly one category marked: every item is reset to type 0, then only the tapped one
     * is set to 1 and its id stored.
     */
    class OnTypeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < mCategoryLists.size(); i++) {
                mCategoryLists.get(i).setType(0);
            }
            category_id = mCategoryLists.get(position).getCategory_id();
            mCategoryLists.get(position).setType(1);
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Opens this screen with no extras; all form state starts empty.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReleaseMissionActivity.class);
        context.startActivity(intent);
    }

}
