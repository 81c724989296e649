/*
 * Splash screen that fades its image from alpha 0.8 to 1.0 over 1500 ms. When the fade ends, it
 * opens LoginActivity if StringUtil.isEmpty reports the stored username empty, and otherwise opens
 * MainActivity with 0. It then finishes, so back does not return to the splash. onDestroy stops
 * the animator so a screen being destroyed does not launch the next one.
 */
package org.alvelia.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.LoginActivity;
import org.alvelia.util.StringUtil;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Draws the window under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        init();
    }

    /**
     * Kept as a field so onDestroy can reach the running animator.
     */
    ObjectAnimator oa;

    private void init() {
        oa = ObjectAnimator.ofFloat(img, "alpha", 0.8f, 1.0f);
        oa.setDuration(1500);
        oa.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                String username = UserInfoDataSave.get(SplashActivity.this, "username");
                if (StringUtil.isEmpty(username)) {
                    LoginActivity.startActivity(SplashActivity.this);
                } else {
                    MainActivity.startAcitivy(SplashActivity.this, 0);
                }
                // Finishing after starting the next screen removes the splash from the back stack.
                finish();
            }
        });
        oa.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (oa != null) {
            // Cancelling a running animator also calls onAnimationEnd, so listeners are removed
            // first and the next screen does not open during destroy.
            oa.removeAllListeners();
            oa.cancel();
            oa = null;
        }

    }
}
