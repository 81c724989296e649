/*
 * Draws a six-box pay password field over an EditText that accepts at most six numeric password
 * digits and shows no cursor. On each draw, onDraw paints a rounded border, five dividers and one
 * dot for each character currently in getText().
 */
package org.alvelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Pay password field: six boxes in a row, with a dot in each box that holds a digit. Input is
 * limited to six digits; read it with getText().
 */
public class PasswordInputView extends EditText {

  private static final int PASSWORD_LENGTH = 6;

  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private final float density;

  public PasswordInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    density = context.getResources().getDisplayMetrics().density;
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(density);
    borderPaint.setColor(Color.parseColor("#CCCCCC"));
    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setColor(Color.BLACK);
    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    setCursorVisible(false);
    setBackgroundColor(Color.WHITE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The stroke width is density and the stroke is centred on the path, so insetting by half of
    // it keeps the border fully inside the view.
    float inset = density / 2;
    rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
    canvas.drawRoundRect(rect, 3 * density, 3 * density, borderPaint);
    float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
    // Five dividers at multiples of the box width make six boxes; on a 600 px wide view they fall
    // at 100, 200, 300, 400 and 500.
    for (int i = 1; i < PASSWORD_LENGTH; i++) {
      canvas.drawLine(i * boxWidth, 0, i * boxWidth, getHeight(), borderPaint);
    }
    // For a 100 x 60 px box the radius is 60 / 8 = 7.5 px.
    float radius = Math.min(boxWidth, getHeight()) / 8;
    int length = getText().length();
    for (int i = 0; i < length; i++) {
      // Dot i is centred in box i.
      canvas.drawCircle(boxWidth * i + boxWidth / 2, getHeight() / 2f, radius, dotPaint);
    }
  }
}
