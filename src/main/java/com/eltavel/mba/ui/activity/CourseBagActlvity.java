/*
 * Shows the detail screen for a course bundle, identified by the "courseId" intent extra. The
 * presenter loads the details and courseInfoDetail fills a RecyclerView: a header (cover, prices,
 * tags, open group-buy list), the bundle's course cards, and a footer WebView with the
 * description. Scrolling past the header fades in a top title bar. The isSign and isCollage
 * strings decide which bottom sign-up bar is shown. Each purchase button starts order confirmation
 * under its own request code, and onActivityResult updates the bars by that code. A "loginSuccess"
 * EventBus event and a started group order both reload the details.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.CourseDetailInfoBean;
import com.eltavel.mba.model.MarksInfoBean;
import com.eltavel.mba.model.SignboardCourseBean;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.rcymanager.LinearLayoutTryCManager;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.CourseBagAdapter;
import com.eltavel.mba.ui.adapter.StudyPlanInviteUserAdapter;
import com.eltavel.mba.ui.fragment.ShareFragment;
import com.eltavel.mba.ui.presenter.SignboardCoursePresenter;
import com.eltavel.mba.ui.view.SignboardCourseView;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ScreenUtil;
import com.eltavel.mba.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nineoldandroids.view.ViewHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程包-课程详情页
 */
public class CourseBagActlvity extends BaseActivity implements SignboardCourseView, View.OnClickListener {
    /**
     * Read from the intent in getIntentDate; sent to every presenter call and to each screen
     * started from here.
     */
    private String courseId;
    private SignboardCoursePresenter signboardCoursePresenter;
    private RequestOptions options;
    private ImageView iv_bg;
    private TextView tv_old_price;
    private TextView tv_price;
    private RelativeLayout headView;
    private RelativeLayout footerView;
    private CourseBagAdapter courseBagAdapter;
    private ImageView iv_back, iv_share;
    private TextView tv_course_title;
    private TextView tv_course_num;
    private TextView tv_course_time;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_sign_course)
    LinearLayout ll_sign_course;
    /**
     * Set from the server: "1" hides every sign-up bar and shows chat, "2" switches the group
     * button to the group detail, anything else shows purchase options.
     */
    private String isSign;
    /**
     * "1" shows the group/single sign-up bar (llSignCollage) instead of the plain sign-up bar
     * (ll_sign).
     */
    private String isCollage;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.recy)
    RecyclerView recy;
    private LinearLayout ll;
    private TextView tv_middle_one;
    private TextView tv_middle_two;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    private WebView webView;
    /**
     * Screen width in pixels, read from the display metrics in initView.
     */
    private int imgW;
    private CourseDetailInfoBean.DataBean.CourseInfoBean courseData;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    /**
     * 44dp converted to pixels in initView; the header scroll distance over which the title bar
     * fades from transparent to opaque.
     */
    private int titleHeight = 0;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.tv_pay_talk)
    TextView tv_pay_talk;
    /**
     * Starts as "0" and is replaced by courseInfoDetail; "1" sends a successful paid sign-up to
     * address editing instead of the success screen.
     */
    private String isNeedMail = "0";
    private String courseTitle;
    /**
     * The same list handed to courseBagAdapter, so a card click indexes into it by position.
     */
    private List<CourseDetailInfoBean.DataBean.CourseInfoBean> courseCards;
    private String shareContent;
    private String shareIcon;
    private String shareUrl;
    private String shareTitle;
    //拼团部分-开始
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    private TextView tv_more;
    private RelativeLayout rl_bottom;
    private TextView tv_count_user;
    private RecyclerView recyview;
    private StudyPlanInviteUserAdapter studyPlanInviteUserAdapter;
    /**
     * Full list of open groups from the server; only passed on whole to CollageListActivity.
     */
    private List<UserListBean> userList;
    /**
     * The displayed subset (at most two entries) owned by studyPlanInviteUserAdapter; changed in
     * place and notified, so it must keep its identity.
     */
    private ArrayList<UserListBean> mList = new ArrayList<>();
    //拼团部分-结束

    @Override
    public int getLayoutId() {
        // Full-screen status bar is set before the layout is inflated; initView then sizes viewBar
        // to make room under the status bar.
        StatusBarUtils.with(this).fullScreen();
        return R.layout.activity_course_bag;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");
        // Built once here and applied to the cover image in courseInfoDetail.
        options = new RequestOptions()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Filled only when isSign is "2"; stays empty until then and is passed to
     * CollageDetailActivity by the group button.
     */
    private String groupId = "";

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; needed so onDataSynEvent receives the login
        // event.
        EventBus.getDefault().register(this);
        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.icon_course_fenxiang);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imgW = dm.widthPixels;
        // For example, at a density of 3.0 this gives 132 pixels.
        titleHeight = DisplayUtils.dip2px(context, 44);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        // The placeholder view gets the status bar height so the title bar sits below it in
        // full-screen mode.
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) viewBar.getLayoutParams();
        vp.height = statusBarHeight;
        viewBar.setLayoutParams(vp);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // Inflated without a parent because initData adds it as the adapter header;
        // courseInfoDetail fills the views looked up below.
        headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.head_course_bag, null);
        //拼团部分
        tv_old_price = headView.findViewById(R.id.tv_old_price);
        tv_price = headView.findViewById(R.id.tv_price);
        // ORing keeps the paint's existing flags and adds strike-through, so the original price
        // shows crossed out.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        iv_back = headView.findViewById(R.id.iv_back);
        iv_bg = headView.findViewById(R.id.iv_bg);
        iv_back.setOnClickListener(this);
        iv_share = headView.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);
        tv_course_title = headView.findViewById(R.id.tv_course_title);
        tv_course_num = headView.findViewById(R.id.tv_course_num);
        tv_course_time = headView.findViewById(R.id.tv_course_time);
        ll = headView.findViewById(R.id.ll);
        tv_middle_one = headView.findViewById(R.id.tv_middle_one);
        tv_middle_two = headView.findViewById(R.id.tv_middle_two);
        rl_bottom = headView.findViewById(R.id.rl_bottom);
        tv_count_user = headView.findViewById(R.id.tv_count_user);
        recyview = headView.findViewById(R.id.recyclerView);
        tv_more = headView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        // The footer holds the WebView that shows the description URL after the list of cards.
        footerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.footer_course_bag, null);
        webView = footerView.findViewById(R.id.web_view);
        webView.getSettings().setDisplayZoomControls(false);
        // Wide viewport together with overview mode scales the loaded page to the WebView width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Adapter position 0 is the header. Once it is off screen the title bar is forced fully
        // visible; otherwise the fade follows how far the header has scrolled up.
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition > 0) {
                    if (linearTitle.getVisibility() != View.VISIBLE) {
                        linearTitle.setVisibility(View.VISIBLE);
                        ViewHelper.setAlpha(linearTitle,1.0f);
                    }
                } else {
                    // In this branch the header is the first visible item; its top goes negative
                    // while scrolling up, so the absolute value is the scrolled distance.
                    float distance = Math.abs(layoutManager.findViewByPosition(0).getTop());
                    scrollSetView(distance);
                }
            }
        });
        //拼团部分
        LinearLayoutTryCManager linearLayout = new LinearLayoutTryCManager(context);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(linearLayout);
    }

    /**
     * Maps header scroll distance to title bar alpha. At 0 or less the bar is hidden, below
     * titleHeight it fades in linearly, and beyond that it is opaque. Example: titleHeight 132 and
     * y 66 give alpha 0.5.
     */
    private void scrollSetView(float y) {
        float scale = 0;
        if (y <= 0) {
            linearTitle.setVisibility(View.GONE);
        } else if (y < titleHeight) {
            scale = y / titleHeight;
            linearTitle.setVisibility(View.VISIBLE);
        } else {
            scale = 1;
            linearTitle.setVisibility(View.VISIBLE);
        }
        ViewHelper.setAlpha(linearTitle, scale);
        LogUtil.e("scaleTv", "//" + scale);
    }

    @Override
    public void initData() {
        //拼团部分
        studyPlanInviteUserAdapter = new StudyPlanInviteUserAdapter(context, mList);
    recyview.setAdapter(studyPlanInviteUserAdapter);
    studyPlanInviteUserAdapter.setItemClickListener(new StudyPlanInviteUserAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Joining an existing group: a login check first, then order confirmation at the group
            // price. It uses orderType 3 and the clicked group's id, under request 100, so success
            // is handled like a single sign-up.
            if (TextUtils.isEmpty(AppApplication.user)) {
                checkLogin();
            } else {
                startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                        .putExtra("chapterNum",courseData.getChapterNum())
                        .putExtra("courseCover",courseData.getCourseCover())
                        .putExtra("totalTime",courseData.getTotalTime())
                        .putExtra("courseTitle",courseData.getCourseTitle())
                        .putExtra("coursePrice",courseData.getCollagePrice())
                        .putExtra("courseId", courseId)
                        .putExtra("orderType", 3)
                        .putExtra("collageId",mList.get(position).getGroupId())
                        ,100);
            }
        }

        @Override
        public void invitePosition(int position) {
            // Notifying a RecyclerView while it computes layout is not allowed, so the removal is
            // deferred with post. The posted block checks emptiness itself because the check below
            // runs before the deferred removal.
            if (recyview.isComputingLayout()){
                recyview.post(new Runnable() {
                    @Override
                    public void run() {
                        mList.remove(position);
                        studyPlanInviteUserAdapter.notifyItemRemoved(position);
                        // Rebinds the rows after the removed one, so their cached positions match
                        // the shorter list.
                        studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
                        if (mList.size() <= 0) {
                            rl_bottom.setVisibility(View.GONE);
                        }
                    }
                });
            }else {
                mList.remove(position);
                studyPlanInviteUserAdapter.notifyItemRemoved(position);
                studyPlanInviteUserAdapter.notifyItemRangeChanged(position, mList.size());
            }
            // When the last group entry is gone the whole group block is hidden.
            if (mList == null || mList.size() <= 0) {
                rl_bottom.setVisibility(View.GONE);
            }
        }
    });
        // The result of getCourseDetail comes back asynchronously through courseInfoDetail.
        signboardCoursePresenter = new SignboardCoursePresenter(this);
        signboardCoursePresenter.getCourseDetail(courseId);
        // Starts with no data; setNewData in courseInfoDetail supplies the course cards.
        courseBagAdapter = new CourseBagAdapter(null);
        recy.setAdapter(courseBagAdapter);
        courseBagAdapter.addHeaderView(headView);
        courseBagAdapter.addFooterView(footerView);
        // The position indexes courseCards directly, the same list handed to the adapter.
        courseBagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String courseType = courseCards.get(position).getCourseType();
                // Routes by course type. "1" and "7" open the regular course detail, "2" the live
                // course (extra key "courseLiveId"), and "3" another bundle screen. "4" opens for
                // result 101, and an OK result finishes this screen. Types not listed are ignored.
                if ("1".equals(courseType)||"7".equals(courseType)) {
                    Intent intent = new Intent(context, CourseDetailNewActivity.class);
                    intent.putExtra("courseId", courseCards.get(position).getCourseId());
                    startActivity(intent);
                } else if ("2".equals(courseType)) {
                    Intent intent = new Intent(context, CourseLiveDeatilActivity.class);
                    intent.putExtra("courseLiveId", courseCards.get(position).getCourseId());
                    startActivity(intent);

                } else if ("3".equals(courseType)) {
                    Intent intent = new Intent(context, CourseBagActlvity.class);
                    intent.putExtra("courseId", courseCards.get(position).getCourseId());
                    startActivity(intent);
                } else if ("4".equals(courseType)){
                    Intent intent = new Intent(context, TrainingGampSaleActivity.class);
                    intent.putExtra("courseId", courseCards.get(position).getCourseId());
                    intent.putExtra("courseBag",1);
                    startActivityForResult(intent,101);
                } else if ("5".equals(courseType)){
                    Intent intent = new Intent(context, WxCourseActivity.class);
                    intent.putExtra("courseId", courseCards.get(position).getCourseId());
                    startActivity(intent);
                } else if ("6".equals(courseType)){
                    // For type "6" the card's coursePrice is sent both as the shown price and as
                    // the old price.
                    Intent intent = new Intent(context, ServiceCourseSaleActivity.class);
                    intent.putExtra("courseId", courseCards.get(position).getCourseId());
                    intent.putExtra("coursePriShow", courseCards.get(position).getCoursePrice());
                    intent.putExtra("oldPriShow", courseCards.get(position).getCoursePrice());
                    intent.putExtra("totalSignNum", courseCards.get(position).getSignNum());
                    startActivity(intent);
                }
            }
        });

    }
    /**
     * Views of the group sign-up bar, which courseInfoDetail and onActivityResult show, hide or
     * relabel.
     */
    @BindView(R.id.ll_sign_course_group)
    LinearLayout llSignCorseGroup;
    @BindView(R.id.ll_sign_course_sigle)
    LinearLayout llSignCourseSigle;
    @BindView(R.id.ll_sign_collage)
    LinearLayout llSignCollage;
    @BindView(R.id.tv_price_single)
    TextView tvPriceSingle;
    @BindView(R.id.tv_price_group)
    TextView tvPriceGroup;
    @BindView(R.id.tv_collage_price)
    TextView tvCollagePrice;
    @OnClick({R.id.iv_chat, R.id.tv_pay_talk,R.id.tv_pay_talk_collage,R.id.ll_sign_course, R.id.ll_sign_course_group,R.id.ll_sign_course_sigle, R.id.main_top_left, R.id.main_img_right, R.id.ll_sign_collage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Plain sign-up. Only the exact string "0.0" counts as free and is signed up through
            // the presenter, which then calls signSuccess. Any other price text goes to order
            // confirmation under request 100.
            case R.id.ll_sign_course:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    if (courseData != null) {
                        if ("0.0".equals(courseData.getCoursePrice())) {
                            signboardCoursePresenter.signFreeCourse(courseId);
                        } else {
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                    .putExtra("chapterNum",courseData.getChapterNum())
                                    .putExtra("courseCover",courseData.getCourseCover())
                                    .putExtra("totalTime",courseData.getTotalTime())
                                    .putExtra("courseTitle",courseData.getCourseTitle())
                                    .putExtra("coursePrice",courseData.getCoursePrice())
                                    .putExtra("courseId", courseId),100);
                        }
                    }
                }
                break;
            // Group button. When isSign is "2" the user is already in a group, so it opens that
            // group's detail with groupId. Otherwise it starts a group order (orderType 1) under
            // request 102.
            case R.id.ll_sign_course_group:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    if (courseData != null) {
                        if ("2".equals(isSign)) {
                            Intent intent = new Intent(context, CollageDetailActivity.class);
                            intent.putExtra("groupId", groupId).putExtra("courseId", courseId);
                            startActivity(intent);
                        } else {
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                    .putExtra("chapterNum",courseData.getChapterNum())
                                    .putExtra("courseCover",courseData.getCourseCover())
                                    .putExtra("totalTime",courseData.getTotalTime())
                                    .putExtra("courseTitle",courseData.getCourseTitle())
                                    .putExtra("coursePrice",courseData.getCollagePrice())
                                    .putExtra("courseId", courseId)
                                    .putExtra("orderType", 1)
                                    ,102);
                        }
                    }
                }
                break;
                // Single purchase at the regular price with orderType 0, handled under request 100
                // like plain sign-up.
                case R.id.ll_sign_course_sigle:
                    if (TextUtils.isEmpty(AppApplication.user)) {
                        checkLogin();
                    } else {
                        if (courseData != null) {
                            startActivityForResult(new Intent(context, ComfirmOrderActivtiy.class)
                                            .putExtra("chapterNum",courseData.getChapterNum())
                                            .putExtra("courseCover",courseData.getCourseCover())
                                            .putExtra("totalTime",courseData.getTotalTime())
                                            .putExtra("courseTitle",courseData.getCourseTitle())
                                            .putExtra("coursePrice",courseData.getCoursePrice())
                                            .putExtra("courseId", courseId)
                                            .putExtra("orderType", 0)
                                    ,100);
                        }
                    }
                break;
            case R.id.main_top_left:
                finish();
                break;
            // Share fields come from the last courseInfoDetail call and are unset before the
            // details load.
            case R.id.main_img_right:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
            // All three chat entries fall through to the same chat screen for this course.
            case R.id.tv_pay_talk:
            case R.id.tv_pay_talk_collage:
            case R.id.iv_chat:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", courseId));
                break;
        }
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Collected into the base activity's disposables so the presenter's requests are kept with
        // this screen.
        disposables.add(disposable);
    }

    @Override
    public void onReturnMsg(String msg) {
    }

    /**
     * Request codes: 100 is a paid sign-up or join, 101 the training-camp card, 102 a started
     * group order, and 300 the success or address screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // After a successful purchase every sign-up option and the group list are hidden and
            // chat is shown.
            ll_sign.setVisibility(View.GONE);
            llSignCollage.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            iv_chat.setVisibility(View.VISIBLE);
            Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
            /*添加报名成功 编辑需签收的寄件地址-无需签收的-报名成功*/
            if ("1".equals(isNeedMail)) {
                if (data!=null) {
                    String orderSign = data.getStringExtra("orderSign");
                    startActivityForResult(new Intent(context, EditAddressActivity.class).putExtra("isCourseBag", true).putExtra("courseId", courseId).putExtra("courseTitle",courseTitle).putExtra("orderSign",orderSign), 300);
                    finish();
                }
            } else {
                // The success screen opens under request 300; its OK result finishes this screen.
                startActivityForResult(new Intent(context, SignSuccessActivity.class).putExtra("isCourseBag", true).putExtra("courseTitle",courseTitle).putExtra("courseId", courseId), 300);
            }

        } else if (requestCode == 100 && resultCode == RESULT_CANCELED){

        }else if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }else if (requestCode == 102 && resultCode == RESULT_OK) {
            // A group order was placed, so single purchase and the open-group list are no longer
            // offered.
            llSignCourseSigle.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            // Marks the user as in a group locally, and reloads the details so that groupId is
            // set when the next group-button tap opens CollageDetailActivity.
            isSign = "2";
            tvCollagePrice.setText("查看详情");
            signboardCoursePresenter.getCourseDetail(courseId);
        }else if (requestCode == 300 && resultCode == RESULT_OK) {
            // The success or address screen returned OK, so this screen closes too.
            finish();
        }

    }

    /**
     * Receives String events on the main thread; only "loginSuccess" reloads the details so the
     * sign-up state matches the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        if ("loginSuccess".equals(event)) {
            signboardCoursePresenter.getCourseDetail(courseId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareFragment.newInstance(shareIcon, shareUrl, shareTitle, shareContent).show(getFragmentManager(), "share");
                break;
            case R.id.tv_more:
                if (TextUtils.isEmpty(AppApplication.user)) {
                    checkLogin();
                } else {
                    // Passes the full server list of groups, not just the two shown, under request
                    // 100, so joining there is handled like a sign-up here.
                    startActivityForResult(new Intent(context, CollageListActivity.class).putParcelableArrayListExtra("userList", (ArrayList) userList)
                            .putExtra("chapterNum",courseData.getChapterNum())
                            .putExtra("courseCover",courseData.getCourseCover())
                            .putExtra("totalTime",courseData.getTotalTime())
                            .putExtra("courseTitle",courseData.getCourseTitle())
                            .putExtra("coursePrice",courseData.getCollagePrice())
                            .putExtra("courseId", courseId)
                            ,100);
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void courseInfoDetail(CourseDetailInfoBean.DataBean dataBean) {
        Glide.with(this).load(dataBean.getCourseInfo().getCourseCover()).apply(options).into(iv_bg);
        courseData = dataBean.getCourseInfo();
        isSign = dataBean.getIsSign();
        isCollage = dataBean.getCourseInfo().getIsCollage();
        isNeedMail = dataBean.getCourseInfo().getIsNeedMail();
        courseTitle = dataBean.getCourseInfo().getCourseTitle();
        tv_course_title.setText(courseTitle);
        main_top_title.setText(courseTitle);
        tv_course_num.setText("课时:" + dataBean.getCourseInfo().getTotalTime());
        tv_course_time.setText(dataBean.getCourseInfo().getShowDate());
        // The large price is the regular course price; the struck-through "original" price shows
        // groupPrice.
        tv_price.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
        tv_old_price.setText("原价 ￥" + dataBean.getCourseInfo().getGroupPrice());
        tv_num.setText("已有" + dataBean.getCourseInfo().getTotalSignNum() + "人购买");
        tvPriceSingle.setText("￥" + dataBean.getCourseInfo().getCoursePrice());
        tvPriceGroup.setText("￥" + dataBean.getCourseInfo().getCollagePrice());
        courseCards = dataBean.getCourseCards();
        // Only a non-empty card list replaces the adapter data; null or empty keeps whatever was
        // shown before.
        if (dataBean.getCourseCards() != null && dataBean.getCourseCards().size() > 0) {
            courseBagAdapter.setNewData(dataBean.getCourseCards());
        }
        // Picks the bar from isCollage first; the isSign branches below can then hide both.
        if ("1".equals(isCollage)) {
            //拼团报名或者拼团详情展示
            llSignCollage.setVisibility(View.VISIBLE);
            ll_sign.setVisibility(View.GONE);
        }else {
            //单独报名模块显示
            llSignCollage.setVisibility(View.GONE);
            ll_sign.setVisibility(View.VISIBLE);
        }
        if ("1".equals(isSign)) {
            //已经参与上课
            llSignCollage.setVisibility(View.GONE);
            ll_sign.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            iv_chat.setVisibility(View.VISIBLE);
        } else if ("2".equals(isSign)) {
            //在拼中，显示报名详情页面
            if ("1".equals(isCollage)) {
                //如果支持拼团
                llSignCourseSigle.setVisibility(View.GONE);
                tvCollagePrice.setText("查看详情");
            }
            // Kept for the group button, which opens CollageDetailActivity while isSign stays "2".
            groupId = dataBean.getGroupId();
            rl_bottom.setVisibility(View.GONE);
            iv_chat.setVisibility(View.GONE);
        }else {
            //未参加
            if ("1".equals(isCollage)) {//是否支持拼班
                rl_bottom.setVisibility(View.VISIBLE);
                LogUtil.e("xxxxxxxx", (dataBean.getUserList() == null ? 0 : dataBean.getUserList().size()) + "///" + courseData.getCollagePrice());
                userList = dataBean.getUserList();
                // Cleared on each load, then filled with at most the first two groups; for
                // example, five groups show the first two. The count text is set only when at
                // least one group exists.
                mList.clear();
                if (userList != null && userList.size() > 0) {
                    if (userList.size() >= 2) {
                        mList.add(userList.get(0));
                        mList.add(userList.get(1));
                    } else {
                        mList.add(userList.get(0));
                    }
                    studyPlanInviteUserAdapter.notifyDataSetChanged();
                    tv_count_user.setText(dataBean.getTuanUserCount()+"人在拼团，可直接参与");
                }
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
            iv_chat.setVisibility(View.GONE);
        }
        List<String> showTags = dataBean.getCourseInfo().getShowTags();
        if (showTags != null && showTags.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            // Only the single-tag case sets the text and icon; with two or more tags the row is
            // shown with its texts unchanged here.
            if (showTags.size() == 1) {
                tv_middle_two.setVisibility(View.INVISIBLE);
                tv_middle_one.setText(showTags.get(0));
                Drawable drawable = getResources().getDrawable(R.mipmap.course_live_right);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                tv_middle_one.setCompoundDrawables(drawable, null, null, null);
                // Gap in pixels between the icon and the tag text.
                tv_middle_one.setCompoundDrawablePadding(5);
            }
        } else {
            ll.setVisibility(View.GONE);
        }
        shareContent = dataBean.getShareContent();
        shareIcon = dataBean.getShareIcon();
        shareUrl = dataBean.getShareUrl();
        shareTitle = dataBean.getShareTitle();
        // The description field is loaded as a URL into the footer WebView.
        webView.loadUrl(dataBean.getCourseInfo().getCouresDesc());
    }

    @Override
    public void signSuccess() {
        startActivityForResult(new Intent(context, SignSuccessActivity.class).putExtra("courseTitle",courseTitle).putExtra("isCourseBag",true).putExtra("courseId", courseId), 300);
        Toast.makeText(context, "报名成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void markInfoDetail(MarksInfoBean.DataBean data) {

    }

    @Override
    public void markInfoNext() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void onSignboardCourseData(SignboardCourseBean.DataBean dataBean) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (studyPlanInviteUserAdapter!=null)
        studyPlanInviteUserAdapter.stopTimer();
    }
}
