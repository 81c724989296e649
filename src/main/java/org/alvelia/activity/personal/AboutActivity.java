/*
 * Shows the app version, the service phone and the value from getService_qq, all read from the
 * cached base data held by UserManager. Tapping the phone row reads the displayed number and stops
 * if it is empty. When permission request code 1 returns granted, the number kept in srvice_phone
 * is dialed through AppUtil; otherwise a toast reports that authorization failed.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.api.entity.user.AppBaseDataVO;
import org.alvelia.util.AppUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.SystemUtils;
import org.alvelia.util.TextViewUtil;

public class AboutActivity extends BaseTitleTopBarFragmentActivity implements View.OnClickListener {

    private RelativeLayout mRyPhone;
    private TextView mTvVersion;
    private TextView mTvPhone;
    private TextView mTvWeb;

    @Override
    public void addBody(ViewGroup $parent) {
        LayoutInflater.from(mContext).inflate(R.layout.activity_about, $parent);
        mTopTitle.setText(ResUtil.getString(R.string.about_persoal));
        onLeftClick(this);
        initView();
        initBaseData();
    }

    private void initView() {
        mRyPhone = (RelativeLayout) findViewById(R.id.activity_about_ry_phone);
        mTvVersion = (TextView) findViewById(R.id.activity_about_tv_version);
        mTvPhone = (TextView) findViewById(R.id.activity_about_tv_phone);
        mTvWeb = (TextView) findViewById(R.id.activity_about_tv_web);
        mRyPhone.setOnClickListener(this);
    }

    private void initBaseData() {
        // Assumes the base data was loaded earlier; a null here would throw.
        AppBaseDataVO baseData = UserManager.getInstanse().getAppBaseData();
        String versionName = SystemUtils.getPackageInfo().versionName;
        String service_qq = baseData.getService_qq();
        // Kept in a field so the permission callback can dial it later.
        srvice_phone = baseData.getService_phone();
        // The package's versionName is formatted into the version_name_f string resource.
        mTvVersion.setText(ResUtil.getFormatString(R.string.version_name_f, versionName));
        mTvPhone.setText(srvice_phone);
        mTvWeb.setText(service_qq);

    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }
    private String official_website;
    private String srvice_phone;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_about_ry_phone:
                // The number is taken from the text view, so it is whatever initBaseData
                // displayed.
                String phone = TextViewUtil.getTextString(mTvPhone);
                if (TextUtils.isEmpty(phone)) {
                    return;
                } else {

                }
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // An empty grantResults array, as happens when the request is cancelled, is treated the
        // same as a denial.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppUtil.CallPhone(mContext,srvice_phone);
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            default:
                break;
        }
    }
}
