/*
 * Lets the user pick a province, city and area from a three-level ProvinceBean tree passed in by
 * the caller, and reports the outcome as an EventBus event rather than an activity result. Three
 * AreaListFragment pages in the pager show the levels, and the horizontal list backed by
 * SelectAreaAdapter holds the chosen names and moves the pager to the tapped position. The
 * fragments call selectArea, which updates the shared selIndex array and feeds the next fragment
 * its child list. The OK text, the top view and the back key all end in closeActiivty, which posts
 * the indices and, when confirmed with all three levels chosen, the joined names.
 */
package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.AreaEventBusBean;
import com.eltavel.mba.model.ProvinceBean;
import com.eltavel.mba.rcymanager.AreaSelecteItemDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.SelcectPagerAdapter;
import com.eltavel.mba.ui.adapter.SelectAreaAdapter;
import com.eltavel.mba.ui.fragment.AreaListFragment;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceAreaActivity extends BaseActivity implements AreaListFragment.SelectAreaInterface {

    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    @BindView(R.id.view_top)
    View view_top;


    private List<ProvinceBean>  listArea = new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();
    private SelcectPagerAdapter frAdapter;
    private List<String> selAreaList=new ArrayList<>();
    private AreaListFragment provinceFragment,cityFragment,areaFragment;

    /**
     * One index per level (province, city, area); a negative entry means that level is unchosen,
     * and choosing a level resets the deeper entries to -1.
     */
    private int[] selIndex=new int[3];
    private SelectAreaAdapter selectAreaAdapter;
    /**
     * Packs the tree and indices into one Bundle under "bundle"; a plain startActivity suffices
     * because the result is posted as an event.
     */
    public static void startChoiceAreaActivity(Context context, ArrayList<ProvinceBean> list,int[] selIndex){
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("listArea",list);
        bundle.putIntArray("selIndex",selIndex);
        Intent intent=new Intent(context,ChoiceAreaActivity.class);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choice_area;
    }

    @Override
    public void initView() {

        // The first argument is the level each page shows; all three share the same list and
        // selIndex array.
        provinceFragment=AreaListFragment.getInstance(0, (ArrayList<ProvinceBean>) listArea,selIndex);
        cityFragment=AreaListFragment.getInstance(1, (ArrayList<ProvinceBean>) listArea,selIndex);
        areaFragment=AreaListFragment.getInstance(2,(ArrayList<ProvinceBean>) listArea,selIndex);
        fragmentList.add(provinceFragment);
        fragmentList.add(cityFragment);
        fragmentList.add(areaFragment);
        frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(frAdapter);
        // A limit of 2 keeps all three pages alive, so setCityData and setAreaData can reach
        // fragments that are not on screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);



        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new AreaSelecteItemDecoration(context,20,18));
        selectAreaAdapter = new SelectAreaAdapter(context);
        recyclerView.setAdapter(selectAreaAdapter);
        selectAreaAdapter.setOnItemClickListener(position -> {
            viewPager.setCurrentItem(position);
        });
    }

    @Override
    public void initData() {
        handleData();
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // If the "bundle" extra is missing, the exception is only printed and the field
        // initialisers stay in place.
        try {
            Bundle bundle=getIntent().getBundleExtra("bundle");
            selIndex=bundle.getIntArray("selIndex");
            listArea=bundle.getParcelableArrayList("listArea");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_ok, R.id.view_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                closeActiivty(true);
                break;
            case R.id.view_top:
                closeActiivty(false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held key cancel once; the back key always closes without
        // confirming.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            closeActiivty(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActiivty(boolean sure) {
        AreaEventBusBean bean = new AreaEventBusBean();
        // Indices are sent even on cancel; the name is attached only for a confirmed, complete
        // choice.
        bean.setSelIndex(getSelIndex());

        LogUtil.e("dddddddd",sure+"//"+getSelectArea());
        // isSelectedOk refreshes selAreaList, so the getSelectArea call inside this branch reads
        // the current names.
        if (sure && isSelectedOk()) {
            bean.setAreaName(getSelectArea());
            bean.setSelOk(true);
        } else {
            bean.setSelOk(false);

        }
        bean.setType(123321);
        EventBus.getDefault().post(bean);
        finish();
    }

    private boolean isSelectedOk() {

        selAreaList=selectAreaAdapter.getListArea();
        // Fewer than three names means the area level was never reached; a third name still equal
        // to "请选择" means it is unpicked.
        if(selAreaList==null || selAreaList.size()<3){
            return false;
        }
        if("请选择".equals(selAreaList.get(2))){
            return false;
        }
        return true;
    }

    // Restores the previously chosen province / city / area into the tab strip
    private void handleData() {
        // Each deeper branch adds one more label; for example {3,1,-1} shows province 3, then city
        // 1 of that province, with OK disabled.
        if(selIndex[0]<0) {
            selectAreaAdapter.addDefaultData();
            tvOk.setSelected(false);
            tvOk.setClickable(false);
        }else{
            if(selIndex[1]<0) {

                selectAreaAdapter.addDefaultData();
                int provinceindex=selIndex[0];
                selectAreaAdapter.changeToAreaName(listArea.get(provinceindex).getLabel());
                tvOk.setSelected(false);
                tvOk.setClickable(false);
            }
            else {
                if(selIndex[2]<0){
                    selectAreaAdapter.addDefaultData();
                    int provinceindex=selIndex[0];
                    selectAreaAdapter.changeToAreaName(listArea.get(provinceindex).getLabel());
                    int cityindex=selIndex[1];
                    selectAreaAdapter.changeToAreaName(listArea.get(provinceindex)
                            .getChildren().get(cityindex).getLabel());
                    tvOk.setSelected(false);
                    tvOk.setClickable(false);
                }else{
                    selectAreaAdapter.addDefaultData();
                    int provinceindex=selIndex[0];
                    selectAreaAdapter.changeToAreaName(listArea.get(provinceindex).getLabel());
                    int cityindex=selIndex[1];
                    selectAreaAdapter.changeToAreaName(listArea.get(provinceindex)
                            .getChildren().get(cityindex).getLabel());
                    int areaindex=selIndex[2];
                    selectAreaAdapter.changeToAreaName(listArea.get(provinceindex)
                            .getChildren().get(cityindex).getChildren().get(areaindex).getLabel());
                    tvOk.setSelected(true);
                    tvOk.setClickable(true);
                }

            }
        }
    }

    private void selProvice(int index,String areaName){
        selIndex[0]=index;
        // Changing the province invalidates any city and area picked under the old one.
        selIndex[1]=-1;
        selIndex[2]=-1;

        selectAreaAdapter.changeToAreaName(areaName);
        // The city page is refilled from the chosen province's children.
        cityFragment.setCityData(listArea.get(selIndex[0]).getChildren());
    }
    private void selCity(int index,String areaName){
        selIndex[1]=index;
        selIndex[2]=-1;

        selectAreaAdapter.changeToAreaName(areaName);
        // The area page is refilled from the children of the chosen city within the chosen
        // province.
        areaFragment.setAreaData(listArea.get(selIndex[0]).getChildren().get(selIndex[1]).getChildren());
    }
    private void selArea(int index,String areaName){
        selIndex[2]=index;
        selectAreaAdapter.changeToAreaName(areaName);
    }

    /**
     * Joins the names with a space after each of the first two, e.g. ["A","B","C"] gives "A B C",
     * and returns "" when nothing has been read yet.
     */
    public String getSelectArea() {
        if(selAreaList==null || selAreaList.size()<=0){
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selAreaList.size(); i++) {
            stringBuffer.append(selAreaList.get(i));
            if (i < 2) {
                stringBuffer.append(" ");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns the live array, so later selections also change what a caller holds.
     */
    public int[] getSelIndex() {
        return selIndex;
    }


    @Override
    public void selectArea(int index, String areaName, int selectType) {
        switch (selectType) {
            case 0:
                selProvice(index,areaName);
                break;
            case 1:
                selCity(index,areaName);
                break;
            case 2:
               selArea(index,areaName);
                break;
        }
       // OK becomes selectable and clickable only once all three levels hold real names.
       tvOk.setSelected(isSelectedOk());
       tvOk.setClickable(isSelectedOk());
    }
}
