/*
 * Serves a list of fragments to a ViewPager by index, with optional titles; getItem and getCount
 * read the stored list reference on every call.
 */
package com.valledor.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class AdapterViewPager extends FragmentStatePagerAdapter {
    private List<Fragment> mList;
    private CharSequence[] mTitles;

    public AdapterViewPager(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mList = fragments;
    }

    public AdapterViewPager(FragmentManager fragmentManager, List<Fragment> fragments, CharSequence... titles) {
        super(fragmentManager);
        mList = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return mList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the titles array, or no titles at all, fall back to the
        // superclass title, so fewer titles than pages is allowed.
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
