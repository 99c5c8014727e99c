/*
 * Builds one pager page per question entry, choosing the fragment by question type. Types "2" and
 * "3" get the two English history question fragments. Every other type, including null, gets the
 * select-question fragment, which also receives totalNum.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.fragment.PlanEnglishFillHisQuestionPageFragment;
import com.eltavel.mba.ui.fragment.PlanEnglishHisQuestionPageFragment;
import com.eltavel.mba.ui.fragment.PlanSelectQuestionPageFragment;

import java.util.List;

public class PlanTestChoosePagerAdapter extends FragmentStatePagerAdapter {

    private List<QuestionCollectListBean> list;
    private int totalNum;

    public PlanTestChoosePagerAdapter(FragmentManager fm, List<QuestionCollectListBean> list, int totalNum) {
        super(fm);
        this.list = list;
        this.totalNum = totalNum;
    }

    @Override
    public Fragment getItem (int position){
        String questionType = list.get(position).getQuestionType();
        // The constant-first equals sends a null question type to the default branch instead of
        // throwing.
        if ("2".equals(questionType)) {
            return PlanEnglishFillHisQuestionPageFragment.getInstance(list.get(position), position);
        } else if ("3".equals(questionType)) {
            return PlanEnglishHisQuestionPageFragment.getInstance(list.get(position), position);
        } else {
            return PlanSelectQuestionPageFragment.getInstance(list.get(position), position, totalNum);
        }
    }
    @Override
    public int getCount () {
        return list.size();
    }
    @Override
    public int getItemPosition (Object object){
        // POSITION_NONE makes every page be recreated on notifyDataSetChanged, so pages reflect
        // the current list.
        return POSITION_NONE;
    }
}
