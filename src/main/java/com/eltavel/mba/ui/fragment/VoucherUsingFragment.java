/*
 * Displays coupon beans in a RecyclerView with a vertical layout, 20 dp gaps and a placeholder for
 * empty input. initViews sets up the list, the placeholder and a VoucherUsingListAdapter. setData
 * then either hands the coupons to that adapter or shows the placeholder, so it depends on
 * initViews having run.
 */
package com.eltavel.mba.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.VoucherDetailBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.adapter.VoucherUsingListAdapter;
import com.eltavel.mba.util.DisplayUtils;

import java.util.List;

public class VoucherUsingFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recy;
    private VoucherUsingListAdapter adapter;
    private TextView tvEmpty;
    private RelativeLayout emptyView;

    @Override
    public int getLayoutId() {
        // Whatever layout is used needs a recyclerView id, because the binding looks it up and
        // throws if it is absent.
        return R.layout.fragment_useing;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
        // Item spacing is 20 dp converted to pixels.
        int space = DisplayUtils.dip2px(getActivity(), 20);
        recy.addItemDecoration(new SpaceItemVerticalDecoration(space));
        //设置空页面
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无可用代金券");
        // The adapter is constructed without items, so nothing appears until setData passes a
        // non-empty list.
        adapter = new VoucherUsingListAdapter(null);
        recy.setAdapter(adapter);


    }

    /**
     * At least one coupon means setNewData replaces the list. Null or an empty list leads to
     * setEmptyView with the prepared placeholder instead.
     */
    public void setData(List<VoucherDetailBean.DataBean.CouponBean> data){
        if (data != null && data.size() > 0){
            adapter.setNewData(data);
        }else {
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void initData() {

    }

}
