/*
 * Serves a prebuilt list of fragments to a ViewPager and also gives each page a title from a
 * parallel list, so it can back a tab strip bound to the pager.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mTabFragment;
    private List<String> mTitles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> mTabFragment, List<String> mTitles) {
        super(fm);
        this.mTabFragment = mTabFragment;
        this.mTitles = mTitles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles is indexed by page position, so it needs at least as many entries as
        // mTabFragment; a null mTitles fails here even when fragments exist.
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        if (mTabFragment != null) {
            return mTabFragment.get(i);
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        if (mTabFragment != null) {
            return mTabFragment.size();
        }
        return 0;
    }
}
