/*
 * Supplies a ViewPager with one question page for each QuestionListBean. Each page gets the
 * question's options, title, answer and image, plus its own index and the total count.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.QuestionListBean;
import com.eltavel.mba.ui.fragment.WriteQuestionPageFragment;

import java.util.ArrayList;
import java.util.List;

public class WriteQuestionChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<QuestionListBean> list;

    public WriteQuestionChoosePagerAdapter(FragmentManager fm, List<QuestionListBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The option list must be an ArrayList, or the cast throws. For the third of ten
        // questions, the fragment receives a total of 10 and position 2.
        return WriteQuestionPageFragment.getInstance((ArrayList) list.get(position).getOptionList(), list.get(position).getQuestionTitle(), list.get(position).getQuestionAnswer(), list.get(position).getQuestionImg(), list.size(), position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
