/*
 * Shows a window-sized list of open groups for one course. Picking a group starts the order
 * confirmation screen with the course details from the launching Intent, order type 3 and that
 * group's id. The list arrives as a Parcelable ArrayList extra and is the same list the adapter
 * shows, so removals in invitePosition change what is displayed. A successful order closes this
 * screen with RESULT_OK passed back, and onDestroy stops the adapter's timer.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltavel.mba.R;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.rcymanager.LinearLayoutTryCManager;
import com.eltavel.mba.ui.adapter.CollageListUserAdapter;
import com.eltavel.mba.util.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * 拼团列表
 */
public class CollageListActivity extends Activity implements View.OnClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    private CollageListUserAdapter collageListUserAdapter;
    private ArrayList<UserListBean> userList;
    /**
     * These six strings are passed unchanged to the order screen; any extra that is absent arrives
     * there as null.
     */
    private String chapterNum, courseCover, totalTime, courseTitle, coursePrice, courseId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_list);
        ButterKnife.bind(this);
        // Makes the window wrap its content instead of filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // The order matters: extras first, then initView, which also loads userList, then
        // initData, which builds the adapter from that list.
        getIntentData();
        initView();
        initClicker();
        initData();
    }
    private void getIntentData() {
        chapterNum = getIntent().getStringExtra("chapterNum");
        courseCover = getIntent().getStringExtra("courseCover");
        totalTime = getIntent().getStringExtra("totalTime");
        courseTitle = getIntent().getStringExtra("courseTitle");
        coursePrice = getIntent().getStringExtra("coursePrice");
        courseId = getIntent().getStringExtra("courseId");

    }

    private void initView() {
        LinearLayoutTryCManager linearLayoutTryCManager = new LinearLayoutTryCManager(CollageListActivity.this);
        linearLayoutTryCManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutTryCManager);

        // Null when the launching Intent has no "userList" extra.
        userList = getIntent().getParcelableArrayListExtra("userList");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        collageListUserAdapter = new CollageListUserAdapter(CollageListActivity.this, userList);
        recyclerView.setAdapter(collageListUserAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        collageListUserAdapter.setItemClickListener(new CollageListUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Request code 100 is the one onActivityResult checks to pass a completed order
                // back.
                startActivityForResult(new Intent(CollageListActivity.this, ComfirmOrderActivtiy.class)
                        .putExtra("chapterNum", chapterNum)
                        .putExtra("courseCover", courseCover)
                        .putExtra("totalTime", totalTime)
                        .putExtra("courseTitle", courseTitle)
                        .putExtra("coursePrice", coursePrice)
                        .putExtra("courseId", courseId)
                        .putExtra("orderType",3)
                        .putExtra("collageId", userList.get(position).getGroupId()), 100);
            }

            @Override
            public void invitePosition(final int position) {
                // RecyclerView rejects adapter changes while it is computing layout, so in that
                // case the removal is posted to run after the current pass. notifyItemRangeChanged
                // rebinds rows from the removed index onward, so their positions stay current. For
                // example, removing index 1 of 4 leaves 3 items and refreshes from index 1.
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            userList.remove(position);
                            collageListUserAdapter.notifyItemRemoved(position);
                            collageListUserAdapter.notifyItemRangeChanged(position, userList.size());
                            if (userList.size() <= 0) {
                                finish();
                            }
                        }
                    });
                } else {
                    userList.remove(position);
                    collageListUserAdapter.notifyItemRemoved(position);
                    collageListUserAdapter.notifyItemRangeChanged(position, userList.size());
                }
                // On the posted path this check runs before the removal has happened, which is why
                // the posted runnable checks for an empty list again itself.
                if (userList == null || userList.size() <= 0) {
                    finish();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 closes the list. A cancelled or failed order
        // leaves it open so another group can be chosen.
        if( requestCode == 100&& resultCode == Activity.RESULT_OK  ){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initClicker() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after initData, hence the null check before stopping its timer.
        if(collageListUserAdapter!=null){
            collageListUserAdapter.stopTimer();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
