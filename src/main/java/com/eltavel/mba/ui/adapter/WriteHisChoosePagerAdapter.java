/*
 * Feeds a ViewPager one history fragment for each entry of the list it is given. The type chosen
 * at construction decides which of two fragment classes every page uses. The list is kept by
 * reference, so the caller's later edits reach the pager.
 */
package com.eltavel.mba.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.eltavel.mba.model.LearnWriteHistoryBean;
import com.eltavel.mba.ui.fragment.WriteHisQuestionPageFragment;
import com.eltavel.mba.ui.fragment.WriteHisQuestionPageRevosleFragment;

import java.util.List;

public class WriteHisChoosePagerAdapter extends FragmentStatePagerAdapter {
    private List<LearnWriteHistoryBean.DataBean> list;
    /**
     * 0 selects WriteHisQuestionPageFragment, and any other value selects
     * WriteHisQuestionPageRevosleFragment.
     */
    private int mType = 0;

    public WriteHisChoosePagerAdapter(FragmentManager fm, List<LearnWriteHistoryBean.DataBean> list, int type) {
        super(fm);
        this.list = list;
        this.mType = type;
    }

    @Override
    public Fragment getItem(int position) {
        if (mType == 0)
            return WriteHisQuestionPageFragment.getInstance(list.get(position));
        else {
            return WriteHisQuestionPageRevosleFragment.getInstance(list.get(position));
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged, so the pages follow changes to the shared list.
        return POSITION_NONE;
    }
}
