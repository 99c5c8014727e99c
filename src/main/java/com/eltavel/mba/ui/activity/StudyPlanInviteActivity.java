/*
 * Runs a group-invite page for the group named by the groupId intent extra. initData asks
 * LearnPresenter for that group, and onReturnInviteData fills in the price and up to two member
 * avatars and keeps the share title, text, icon and URL. The share button reads those fields, so
 * they stay null until that callback has run. The top-right icon opens the chat screen.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.LearnPresenter;
import com.eltavel.mba.ui.view.LearnView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.ShareUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class StudyPlanInviteActivity extends BaseActivity implements LearnView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.iv_invite_one)
    ImageView ivInviteOne;
    @BindView(R.id.iv_invite_two)
    ImageView ivInviteTwo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;

    /**
     * Held from showProgress to hideProgress so the same dialog is closed.
     */
    private DialogProgressHelper dialogProgressHelper;

    /**
     * Group to look up, from the groupId extra; null if the caller passed none.
     */
    private String groupId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_plan_invite;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("学习计划");
        // The title bar's right image is made visible with the chat icon and acts as the chat
        // button.
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.home_kefu);
        // Avatar options: 6 dp corners converted to pixels, one placeholder for loading, empty URI
        // and failure, memory and disk caching, and RGB_565 at 2 bytes per pixel.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.mipmap.icon_plan_normal)
                .showImageOnFail(R.mipmap.icon_plan_normal).showImageOnLoading(R.mipmap.icon_plan_normal)
                .displayer(new RoundedBitmapDisplayer(ScreenUtil.dip2px(6.0F))).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public void initData() {
        // The presenter answers through this activity's LearnView callbacks, and only
        // onReturnInviteData uses the result here.
        new LearnPresenter(this).getInviteTeam(groupId, "-1");

    }
    /**
     * Filled by onReturnInviteData and read when tv_ok is tapped.
     */
    private String shareUrl;
    private String shareIcon;
    private String shareTitle;
    private String shareContent;

    @OnClick({R.id.main_top_left, R.id.main_img_right, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "0"));
                break;
            case R.id.tv_ok:
                // Shares whatever onReturnInviteData stored; a tap before the data arrives passes
                // nulls.
                ShareUtils.shareActivity(context, shareTitle, shareContent, shareIcon, shareUrl);
                break;
        }
    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean dataBean) {

    }

    @Override
    public void onReturnMsg(String type) {

    }

    @Override
    public void planData(StudyPlanData.DataBean dataBean) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnCourseStatus(StudyPlanState studyPlanData) {

    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }


    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's subscriptions to the inherited disposables container.
        disposables.add(disposable);
    }

    @Override
    public void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> list) {

    }

    @Override
    public void onTrainExam(List<TrainExamBean.DataBean> list) {

    }

    @Override
    public void onForecastExam(List<ForecastExamBean.DataBean> list) {

    }

    @Override
    public void onOldExam(List<OldExamBean.DataBean> list) {

    }

    @Override
    public void onReturnInviteData(InviteTeamDetailBean dataBean) {
        // A null bean leaves the page unchanged; a non-null bean must carry non-null data, because
        // getData() is called without a check.
        if (dataBean != null) {
            List<InviteTeamDetailBean.DataBean.GroupUserListBean> groupUserList = dataBean.getData().getGroupUserList();
            shareUrl = dataBean.getData().getShareUrl();
            shareIcon = dataBean.getData().getShareIcon();
            shareTitle = dataBean.getData().getShareTitle();
            shareContent = dataBean.getData().getShareContent();
            // A price of 99 is shown as ￥99.
            tvMoney.setText("￥" + dataBean.getData().getCoursePrice());

            // Only the first one or two members are shown. Three or more show the first two
            // avatars.
            if (groupUserList != null && groupUserList.size() > 0) {
                // With one member only ivInviteOne is loaded, and ivInviteTwo keeps its layout
                // image; a null or empty list leaves both images untouched.
                if (groupUserList.size() == 1) {
                    ImageLoader.getInstance().displayImage(groupUserList.get(0).getHeadPic(), ivInviteOne, imageOptions);

                } else if (groupUserList.size() >= 2) {
                    // ImageLoader loads each avatar in the background and shows the placeholder
                    // from imageOptions until it arrives.
                    ImageLoader.getInstance().displayImage(groupUserList.get(0).getHeadPic(), ivInviteOne, imageOptions);
                    ImageLoader.getInstance().displayImage(groupUserList.get(1).getHeadPic(), ivInviteTwo, imageOptions);
                }
            }
        }
    }
}
