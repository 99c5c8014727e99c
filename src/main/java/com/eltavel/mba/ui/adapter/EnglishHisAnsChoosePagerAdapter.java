/*
 * Builds one ViewPager page per collected question entry. Each page gets that entry's option list,
 * its index, the question-detail string at the same index and the entry itself. The isfill flag,
 * fixed at construction, picks the fill-answer fragment when it is 1 and the ordinary answer
 * fragment otherwise. Because getItemPosition returns POSITION_NONE, the pager recreates every
 * page after notifyDataSetChanged.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.ui.fragment.EnglishHisAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.EnglishHisFillAnswerPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class EnglishHisAnsChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<OptionListBeanCollect> optionList;
    private int isfill = 0;
    private List<String> questionDetails;
    public EnglishHisAnsChoosePagerAdapter(FragmentManager fm, List<OptionListBeanCollect> optionList, List<String> questionDetails, int isfill) {
        super(fm);
        this.optionList = optionList;
        this.questionDetails = questionDetails;
        this.isfill=isfill;
    }

    @Override
    public Fragment getItem(int position) {
        // Both branches read questionDetails at position, so it must hold at least as many entries
        // as optionList.
        if (1 == isfill){
            return EnglishHisFillAnswerPagerFragment.getInstance((ArrayList) optionList.get(position).getOptionList(), position, questionDetails.get(position),optionList.get(position));
        }
        return EnglishHisAnswerPagerFragment.getInstance((ArrayList) optionList.get(position).getOptionList(), position, questionDetails.get(position),optionList.get(position));
    }

    @Override
    public int getCount() {
        return optionList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        //这个方法用来告诉ViewPager数据集发生了变化
        //POSITION_NONE 相当于数据集发生了变化，所有的子View都要重绘
        return PagerAdapter.POSITION_NONE;
    }
}
