package org.alvelia.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments, with the FragmentTabHost API. Unlike FragmentTabHost, a tab
 * switch hides the previous fragment and shows the next one instead of detaching it, so each
 * fragment keeps its views and state and gets onHiddenChanged. The layout holds a TabWidget
 * (android:id/tabs) and a FrameLayout (android:id/tabcontent), as for TabHost.
 */
public class OriginalityFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

  private final List<TabInfo> mTabs = new ArrayList<>();
  private Context mContext;
  private FragmentManager mFragmentManager;
  private int mContainerId;
  private OnTabChangeListener mOnTabChangeListener;
  private TabInfo mLastTab;

  static final class TabInfo {
    final String tag;
    final Class<?> clss;
    final Bundle args;
    Fragment fragment;

    TabInfo(String tag, Class<?> clss, Bundle args) {
      this.tag = tag;
      this.clss = clss;
      this.args = args;
    }
  }

  /**
   * Gives each tab an empty placeholder view; the fragment is the real content.
   */
  static class DummyTabFactory implements TabContentFactory {
    private final Context mContext;

    DummyTabFactory(Context context) {
      mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
      View v = new View(mContext);
      v.setMinimumWidth(0);
      v.setMinimumHeight(0);
      return v;
    }
  }

  public OriginalityFragmentTabHost(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setup(Context context, FragmentManager manager, int containerId) {
    super.setup();
    mContext = context;
    mFragmentManager = manager;
    mContainerId = containerId;
    super.setOnTabChangedListener(this);
  }

  @Override
  public void setOnTabChangedListener(OnTabChangeListener l) {
    mOnTabChangeListener = l;
  }

  public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
    tabSpec.setContent(new DummyTabFactory(mContext));
    TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
    // A fragment that the manager restored for this tag is reused and hidden until its tab is chosen.
    info.fragment = mFragmentManager.findFragmentByTag(info.tag);
    if (info.fragment != null && !info.fragment.isHidden()) {
      mFragmentManager.beginTransaction().hide(info.fragment).commit();
    }
    mTabs.add(info);
    addTab(tabSpec);
  }

  @Override
  public void onTabChanged(String tabId) {
    FragmentTransaction ft = doTabChanged(tabId);
    if (ft != null) {
      ft.commit();
    }
    if (mOnTabChangeListener != null) {
      mOnTabChangeListener.onTabChanged(tabId);
    }
  }

  private FragmentTransaction doTabChanged(String tabId) {
    TabInfo newTab = null;
    for (TabInfo tab : mTabs) {
      if (tab.tag.equals(tabId)) {
        newTab = tab;
      }
    }
    if (newTab == null || mLastTab == newTab) {
      return null;
    }
    FragmentTransaction ft = mFragmentManager.beginTransaction();
    if (mLastTab != null && mLastTab.fragment != null) {
      ft.hide(mLastTab.fragment);
    }
    if (newTab.fragment == null) {
      newTab.fragment = Fragment.instantiate(mContext, newTab.clss.getName(), newTab.args);
      ft.add(mContainerId, newTab.fragment, newTab.tag);
    } else {
      ft.show(newTab.fragment);
    }
    mLastTab = newTab;
    return ft;
  }
}
