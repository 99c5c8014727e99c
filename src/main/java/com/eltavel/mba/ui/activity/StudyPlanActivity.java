/*
 * Runs a study-plan purchase screen: once the plan detail arrives it labels the two price buttons,
 * loads a long description image scaled to screen width, and lists open groups a user can join.
 * Tapping a price button or a group row sends a logged-in user to an order activity for a result,
 * while a user with an empty AppApplication.user goes to LoginActivity instead. The order result
 * decides which user type is recorded before this screen closes. courseData is set only in
 * studyPlanDetail, and mList is the list handed to the adapter, changed here and followed by
 * notify calls.
 */
package com.eltavel.mba.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.ForecastExamBean;
import com.eltavel.mba.model.InviteTeamDetailBean;
import com.eltavel.mba.model.OldExamBean;
import com.eltavel.mba.model.PlanSpecificationBean;
import com.eltavel.mba.model.StudyPlanData;
import com.eltavel.mba.model.StudyPlanDetail;
import com.eltavel.mba.model.StudyPlanState;
import com.eltavel.mba.model.TrainExamBean;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.rcymanager.LinearLayoutTryCManager;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.StudyPlanInviteUserAdapter;
import com.eltavel.mba.ui.presenter.LearnPresenter;
import com.eltavel.mba.ui.view.LearnView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习计划页面
 */
public class StudyPlanActivity extends BaseActivity implements LearnView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.image)
    ImageView ivPlan;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_sigle)
    TextView tvSigle;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_count_user)
    TextView tv_count_user;
    @BindView(R.id.recyclerView)
    RecyclerView recyview;
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;

    private DialogProgressHelper dialogProgressHelper;
    /**
     * Plan detail from the last studyPlanDetail call; null before then, and every order intent
     * reads cover, title and price from it.
     */
    private StudyPlanDetail.DataBean courseData;

    /**
     * Screen width in pixels, taken in initView and used as the target width when sizing ivPlan.
     */
    private int imgW;
    /**
     * Open groups shown in the list; the same instance goes to the adapter, so each change here is
     * followed by a notify call.
     */
    private ArrayList<UserListBean> mList = new ArrayList<UserListBean>();
    /**
     * Spinner shown while the description image loads; only onResourceReady dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("学习计划");
        // widthPixels of the default display is the full screen width that the description image
        // is stretched to.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imgW = dm.widthPixels;
        LinearLayoutTryCManager linearLayoutTryCManager = new LinearLayoutTryCManager(context);
        linearLayoutTryCManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayoutTryCManager);

    }

    @Override
    public void initData() {
        // Rounded, memory- and disk-cached options with one placeholder for loading, empty URI and
        // failure; RGB_565 uses 2 bytes per pixel and has no alpha.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke).showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
                .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5)).bitmapConfig(Bitmap.Config.RGB_565).build();
        // The adapter wraps the still-empty mList, so a later addAll plus notifyDataSetChanged
        // fills it.
        studyPlanInviteUserAdapter = new StudyPlanInviteUserAdapter(context, mList);
        recyview.setAdapter(studyPlanInviteUserAdapter);
        studyPlanInviteUserAdapter.setItemClickListener(new StudyPlanInviteUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty user string counts as not logged in: the user is sent to log in and no
                // order screen opens.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Joining a listed group sends groupType 3, the clicked row's groupId and the
                    // lower price, and returns under request 101, as the single purchase does.
                    startActivityForResult(new Intent(context, ComfirnPlanInviteOrderActivtiy.class).putExtra("courseCover", courseData.getCourseCover()).putExtra("courseTitle", courseData.getCourseTitle()).putExtra("groupId", mList.get(position).getGroupId()).putExtra("groupType", 3).putExtra("coursePrice", courseData.getMinPirce()), 101);
                }
            }

            @Override
            public void invitePosition(final int position) {
                // RecyclerView rejects adapter changes while it computes layout, so in that case
                // the removal is posted to run after the current pass.
                if (recyview.isComputingLayout()) {
                    recyview.post(new Runnable() {
                        public void run() {
                            mList.remove(position);
                            studyPlanInviteUserAdapter.notifyItemRemoved(position);
                            // Rebinds rows from position onward so each row's position matches
                            // mList after the shift.
                            studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                        }
                    });
                } else {
                    mList.remove(position);
                    studyPlanInviteUserAdapter.notifyItemRemoved(position);
                    studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                }
                // Once no groups are left, the bottom panel and its count text are hidden.
                if (mList == null || mList.size() <= 0) {
                    rl_bottom.setVisibility(View.GONE);
                }
            }
        });
        // Requests the plan detail; the presenter answers through this activity's LearnView
        // callbacks.
        new LearnPresenter(this).getStudyPlan();
    }

    /**
     * Both purchase buttons share the login check and differ only in groupType, price and request
     * code.
     */
    @OnClick({R.id.main_top_left, R.id.iv_kefu, R.id.tv_sigle, R.id.tv_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.iv_kefu:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "0"));
                break;
            case R.id.tv_sigle:

                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Single purchase: groupType 0 at the higher price, with the result under
                    // request 101.
                    startActivityForResult(new Intent(context, ComfirnPlanOrderActivtiy.class).putExtra("courseCover", courseData.getCourseCover()).putExtra("courseTitle", courseData.getCourseTitle()).putExtra("groupType", 0).putExtra("coursePrice", courseData.getMaxPirce()), 101);
                }
                break;
            case R.id.tv_group:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Starting a group: groupType 1 at the lower price, with the result under
                    // request 102, which onActivityResult handles apart from 101.
                    startActivityForResult(new Intent(context, ComfirnPlanOrderActivtiy.class).putExtra("courseCover", courseData.getCourseCover()).putExtra("courseTitle", courseData.getCourseTitle()).putExtra("groupType", 1).putExtra("coursePrice", courseData.getMinPirce()), 102);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddd11", requestCode + "//" + resultCode);
        // Request 101 (single purchase or joining a listed group) sets user type 2 both in
        // AppApplication and in the memberType preference.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            AppApplication.userType = "2";
            SharedPreferencesUtils.setProperty(getApplicationContext(), "memberType", "2");
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 102 && data != null && resultCode == RESULT_OK) {
            // Request 102 also needs a non-null result intent; it sets user type 4 in
            // AppApplication only and writes no preference.
            AppApplication.userType = "4";
            setResult(RESULT_OK);
            finish();
        } else {
            // A cancelled or unmatched result still closes the screen, but sets no result.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer on destroy; the null check covers a destroy that comes before
        // initData has created the adapter.
        if (studyPlanInviteUserAdapter != null) {
            studyPlanInviteUserAdapter.stopTimer();
        }
    }

    @Override
    public void planData(StudyPlanData.DataBean dataBean) {

    }

    @Override
    public void studyPlanDetail(StudyPlanDetail.DataBean dataBean) {
        courseData = dataBean;
        // The group button shows the lower price and the single button the higher one, matching
        // the price each order intent sends.
        tvGroup.setText("￥" + dataBean.getMinPirce() + "立即享有");
        tvSigle.setText("￥" + dataBean.getMaxPirce() + "购买");
        // A new spinner is built on each call and stays up until the image is ready.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("课程加载中");
        progressDialog.show();
        // SIZE_ORIGINAL loads the full-resolution image so that stretching it to screen width does
        // not blur it; getCourseDesc is loaded as the image address.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE).diskCacheStrategy(DiskCacheStrategy.DATA).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with((Context) context).load(dataBean.getCourseDesc()).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide to handle the failure in its normal way.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                //在这里添加一些图片加载完成的操作
                if (ivPlan == null) {
                    // unbind may already have nulled ivPlan when the load finishes, so sizing is
                    // skipped then.
                    return false;
                }
                // For imgW 1080 and a 750x1500 image, height = 1080 * 1500 / 750 = 2160;
                // multiplying before dividing keeps integer precision.
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                // scale to screen width, keeping the image's aspect ratio
                int scaledHeight = imgW * intrinsicHeight / intrinsicWidth;

                ViewGroup.LayoutParams params = ivPlan.getLayoutParams();
                params.width = imgW;
                params.height = scaledHeight;
                ivPlan.setLayoutParams(params);
                progressDialog.dismiss();
                // false lets Glide put the drawable into ivPlan as usual, now at the new size.
                return false;
            }
        }).into(ivPlan);

        // mList is appended to, not replaced; a null or empty user list hides the bottom panel.
        if (dataBean.getUserList() != null && dataBean.getUserList().size() > 0) {
            mList.addAll(dataBean.getUserList());
            studyPlanInviteUserAdapter.notifyDataSetChanged();
            rl_bottom.setVisibility(View.VISIBLE);
            // The label uses getUserTotal, not mList.size().
            tv_count_user.setText(courseData.getUserTotal() + "人在拼团，可直接参与");
        } else {
            rl_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReturnMsg(String type) {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onReturnCourseStatus(StudyPlanState studyPlanData) {

    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress closes the same dialog.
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

    }
}
