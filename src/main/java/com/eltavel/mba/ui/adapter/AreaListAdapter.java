/*
 * Shows one level of a province, city or area picker, chosen by areaLevelType when the adapter is
 * built, and keeps one selected row highlighted. Callers push a level's data through the matching
 * setter. A tap on an unselected row reports its position and name to the listener and then moves
 * the highlight there. The name shown for each row comes from AreaUtils.getAreaLevelName, which
 * receives all three lists and the level.
 */
package com.eltavel.mba.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ProvinceBean;
import com.eltavel.mba.util.AreaUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Level 0 reads listProvince, 1 reads listCity and 2 reads listArea; any other value gives an
     * empty list.
     */
    private int areaLevelType;
    /**
     * -1 means no row is highlighted.
     */
    private int selItemPos = -1;
    private List<ProvinceBean> listProvince = new ArrayList<>();
    private List<ProvinceBean.CityBean> listCity = new ArrayList<>();
    private List<ProvinceBean.CityBean.AreaBean> listArea = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AreaListAdapter(Context context, int areaLevelType){
        this.context=context;
        this.areaLevelType=areaLevelType;
    }

    /**省份数据**/
    public void setProvinceData(List<ProvinceBean> listProvince){
        // A null or empty list is ignored, so the previous rows and the highlight stay as they
        // were.
        if(listProvince!=null&&listProvince.size()>0){
            this.listProvince.clear();
            this.listProvince.addAll(listProvince);
            notifyDataSetChanged();
        }
    }
    /**城市数据**/
    public void setCityData(List<ProvinceBean.CityBean> listCity){
        if(listCity!=null&&listCity.size()>0){
            // Unlike setProvinceData, this clears the highlight before new rows are shown.
            this.selItemPos=-1;
            this.listCity.clear();
            this.listCity.addAll(listCity);
            notifyDataSetChanged();
        }
    }
    /**区县数据**/
    public void setAreaData(List<ProvinceBean.CityBean.AreaBean> listArea){
        if(listArea!=null&&listArea.size()>0){
            this.selItemPos =-1;
            this.listArea.clear();
            this.listArea.addAll(listArea);
            notifyDataSetChanged();
        }
    }
    public void selectItem(int position) {
        this.selItemPos =position;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choice_area_list, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ContentViewHolder mHolder = (ContentViewHolder) holder;

        /**Adapter刷新状态**/
        mHolder.tv_area.setSelected(this.selItemPos ==position);

        /**获取区域名**/
        final String areaName = AreaUtils.getAreaLevelName(areaLevelType, listProvince, listCity, listArea,position);
        mHolder.tv_area.setText(areaName);

        /**点击事件**/
        mHolder.itemView.setOnClickListener(view -> {
            // A tap on the row that is already selected, or any tap while no listener is set, does
            // nothing, and the highlight does not move either. The listener is called before
            // selectItem, so during the callback selItemPos still holds the old row.
            if(onItemClickListener !=null&&selItemPos !=position){
                onItemClickListener.onItemClick(position,areaName);/**选择数据**/
                selectItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null checks cannot fail, because all three lists are created at declaration and
        // never reassigned. An empty list falls through to return 0.
        switch (areaLevelType){
            case 0:
                if(listProvince!=null&&listProvince.size()>0){
                    return listProvince.size();
                }
                break;
            case 1:
                if(listCity!=null&&listCity.size()>0){
                    return listCity.size();
                }
                break;
            case 2:
                if(listArea!=null&&listArea.size()>0){
                    return listArea.size();
                }
                break;
        }
        return 0;
    }
    /**
     * 自定义主布局
     */
    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_area;
        ContentViewHolder(View view) {
            super(view);
            this.tv_area = view.findViewById(R.id.tv_area);
        }
    }
    /**
     * 点击区域回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position,String area);
    }
}
