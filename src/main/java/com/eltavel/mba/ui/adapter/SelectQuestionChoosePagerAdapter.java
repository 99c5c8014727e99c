/*
 * Builds one SelectQuestionPageFragment per question in the caller's list for a multiple-choice
 * answering pager. Each page gets the question's options, title, image, answer and type title,
 * along with the total count and its own index.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.ui.fragment.SelectQuestionPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择题答题页
 */
public class SelectQuestionChoosePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is kept by reference, so page count and page content follow whatever that
     * list holds when the pager asks.
     */
    private List<QuestionListBean> list;

    public SelectQuestionChoosePagerAdapter(FragmentManager fm, List<QuestionListBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Each question's option list must be an ArrayList instance for the cast to succeed.
        return SelectQuestionPageFragment.getInstance((ArrayList) list.get(position).getOptionList(), list.get(position).getQuestionTitle(),
                list.get(position).getQuestionImg(), list.get(position).getQuestionAnswer(), list.size(), position, list.get(position).getTypeTitle());

    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//FragmentStatePagerAdapter类会根据这个值重新刷新fragment
    }
}
