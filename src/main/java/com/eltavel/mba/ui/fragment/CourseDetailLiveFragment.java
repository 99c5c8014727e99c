/*
 * Lists a live course's chapters in an expandable list and acts on a chapter tap. Depending on the
 * chapter's live state, a tap enters a Polyv live room or opens a replay video. setData fills
 * mList, builds a fresh adapter and the room progress dialog, and expands every group, so it must
 * run before any tap. The tap listener first gates on login and sign-up, both skipped for test
 * lessons. States "1" and "2" then go through checkToken, which verifies the account with
 * loginLive and on success launches PLVLCCloudClassActivity. State "3" splits the video id and
 * opens VideoPlayActivity. initViews builds the login dialog and the login manager, which
 * onDestroy releases.
 */
package com.eltavel.mba.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseChapterListBean;
import com.eltavel.mba.ui.activity.VideoPlayActivity;
import com.eltavel.mba.ui.adapter.CourseDetailLiveAdapter;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;
import com.easefun.polyv.livescenes.feature.login.IPLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PLVSceneLoginManager;
import com.easefun.polyv.livescenes.feature.login.PolyvLiveLoginResult;
import com.easefun.polyvsdk.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyvsdk.ui.PolyvPlayerActivity;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailLiveFragment extends BaseFragment {

    @BindView(R.id.expandable_list)
    ExpandableListView expandableList;
    private CourseDetailLiveAdapter courseDetailLiveAdapter;
    /**
     * Mirrors the list given to setData. The tap listener indexes it by group and child position,
     * so it must stay in step with the adapter's data.
     */
    private List<CourseChapterListBean> mList = new ArrayList<>();
    /**
     * Changed only by setSignData and false until "1" arrives there.
     */
    private boolean isSign = false;
    private String teacherName = "";
    private ProgressDialog progress;
    private IPLVSceneLoginManager loginManager;
    private ProgressDialog loginProgressDialog;
    /**
     * CLOUDCLASS is the only scene the login success switch acts on.
     */
    private PLVLiveScene curScene = PLVLiveScene.CLOUDCLASS; // 标识直播类型
    /**
     * Course id from setData, passed to the replay player as courseId.
     */
    private String courseLiveId = "";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail_outline;
    }

    @Override
    public void initData() {
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
                // The tapped child is highlighted before any gating, so a refused tap still moves
                // the selection.
                courseDetailLiveAdapter.setSelectedItem(groupPosition, childPosition);

                String nickName = SharedPreferencesUtils.getProperty(getActivity(), "nickName");
                String playId = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition).getVideoVid();
                String courseName = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition).getChapterTwoTitle();
                String chapterId = mList.get(groupPosition).getChapterId();

                String liveState = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition).getLiveState();
                String isTest = mList.get(groupPosition).getTwoLevelChapterList().get(childPosition).getIsTest();

                // With no logged-in user, checkLogin is called unless the lesson is a test lesson
                // ("1"). Test lessons skip both this check and the sign-up check.
                if (TextUtils.isEmpty(AppApplication.user) & !"1".equals(isTest)) {
                    checkLogin();
                    return true;
                }
                if (!isSign && !"1".equals(isTest)) { //未报名
                    Toast.makeText(getActivity(), "您还没有报名，请点击立即购买", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // States "1" and "2" follow the same path. The progress dialog shown here is
                // dismissed in either login callback.
                if ("1".equals(liveState)) {
                    progress.show();// 直播
                    String userId = "YOUR_USER_ID";
                    String appSecret = "YOUR_APP_SECRET";
                    checkToken(userId, appSecret, playId, "", "YOUR_APP_ID");
                } else if ("2".equals(liveState)) {
                    progress.show();
                    String userId = "YOUR_USER_ID";
                    String appSecret = "YOUR_APP_SECRET";
                    checkToken(userId, appSecret, playId, "", "YOUR_APP_ID");
                } else if ("3".equals(liveState)) { // 回放
                    // A replay id is split on ";". One part means the replay is still being
                    // generated. Two parts use the second part as the vid, so "a;b" plays "b". Any
                    // other count does nothing.
                    String[] split = playId.split(";");
                    if (split.length == 1) {
                        Toast.makeText(getActivity(), "回放生成中", Toast.LENGTH_SHORT).show();
                    } else if (split.length == 2) {
                        startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                                .putExtra("vid", split[1])
                                .putExtra("courseId", courseLiveId)
                                .putExtra("chapterId", chapterId)
                                .putExtra("bitrate", 0)
                                .putExtra("playMode", PolyvPlayerActivity.PlayMode.landScape.getCode()));
                    }
                }

                // Every branch reports the click as handled.
                return true;
            }
        });
    }


    @Override
    public void initViews() {
        initDialog();
        loginManager = new PLVSceneLoginManager();
    }

    public void setData(List<CourseChapterListBean> bean, String id, String userId, String type, String teacherName) {
        this.teacherName = teacherName;
        mList.clear();
        mList.addAll(bean);
        courseLiveId = id;
        // A new adapter is built on every call. setSignType and setDownVisible reach the adapter
        // only after this has run, and isSign is not passed in here.
        courseDetailLiveAdapter = new CourseDetailLiveAdapter(getActivity(), teacherName, "2", userId, id, type);
        expandableList.setAdapter(courseDetailLiveAdapter);
        courseDetailLiveAdapter.addMoreData(mList);
        // Expands every group so all second-level chapters show at once.
        for (int i = 0; i < bean.size(); i++) {
            expandableList.expandGroup(i);
        }
        // The room progress dialog is rebuilt on each setData. A tap on a state "1" or "2" chapter
        // before setData would find it null.
        progress = new ProgressDialog(getActivity());
        progress.setMessage("进入直播间中");
        progress.setCanceledOnTouchOutside(false);
        progress.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Any value other than "1", null included, clears isSign.
     */
    public void setSignData(String s) {
        if ("1".equals(s)) {
            isSign = true;
        } else {
            isSign = false;
        }
        setSignType();
    }

    private void setSignType() {
        if (courseDetailLiveAdapter != null) {
            courseDetailLiveAdapter.setSignType(isSign);
        }
    }

    /**
     * Even values hide the download control and odd values show it. Because -3 % 2 is -1, a
     * negative odd value also shows it.
     */
    public void setDownVisible(int i) {
        if (courseDetailLiveAdapter != null) {
            if (i % 2 == 0) {
                courseDetailLiveAdapter.setDownVisible(false);
            } else {
                courseDetailLiveAdapter.setDownVisible(true);
            }
        }
    }

    // 校验用户token后进入直播间
    private void checkToken(final String userId, final String appSecret, final String channelId, final String viewerId, final String appId) {
        // The stored nickname and head picture become the viewer name and avatar inside the live
        // room.
        final String loginName = SharedPreferencesUtils.getProperty(getActivity(), "nickName");
        final String imgUrl = SharedPreferencesUtils.getProperty(getActivity(), "headPic");

        //loginManager.loginLive 函数用于校验用户信息
        loginManager.loginLive(appId, appSecret, userId, channelId, new IPLVSceneLoginManager.OnLoginListener<PolyvLiveLoginResult>() {

            @Override
            public void onLoginSuccess(PolyvLiveLoginResult result) {
                // When this dialog is showing, dismissing it also runs its listener, which
                // destroys loginManager.
                loginProgressDialog.dismiss();
                //配置信息
                PLVLiveChannelConfigFiller.setupAccount(userId, appId, appSecret);
                PLVLiveChannelConfigFiller.setupUser(AppApplication.user, loginName);

                PolyvLiveChannelType channelType = result.getChannelType();
                progress.dismiss();
                switch (curScene) {
                    case CLOUDCLASS: // 进行页面跳转
                        // Only channel types the cloud-class scene supports are launched; other
                        // types get a toast.
                        if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                            PLVLaunchResult cloudClassResult = PLVLCCloudClassActivity.launchLive(getActivity(), channelId, channelType, getViewerId(), loginName, imgUrl);
                            if (!cloudClassResult.isSuccess()) {
                                ToastUtils.showShort(cloudClassResult.getErrorMessage());
                            }
                        } else {
                            ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginFailed(String errorMsg, Throwable throwable) {
                // Both dialogs are closed so the screen is not left blocked, then the server
                // message is shown.
                loginProgressDialog.dismiss();
                progress.dismiss();
                ToastUtils.showShort(errorMsg);
                PLVCommonLog.e("TAG", "loginLive onLoginFailed:" + throwable.getMessage());
            }
        });
    }

    // 初始化对话框
    private void initDialog() {
        loginProgressDialog = new ProgressDialog(getActivity());
        loginProgressDialog.setMessage("正在登录中，请稍等...");
        loginProgressDialog.setCanceledOnTouchOutside(false);
        loginProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //回收用户验证接口
                loginManager.destroy();
            }
        });
    }

    //观众id
    private String getViewerId() {
        return AppApplication.user;
    }

    //观众昵称
    private String getViewerName() {
        // For user "42" this gives "观众42".
        return "观众" + getViewerId();
    }

    //观众头像
    private String getViewerAvatar() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initViews ran, since loginManager and loginProgressDialog are created there.
        loginManager.destroy(); //页面销毁时，回收用户验证接口
        loginProgressDialog.dismiss();
    }
}
