/*
 * Serves a fixed list of fragments to a ViewPager, with one title per page. titles must have at
 * least as many entries as fragments, because getCount comes from the fragment list alone.
 */
package com.galvafen.sdk.internal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed ViewPager: fragment i is titled titles[i] (the tab strip shows the titles).
 */
public class StripCommonAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<Fragment> fragments;

    public StripCommonAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The adapter asks for a page only when its FragmentManager does not already hold that
        // page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
