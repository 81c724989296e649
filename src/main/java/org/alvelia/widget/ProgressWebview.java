/*
 * Adds a horizontal ProgressBar, three density-independent pixels high, at the WebView's top-left
 * corner and drives it from the WebChromeClient's progress callback. The bar shows the progress
 * while loading is below 100 and is hidden at 100.
 */
package org.alvelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin horizontal progress bar along its top edge. The bar follows the page's load
 * progress and hides when loading reaches 100.
 */
public class ProgressWebview extends WebView {

  private final ProgressBar mProgressBar;

  public ProgressWebview(Context context, AttributeSet attrs) {
    super(context, attrs);
    mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    int height = (int) (3 * context.getResources().getDisplayMetrics().density);
    // WebView is an AbsoluteLayout, so x = 0, y = 0 pins the bar to the top edge across the full
    // width.
    mProgressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
    mProgressBar.setMax(100);
    // Setting a WebChromeClient replaces any earlier one, so a later setWebChromeClient call would
    // stop these updates.
    addView(mProgressBar);
    setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress >= 100) {
          mProgressBar.setVisibility(View.GONE);
        } else {
          mProgressBar.setVisibility(View.VISIBLE);
          mProgressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
      }
    });
  }
}
