/*
 * Shows the details of one group purchase. getIntentDate reads the group and course ids, and
 * initData asks a LearnPresenter for the invite-team data. onReturnInviteData then fills in the
 * course title, both prices and up to two member avatars. It also stores the share fields that the
 * confirm text later hands to ShareUtils. Progress dialogs and disposables come in through the
 * LearnView callbacks. Most other callbacks of that interface are empty, because this screen only
 * requests the invite-team data.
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

/**
 * 拼团详情
 */
public class CollageDetailActivity extends BaseActivity implements LearnView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_invite_one)
    ImageView ivInviteOne;
    @BindView(R.id.iv_invite_two)
    ImageView ivInviteTwo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_collage_money)
    TextView tv_collage_money;
    /**
     * Holds the dialog opened in showProgress, so hideProgress closes that same instance.
     */
    private DialogProgressHelper dialogProgressHelper;
    /**
     * The four share fields are copied from the invite-team response. They stay null until
     * onReturnInviteData runs, so a tap on the confirm text before then passes nulls to
     * ShareUtils.
     */
    private String shareUrl;
    private String shareIcon;
    private String shareTitle;
    private String shareContent;

    /**
     * Both ids come from Intent extras, and getStringExtra gives null for an absent key. They are
     * forwarded as they are to the presenter and, for courseId, to the chat screen.
     */
    private String groupId, courseId;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        groupId = getIntent().getStringExtra("groupId");
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_plan_invite;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("拼团详情");
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.home_kefu);
        // Avatar options: the same placeholder icon for an empty URI, a failed load and a load in
        // progress. Corners are rounded by 6dp converted to pixels. Memory and disk caching are
        // on, and RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.icon_plan_normal)
                .showImageOnFail(R.mipmap.icon_plan_normal)
                .showImageOnLoading(R.mipmap.icon_plan_normal)
                .displayer(new RoundedBitmapDisplayer(ScreenUtil.dip2px(6.0F)))
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public void initData() {
        // The presenter is created here and not kept. Its results come back only through this
        // activity's LearnView callbacks.
        new LearnPresenter(this).getInviteTeam(groupId, courseId);
    }

    /**
     * One handler serves three views, chosen by id: back closes the screen, the confirm text
     * shares the group, and the right-hand icon opens the chat for this course.
     */
    @OnClick({R.id.main_top_left, R.id.tv_ok, R.id.main_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_ok:
                ShareUtils.shareActivity(context, shareTitle, shareContent, shareIcon, shareUrl);
                break;
            case R.id.main_img_right:
                startActivity(new Intent(context, VipChatActivity.class)
                        .putExtra("courseId", courseId));
                break;
        }
    }

    @Override
    public void onFaild() {

    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean dataBean) {

    }

    @Override
    public void planData(StudyPlanData.DataBean dataBean) {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    /**
     * Only the outer bean is checked for null; getData() is called on it directly. Avatars are
     * drawn only for a list of exactly one or two members. One member fills the first slot, two
     * fill both, and an empty list or three or more members leave both image views as they were.
     */
    @Override
    public void onReturnInviteData(InviteTeamDetailBean inviteTeamDetailBean) {
        if (inviteTeamDetailBean != null) {
            List<InviteTeamDetailBean.DataBean.GroupUserListBean> groupUserList = inviteTeamDetailBean.getData().getGroupUserList();
            shareUrl = inviteTeamDetailBean.getData().getShareUrl();
            shareIcon = inviteTeamDetailBean.getData().getShareIcon();
            shareTitle = inviteTeamDetailBean.getData().getShareTitle();
            shareContent = inviteTeamDetailBean.getData().getShareContent();
            tvCourseName.setText(inviteTeamDetailBean.getData().getCourseTitle());
            // tvMoney gets the discounted price, while tv_collage_money gets the regular course
            // price.
            tvMoney.setText(inviteTeamDetailBean.getData().getCourseDiscountPri());
            tv_collage_money.setText(inviteTeamDetailBean.getData().getCoursePri());
            if (groupUserList != null && groupUserList.size() > 0) {
                if (groupUserList.size() == 1) {
                    ImageLoader.getInstance().displayImage(groupUserList.get(0).getHeadPic(), ivInviteOne, imageOptions);
                } else if (groupUserList.size() == 2) {
                    ImageLoader.getInstance().displayImage(groupUserList.get(0).getHeadPic(), ivInviteOne, imageOptions);
                    ImageLoader.getInstance().displayImage(groupUserList.get(1).getHeadPic(), ivInviteTwo, imageOptions);
                }
            }
        }
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    /**
     * Adds the presenter's subscriptions to this activity's disposables collection.
     */
    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onReturnCourseStatus(StudyPlanState data) {

    }

    @Override
    public void onOldExam(List<OldExamBean.DataBean> dataBeans) {

    }

    @Override
    public void onPlanSpecificationData(List<PlanSpecificationBean.DataBean> dataBeans) {

    }

    @Override
    public void onForecastExam(List<ForecastExamBean.DataBean> dataBeans) {

    }

    @Override
    public void onTrainExam(List<TrainExamBean.DataBean> dataBeans) {

    }
}
