/*
 * Contact screen with two text views: tapping one copies its current text to the system clipboard
 * and shows a toast that repeats the copied text. addBody inflates and binds the layout, then
 * initBaseData sets the title, and the static startActivity opens the screen from a Context.
 */
package org.alvelia.activity.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

public class OfficialActivity extends BaseTitleTopBarFragmentActivity{
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_official, $parent);
        ButterKnife.bind(this);
        initBaseData();
    }

    /**
     * 初始数据信息
     */
    private void initBaseData() {
        mTopTitle.setText("联系官方");
        onLeftClick(this);
    }

    @OnClick({R.id.textView2,R.id.textView1})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.textView2:
                // The text is read at tap time, so whatever textView2 shows at that moment is
                // copied. The two cases differ only in which view they read.
                String s = TextViewUtil.getTextString(textView2);
                ClipboardManager clim = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clim.setText(s);
                ToastUtil.toastShort(mContext,"复制成功!"+s);
                break;
            case R.id.textView1:
                String sd = TextViewUtil.getTextString(textView1);
                ClipboardManager clo = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clo.setText(sd);
                ToastUtil.toastShort(mContext,"复制成功!"+sd);
                break;
        }
    }
    /**
     * Adds no extras and no new-task flag, so callers pass an Activity context.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,OfficialActivity.class));
    }
}
