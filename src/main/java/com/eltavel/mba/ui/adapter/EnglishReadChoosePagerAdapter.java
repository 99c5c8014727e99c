/*
 * Builds one ViewPager page per reading question. Each page gets that question's option list, its
 * index, the question-detail string at the same index and the whole entry. A type of 1 selects a
 * resolve fragment that also gets the analysis and answer strings for that index, and any other
 * type selects the plain answer fragment. Because getItemPosition returns POSITION_NONE, all pages
 * are rebuilt after notifyDataSetChanged.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.ui.fragment.EnglishAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.EnglishAnswerResolvePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class EnglishReadChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<OptionListBeanX> list;
    private int mType = 0;
    private List<String> questionAnalysis=new ArrayList<>();
    private List<String> questionDetailList;
    private List<String> questionAnswers=new ArrayList<>();

    /**
     * This constructor leaves the analysis and answer lists empty, so it only suits types other
     * than 1.
     */
    public EnglishReadChoosePagerAdapter(FragmentManager fm, List<OptionListBeanX> list, List<String> questionDetailList,int type) {
        super(fm);
        this.list = list;
        mType=type;
        this.questionDetailList=questionDetailList;
    }

    public EnglishReadChoosePagerAdapter(FragmentManager fm, List<OptionListBeanX> list, List<String> questionDetailList,List<String> questionAnalysis,int type,List<String> questionAnswers) {
        super(fm);
        this.list = list;
        mType=type;
        this.questionDetailList=questionDetailList;
        this.questionAnalysis=questionAnalysis;
        this.questionAnswers=questionAnswers;
    }
    @Override
    public Fragment getItem(int position) {
        // Every index-matched list is read at position while getCount follows list alone, so each
        // list used must be at least as long as list.
        if (mType ==1){
            return EnglishAnswerResolvePagerFragment.getInstance((ArrayList) list.get(position).getOptionList(),
                    position,questionDetailList.get(position),questionAnalysis.get(position),questionAnswers.get(position),list.get(position));

        }
        return EnglishAnswerPagerFragment.getInstance((ArrayList) list.get(position).getOptionList(), position,questionDetailList.get(position),list.get(position));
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
