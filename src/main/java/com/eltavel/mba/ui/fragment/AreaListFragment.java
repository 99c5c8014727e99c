/*
 * Shows one level of a province, city and district tree, chosen by areaLevelType, and reports taps
 * to the host activity. getInstance packs the level, the full province list and the selected index
 * for each level into arguments, and onCreate unpacks them under the same keys. initViews builds
 * the adapter, then handleData picks the list for that level from the province tree using the
 * earlier selections and marks the current selection. Taps go through the adapter listener to
 * SelectAreaInterface.selectArea, together with this fragment's level.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ProvinceBean;
import com.eltavel.mba.rcymanager.OrderListItemDecoration;
import com.eltavel.mba.ui.adapter.AreaListAdapter;
import com.eltavel.mba.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择列表页面，根据初始条件传递省、市、区数据给具体页面
 */
public class AreaListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //值0为省列表，值1为市列表，值2为区列表
    private int areaLevelType;
    private SelectAreaInterface selectAreaInterface;
    private AreaListAdapter areaListAdapter;
    private List<ProvinceBean> listProvince =new ArrayList<>();
    private List<ProvinceBean.CityBean> listCity=new ArrayList<>();
    private List<ProvinceBean.CityBean.AreaBean> listArea=new ArrayList<>();
    private Context context;
    /**
     * Selected index per level, read as province then city. handleData reads
     * selIndex[areaLevelType], so the array needs at least areaLevelType + 1 entries. A negative
     * entry means nothing is chosen at that level.
     */
    private int[] selIndex;

    public static AreaListFragment getInstance(int areaType,ArrayList<ProvinceBean> listArea,int[] selIndexs){
        Bundle args = new Bundle();
        args.putInt("areaLevelType", areaType);
        args.putParcelableArrayList("listArea", listArea);
        args.putIntArray("selIndex", selIndexs);
        AreaListFragment fragment = new AreaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SelectAreaInterface; any other host makes attach fail
        // with a RuntimeException.
        if (activity instanceof SelectAreaInterface) {
            selectAreaInterface = (SelectAreaInterface) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public interface SelectAreaInterface {
        /**
         * code receives the tapped row position, name the row text, and type the level of the
         * fragment that sent it.
         */
        void selectArea(int code, String name, int type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        areaLevelType = arguments.getInt("areaLevelType");
        listProvince = arguments.getParcelableArrayList("listArea");
        selIndex = arguments.getIntArray("selIndex");
    }

    @Override
    public int getLayoutId() {
        // context is only assigned here, so initViews depends on getLayoutId having run first;
        // otherwise the layout manager and adapter receive null.
        context = getActivity();
        return R.layout.fragment_choice_area_list;
    }

    @Override
    public void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new OrderListItemDecoration(context,18,14));

        areaListAdapter = new AreaListAdapter(context, areaLevelType);
        recyclerView.setAdapter(areaListAdapter);
        areaListAdapter.setOnItemClickListener((position, name) -> {
            if (selectAreaInterface != null) {
                selectAreaInterface.selectArea(position, name, areaLevelType);
            }
        });
        handleData();
    }

    private void handleData() {
        switch (areaLevelType) {
            case 0:
                setProvinceData(listProvince);
                break;
            case 1:
                // The city level needs a chosen province. For example, selIndex {3, -1} shows the
                // cities of province 3; with a negative selIndex[0], no data is set.
                if(selIndex[0]>=0){
                    setCityData(listProvince.get(selIndex[0]).getChildren());
                }
                break;
            case 2:
                // The district level checks only the city index, yet it also indexes provinces by
                // selIndex[0], so both entries must be valid. For example, {3, 2} shows the
                // districts of city 2 in province 3.
                if(selIndex[1]>=0){
                    setAreaData(listProvince.get(selIndex[0]).getChildren().get(selIndex[1]).getChildren());
                }
                break;
        }
        // Runs for every level, even when no data was set; a selIndex entry of -1 is passed to the
        // adapter unchanged.
        setSelectedItem(selIndex[areaLevelType]);
    }

    @Override
    public void initData() {

    }

    public void setSelectedItem(int position) {
        areaListAdapter.selectItem(position);
    }

    public void setProvinceData(List<ProvinceBean> provinceBeanList) {
        LogUtil.e("area_dialog2","//"+(provinceBeanList == null ? null : provinceBeanList.size())+"//"+areaListAdapter);
        // A null or empty list is ignored, leaving whatever the adapter held before; the adapter
        // check covers calls made before initViews.
        if (provinceBeanList != null && provinceBeanList.size() > 0 && areaListAdapter != null) {
            areaListAdapter.setProvinceData(provinceBeanList);
        }
    }

    public void setCityData(List<ProvinceBean.CityBean> cityBeans) {
        // Unlike setProvinceData, this method and setAreaData have no adapter null check, so call
        // them only after initViews. An empty list is ignored.
        if (cityBeans != null && cityBeans.size() > 0) {
            areaListAdapter.setCityData(cityBeans);
        }
    }

    public void setAreaData(List<ProvinceBean.CityBean.AreaBean> areaBeans) {
        if (areaBeans != null && areaBeans.size() > 0) {
            areaListAdapter.setAreaData(areaBeans);
        }
    }
}
