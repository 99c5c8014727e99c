/*
 * Serves one question page per collected question entry and passes the entry and its index to the
 * fragment. The last position gets the fill-question fragment and every earlier position gets the
 * ordinary question fragment. Because getItemPosition returns POSITION_NONE, the pager recreates
 * all pages whenever it is notified.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.eltavel.mba.model.QuestionCollectListBean;
import com.eltavel.mba.ui.fragment.EnglishFillHisQuestionPageFragment;
import com.eltavel.mba.ui.fragment.EnglishHisQuestionPageFragment;

import java.util.List;

public class EnglishHisChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<QuestionCollectListBean> list;
    public EnglishHisChoosePagerAdapter(FragmentManager fm, List<QuestionCollectListBean> list) {
        super(fm);
        this.list=list;
    }

    @Override
    public Fragment getItem(int position) {
        // The choice depends only on position, not on the entry. With 5 entries, index 4 is the
        // fill page and indexes 0 to 3 are normal pages, and with a single entry that one page is
        // a fill page.
        if (position==list.size()-1){
            return EnglishFillHisQuestionPageFragment.getInstance(list.get(position),position);
        }
        return EnglishHisQuestionPageFragment.getInstance(list.get(position),position);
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
