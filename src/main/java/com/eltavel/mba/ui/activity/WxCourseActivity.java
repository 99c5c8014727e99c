/*
 * Shows a course detail screen made of a list of images, with a share action and a bottom button
 * that opens WeChat with details taken from the course. The course id comes from the launch
 * intent, and initData asks SignboardCoursePresenter for the course detail. The presenter answers
 * through courseInfoDetail, which fills the title, share fields, button text and image adapter and
 * shows a spinner. The handler dismisses that spinner one second later, and onDestroy removes the
 * pending message and dismisses any dialog still showing. Until the callback arrives, the share
 * fields are null and the WeChat button does nothing.
 */
package com.eltavel.mba.ui.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CourseMorePicAdapter;
import com.eltavel.mba.ui.fragment.ShareFragment;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.ShareUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WxCourseActivity extends BaseActivity implements SignboardCourseView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * These four share values and courseInfo stay null until courseInfoDetail stores them from the
     * course detail, so a share tap before then passes nulls to ShareFragment.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareIcon;
    /**
     * JSON text that must hold userName and appId and may hold userPath; it is parsed again on
     * every tap of tv_sigle.
     */
    private String courseInfo;
    private SignboardCoursePresenter coursePresenter;
    private String courseId;
    private RequestOptions options;
    /**
     * Screen width in pixels, read in initData and handed to CourseMorePicAdapter so it can size
     * each image.
     */
    private int imgW;
    /**
     * Created anew on each successful courseInfoDetail call, then dismissed by the handler or by
     * onDestroy.
     */
    private ProgressDialog progressDialog;
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.tv_sigle)
    TextView tv_sigle;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // May be null if the extra is absent; it is passed unchanged to getCourseDetail in
        // initData.
        courseId = getIntent().getStringExtra("courseId");

    }

    @Override
    public void initView() {
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.icon_course_fenxiang);

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {

        //获取屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // imgW must be set here because the adapter built in courseInfoDetail reads it.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        imgW = displayMetrics.widthPixels;

        coursePresenter = new SignboardCoursePresenter(this);
        coursePresenter.getCourseDetail(courseId);
        // Images load at their original size with no downscaling; each diskCacheStrategy call
        // replaces the one before, so RESOURCE is the strategy that takes effect.
        options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_course;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean markList) {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void onReturnMsg(String msg) {

    }

    @Override
    public void onFaild() {

    }

    @OnClick({R.id.main_top_left, R.id.main_img_right,R.id.tv_sigle})
    public void onViewClicked(View view) {
        // The binding class attaches this one listener to the three ids in the annotation, so each
        // view is told apart here by its id.
        switch (view.getId()) {
            case R.id.main_top_left:
                //返回
                finish();
                break;
            case R.id.main_img_right:
                //分享
                ShareFragment
                        .newInstance(
                                shareIcon,
                                shareUrl,
                                shareTitle,
                                shareContent)
                        .show(getFragmentManager(), "share");
                break;
            case R.id.tv_sigle:

                //跳转微信
                try {
                    // The tap is ignored when no course JSON has been stored, either because the
                    // callback has not arrived or because the course had none.
                    if (courseInfo == null) {
                        break;
                    }
                    // getString throws JSONException when userName or appId is missing; the catch
                    // only logs it, so WeChat is not opened. userPath is optional and stays empty
                    // when absent.
                    JSONObject object = new JSONObject(courseInfo);
                    String userName = object.getString("userName");
                    String appId = object.getString("appId");
                    String userPath = "";
                    if (object.has("userPath")) {
                        userPath = object.getString("userPath");
                    }
                    //判断是否有微信客户端
                    if (ShareUtils.isWeixinAvilible(context)) {
                        ShareUtils.joinWechat(context, appId, userName, userPath);
                    } else {
                        Toast.makeText(context, "您手机没有安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the pending dismiss message (what 0) so the handler does not run after the screen
        // is gone.
        handler.removeMessages(0);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Posted after teardown so that subscribers listening for the "refreshHomeData" string can
        // reload the home screen.
        EventBus.getDefault().post("refreshHomeData");
    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean bean) {

    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Adds the presenter's subscriptions to the disposables container inherited from
        // BaseActivity.
        disposables.add(disposable);
    }

    /*****
     * 获取课程详情成功
     *
     * @param courseInfoBean
     */
    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean courseInfoBean) {
        // A null bean or null course info skips everything, so no spinner, title or adapter is
        // set.
        if (courseInfoBean != null && courseInfoBean.getCourseInfo() != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("课程加载中");
            progressDialog.show();
            main_top_title.setText(courseInfoBean.getCourseInfo().getCourseTitle());
            shareContent = courseInfoBean.getShareContent();
            shareIcon = courseInfoBean.getShareIcon();
            shareUrl = courseInfoBean.getShareUrl();
            shareTitle = courseInfoBean.getShareTitle();
            courseInfo = courseInfoBean.getCourseInfo().getCourseInfo();
            if (!TextUtils.isEmpty(courseInfoBean.getBottomTitle())) {
                // The bottom button keeps its layout text unless the response supplies a non-empty
                // bottom title.
                tv_sigle.setText(courseInfoBean.getBottomTitle());
            }
            // The adapter receives the image list, the screen width and the Glide options built in
            // initData.
            mRecyclerView.setAdapter(new CourseMorePicAdapter(courseInfoBean.getCourseInfo().getImgList(), imgW , options));
            // The spinner stays up for one second after the adapter is set, and then message 0
            // dismisses it.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity; every
     * message it receives dismisses progressDialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressDialog.dismiss();
        }
    };
}
