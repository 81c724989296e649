/*
 * Supplies a ViewPager with two tabs for one lecturer: a course list built from the lecturer code
 * and an introduction page built from the intro URL. Both fragments are created once in the
 * constructor and handed back by position.
 */
package org.alvelia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.fragment.AllcoursesFragment;
import org.alvelia.fragment.TeacherIntroductionFragment;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseNoTitleBarFragment> mFragmentList;
    private final String[] TITLES = { "全部课程", "讲师介绍" };

    private String lecturerCaode;
    private String lecturerIntroUrl;

    public TabFragmentPagerAdapter(FragmentManager fm, String caode, String lecturerIntroUrl) {
        super(fm);
        lecturerCaode = caode;
        this.lecturerIntroUrl = lecturerIntroUrl;

        mFragmentList = new ArrayList<BaseNoTitleBarFragment>();
        // TITLES drives the fragment count, the page titles and this loop. Adding a title
        // therefore also needs a matching case in instanceFragment, which returns null for any
        // other position.
        for (int i = 0; i < TITLES.length; i++) {
            mFragmentList.add(instanceFragment(i));
        }
    }

    @Override
    public Fragment getItem(int position) {
        // This returns the prebuilt instance, and FragmentPagerAdapter calls it only when it holds
        // no fragment for that position yet.
        return mFragmentList.get(position);
    }

    private BaseNoTitleBarFragment instanceFragment(int position) {
        BaseNoTitleBarFragment imgFragment = null;
        switch (position) {
            case 0:
                imgFragment = AllcoursesFragment.newInstance(lecturerCaode);
                break;
            case 1:
                imgFragment =  TeacherIntroductionFragment.newInstance(lecturerIntroUrl);
                break;
        }
        return imgFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
