package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.ui.fragment.SelectQuestionResolvePageFragment;
import com.eltavel.mba.ui.fragment.SelectQuestionWriteResolvePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a pager of answer explanations, one page per question in the caller's list. Every page is
 * built with the same answerTime. isWrite decides which of two fragment types is used for every
 * page.
 */
public class SelectQuestionResolvePagerAdapter extends FragmentStatePagerAdapter {

    private List<QuestionListBean> list;
    /**
     * Only the value 1 selects the written-answer explanation page. Any other value uses the
     * standard explanation page.
     */
    private int isWrite;
    private String answerTime;

    public SelectQuestionResolvePagerAdapter(FragmentManager fm, List<QuestionListBean> list, int isWrite, String answerTime) {
        super(fm);
        this.list = list;
        this.isWrite = isWrite;
        this.answerTime = answerTime;
    }

    @Override
    public Fragment getItem(int position) {
        if (1 == (isWrite)) {
            // The written-answer page receives the analysis image but not the question image or
            // the question bean.
            return SelectQuestionWriteResolvePageFragment.
                    getInstance((ArrayList) list.get(position).getOptionList(),
                            list.get(position).getQuestionAnalysis(),
                            list.get(position).getQuestionTitle(),
                            list.get(position).getQuestionAnswer(),
                            list.get(position).getAnalysisImg(), answerTime);
        } else {
            // The standard page also receives the question image and the whole QuestionListBean.
            return SelectQuestionResolvePageFragment.
                    getInstance((ArrayList) list.get(position).getOptionList(),
                            list.get(position).getQuestionAnalysis(),
                            list.get(position).getQuestionTitle(),
                            list.get(position).getQuestionAnswer(),
                            list.get(position).getQuestionImg(),
                            list.get(position).getAnalysisImg(), list.get(position), answerTime);
        }
    }

    @Override
    public int getCount() {
        // Follows the list held by reference, so adding questions and then calling
        // notifyDataSetChanged rebuilds the pages from the new contents.
        return list.size();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//FragmentStatePagerAdapter类会根据这个值重新刷新fragment
    }
}
