package org.alvelia.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over a fixed array of fragments. The titles array gives each page's title, in the
 * same order, for the indicator.
 */
public class ContentViewPagerArraysAdaper extends FragmentPagerAdapter {

  private final Fragment[] mFragments;
  private final String[] mTitles;

  public ContentViewPagerArraysAdaper(FragmentManager fm, Fragment[] fragments, String[] titles) {
    super(fm);
    mFragments = fragments;
    mTitles = titles;
  }

  @Override
  public Fragment getItem(int position) {
    return mFragments[position];
  }

  @Override
  public int getCount() {
    return mFragments.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mTitles[position];
  }
}
