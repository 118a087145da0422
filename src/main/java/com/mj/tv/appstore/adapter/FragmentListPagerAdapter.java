/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter. destroyItem
 * does nothing and saveState returns null, so pages stay attached once created and no page state
 * is saved. setPrimaryItem records the page currently shown in currentFragment.
 */
package com.mj.tv.appstore.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * view pager fragment
 *
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    /**
     * Stays null until the pager calls setPrimaryItem for the first time.
     */
    public Fragment currentFragment;

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.fragments = fragments == null ? new ArrayList<>() : fragments;
    }


    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before the superclass call, so currentFragment is already set when the base
        // class runs.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
