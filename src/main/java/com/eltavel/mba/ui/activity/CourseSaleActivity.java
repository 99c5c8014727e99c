/*
 * Shows the sale page for one course: it reads the course id from the intent, asks a
 * CoursePresenter for the course detail, and when the detail arrives loads the first description
 * image into ivPlan, scaled to the screen width, behind a spinner dialog. The buy button opens the
 * order confirmation screen for a result with request code 100, and a successful result moves on
 * to the course detail screen and closes this one. The other CourseView callbacks are left empty.
 * progressDialog is shared between the image load callbacks and onDestroy.
 */
package com.eltavel.mba.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailBean;
import com.eltavel.mba.model.CourseLiveDetailBean;
import com.eltavel.mba.model.GiftSDataBean;
import com.eltavel.mba.model.HomeCourseListBean;
import com.eltavel.mba.model.HomeInfoTopBean;
import com.eltavel.mba.model.MoreCourseListBean;
import com.eltavel.mba.model.MyCourseBean;
import com.eltavel.mba.model.MyCourseLearnRateBean;
import com.eltavel.mba.model.MyCourseTypeBean;
import com.eltavel.mba.model.StudyToolsBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class CourseSaleActivity extends BaseActivity implements CourseView {

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.image)
    ImageView ivPlan;

    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.tv_sigle)
    TextView tvSigle;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;

    private String courseId;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // courseId must be read here before initData runs, since the presenter request, the chat
        // screen and the order screen all use it.
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_sale;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("课程详情");
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width in pixels, used later as the display width of the course image.
        imgW = dm.widthPixels;
    }

    @Override
    public void initData() {
        CoursePresenter coursePresenter = new CoursePresenter(this);
        // The result is handled in courseDetail, and this screen keeps no reference to the
        // presenter after the request.
        coursePresenter.getCourseDetail(courseId);

    }

    @OnClick({R.id.main_top_left,R.id.iv_kefu, R.id.tv_sigle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.iv_kefu:
                //客服
                Intent intent = new Intent(context, VipChatActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
                break;
            case R.id.tv_sigle:
                // courseData stays null until courseDetail has delivered, so taps on the buy
                // button before that do nothing.
                if (courseData != null) {
                    // Request code 100 ties this launch to the check in onActivityResult. The
                    // order screen receives the title, cover, price, chapter count and total time
                    // as extras.
                    startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                            .putExtra("chapterNum", courseData.getChapterNum())
                            .putExtra("courseCover", courseData.getCourseCover())
                            .putExtra("totalTime", courseData.getTotalTime())
                            .putExtra("courseTitle", courseData.getCourseTitle())
                            .putExtra("coursePrice", courseData.getCoursePrice())
                            .putExtra("courseId", courseId), 100);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the order screen are handled. RESULT_OK replaces this screen with the
        // course detail screen, RESULT_CANCELED shows a payment failed toast and keeps the sale
        // page open, and any other result code is ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseId", courseId));
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

            }
        }
    }

    private int imgW;
    private ProgressDialog progressDialog;
    private CourseDetailBean.DataBean courseData ;
    /**
     * Called with the fetched course detail. It stores the data for the buy button and then starts
     * the image load.
     */
    @Override
    public void courseDetail(CourseDetailBean.DataBean data) {
        this.courseData = data;
        // A new dialog is created on every delivery, replacing any earlier one still showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        // 设置进度条风格，风格为圆形，旋转的
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 提示信息
        progressDialog.setMessage("课程加载中");
        progressDialog.show();

        // Each diskCacheStrategy call overwrites the one before it, so the request runs with the
        // last setting, RESOURCE. SIZE_ORIGINAL keeps Glide from downscaling the image to the
        // view's current size.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)	//不缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA)   //只缓存原图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);	//只缓存转换过后的图片
        // Only the first entry of the course description list is loaded. The listener below sizes
        // ivPlan before Glide sets the drawable into it.
        Glide.with(this)
                .load(courseData.getCourseDesc().get(0))
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o,
                                                Target<Drawable> target, boolean b) {
                        progressDialog.dismiss();
                        Toast.makeText(context, "课程加载失败", Toast.LENGTH_SHORT).show();

                        // Returning false lets Glide go on to the target's own failure handling
                        // after the dialog is dismissed and the toast shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                   DataSource dataSource, boolean b) {
                        // ivPlan is null once the view binding has been cleared, so a load that
                        // finishes after that leaves the layout alone.
                        if (ivPlan == null) {
                            return false;
                        }
                        // 按比例计算缩放后的高度
                        int intrinsicWidth = drawable.getIntrinsicWidth();
                        int intrinsicHeight = drawable.getIntrinsicHeight();
                        // The height keeps the image's aspect ratio at full screen width. For
                        // example, a 750 by 1500 image on a 1080 pixel wide screen gives 1080 *
                        // 1500 / 750 = 2160.
                        double ratio = imgW * intrinsicHeight / intrinsicWidth;
                        ViewGroup.LayoutParams layoutParams = ivPlan.getLayoutParams();

                        layoutParams.width = imgW;
                        layoutParams.height = (int) ratio;


                        ivPlan.setLayoutParams(layoutParams);

                        progressDialog.dismiss();

                        // Returning false lets Glide place the drawable into ivPlan as usual.
                        return false;
                    }


                })
                .into(ivPlan);


    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> list) {

    }


    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean liveData) {

    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Each disposable container handed over by the presenter is collected into the inherited
        // disposables field.
        disposables.add(compositeDisposable);
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean myCourseLearnRateBean) {

    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean data) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> data) {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean data) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean data) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean data) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving the activity, for
        // example when the user leaves before the image has loaded.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
