/*
 * Serves a fixed list of ready-made fragments to a ViewPager, one page per list entry, in list
 * order.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 省/市/区选择的页面。页签由 ChoiceAreaActivity 的列表显示，所以这里没有标题。
 */
public class SelcectPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public SelcectPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so a null list (count 0) never reaches
        // this line.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
