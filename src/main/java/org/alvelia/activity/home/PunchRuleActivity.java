/*
 * Shows the punch-in study rules page. addBody inflates the layout into the parent, binds the two
 * text views, and fills them with rule text in which one character range per paragraph is tinted.
 * Binding must come before initBaseData, because that method writes to textView1 and textView2.
 * startActivity launches the page from any Context.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.util.UIUtils;

public class PunchRuleActivity extends BaseTitleTopBarFragmentActivity {


    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;


    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_punch_rule,$parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("打卡学习");
    }

    private void initBaseData() {
        String string = "1.参加学习打卡计划，需支付5-500个EBC学习储备金，每日收益等于参与数量乘以收益率，支付成功后不可撤销，如需要增加，只有重新参与。\n";
        SpannableString ss1 =new SpannableString(string);
        // The span covers characters 12 up to but not including 54 of string. These offsets are
        // tied to the exact wording, so editing the text shifts which characters are tinted.
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#F96268")),12,54, 0);
        textView1.setText(ss1);

        String string2 = "2.支付后，在每天规定时间两次打卡便可一直参与，获得奖励金，但若没打早卡，您参与的EBC就会进奖金池，要继续参与只有重新支付；若没打下午卡，当天无奖励，可继续参与打卡。\n";
        SpannableString ss2 =new SpannableString(string2);
        // Same rule as above: characters 31 to 74 of string2 are tinted, and the offsets must be
        // changed together with the text.
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#F96268")),31,75, 0);
        textView2.setText(ss2);
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PunchRuleActivity.class);
        context.startActivity(intent);
    }


}
