/*
 * Lists the downloaded videos, grouped by course, that PolyvDownloadSQLiteHelper returns, in
 * reversed order. A seven-column grid of titles filters the list: the tapped index becomes the
 * category string, and "0" means all. The top-right button toggles edit mode, which shows the
 * checkboxes, the select-all text and the delete button. Confirming a delete removes every
 * download of each checked course from the database. A message with what 0 then makes the handler
 * run afterDelListData, which reloads through getDownData and leaves edit mode once nothing is
 * left. The editor flag only flips in setRelEditorShow, and each caller pairs it with
 * downLoadAdapter.changCheckboxSH so the checkbox visibility stays in step.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.DownLoadListGroupBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CourseDownTitleAdapter;
import com.eltavel.mba.ui.adapter.DownLoadAdapter;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.SelectDialogFragment;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.ui.PolyvDownloadInfo;
import com.easefun.polyvsdk.ui.PolyvDownloadSQLiteHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的下载界面
 */
public class MyDownLoadActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_tv_left)
    TextView mainTopTvLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_del)
    TextView tv_del;
    /**
     * True while the list is in edit mode.
     */
    private boolean editor = false;
    /**
     * The groups currently shown, one per course. getDownData swaps in a new list on every reload.
     */
    private LinkedList<DownLoadListGroupBean> downloadFilesByGroup;
    private DownLoadAdapter downLoadAdapter;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    /**
     * "0" loads every download; any other value is the tapped title's index as a string. For
     * example, tapping the fifth title "数学" gives "4".
     */
    private String courseCategory = "0"; //课程科类
    /**
     * Groups removed by delListData are held here until afterDelListData subtracts them and clears
     * the list.
     */
    private LinkedList<DownLoadListGroupBean> mDeleList = new LinkedList<>();

    private List<String> titleList = new ArrayList<>();

    /**
     * A Handler with no Looper argument uses the looper of the thread that creates the activity. A
     * what of 0 runs afterDelListData there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                afterDelListData();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("我的下载");
        tv_del.setVisibility(View.GONE);

        // Seven columns, so the seven titles fit in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(context,7);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {

        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        // The helper may return null, so the adapter is always handed a non-null list.
        downloadFilesByGroup = downloadSQLiteHelper.getDownloadFilesByGroup();
        if(downloadFilesByGroup == null)
            downloadFilesByGroup = new LinkedList<>();

        if (downloadFilesByGroup != null && downloadFilesByGroup.size()>0) {
            // Reverses the list in place before it is shown; getDownData does the same on every
            // reload.
            Collections.reverse(downloadFilesByGroup);
            recyview.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        } else {
            recyview.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);

        }
        
        downLoadAdapter = new DownLoadAdapter(downloadFilesByGroup);
        recyview.setAdapter(downLoadAdapter);

        downLoadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               if(view.getId()==R.id.checkbox){
                   //选中或未选中
                   boolean check = downloadFilesByGroup.get(position).isCheck();
                   downloadFilesByGroup.get(position).setCheck(!check);
                   downLoadAdapter.notifyDataSetChanged();

                   // The delete button takes the active background as soon as any group is
                   // checked, and the gray one when none are.
                   boolean anyChecked = false;
                   for (DownLoadListGroupBean bean : downloadFilesByGroup) {
                       if (bean.isCheck()) {
                           anyChecked = true;
                           break;
                       }
                   }
                   if(anyChecked){
                       tv_del.setBackgroundResource(R.drawable.bg_course_sign_new_18);
                   }else{
                       tv_del.setBackgroundResource(R.drawable.bg_gray_round_18);
                   }

               }else if(view.getId()==R.id.course_png || view.getId() ==R.id.rl_my_course){
                   // Opens the course's detail page, passing the course id as "chapterId" and the
                   // course title as "chapterTitle".
                   startActivity(new Intent(context,DownLoadOneDetailActivtiy.class).
                           putExtra("chapterId",downloadFilesByGroup.get(position).getCourseId()).putExtra("chapterTitle",downloadFilesByGroup.get(position).getCourseTitle()));
               }
            }
        });

        // Cleared first so that running initData again does not duplicate the titles. The order
        // matters, because each title's index is its category value.
        titleList.clear();
        titleList.add("全部");
        titleList.add("面试");
        titleList.add("笔试");
        titleList.add("逻辑");
        titleList.add("数学");
        titleList.add("英语");
        titleList.add("写作");
        CourseDownTitleAdapter  courseDownTitleAdapter = new CourseDownTitleAdapter(titleList);
        recyclerView.setAdapter(courseDownTitleAdapter);
        courseDownTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching titles while in edit mode unchecks everything, hides the checkboxes
                // and toggles edit mode off before the new data loads.
                if(editor){
                    cancelAllItem();
                    downLoadAdapter.changCheckboxSH();
                    setRelEditorShow();
                }
                //选中某一个  切换数据
                courseCategory =position+"";
                courseDownTitleAdapter.setCurrentPosition(position);
                getDownData();
                LogUtil.e("ddddddddd",position+"//");
            }
        });

    }
    private void getDownData(){
        // "0" asks for all downloads; any other value asks for that category only.
        if("0".equals(courseCategory)){
            downloadFilesByGroup = downloadSQLiteHelper.getDownloadFilesByGroup();
        }else{
            downloadFilesByGroup = downloadSQLiteHelper.getDownloadFilesByGroupCategory(courseCategory);
        }
        if (downloadFilesByGroup != null && downloadFilesByGroup.size()>0) {
            Collections.reverse(downloadFilesByGroup);
            // The adapter only receives a new list when it is non-empty. Otherwise the list view
            // is hidden and the empty view shown.
            downLoadAdapter.setNewData(downloadFilesByGroup);
            recyview.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        } else {
            recyview.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.main_top_left, R.id.main_top_tv_left, R.id.main_top_right, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_tv_left:
                selAllItem();
                break;
            case R.id.main_top_right:
                // Edit mode is only entered when there is something listed; otherwise a toast asks
                // the user to download courses first.
                if (downloadFilesByGroup != null && downloadFilesByGroup.size()>0) {
                    setRelEditorShow();
                    //切换展示模式
                    downLoadAdapter.changCheckboxSH();
                } else {
                    Toast.makeText(context, "请先去我的课程学习课程并下载吧", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.tv_del:
                // Only the right-hand "确定" button deletes; the left-hand button does nothing
                // beyond closing the dialog.
                SelectDialogFragment dialogFragment = SelectDialogFragment.newInstance("确认删除所选视频", "取消", "确定", new BaseDialogFragment.OnSelectDialogClickListener() {
                    @Override
                    public void OnRightClicked(BaseDialogFragment baseDialogFragment) {
                        //删除集合数据
                        delListData();
                    }

                    @Override
                    public void OnLeftClicked(BaseDialogFragment baseDialogFragment) {
                    }
                });
                dialogFragment.setCanCancel(false);
                dialogFragment.show(this);
                break;
        }
    }


    /**
     * The downloads of each checked group, that is of one course, are removed from the download
     * database. The shown list is updated afterwards, through the handler.
     */
    private void delListData() {
        // Each checked group's course id is used to look up its individual downloads, and each one
        // is deleted from the database.
        if (downloadFilesByGroup != null && downloadFilesByGroup.size()>0) {
            for (DownLoadListGroupBean downLoadListGroupBean : downloadFilesByGroup) {
                if (downLoadListGroupBean.isCheck()) {
                    //遍历LIST 删除选中项
                    for (PolyvDownloadInfo info : downloadSQLiteHelper.getDownloadFilesByChapterId(downLoadListGroupBean.getCourseId())) {
                        downloadSQLiteHelper.delete(info);
                    }
                    mDeleList.add(downLoadListGroupBean);
                }
            }
            // The message is sent even when nothing was checked, so the list is reloaded either
            // way.
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    private void afterDelListData() {
        if (mDeleList != null && mDeleList.size()>0) {
            // Drops the deleted groups from the current list; getDownData then reloads from the
            // database in any case.
            downloadFilesByGroup.removeAll(mDeleList);
            mDeleList.clear();
        }

        getDownData();

        // The delete button is only visible in edit mode, so when the list is now empty this
        // toggle leaves edit mode.
        if (downloadFilesByGroup == null || downloadFilesByGroup.size()==0) {
            //恢复编辑状态为未编辑
            setRelEditorShow();
            downLoadAdapter.changCheckboxSH();
        }

    }

    /**
     * Checks every group and switches the delete button to the active style. With an empty list it
     * only sets the gray background.
     */
    private void selAllItem() {
        if (downloadFilesByGroup != null && downloadFilesByGroup.size()>0) {
            for (DownLoadListGroupBean downLoadListGroupBean : downloadFilesByGroup) {
                downLoadListGroupBean.setCheck(true);
            }
            tv_del.setBackgroundResource(R.drawable.bg_course_sign_new_18);
            downLoadAdapter.notifyDataSetChanged();
        }else{
            tv_del.setBackgroundResource(R.drawable.bg_gray_round_18);
        }
    }

    /**
     * Unchecks every group. It is used when leaving edit mode and when switching titles.
     */
    private void cancelAllItem() {
        if (downloadFilesByGroup != null && downloadFilesByGroup.size()>0) {
            for (DownLoadListGroupBean downLoadListGroupBean : downloadFilesByGroup) {
                downLoadListGroupBean.setCheck(false);
            }
            downLoadAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置编辑模式
     */
    private void setRelEditorShow() {
        // If tv_del is null, the flag is not flipped and no views change.
        if (tv_del != null) {
            editor = !editor;
            if (editor) {
                mainTopTvLeft.setVisibility(View.VISIBLE);
                mainTopLeft.setVisibility(View.GONE);
                mainTopRight.setText("取消");
                tv_del.setVisibility(View.VISIBLE);
            } else {
                mainTopTvLeft.setVisibility(View.GONE);
                mainTopLeft.setVisibility(View.VISIBLE);
                mainTopRight.setText("编辑");
                tv_del.setVisibility(View.GONE);
                //设置所有编辑不选
                cancelAllItem();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops the reference to the handler; messages already queued are not removed here.
        if (handler != null) {
            handler = null;
        }
    }

}
