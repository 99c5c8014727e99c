/*
 * Supplies one pager page per question. Each page is a fragment built from that question's option
 * list, its detail string and the question object. isfill picks the fill-in fragment or the choice
 * fragment for all pages.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.OptionListBeanCollect;
import com.eltavel.mba.ui.fragment.PlanEnglishHisAnswerPagerFragment;
import com.eltavel.mba.ui.fragment.PlanEnglishHisFillAnswerPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PlanEnglishHisAnsChoosePagerAdapter extends FragmentStatePagerAdapter {

    private List<OptionListBeanCollect> optionList;
    private List<String> questionDetails;
    private int isfill = 0;

    public PlanEnglishHisAnsChoosePagerAdapter(FragmentManager fm, List<OptionListBeanCollect> optionList, List<String> questionDetails, int isfill) {
        super(fm);
        this.optionList = optionList;
        this.questionDetails = questionDetails;
        this.isfill = isfill;
    }

    @Override
    public Fragment getItem(int position) {
        // isfill is fixed at construction, so every page uses one fragment type. questionDetails
        // needs at least as many entries as optionList, or getItem throws
        // IndexOutOfBoundsException.
        if (1 == isfill) {
            return PlanEnglishHisFillAnswerPagerFragment.getInstance((ArrayList) optionList.get(position).getOptionList(), position, questionDetails.get(position), optionList.get(position));
        }
        return PlanEnglishHisAnswerPagerFragment.getInstance((ArrayList) optionList.get(position).getOptionList(), position, questionDetails.get(position), optionList.get(position));
    }

    @Override
    public int getCount() {
        return optionList.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
        // instead of reusing existing fragments.
        return POSITION_NONE;
    }
}
