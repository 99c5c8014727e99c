/*
 * Shows the practice history for one subject as two tabs, practice and past papers, each a
 * fragment created with the subject type taken from the intent. The title bar's right button
 * switches both fragments into and out of editing together. The button's visibility follows the
 * selected tab: a page change sets it from that fragment's list size, and controlEditerBtn applies
 * reports tagged with a page index. editorFragment holds the selected page index and isEditor the
 * edit toggle, and both are read by the click and callback handlers.
 */
package com.eltavel.mba.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.listener.TopicRecordActivityEditerBtnListener;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.FragmentTabAdapter;
import com.eltavel.mba.ui.fragment.TopicPracticeFragment;
import com.eltavel.mba.ui.fragment.TopicRelaTitleFragment;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @des    做题记录
 */
public class DoTopicRecordActivity extends BaseActivity implements TopicRecordActivityEditerBtnListener{

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView main_top_right;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;

    private List<String> mTitles=new ArrayList<>();
    private List<Fragment> mFragments=new ArrayList<>();
    private FragmentTabAdapter mFragmentAdapter;
    private String subjectType;
    private boolean isEditor =true;//判断是否是编辑状态  默认不编辑（true）
    private int editorFragment=0;//是哪个的fragment状态栏执行编辑功能

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        subjectType = getIntent().getStringExtra("subjectType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dotopic_record;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("做题记录");
        main_top_right.setText("编辑");
        main_top_right.setVisibility(View.VISIBLE);
    }

    private TopicRelaTitleFragment topicRelaTitleFragment;
    private TopicPracticeFragment topicPracticeFragment;
    @Override
    public void initData() {
        // Both lists are cleared first so that calling initData again does not append duplicate
        // tabs. Titles and fragments must stay in the same order, with index 0 for practice and
        // index 1 for past papers.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("练习");
        mTitles.add("真题");
        topicPracticeFragment=new TopicPracticeFragment();
        topicPracticeFragment.setSubjectType(subjectType);
        topicRelaTitleFragment=new TopicRelaTitleFragment();
        topicRelaTitleFragment.setSubjectType(subjectType);
        mFragments.add(topicPracticeFragment);
        mFragments.add(topicRelaTitleFragment);

        mFragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(),mFragments,mTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        // With two pages, a limit of 3 keeps both fragments in memory while the other tab is
        // shown.
        mViewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 1 is the past paper tab and any other index is the practice tab. The
                // selected fragment's setEditerBtn gets true only when its list has entries.
                editorFragment=position;
                if(editorFragment==1){
                    if(topicRelaTitleFragment.getListSize() >0){
                        topicRelaTitleFragment.setEditerBtn(true);
                    }else{
                        topicRelaTitleFragment.setEditerBtn(false);
                    }
                }else{
                    if(topicPracticeFragment.getListSize() >0){
                        topicPracticeFragment.setEditerBtn(true);
                    }else{
                        topicPracticeFragment.setEditerBtn(false);
                    }
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // A tap while not editing turns on edit mode in both fragments and relabels the
                // button as cancel. A tap while editing goes through cancelEditorZon.
                if(isEditor){
                    isEditor=false;
                    main_top_right.setText("取消");
                    topicPracticeFragment.showEditorRel();
                    topicRelaTitleFragment.showEditorRel();
                }else{
                    cancelEditorZon();
                }
                break;
        }
    }

    @Override
    public  void controlEditerBtn(int position,boolean controlType){
        // Reports for a page other than the selected one are dropped, so a background tab cannot
        // hide or show the button for the tab on screen.
        if(position!=editorFragment){
            return;
        }
        LogUtil.e("dddddddddd","dddddddddcsjksjdc");
        if(controlType){
            main_top_right.setVisibility(View.VISIBLE);
        }else{
            main_top_right.setVisibility(View.GONE);
        }
        Log.e("sds",controlType+"/"+editorFragment);
    }

    /**
     * Restores isEditor and the button label to their starting state and hides the edit area in
     * both fragments.
     */
    private void cancelEditorZon() {
        isEditor=true;
        main_top_right.setText("编辑");
        topicPracticeFragment.hideEditorRel();
        topicRelaTitleFragment.hideEditorRel();
    }
}
