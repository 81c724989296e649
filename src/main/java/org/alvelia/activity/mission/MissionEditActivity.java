/*
 * Drives a form that loads an existing reward task, lets the user edit it and submits it again
 * with a payment password. initBaseData reads the intent's task_id and state, then gettask fills
 * the text fields and the twelve image slots and calls getmission to mark the task's category in
 * the grid. Each image slot is held in a comma-prefixed string (string1 to string12). That string
 * starts from the loaded task and is overwritten only when an upload succeeds; on submit the slots
 * are joined into four comma-separated lists. The field Positon links a slot tap to the later,
 * asynchronous photo result, so the slot must be tapped before options() opens the picker. All
 * four network calls use Retrofit enqueue and show a wait dialog, which both their response and
 * failure callbacks dismiss.
 */
package org.alvelia.activity.mission;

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
import org.alvelia.activity.personal.PayManageActivity;
import org.alvelia.adapter.ReleaseMissionAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.MissionDetailsEntity;
import org.alvelia.api.entity.entity.MissionEntity;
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

/**
 * @Description: 发布悬赏
 */

public class MissionEditActivity extends BaseTakePhotoTopBarFragmentActivity {

    /**
     * Tapping this row opens pvTime_start (wired in init_datapicker_strat); the time picked there
     * is shown in tv_startime.
     */
    @BindView(R.id.ll_startime)
    LinearLayout ll_startime;
    @BindView(R.id.tv_startime)
    TextView tv_startime;

    /**
     * Tapping this row opens pvTime_end (wired in init_datapicker_end); the time picked there is
     * shown in tv_endtime.
     */
    @BindView(R.id.ll_endtime)
    LinearLayout ll_endtime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;

    /**
     * Image slots 1 to 9 are step pictures in three groups of three: 1–3 go with et_1, 4–6 with
     * et_2 and 7–9 with et_3. Slots 10–12 are claim pictures. Each view's number is the Positon
     * value set when it is tapped.
     */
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
     * Step texts sent as step_1 to step_3. gettask fills them, and submit reads them without
     * checking that they are non-empty.
     */
    @BindView(R.id.et_1)
    EditText et_1;
    @BindView(R.id.et_2)
    EditText et_2;
    @BindView(R.id.et_3)
    EditText et_3;
    /**
     * Sent with the task in public_task and filled from getUnit_ebc in gettask. Submit does not
     * validate it.
     */
    @BindView(R.id.et_ebc)
    EditText et_ebc;
    @BindView(R.id.et_task_title)
    EditText et_task_title;
    /**
     * Parsed as a float by both watchers. Submit only checks that it is non-empty, so text that
     * will not parse still gets through to the popup.
     */
    @BindView(R.id.et_unit_price)
    EditText et_unit_price;
    @BindView(R.id.et_task_num)
    EditText et_task_num;
    @BindView(R.id.ec_task_url)
    EditText et_task_url;
    /**
     * Shows the price times the count plus ten percent. Both TextWatchers set it, and neither
     * watcher reads it back.
     */
    @BindView(R.id.tv_sum)
    TextView tv_sum;

    @BindView(R.id.tv_task_remark)
    EditText tv_task_remark;//留言

    /**
     * Shows the ten-percent fee part of tv_sum. Both watchers always set it together with tv_sum.
     */
    @BindView(R.id.tv_service)
    TextView tv_service;

    /**
     * ll_show1 and ll_show2 are hidden only when the intent's state is 0. Every other state,
     * including a missing extra, shows them.
     */
    @BindView(R.id.ll_show1)
    LinearLayout ll_show1;

    @BindView(R.id.ll_show2)
    LinearLayout ll_show2;

    /**
     * Category grid backed by mTypeAdapter. It stays empty until getmission sets data, and
     * OnTypeItemClickListener keeps a single item selected.
     */
    @BindView(R.id.gv_mission_state)
    MyGridView gv_mission_state;

    /**
     * Read from the intent in initBaseData and sent both to task_info (gettask) and to new_task
     * (public_task). It is null when the extra is absent.
     */
    String task_id;

    /**
     * Each slot string is either "" or "," plus the server path from upload_img or gettask. The
     * leading comma lets submit join three slots and drop one character; for example "" + ",a" +
     * ",b" becomes ",a,b" and then "a,b".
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
     * Set by gettask as the loaded value plus "" and replaced by a grid tap. It stays null if
     * neither has happened when submit runs.
     */
    private String category_id;//类型

    /**
     * Holds either the picker's "yyyy-MM-dd HH:mm" text or the server's start time exactly as
     * loaded. Whichever was written last is the one submitted.
     */
    private String start_time = "";

    private String end_time = "";

    /**
     * Set by initBaseData from the intent's state: 0 gives "2", 2 gives "1" and any other value
     * gives "3". It is sent unchanged to new_task.
     */
    private String task_type;

    private ReleaseMissionAdapter mTypeAdapter;
    /**
     * Shares its item objects with mTypeAdapter after setData. The type flag on each item (1
     * selected, 0 not) is what getmission and the click listener change before calling
     * notifyDataSetChanged.
     */
    List<MissionEntity.CateListBean> mCategoryLists;

    /**
     * ButterKnife.bind must run right after inflating, because the picker setup and initBaseData
     * below use the bound views. After these watchers are registered, any setText on price or
     * count, including from gettask's response, recomputes both labels.
     */
    @Override
    public void addBody(ViewGroup parent) {
        UIUtils.inflate(R.layout.activity_release_mission, parent);//resource为视图资源
        ButterKnife.bind(this);
        onLeftClick(this);

        mTopTitle.setText("发布悬赏");


        // Both pickers attach click listeners to ll_startime and ll_endtime, so they need the
        // views bound just above.
        init_datapicker_strat();

        init_datapicker_end();


        // Starts the task load (gettask), whose response later fills the form.
        initBaseData();

        // Only afterTextChanged does any work. It reads both fields again instead of using the
        // Editable, so the result is the same whichever field changed.
        et_unit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.logD("输入完成" + TextViewUtil.getTextString(et_unit_price));

                // Both fields must be non-empty. If either is empty, both labels reset to zero and
                // nothing is parsed.
                if (StringUtil.isEmpty(TextViewUtil.getTextString(et_unit_price)) || StringUtil.isEmpty(TextViewUtil.getTextString(et_task_num))) {

                    tv_sum.setText("¥ 0");
                    tv_service.setText("(含手续费¥ 0)");
                } else {
                    // The total is unit price × count plus a tenth on top, rounded to 2 places.
                    // The fee line below shows that tenth. For example, price 2 and count 5 give a
                    // base of 10, shown as ¥ 11.0 with a fee of ¥ 1.0. A value that
                    // Float.parseFloat rejects, such as a lone ".", shows zero in both labels.
                    try {
                        tv_sum.setText("¥ " + ArithUtil.round((Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num))) * 1.1, 2));
                        tv_service.setText("(含手续费¥ " + ArithUtil.round((Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num))) / 10, 2) + ")");
                    } catch (NumberFormatException e) {
                        tv_sum.setText("¥ 0");
                        tv_service.setText("(含手续费¥ 0)");
                    }
                }

            }
        });

        // Does the same work as the unit-price watcher, so editing the count also refreshes the
        // total and the fee.
        et_task_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.logD("输入完成" + TextViewUtil.getTextString(et_unit_price));

                // Both fields must be non-empty before parsing. An empty count shows zero the same
                // way an empty price does.
                if (StringUtil.isEmpty(TextViewUtil.getTextString(et_unit_price)) || StringUtil.isEmpty(TextViewUtil.getTextString(et_task_num))) {

                    tv_sum.setText("¥ 0");
                    tv_service.setText("(含手续费¥ 0)");
                } else {
                    try {
                        tv_sum.setText("¥ " + ArithUtil.round((Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num))) * 1.1, 2));
                        tv_service.setText("(含手续费¥ " + ArithUtil.round((Float.parseFloat(TextViewUtil.getTextString(et_unit_price)) * Float.parseFloat(TextViewUtil.getTextString(et_task_num))) / 10, 2) + ")");
                    } catch (NumberFormatException e) {
                        tv_sum.setText("¥ 0");
                        tv_service.setText("(含手续费¥ 0)");
                    }
                }

            }
        });

    }

    /**
     * Kept as a field so the row's click listener shows this same picker instance on every tap.
     */
    private TimePickerView pvTime_start;

    /**
     * Builds the start picker, set to the current time and not cyclic. A selection writes the same
     * formatted text to the label and to start_time, so what is shown is what gets submitted.
     */
    private void init_datapicker_strat() {
        //时间选择器
        pvTime_start = new TimePickerView(this, TimePickerView.Types.ALL);

        //默认时间
        pvTime_start.setTime(new Date());
        pvTime_start.setCyclic(false);
        pvTime_start.setCancelable(true);
        //时间选择后回调
        pvTime_start.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String data = getTime(date);
                tv_startime.setText(data);
                // Overwrites any start time that gettask loaded from the server.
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


    /**
     * Kept as a field so the end row's listener shows this same picker on every tap.
     */
    private TimePickerView pvTime_end;

    /**
     * Builds the end picker with the same settings as the start picker. A selection updates
     * tv_endtime and end_time together.
     */
    private void init_datapicker_end() {
        //时间选择器
        pvTime_end = new TimePickerView(this, TimePickerView.Types.ALL);

        //默认时间
        pvTime_end.setTime(new Date());
        pvTime_end.setCyclic(false);
        pvTime_end.setCancelable(true);
        //时间选择后回调
        pvTime_end.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String data = getTime(date);
                tv_endtime.setText(data);
                // Overwrites any end time that gettask loaded from the server.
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


    /**
     * Creates a new SimpleDateFormat on each call and uses the device's default time zone. Seconds
     * are dropped and hours use the 24-hour clock, so a time of 9:05:59 in the evening becomes "…
     * 21:05".
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Reads the intent, sets task_type and the section visibility, sets up the category grid and
     * then starts the task load.
     */
    private void initBaseData() {
        task_id = getIntent().getStringExtra("task_id");

        // A missing "state" extra gives -1, which falls to the final else branch: sections shown
        // and task_type "3".
        int state = getIntent().getIntExtra("state", -1);

        if (state == 0) {
            ll_show1.setVisibility(View.GONE);
            ll_show2.setVisibility(View.GONE);
            task_type = "2";
        } else if (state == 2) {
            ll_show1.setVisibility(View.VISIBLE);
            ll_show2.setVisibility(View.VISIBLE);
            task_type = "1";
        } else {
            ll_show1.setVisibility(View.VISIBLE);
            ll_show2.setVisibility(View.VISIBLE);
            task_type = "3";
        }

        // The adapter starts with no data. getmission later gives it the category list.
        mTypeAdapter = new ReleaseMissionAdapter(mContext);
        gv_mission_state.setAdapter(mTypeAdapter);
        gv_mission_state.setOnItemClickListener(new OnTypeItemClickListener());

        // Runs last because gettask's response calls getmission, which needs mTypeAdapter to exist
        // already.
        gettask();
    }

    /**
     * Shows a popup with a password field and holds the already validated form values in final
     * parameters for the button listener. Each submit tap builds a new popup, and nothing is sent
     * until its button passes the length check.
     */
    public void click(final String task_title, final String category_id, final String step_1, final String img_1, final String step_2, final String img_2, final String step_3, final String img_3, final String claim_img, final String unit_price, final String task_num, final String start_time, final String end_time) {
        View view = View.inflate(this, R.layout.layout_test, null);
        Button button = (Button) view.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) view.findViewById(R.id.again_paypswd_pet);
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))
                .setView(view)
                .show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fewer than six characters shows a toast and keeps the popup open. Any password
                // of six or more characters is passed on.
                if (again_paypswd_pet.getText().length() < 6) {
                    ToastUtil.toastShort(mContext, "请正确输入支付密码");
                    return;
                }
                // The password goes to public_task as plain text, together with every value
                // captured when submit was tapped.
                public_task(task_title, category_id, step_1, img_1, step_2, img_2, step_3, img_3, claim_img, unit_price, task_num, start_time, end_time, again_paypswd_pet.getText().toString());

            }
        });
    }


    /**
     * Handles the twelve image slots and the submit row. A slot tap records its number in Positon
     * and opens the picker, and the submit row validates the form before calling click.
     */
    @OnClick({
            R.id.imageview1,
            R.id.imageview2,
            R.id.imageview3,
            R.id.imageview4,
            R.id.imageview5,
            R.id.imageview6,
            R.id.imageview7,
            R.id.imageview8,
            R.id.imageview9,
            R.id.imageview10,
            R.id.imageview11,
            R.id.imageview12,
            R.id.ll_submit,})
    public void Click(View view) {
        switch (view.getId()) {

            // Every slot case follows the same pattern, so the number given to Positon must equal
            // the slot's view number for takeSuccess and upload_img to update the right view and
            // string.
            case R.id.imageview1:

                // 步骤图片

                // The slot keeps its current path until upload_img's response replaces it, so a
                // cancelled pick or a failed upload leaves the earlier path in place.
                Positon = 1;

                options();

                break;

            case R.id.imageview2:
                // 步骤图片

                Positon = 2;

                options();
                break;

            case R.id.imageview3:
                // 步骤图片

                Positon = 3;

                options();
                break;
            case R.id.imageview4:


                // 步骤图片

                Positon = 4;

                options();
                break;
            case R.id.imageview5:
                // 步骤图片

                Positon = 5;

                options();
                break;
            case R.id.imageview6:

                // 步骤图片

                Positon = 6;

                options();
                break;
            case R.id.imageview10:


                // 交稿图片

                Positon = 10;

                options();
                break;
            case R.id.imageview11:


                // 交稿图片

                Positon = 11;

                options();
                break;
            case R.id.imageview12:
                // 交稿图片

                Positon = 12;

                options();
                break;
            case R.id.imageview7:
                // 步骤图片

                Positon = 7;

                options();
                break;
            case R.id.imageview8:
                // 步骤图片

                Positon = 8;

                options();
                break;
            case R.id.imageview9:
                // 步骤图片

                Positon = 9;

                options();
                break;

            // Checks, in this order: the title, at least one step image, at least one claim image,
            // then price, then count. The times, category and step texts are not checked.
            case R.id.ll_submit:

                final String task_title = TextViewUtil.getTextString(et_task_title);
                final String step_1 = TextViewUtil.getTextString(et_1);
                final String step_2 = TextViewUtil.getTextString(et_2);
                final String step_3 = TextViewUtil.getTextString(et_3);

                final String unit_price = TextViewUtil.getTextString(et_unit_price);
                final String task_num = TextViewUtil.getTextString(et_task_num);
                if (TextUtils.isEmpty(task_title)) {
                    ToastUtil.toastShort(mContext, "请输入悬赏标题");
                    return;
                }
                // Any one of the nine step slots is enough. Only the slot strings are checked
                // here, not which step text they belong to.
                if (TextUtils.isEmpty(string1) && TextUtils.isEmpty(string2) && TextUtils.isEmpty(string3) &&
                        TextUtils.isEmpty(string4) && TextUtils.isEmpty(string5) && TextUtils.isEmpty(string6) &&
                        TextUtils.isEmpty(string7) && TextUtils.isEmpty(string8) && TextUtils.isEmpty(string9)) {
                    ToastUtil.toastShort(mContext, "请选择操作图片");
                    return;
                }
                // Any one of the three claim slots is enough.
                if (TextUtils.isEmpty(string10) && TextUtils.isEmpty(string11) && TextUtils.isEmpty(string12)) {
                    ToastUtil.toastShort(mContext, "请选择交稿图片");

                    return;
                }


                // 去掉拼接后开头的逗号
                String img_1 = string1 + string2 + string3;

                // For example, slots 1 to 3 holding "", ",x.jpg", ",y.jpg" join to ",x.jpg,y.jpg",
                // and dropping the first character sends "x.jpg,y.jpg". An empty join is sent as
                // "".
                if (StringUtil.isEmpty(img_1)) {
                    img_1 = "";
                } else {
                    img_1 = img_1.substring(1, img_1.length());
                }

                // Slots 4–6, the images for step 2, joined the same way as img_1.
                String img_2 = string4 + string5 + string6;

                if (StringUtil.isEmpty(img_2)) {
                    img_2 = "";
                } else {
                    img_2 = img_2.substring(1, img_2.length());
                }

                // Slots 7–9, the images for step 3, joined the same way.
                String img_3 = string7 + string8 + string9;

                if (StringUtil.isEmpty(img_3)) {
                    img_3 = "";
                } else {
                    img_3 = img_3.substring(1, img_3.length());
                }


                // Slots 10–12, the claim images, joined the same way into one comma-separated
                // list.
                String claim_img = string10 + string11 + string12;
                if (StringUtil.isEmpty(claim_img)) {
                    claim_img = "";
                } else {
                    claim_img = claim_img.substring(1, claim_img.length());
                }


                // Price and count are only checked for emptiness, and only after the image lists
                // are built; the watchers alone handle the number parsing.
                if (TextUtils.isEmpty(unit_price)) {
                    ToastUtil.toastShort(mContext, "请输入悬赏单价");
                    return;
                }

                if (TextUtils.isEmpty(task_num)) {
                    ToastUtil.toastShort(mContext, "请输入悬赏数量");
                    return;
                }


                LogUtil.logD("ureply_img--img_1=" + img_1 + "img_2=" + img_2 + "img_3=" + img_3 + "claim_img=" + claim_img + start_time + end_time);


                // Nothing is sent here: the password popup in click decides whether public_task
                // runs.
                click(task_title, category_id, step_1, img_1, step_2, img_2, step_3, img_3, claim_img, unit_price, task_num, start_time, end_time);

                break;
        }
    }

    /**
     * Written by each slot tap and read by takeSuccess. It is 0 until a slot has been tapped, and
     * 0 matches none of the slot cases.
     */
    private int Positon;

    /**
     * Sends every form value plus task_id, task_type, the URL, ebc, remark and the stored session
     * id to new_task. An err of 0 in the response is treated as success.
     */
    private void public_task(String task_title, String category_id, String step_1, String img_1, String step_2, String img_2, String step_3, String img_3, String claim_img, String unit_price, String task_num, String start_time, String end_time, String pay_pwd) {
        try {
            showWaitDialog();
            // The URL, ebc and remark fields are read here at send time, not when submit was
            // tapped.
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).new_task("UserApi/ctr/task_input-new_task", task_title, task_id, task_type, category_id, step_1, img_1, step_2, img_2, step_3, img_3, claim_img, unit_price, task_num, start_time, end_time, pay_pwd, TextViewUtil.getTextString(et_task_url), TextViewUtil.getTextString(et_ebc), TextViewUtil.getTextString(tv_task_remark), UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofitClient) {
                    try {
                        // Dismissing first keeps the wait dialog from staying up when the body is
                        // null and the catch ends the callback.
                        dismissWaitDialog();
                        loginEntity publishResponse = response.body();
                        // The server's message is shown whether err is 0 or not. A null body
                        // throws into the catch below, which shows the exception message instead.
                        ToastUtil.toastShort(mContext, publishResponse.getMsg());
                        LogUtil.logD("loginResponse" + publishResponse.getErr() + "==" + publishResponse.getCode() + task_type);
                        // On success the activity finishes and then opens PayManageActivity with
                        // 1. Any other err keeps the form open so the user can try again.
                        if (publishResponse.getErr() == 0) {
                            LogUtil.logD("getErr" + "getErr成功");
                            finish();
                            PayManageActivity.startActivity(mContext,1);

                        }

                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    // A transport failure only closes the dialog and shows no message to the user.
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            // Covers only building and enqueuing the call; errors inside the callbacks are caught
            // separately.
            e.printStackTrace();
        }
    }

    /**
     * 拍照或从相册选取图片
     */
    protected void options() {
        // The file name uses the current time in milliseconds, so each open of the picker targets
        // a new file under OriginalityImg.
        TakePhoto takePhoto = getTakePhoto();
        File file = new File(Environment.getExternalStorageDirectory(), "/OriginalityImg/" + System.currentTimeMillis() + ".jpg");
        // Creates the folder on first use so that capture and crop have a place to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Compression and gallery options are set on the shared TakePhoto before the sheet
        // appears, so both choices use them.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        ActionSheetDialog mDialog = new ActionSheetDialog(this).builder();
        mDialog.setTitle("选择");
        mDialog.setCancelable(false);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Takes a photo with the camera and crops it into imageUri; the result
                        // arrives in takeSuccess, takeFail or takeCancel.
                        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                    }
                }).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        // Picks an image from documents and crops it into the same imageUri.
                        takePhoto.onPickFromDocumentsWithCrop(imageUri, getCropOptions());
                    }
                }).show();
    }

    /**
     * 压缩
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // 102400 is 100 × 1024. The max pixel value is the larger of width and height, which is
        // 800 here because both are 800.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;

        // enableReserveRaw(true) keeps the uncompressed file as well as the compressed one.
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(enableRawFile).create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Selects TakePhoto's own gallery for picking instead of the system one.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 裁切大小
     *
     * @return
     */
    private CropOptions getCropOptions() {

        // The crop output is fixed at 800 × 800, the same as the compression's max pixel value.
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        boolean withWonCrop = false;

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        // withWonCrop false is passed to setWithOwnCrop, so the library's own crop tool is not
        // requested.
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * Only delegates to the base class, so a cancelled pick changes neither the slot preview nor
     * its string.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Shows the compressed image in the slot that Positon names, then base64-encodes the same file
     * and uploads it for that slot.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        // The compressed path is used for both the preview and the upload, so the bytes sent match
        // the picture shown.
        String compressPath = image.getCompressPath();
        // A Positon outside 1–12 matches no case, so nothing is shown; the upload below still
        // runs.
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
        // Encodes the whole compressed file. With the 102400 limit set in configCompress, this
        // string can be large.
        String updatePhoto = ImgUtils.imgToBase64(compressPath);
        LogUtil.logD("updatePhoto---1---" + updatePhoto);
        // Positon is passed by value, so the response updates the slot that was tapped even if
        // another slot is tapped while the upload is still running.
        upload_img(Positon, "data:image/jpg;base64," + updatePhoto);
    }

    /**
     * Uploads one base64 data URI and stores the returned file path in the slot given by position.
     * The position is captured as final so the callback uses it.
     */
    private void upload_img(final int position, String imageUri) {
        LogUtil.logD("imageUri--" + imageUri);

        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).upload_img("UserApi/ctr/user_input-upload_img", imageUri, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofitClient) {
                    try {
                        dismissWaitDialog();
                        loginEntity uploadResponse = response.body();
                        LogUtil.logD("onFailure-----code" + uploadResponse.getFile_url());
                        ToastUtil.toastShort(mContext, uploadResponse.getMsg());
                        // A non-zero err stops here after the toast. The slot's string keeps its
                        // earlier path, while the preview set in takeSuccess stays as shown.
                        if (uploadResponse.getErr() != 0) {
                            return;
                        }

                        // The comma prefix is what lets submit join three slots and drop only the
                        // first character.
                        switch (position) {
                            case 1:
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
                        ToastUtil.toastShort(mContext, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A transport failure only logs and closes the dialog, with no toast, and the
                    // slot string stays unchanged.
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the task named by task_id and copies its title, steps, price, count, times, ebc and
     * image lists into the form and the slot strings.
     */
    private void gettask() {

        try {
            showWaitDialog();
            Call<MissionDetailsEntity> call = ServerUtils.getInstance().create(Server.class).getmissionlistdeals("UserApi/ctr/task_output-task_info", task_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<MissionDetailsEntity>() {
                @Override
                public void onResponse(Response<MissionDetailsEntity> response, Retrofit retrofitClient) {
                    try {
                        // The dialog is dismissed before the body is read, so it closes even when
                        // a null body or a missing task_info throws into the catch. In that
                        // case the form is left partly filled.
                        dismissWaitDialog();

                        MissionDetailsEntity missionEntity = response.body();
                        et_task_title.setText(missionEntity.getTask_info().getTask_title());
                        // Adding "" turns the value into a String, and a null becomes the text
                        // "null", so the equals check in getmission never runs on null.
                        category_id = missionEntity.getTask_info().getCategory_id() + "";

                        // Starts the category request before the rest of the form is filled; its
                        // response marks the matching category in the grid.
                        getmission(category_id);

                        et_1.setText(missionEntity.getTask_info().getStep_1());
                        et_2.setText(missionEntity.getTask_info().getStep_2());

                        et_3.setText(missionEntity.getTask_info().getStep_3());

                        // setText on price and count triggers both watchers, which refill tv_sum
                        // and tv_service from the loaded values.
                        et_unit_price.setText(missionEntity.getTask_info().getUnit_price() + "");// 单价
                        et_task_num.setText(missionEntity.getTask_info().getTask_num() + "");// 数量


                        // The server's time strings are stored as they arrive and are not
                        // reformatted. tv_startime and tv_endtime are not set here.
                        start_time = missionEntity.getTask_info().getStart_time();// 开始时间
                        end_time = missionEntity.getTask_info().getEnd_time();// 结束时间

                        et_ebc.setText(missionEntity.getTask_info().getUnit_ebc() + "");
                        // For each image list, null or empty clears all three slot strings, and
                        // sizes 1 to 3 fill that many slots from the left and clear the rest. For
                        // example, a list of two fills slots 1 and 2 and sets string3 to "".
                        if (missionEntity.getTask_info().getImg_1() == null || missionEntity.getTask_info().getImg_1().size() == 0) {
                            string1 = "";
                            string2 = "";
                            string3 = "";
                        } else {
                            if (missionEntity.getTask_info().getImg_1().size() == 1) {
                                string1 = "," + missionEntity.getTask_info().getImg_1().get(0);

                                string2 = "";
                                string3 = "";

                                // The host prefix is added only for display; the slot string keeps
                                // the server's relative path, which is the form sent back on
                                // submit.
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_1().get(0), imageview1);
                            } else if (missionEntity.getTask_info().getImg_1().size() == 2) {
                                string1 = "," + missionEntity.getTask_info().getImg_1().get(0);
                                string2 = "," + missionEntity.getTask_info().getImg_1().get(1);

                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_1().get(0), imageview1);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_1().get(1), imageview2);

                                string3 = "";
                            } else if (missionEntity.getTask_info().getImg_1().size() == 3) {
                                string1 = "," + missionEntity.getTask_info().getImg_1().get(0);
                                string2 = "," + missionEntity.getTask_info().getImg_1().get(1);
                                string3 = "," + missionEntity.getTask_info().getImg_1().get(2);

                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_1().get(0), imageview1);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_1().get(1), imageview2);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_1().get(2), imageview3);
                            }
                        }


                        // Step 2 images go into slots 4–6 and string4 to string6 by the same rule
                        // as step 1.
                        if (missionEntity.getTask_info().getImg_2() == null || missionEntity.getTask_info().getImg_2().size() == 0) {
                            string4 = "";
                            string5 = "";
                            string6 = "";
                        } else {
                            if (missionEntity.getTask_info().getImg_2().size() == 1) {
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_2().get(0), imageview4);

                                string4 = "," + missionEntity.getTask_info().getImg_2().get(0);
                                string5 = "";
                                string6 = "";
                            } else if (missionEntity.getTask_info().getImg_2().size() == 2) {
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_2().get(0), imageview4);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_2().get(1), imageview5);

                                string4 = "," + missionEntity.getTask_info().getImg_2().get(0);
                                string5 = "," + missionEntity.getTask_info().getImg_2().get(1);
                                string6 = "";
                            } else if (missionEntity.getTask_info().getImg_2().size() == 3) {
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_2().get(0), imageview4);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_2().get(1), imageview5);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_2().get(2), imageview6);

                                string4 = "," + missionEntity.getTask_info().getImg_2().get(0);
                                string5 = "," + missionEntity.getTask_info().getImg_2().get(1);
                                string6 = "," + missionEntity.getTask_info().getImg_2().get(2);
                            }
                        }


                        // Step 3 images go into slots 7–9 and string7 to string9 by the same rule.
                        if (missionEntity.getTask_info().getImg_3() == null || missionEntity.getTask_info().getImg_3().size() == 0) {
                            string7 = "";
                            string8 = "";
                            string9 = "";
                        } else {
                            if (missionEntity.getTask_info().getImg_3().size() == 1) {
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_3().get(0), imageview7);

                                string7 = "," + missionEntity.getTask_info().getImg_3().get(0);
                                string8 = "";
                                string9 = "";
                            } else if (missionEntity.getTask_info().getImg_3().size() == 2) {
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_3().get(0), imageview7);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_3().get(1), imageview8);

                                string7 = "," + missionEntity.getTask_info().getImg_3().get(0);
                                string8 = "," + missionEntity.getTask_info().getImg_3().get(1);
                                string9 = "";
                            } else if (missionEntity.getTask_info().getImg_3().size() == 3) {
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_3().get(0), imageview7);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_3().get(1), imageview8);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getImg_3().get(2), imageview9);

                                string7 = "," + missionEntity.getTask_info().getImg_3().get(0);
                                string8 = "," + missionEntity.getTask_info().getImg_3().get(1);
                                string9 = "," + missionEntity.getTask_info().getImg_3().get(2);
                            }
                        }

                        // Claim images go into slots 10–12 and string10 to string12 by the same
                        // rule.
                        if (missionEntity.getTask_info().getClaim_img() == null || missionEntity.getTask_info().getClaim_img().size() == 0) {
                            string10 = "";
                            string11 = "";
                            string12 = "";
                        } else {
                            if (missionEntity.getTask_info().getClaim_img().size() == 1) {
                                string10 = "," + missionEntity.getTask_info().getClaim_img().get(0);

                                string11 = "";
                                string12 = "";

                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getClaim_img().get(0), imageview10);
                            } else if (missionEntity.getTask_info().getClaim_img().size() == 2) {
                                string10 = "," + missionEntity.getTask_info().getClaim_img().get(0);
                                string11 = "," + missionEntity.getTask_info().getClaim_img().get(1);

                                string12 = "";

                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getClaim_img().get(0), imageview10);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getClaim_img().get(1), imageview11);
                            } else if (missionEntity.getTask_info().getClaim_img().size() == 3) {
                                string10 = "," + missionEntity.getTask_info().getClaim_img().get(0);
                                string11 = "," + missionEntity.getTask_info().getClaim_img().get(1);
                                string12 = "," + missionEntity.getTask_info().getClaim_img().get(2);

                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getClaim_img().get(0), imageview10);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getClaim_img().get(1), imageview11);
                                ImgUtils.showImg("http://app.example" + missionEntity.getTask_info().getClaim_img().get(2), imageview12);
                            }
                        }

                    } catch (Exception e) {
                        // A failure partway through leaves the fields and slots set so far in
                        // place, and the exception message is shown.
                        ToastUtil.toastShort(mContext, e.getMessage());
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
     * Fetches the full category list, sets type 1 on each entry whose id equals categoryId, and
     * gives the list to the grid.
     */
    private void getmission(String categoryId) {
        try {
            showWaitDialog();
            Call<MissionEntity> call = ServerUtils.getInstance().create(Server.class).getmission("UserApi/ctr/task_output-task_category", UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<MissionEntity>() {
                @Override
                public void onResponse(Response<MissionEntity> response, Retrofit retrofitClient) {
                    try {
                        dismissWaitDialog();
                        MissionEntity missionEntity = response.body();

                        LogUtil.logD("MissionEntity" + String.valueOf(response.body()));
                        // mCategoryLists is replaced by the server's list even when that list is
                        // null or empty, and OnTypeItemClickListener then reads it.
                        mCategoryLists = missionEntity.getCate_list();
                        // With a null or empty list the adapter is not updated, so the grid keeps
                        // its previous contents.
                        if (mCategoryLists != null && mCategoryLists.size() > 0) {
                            for (int i = 0; i < mCategoryLists.size(); i++) {
                                // Compares as strings, so an id must match the text built in
                                // gettask exactly. The flag is only raised here, never cleared.
                                if (categoryId.equals(mCategoryLists.get(i).getCategory_id())) {
                                    mCategoryLists.get(i).setType(1);
                                }
                            }
                            mTypeAdapter.setData(mCategoryLists);
                            mTypeAdapter.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                        // The dialog was already dismissed at the top of the try; this covers a
                        // throw from that first call.
                        dismissWaitDialog();
                        ToastUtil.toastShort(mContext, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    // Unlike the other requests, a failure here also shows the error message.
                    ToastUtil.toastShort(mContext, t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择类型监听
     */
    class OnTypeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            for (int i = 0; i < mCategoryLists.size(); i++) {
                mCategoryLists.get(i).setType(0);
            }
            // This id is sent as is, without the +"" conversion used when loading.
            category_id = mCategoryLists.get(position).getCategory_id();
            mCategoryLists.get(position).setType(1);
            // A single notify after all the flag changes redraws the grid once with the new
            // selection.
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Puts the "state" and "task_id" extras under the keys that initBaseData reads; state 0, 2 or
     * any other value picks task_type "2", "1" or "3".
     */
    public static void startActivity(Context context, int state, String task_id) {
        context.startActivity(new Intent(context, MissionEditActivity.class).putExtra("state", state).putExtra("task_id", task_id));
    }

}
