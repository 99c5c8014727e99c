/*
 * Each row holds a nested seven-column grid, driven by a new TimeTableAdapter over that row's list
 * of dates. Tapping a day highlights it in the inner grid. The tap also posts the day's date on
 * the default EventBus as a CouseStudyEventBus tagged "courseStudyBus", for any registered
 * subscriber.
 */
package com.eltavel.mba.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltavel.mba.R;
import com.eltavel.mba.model.CouseStudyEventBus;
import com.eltavel.mba.model.HomeCourseTopBean;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopTableAdapter extends BaseQuickAdapter<HomeCourseTopBean, BaseViewHolder> {
    public TopTableAdapter(@Nullable List<HomeCourseTopBean> data) {
        super(R.layout.adapter_home_toptable, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeCourseTopBean item) {
        RecyclerView recyTop = helper.getView(R.id.recy_top);
        recyTop.setLayoutManager(new GridLayoutManager(mContext, 7));
        // A new inner adapter is created on every bind, so a chosen day lasts only until this row
        // is bound again. The new adapter starts at -1 and highlights the "今" cell again.
        final TimeTableAdapter timeTableAdapter = new TimeTableAdapter(item.getStudyDateBeanList());
        recyTop.setAdapter(timeTableAdapter);
        timeTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                timeTableAdapter.setCurrentPosition(position);

                // The date is read from the same list the inner adapter was built on, at the
                // tapped inner position.
                String date = item.getStudyDateBeanList().get(position).getDate();
                //发送传递时间
                EventBus.getDefault().post(new CouseStudyEventBus(date, "courseStudyBus"));
                LogUtil.e("dddddddd",position+"//"+date);
            }
        });
    }
}
