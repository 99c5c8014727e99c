/*
 * Shows a full-width coupon picker at the bottom of the screen, with two tabs that share one
 * RecyclerView by swapping adapters. The usable list, the unusable list and a starting selection
 * index arrive in the arguments bundle set by newInstance and are read back in onCreateView.
 * Tapping an item in the usable list updates currentPosition and that adapter's highlight. The
 * confirm button passes currentPosition to the registered OnSetPositionListener and then
 * dismisses, while cancel only dismisses. The listener has to be set before confirm is tapped, or
 * the choice is not reported.
 */
package com.eltavel.mba.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.PayCouponDataBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.adapter.SelectVoucherListAdapter;
import com.eltavel.mba.ui.adapter.SelectVoucherNoListAdapter;
import com.eltavel.mba.util.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelVoucherDialogFragment extends DialogFragment implements View.OnClickListener{
    private View rootView;
    private TextView tvUse, tvNotUse;
    private View viewUse, viewNotUse;
    /**
     * Empty defaults that onCreateView replaces with the bundle lists, which may be null if a key
     * is absent.
     */
    private List<PayCouponDataBean.DataBean.CouponListBean> canUseList = new ArrayList<>();
    private List<PayCouponDataBean.DataBean.CouponListBean> notUseList = new ArrayList<>();
    private RecyclerView recy;
    private SelectVoucherListAdapter mAdapter;
    private SelectVoucherNoListAdapter notUseListAdapter;
    /**
     * Index into canUseList. It starts as the argument position and changes only on item clicks in
     * the usable list.
     */
    private int currentPosition = 0;//选中的
    /**
     * The factory packs both lists and the preselected index into the arguments so they are
     * restored with the fragment. The list items must be Parcelable.
     */
    private OnSetPositionListener onSetPositionListener;public static SelVoucherDialogFragment newInstance(ArrayList<PayCouponDataBean.DataBean.CouponListBean> canUseList,ArrayList<PayCouponDataBean.DataBean.CouponListBean> notUseList,int position){
        SelVoucherDialogFragment fragment = new SelVoucherDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putParcelableArrayList("canUseList",canUseList);
        bundle.putParcelableArrayList("notUseList", notUseList);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_select_voucher,container);
        recy = rootView.findViewById(R.id.recyclerView);
        rootView.findViewById(R.id.rlUse).setOnClickListener(this);
        rootView.findViewById(R.id.rlNotUse).setOnClickListener(this);
        rootView.findViewById(R.id.tvCancle).setOnClickListener(this);
        rootView.findViewById(R.id.tvSelect).setOnClickListener(this);
        tvUse = rootView.findViewById(R.id.tvUse);
        viewUse = rootView.findViewById(R.id.viewUse);
        tvNotUse = rootView.findViewById(R.id.tvNotUse);
        viewNotUse = rootView.findViewById(R.id.viewNotUse);
        // The arguments are read here, not in onCreate, so the lists are applied only when the
        // view is built.
        if (getArguments() != null) {
            notUseList = getArguments().<PayCouponDataBean.DataBean.CouponListBean>getParcelableArrayList("notUseList");
            canUseList = getArguments().<PayCouponDataBean.DataBean.CouponListBean>getParcelableArrayList("canUseList");
            currentPosition = getArguments().getInt("position");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        //设置item间隔
        int dis = DisplayUtils.dip2px(getActivity(), 20);
        recy.addItemDecoration(new SpaceItemVerticalDecoration(dis));
        mAdapter = new SelectVoucherListAdapter(canUseList);
        notUseListAdapter = new SelectVoucherNoListAdapter(notUseList);
        // The preselected index is applied only when it falls inside the usable list. For example,
        // position 3 with 2 usable coupons leaves the adapter's default highlight.
        if(canUseList != null && canUseList.size()>0){
            if(currentPosition<canUseList.size()){
                mAdapter.setCurrentPosition(currentPosition);
            }
        }
        recy.setAdapter(mAdapter);
        // Only the usable adapter gets a click listener, so taps on the unusable tab never change
        // the selection.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                mAdapter.setCurrentPosition(position);
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.dlg_priority_fullscreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // DialogFragment passes its own setCancelable to an existing dialog, so the last call,
        // setCancelable(true), is the setting that holds.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(false);
        setCancelable(true);
        Window win = getDialog().getWindow();
        // 一定要设置Background，如果不设置，window属性设置无效
        win.setBackgroundDrawableResource(R.color.transparent);

        // Anchors the window to the bottom edge at full width and content height. This is done
        // here because the dialog window exists by this point.
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Dialog 宽度充满整个屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

    }

    @Override
    public void onClick(View view) {
        // The tabs reuse one RecyclerView and only swap adapters, so each adapter keeps its own
        // data and highlight across switches.
        switch (view.getId()){
            case R.id.rlUse:
                setTabViewShow(0);
                recy.setAdapter(mAdapter);
                break;
            case R.id.rlNotUse:
                setTabViewShow(1);
                recy.setAdapter(notUseListAdapter);
                break;
            case R.id.tvCancle:
                getDialog().dismiss();
                break;
            // The reported index is the last tapped usable item, or the initial argument, even
            // when the unusable tab is showing.
            case R.id.tvSelect:
                if(onSetPositionListener!=null) {
                    onSetPositionListener.OnSetPosition(currentPosition);
                }
                getDialog().dismiss();
                break;
                default:
                    break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * A tabIndex of 0 selects the usable tab and any other value selects the unusable one. The
     * other indicator is made INVISIBLE rather than GONE, so its space in the layout is kept. The
     * chosen label gets the first color and the other label the second.
     */
    private void setTabViewShow(int tabIndex){
        if(tabIndex ==0 ){
            viewUse.setVisibility(View.VISIBLE);
            viewNotUse.setVisibility(View.INVISIBLE);
            tvUse.setTextColor(Color.parseColor("#089FEE"));
            tvNotUse.setTextColor(Color.parseColor("#727272"));
        }else{
            viewUse.setVisibility(View.INVISIBLE);
            viewNotUse.setVisibility(View.VISIBLE);
            tvUse.setTextColor(Color.parseColor("#727272"));
            tvNotUse.setTextColor(Color.parseColor("#089FEE"));
        }
    }

    /**
     * Callback for the confirm button. It receives an index into the usable list.
     */
    public interface OnSetPositionListener{
        void OnSetPosition(int position);
    }

    public void setOnSetPositionListener(OnSetPositionListener onSetPositionListener) {
        this.onSetPositionListener = onSetPositionListener;
    }
}
