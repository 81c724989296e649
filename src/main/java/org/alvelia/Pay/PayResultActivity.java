/*
 * Shows the outcome of a payment. startActivity passes a pay_state extra, and addBody inflates the
 * layout, binds the views and sets the title, text and icon to success when that extra is 1 and to
 * failure otherwise. The screen enrols through addDeleteActivity so that
 * OriginalityApplication.claerActivity can finish it.
 */
package org.alvelia.Pay;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.util.UIUtils;

public class PayResultActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageview)
    ImageView imageview;

    @Override
    public void addBody(ViewGroup container) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_paysucceed, container);
        // Binding must follow inflate, because the bound views are looked up in the layout just
        // added to the container.
        ButterKnife.bind(this);

        initBaseData();
        onLeftClick(this);
    }

    private void initBaseData() {
        // A missing extra reads as the default 0 and so shows the failure state, as does any value
        // other than 1.
        if (getIntent().getIntExtra("pay_state", 0) ==1) {
            mTopTitle.setText("支付成功");
            textView.setText("支付成功");
            imageview.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_succeed));
        } else {
            mTopTitle.setText("支付失败");
            textView.setText("支付失败");
            imageview.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_defeat));
        }
    }

    /**
     *
     * @param context
     * @param pay_state 1支付成功  其他支付失败
     */
    public static void startActivity (Context context , int pay_state){
        Intent intent = new Intent(context,PayResultActivity.class);
        intent.putExtra("pay_state",pay_state);
        context.startActivity(intent);
    }
}
