// Stand-in for WheelSurfView (not served by Maven Central). A prize wheel of mTypeNum coloured
// slots with a go button in the middle. A click on the go button asks the listener
// (rotateBefore); startRotate(slot) spins the wheel a few turns so that it stops with that slot
// (1-based) under the pointer at the top, then calls rotateEnd(slot, its description).
// Slot icons are not drawn.
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

import java.util.ArrayList;
import java.util.List;

public class WheelSurfView extends FrameLayout {

    private static final int FULL_TURNS = 3;
    private static final long ROTATE_TIME = 3000;

    private final ImageView mGoImg;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private Builder mConfig = new Builder();
    private RotateListener mRotateListener;
    private float mAngle;
    private boolean mRotating;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mGoImg = new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        addView(mGoImg, new LayoutParams(size, size, Gravity.CENTER));
        mGoImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mRotating && mRotateListener != null) {
                    mRotateListener.rotateBefore(mGoImg);
                }
            }
        });
    }

    public void setConfig(Builder config) {
        mConfig = config;
        invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        mRotateListener = rotateListener;
    }

    /**
     * Spins the wheel and stops it on slot luckIndex, counted from 1.
     */
    public void startRotate(final int luckIndex) {
        if (mRotating || mConfig.mTypeNum <= 0) {
            return;
        }
        mRotating = true;
        float slotAngle = 360f / mConfig.mTypeNum;
        float stop = (360f - (luckIndex - 1) * slotAngle) % 360f;
        ValueAnimator animator = ValueAnimator.ofFloat(mAngle, FULL_TURNS * 360f + stop);
        animator.setDuration(ROTATE_TIME);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (Float) animation.getAnimatedValue();
                invalidate();
                if (mRotateListener != null) {
                    mRotateListener.rotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAngle = mAngle % 360f;
                mRotating = false;
                if (mRotateListener != null) {
                    String des = mConfig.mDeses != null && luckIndex - 1 < mConfig.mDeses.length
                            ? mConfig.mDeses[luckIndex - 1] : "";
                    mRotateListener.rotateEnd(luckIndex, des);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = mConfig.mTypeNum;
        if (n <= 0 || mConfig.mColors == null) {
            return;
        }
        float slotAngle = 360f / n;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        for (int i = 0; i < n; i++) {
            mPaint.setColor(mConfig.mColors[i % mConfig.mColors.length]);
            canvas.drawArc(mRect, mAngle - 90 - slotAngle / 2 + i * slotAngle, slotAngle, true, mPaint);
        }
    }

    /**
     * Turns icon i by i slots, so each icon faces outwards in its own slot.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> source) {
        List<Bitmap> rotated = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            Bitmap bitmap = source.get(i);
            Matrix matrix = new Matrix();
            matrix.postRotate(360f / source.size() * i);
            rotated.add(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
        return rotated;
    }

    /**
     * The wheel's look: slot colours, descriptions and the number of slots.
     */
    public static class Builder {
        private Integer[] mColors;
        private String[] mDeses;
        private int mTypeNum;

        public Builder setmColors(Integer[] colors) {
            mColors = colors;
            return this;
        }

        public Builder setmDeses(String[] deses) {
            mDeses = deses;
            return this;
        }

        /** The icons are not drawn by this stand-in. */
        public Builder setmIcons(List<Bitmap> icons) {
            return this;
        }

        /** Only type 1 (slots drawn from the colours) is known here. */
        public Builder setmType(int type) {
            return this;
        }

        public Builder setmTypeNum(int typeNum) {
            mTypeNum = typeNum;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
