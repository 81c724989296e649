/*
 * Shows a list of images full screen in a swipeable pager, with a "current/total" counter above
 * it. Each entry is either a relative path added to a fixed remote base address (mode 0) or a
 * local file path (mode 1). Callers choose the mode, list and start index with setImgList or
 * setImgPath before the dialog is first shown, because onCreate builds the pager from those
 * fields. The adapter reads the shared mode flag for every page, and tapping any image calls
 * onBackPressed to close the dialog.
 */
package org.alvelia.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

import org.alvelia.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigImgDialog extends Dialog {

  private Window window = null;
  private List<String> list;
  private TextView item;
  private HackyViewPager mViewPager;
  /**
   * Index of the first page to show; the pager's own page changes do not update it.
   */
  private int position;
  /**
   * Source mode: 0 means each entry is appended to the remote base address, and 1 means each entry
   * is a local file path; it is 0 unless a setter changes it.
   */
  private int path_or_url = 0;
  /**
   * Kept for layout inflation and Glide loads, and cast to Activity to read the display size.
   */
  private Context context;

  public ShowBigImgDialog(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Only this constructor calls windowDeploy, so only themed dialogs get the transparent window
   * background.
   */
  public ShowBigImgDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
    windowDeploy(0, 0);
  }

  /**
   * Must be called before the dialog is first shown; a null list makes onCreate throw when it
   * reads list.size().
   */
  public void setImgList(List<String> list, int position) {
    this.path_or_url = 0;
    this.list = list;
    this.position = position;
  }

  public void setImgPath(List<String> list, int position) {
    this.path_or_url = 1;
    this.list = list;
    this.position = position;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only the multi-image pager layout is built here.
    displayBigImgSlidOpen();
  }

  //设置窗口显示
  public void windowDeploy(int x, int y) {
    window = getWindow(); //得到对话框窗口
    window.setBackgroundDrawableResource(R.color.transparent); //设置对话框背景为透明
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.x = x;
    wl.y = y;

    window.setAttributes(wl);
  }

  /**
   * Single-image variant: shows only list.get(position), center-cropped, in a PhotoView whose tap
   * closes the dialog.
   */
  private void displayBigImgSlidDown() {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.dialog_displays_big_picture_slide_down, null);
    setContentView(view);

    PhotoView photoView = view.findViewById(R.id.imv_full_screen);
    PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
    attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

      @Override
      public void onViewTap(View view, float x, float y) {
        onBackPressed();
      }
    });
    // In mode 0 an entry such as "/a.jpg" is loaded from the base address followed by "/a.jpg"; in
    // any other mode it is read as a File.
    if (path_or_url == 0) {
      Glide.with(context)
          .setDefaultRequestOptions(
              new RequestOptions().centerCrop().dontAnimate().error(R.mipmap.ic_default_bg)
                  .placeholder(R.mipmap.ic_default_bg))
          .load("http://app.images.example" + list.get(position))
          .into(photoView);
    } else {
      Glide.with(context)
          .setDefaultRequestOptions(
              new RequestOptions().centerCrop().dontAnimate().error(R.mipmap.ic_default_bg)
                  .placeholder(R.mipmap.ic_default_bg))
          .load(new File(list.get(position)))
          .into(photoView);
    }
  }

  private void displayBigImgSlidOpen() {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.dialog_displays_big_picture_slide_open, null);
    setContentView(view);
    mViewPager = view.findViewById(R.id.vp_displays_big_img);
    item = view.findViewById(R.id.tv_displays_big_img_item);
    ImageView backImageView = view.findViewById(R.id.ImageView_back);
    // The tap listener on the back image closes the dialog the same way a tap on a picture does.
    PhotoViewAttacher attacher = new PhotoViewAttacher(backImageView);
    attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
      @Override
      public void onViewTap(View view, float x, float y) {
        onBackPressed();
      }
    });
    mViewPager.setAdapter(new DisplayBigImgSlidAdapter());
    // The adapter is set first so the pager knows the page count before it jumps to the start
    // index.
    mViewPager.setCurrentItem(position);
    // The counter is 1-based: a start index of 2 in a 5-item list shows "3/5".
    item.setText(position + 1 + "/" + list.size());

    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // This position parameter hides the field, so the counter follows the swiped page while
        // the field keeps the start index.
        item.setText(position + 1 + "/" + list.size());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Sizes the window to the full display width and height; the context must be an Activity or
    // the cast throws ClassCastException.
    Window dialogWindow = getWindow();
    WindowManager m = ((Activity) context).getWindowManager();
    WindowManager.LayoutParams p = dialogWindow.getAttributes();
    dialogWindow.setGravity(Gravity.CENTER);
    Display d = m.getDefaultDisplay();
    p.width = d.getWidth();
    p.height = d.getHeight();
    dialogWindow.setAttributes(p);
  }

  /**
   * Builds a new PhotoView for each page and adds it to the container. destroyItem removes it
   * again, and isViewFromObject compares by identity because instantiateItem returns the view
   * itself as the page key.
   */
  private class DisplayBigImgSlidAdapter extends PagerAdapter {

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
      PhotoView photoView = new PhotoView(container.getContext());
      photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

        @Override
        public void onViewTap(View view, float x, float y) {
          onBackPressed();
        }
      });
      Log.d("shiwtshiwt", "displayBigImgSlidDown: " + list.get(position));
      if (path_or_url == 0) {
        // Unlike the single-image variant, no centerCrop is applied here; the placeholder and
        // error image are the same default drawable.
        Glide.with(context)
            .setDefaultRequestOptions(
                new RequestOptions().dontAnimate().error(R.mipmap.ic_default_bg)
                    .placeholder(R.mipmap.ic_default_bg))
            .load("http://app.images.example" + list.get(position))
            .into(photoView);
      } else {
        Glide.with(context)
            .setDefaultRequestOptions(
                new RequestOptions().dontAnimate().error(R.mipmap.ic_default_bg)
                    .placeholder(R.mipmap.ic_default_bg))
            .load(new File(list.get(position)))
            .into(photoView);
      }
      container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      return photoView;
    }

    @Override
    public int getCount() {
      // Reads the shared list directly, so replacing the list after the pager is built does not
      // notify the pager.
      return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}
