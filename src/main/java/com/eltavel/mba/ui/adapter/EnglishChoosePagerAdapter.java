/*
 * Supplies a ViewPager with one fragment per question in the options list, and the type flag fixed
 * at construction picks which fragment class is used. Each page gets that position's option list,
 * its index and the whole entry, and the resolve variant also gets the analysis and answer strings
 * at the same index. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged
 * makes the pager rebuild all pages rather than keep old ones.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.mba.model.OptionListBeanX;
import com.eltavel.mba.ui.fragment.EnglishAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.EnglishResolveFillPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class EnglishChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<OptionListBeanX> list;
    private int mType = 0;
    private List<String> questionAnalysis=new ArrayList<>();
    private List<String> questionAnswer=new ArrayList<>();

    public EnglishChoosePagerAdapter(FragmentManager fm, List<OptionListBeanX> list,int type) {
        super(fm);
        this.list = list;
        mType=type;
    }
    public EnglishChoosePagerAdapter(FragmentManager fm, List<OptionListBeanX> list,List<String> questionAnalysis,int type,List<String> questionAnswer) {
        super(fm);
        this.list = list;
        mType=type;
        this.questionAnalysis=questionAnalysis;
        this.questionAnswer=questionAnswer;
    }
    @Override
    public Fragment getItem(int position) {
        // Type 1 reads questionAnalysis and questionAnswer at the same index as list, so both must
        // hold at least getCount entries. The three-argument constructor leaves them empty, so
        // type 1 needs the five-argument constructor.
        if (1==mType){
            return EnglishResolveFillPagerFragment.getInstance((ArrayList) list.get(position).getOptionList(), position,questionAnalysis.get(position),questionAnswer.get(position),list.get(position));

        }
        return EnglishAnswerPagerFragment.getInstance((ArrayList) list.get(position).getOptionList(), position,list.get(position));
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
