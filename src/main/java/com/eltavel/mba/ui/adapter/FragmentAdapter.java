/*
 * Serves a prebuilt list of fragments to a ViewPager, and a null list gives zero pages. The state
 * pager base saves and destroys the fragments that move off screen, while this adapter only hands
 * back the list entries.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mTabFragment;
    public FragmentAdapter(FragmentManager fm, List<Fragment> mTabFragment) {
        super(fm);
        this.mTabFragment=mTabFragment;

    }
    @Override
    public Fragment getItem(int i) {
        if(mTabFragment!=null){
            return mTabFragment.get(i);
        }
        return  null;
    }


    @Override
    public int getCount() {
        if(mTabFragment!=null){
            return mTabFragment.size();
        }
        return 0;
    }


}
