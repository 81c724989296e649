/*
 * Maps a gravity and a direction to a slide animation resource; only Gravity.BOTTOM is handled,
 * and every other gravity returns -1.
 */
package org.alvelia.view.timepiker;

import android.view.Gravity;

import org.alvelia.R;

public class PickerViewAnimateUtil {
  private static final int INVALID = -1;

  public static int getAnimationResource(int gravity, boolean isAnimationIn) {
    switch (gravity) {
      case Gravity.BOTTOM:
        return isAnimationIn ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;

      default:
        return INVALID;
    }
  }
}
