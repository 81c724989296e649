/*
 * Lets the user choose how many EBC to pay to join the check-in challenge, then pays with a
 * password. The amount lives in ebc_num, which starts at "10". A grid tap
 * (OnTypeItemClickListener) or typing in et_ebc_num overwrites it, and tv_ebc is updated to match.
 * The pay tap checks the amount is between 5 and 10000, click opens a password popup, and buy
 * sends the request and closes the screen on success.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.PunchTypeAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.CommentEntity;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;
import org.alvelia.widget.MyGridView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 打卡支付页面
 */

public class PunchPlayActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.tv_ebc)
    TextView tv_ebc;
    @BindView(R.id.et_ebc_num)
    EditText et_ebc_num;
    @BindView(R.id.gv_mission_state)
    MyGridView gv_mission_state;
    private PunchTypeAdapter mTypeAdapter;
    /**
     * One entry per grid cell; state 1 marks the selected one. The grid listener and the text
     * watcher both reset every state before changing the selection.
     */
    private List<Info> titleList = new ArrayList<>();
    /**
     * Amount as text. It is checked only when pay is tapped, so it can hold non-numeric text until
     * then.
     */
    private String ebc_num;
    @Override
    public void addBody(ViewGroup container) {
        UIUtils.inflate(R.layout.activity_punch_play,container);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("打卡学习");

        // 监听输入框
        et_ebc_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing clears the grid selection, so a typed amount and a grid choice are not
                // both marked.
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).setState(0);
                }
                // When the field is emptied the states are still cleared, but the grid is not
                // redrawn and ebc_num keeps its last value.
                if (!StringUtil.isEmpty(TextViewUtil.getTextString(et_ebc_num))){
                    mTypeAdapter.notifyDataSetChanged();
                    ebc_num=TextViewUtil.getTextString(et_ebc_num);
                    tv_ebc.setText(ebc_num);
                    LogUtil.logD("ebc_num="+ebc_num);
                }
            }
        });


    }
    @OnClick(R.id.tv_pay)
    void onclick(View v){
        switch (v.getId()){
            case R.id.tv_pay:
                // The accepted range is 5 to 10000 inclusive: "4" gets the minimum message and
                // "10001" the maximum one. Text that isn't an int, including a number beyond int
                // range, also gets the maximum message.
                if (!StringUtil.isEmpty(ebc_num)){
                    int n;
                    try {
                        n=Integer.parseInt(ebc_num);
                    } catch (NumberFormatException e) {
                        ToastUtil.toastShort(mContext,"最多10000个");
                        break;
                    }
                    if (n<5){
                        ToastUtil.toastShort(mContext,"最少5个");
                    }else if(n>10000){
                        ToastUtil.toastShort(mContext,"最多10000个");
                    }else{
                        click();
                    }
                }else{
                    ToastUtil.toastShort(mContext,"ebc数量不能为空");
                }

                break;
        }
    }
    /**
     * Builds a new password popup on each valid pay tap. Submit goes ahead only with at least six
     * characters entered, and buy receives the popup so it can close it on success.
     */
    public void click() {
        final View view = View.inflate(this, R.layout.layout_test, null);
        Button btn_subm = (Button) view.findViewById(R.id.but_submit);

        TextView tv_text=(TextView)view.findViewById(R.id.tv_paytext);
        tv_text.setText("EBC余额");

        final PasswordInputView again_paypswd_pet = (PasswordInputView) view
                .findViewById(R.id.again_paypswd_pet);

        final PopWindow popWindow = new PopWindow(PunchPlayActivity.this,"","" , PopWindow.PopWindowStyle.PopUp);
        popWindow.setView(view);
        popWindow.show();


        btn_subm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Turning the length into text and parsing it back is the same as comparing the
                // length with 6.
                String swtr = again_paypswd_pet.getText().length() + "";
                if (!(Integer.parseInt(swtr) < 6)) {

                    buy(popWindow,again_paypswd_pet.getText().toString());

                } else {
                    ToastUtil.toastShort(mContext,"请正确输入支付密码");
                }

            }
        });
    }
    /**
     * Sends the stored username, the password and ebc_num. The server's message is toasted first.
     * On 200 the screen finishes and the popup closes. Codes 250, 302 and 350 add their own toast
     * and leave the popup open for another try. A null body throws and is only printed.
     */
    private void buy(final PopWindow popWindow, String pwd){
        try {
            showWaitDialog();
            Call<CommentEntity> call = ServerUtils.getInstance().create(Server.class).partakeSing(UserInfoDataSave.get(mContext,"username"),pwd,ebc_num);
            call.enqueue(new Callback<CommentEntity>() {
                @Override
                public void onResponse(Response<CommentEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        CommentEntity partakeResponse = response.body();
                        ToastUtil.toastShort(mContext,partakeResponse.getErrorMessage());
                        if(partakeResponse.getNetCode()==200){
                            // When the screen beneath is PunchActivity, its onResume reloads the
                            // challenge state after this one closes.
                            finish();
                            LogUtil.logD("getErrgetErr"+"成功");
                            ToastUtil.toastShort(mContext,"支付成功");
                            popWindow.dismiss();
                        }else if(partakeResponse.getNetCode()==250){
                            ToastUtil.toastShort(mContext,"ebc不足");
                        }else if(partakeResponse.getNetCode()==302){
                            ToastUtil.toastShort(mContext,"当天不能重复参与");
                        }else if(partakeResponse.getNetCode()==350){
                            ToastUtil.toastShort(mContext,"支付密码错误");
                        }
                    } catch (Exception e) {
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
            e.printStackTrace();
            dismissWaitDialog();
            LogUtil.logD("onFailure-----getMessage--" + e.getMessage());
        }
    }
    private void initBaseData() {
        mTypeAdapter = new PunchTypeAdapter(mContext);
        gv_mission_state.setAdapter(mTypeAdapter);
        gv_mission_state.setOnItemClickListener(new OnTypeItemClickListener());
        // One Info per array label, with the first selected. ebc_num is then set to "10" directly,
        // not read from that entry.
        String[] perArrays = ResUtil.getStringArrays(R.array.punch_tab);
        List<String> strings = Arrays.asList(perArrays);
        for (int i = 0; i < strings.size(); i++) {
            Info info =new Info();
            info.setName(strings.get(i));
            if (i == 0) {//默认选中
                info.setState(1);
            } else {
                info.setState(0);
            }
            titleList.add(info);
        }

        ebc_num="10";
        tv_ebc.setText(ebc_num);
        mTypeAdapter.setData(titleList);
        mTypeAdapter.notifyDataSetChanged();
    }
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PunchPlayActivity.class);
        context.startActivity(intent);
    }
    /**
     * 选择支付的ebc
     */
    class OnTypeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) { //position 选中的
            for (int i = 0; i < titleList.size(); i++) {
                titleList.get(i).setState(0);
            }
            // The last character of the label is cut off to get the amount, so a four-character
            // label keeps its first three. An empty label would throw here. The text field is not
            // updated.
            ebc_num=titleList.get(position).getName().substring(0,titleList.get(position).getName().length()-1); //去掉最后一个字符
            titleList.get(position).setState(1);
            mTypeAdapter.notifyDataSetChanged();
            tv_ebc.setText(ebc_num);
            LogUtil.logD("ebc_num="+ebc_num);
        }
    }
    /**
     * Grid entry: name holds the array label, and state is 1 for the selected entry and 0 for the
     * rest.
     */
    public class Info{
        public String name;
        public int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
