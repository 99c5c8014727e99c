/*
 * Creates one resolve-view fragment per collected question. Each fragment gets the entry's option
 * list, its index, the answer and analysis strings at that index, the entry itself and the collect
 * value. The page count follows optionList alone, so the answer and analysis lists must reach
 * every index it covers. Because getItemPosition returns POSITION_NONE, all pages are rebuilt on
 * notifyDataSetChanged.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.ui.fragment.EnglishHisResolveAnswerPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class EnglishHisAnsResolveChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<OptionListBeanCollect> optionList;
    /**
     * Passed unchanged to every page fragment.
     */
    private int collect = 0;
    private List<String> questionDetails;
    private List<String> questionAnswerList;
    private List<String> questionAnalysisList;


    public EnglishHisAnsResolveChoosePagerAdapter(FragmentManager fm, List<OptionListBeanCollect> optionList, List<String> questionDetails, List<String> questionAnswerList, List<String> questionAnalysisList, int collect) {
        super(fm);
        this.optionList = optionList;
        this.questionDetails = questionDetails;
        this.questionAnswerList=questionAnswerList;
        this.questionAnalysisList=questionAnalysisList;
        this.collect = collect;
    }

    @Override
    public Fragment getItem(int position) {
        // When question details are present, the page also gets the detail string at its index, so
        // that list must then be as long as optionList. A null or empty details list picks the
        // getInstance overload that has no detail argument.
        if (null != questionDetails && questionDetails.size() > 0) {
            return EnglishHisResolveAnswerPagerFragment.getInstance((ArrayList) optionList.get(position).getOptionList(), position, questionDetails.get(position),questionAnswerList.get(position),questionAnalysisList.get(position), optionList.get(position), collect);
        }
        return EnglishHisResolveAnswerPagerFragment.getInstance((ArrayList) optionList.get(position).getOptionList(), position,questionAnswerList.get(position),questionAnalysisList.get(position), optionList.get(position), collect);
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
