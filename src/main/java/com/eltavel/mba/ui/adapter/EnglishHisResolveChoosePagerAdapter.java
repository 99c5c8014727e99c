/*
 * Provides a ViewPager with one resolve-question fragment per collected question entry. Each
 * fragment gets the entry, its index and the collect value fixed at construction. The page count
 * follows the list size, and because getItemPosition returns POSITION_NONE, the pager drops and
 * recreates every page whenever notifyDataSetChanged is called.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.fragment.EnglishHisResloveQuestionPageFragment;

import java.util.List;

public class EnglishHisResolveChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<QuestionCollectListBean> list;
    private int collect;
    public EnglishHisResolveChoosePagerAdapter(FragmentManager fm, List<QuestionCollectListBean> list,int collect) {
        super(fm);
        this.list=list;
        this.collect=collect;
    }

    @Override
    public Fragment getItem(int position) {
        return EnglishHisResloveQuestionPageFragment.getInstance(list.get(position),position,collect);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        //这个方法用来告诉ViewPager数据集发生了变化
        //POSITION_NONE 相当于数据集发生了变化，所有的子View都要重绘
        return PagerAdapter.POSITION_NONE;
    }
}
