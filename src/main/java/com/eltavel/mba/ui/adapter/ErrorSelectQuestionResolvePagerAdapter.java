/*
 * Supplies one resolve-page fragment per collected question to a ViewPager. Each fragment is built
 * from the question's option list, analysis, title, two answer fields and the bean itself.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.fragment.ErrorSelectQuestionResolvePageFragment;

import java.util.ArrayList;
import java.util.List;

public class ErrorSelectQuestionResolvePagerAdapter extends FragmentStatePagerAdapter {
    private List<QuestionCollectListBean> list;

    public ErrorSelectQuestionResolvePagerAdapter(FragmentManager fm, List<QuestionCollectListBean> list) {
        super(fm);
        this.list = list;

    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and the cast needs the bean's option list to be an
        // ArrayList at runtime.
        return ErrorSelectQuestionResolvePageFragment.getInstance((ArrayList) list.get(position).getOptionList(),
                list.get(position).getQuestionAnalysis(), list.get(position).getQuestionTitle(),
                list.get(position).getQuestionAnswer(), list.get(position).getAnswer(), list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so list changes reach pages that already exist.
        return POSITION_NONE;
    }
}
