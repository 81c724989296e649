// Stand-in for WheelSurfView's listener (WheelSurfView is not served by Maven Central).
// rotateBefore: the go button was clicked; rotating: each animation frame; rotateEnd: the wheel
// stopped on slot luckIndex (1-based), whose description is des.
package com.cretin.www.wheelsruflibrary.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {

    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int luckIndex, String des);
}
