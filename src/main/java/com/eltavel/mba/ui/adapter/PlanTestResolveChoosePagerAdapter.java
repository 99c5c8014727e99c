/*
 * Builds one resolution page per question. Types "2" and "3" share the English resolution
 * fragment, which receives collect. Every other type gets the plan resolution fragment, which
 * receives totalNun instead.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.fragment.EnglishHisResloveQuestionPageFragment;
import com.eltavel.mba.ui.fragment.PlanTestResolvePageFragment;

import java.util.List;

public class PlanTestResolveChoosePagerAdapter extends FragmentStatePagerAdapter {

    private List<QuestionCollectListBean> list;

    private int totalNun;

    private int collect;

    public PlanTestResolveChoosePagerAdapter(FragmentManager fm, List<QuestionCollectListBean> list, int collect, int totalNun) {
        super(fm);
        this.list = list;
        this.collect = collect;
        this.totalNun = totalNun;
    }

    @Override
    public Fragment getItem(int position) {
        String questionType = list.get(position).getQuestionType();
        // The null-safe comparisons send a null type to the plan resolution fragment.
        if ("2".equals(questionType)||"3".equals(questionType)) {
            return EnglishHisResloveQuestionPageFragment.getInstance(list.get(position), position, collect);
        }else {
            return PlanTestResolvePageFragment.getInstance(list.get(position), position, totalNun);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuilds every page after notifyDataSetChanged rather than keeping existing fragments.
        return POSITION_NONE;
    }
}
