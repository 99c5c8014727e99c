/*
 * Builds the course-center home screen: a pull-to-refresh list of course sections under a header
 * that holds a looping top banner with dot indicator, a middle banner, five fixed shortcut slots,
 * an optional two-image strip and a horizontal live-course list. Data can arrive as a Parcelable
 * "detail" argument in initData, and later through CoursePresenter in homeCoueseSuccess, after a
 * pull-down or a "refreshHomeData" EventBus message. Both paths end in setHomeData, which copies
 * the payload into fields that the click handlers read when a tap happens. Banner taps, the strip
 * images and a pop-up ad turn small string codes into screens, web pages, a ShareUtils hand-off or
 * a gift-pack request; the gift-pack request waits for a "loginSuccess" event. Views are looked up
 * in initViews but adapters are created in initData, so setHomeData must cope with adapters that
 * do not exist yet.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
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
import com.eltavel.mba.net.download.DownloadProgressListener;
import com.eltavel.mba.net.download.RetrofitClientDown;
import com.eltavel.mba.rcymanager.BannerLayoutManager;
import com.eltavel.mba.ui.activity.CourseBagDetailActivity;
import com.eltavel.mba.ui.activity.CourseDetailNewActivity;
import com.eltavel.mba.ui.activity.CourseListActicity;
import com.eltavel.mba.ui.activity.CourseLiveDeatilActivity;
import com.eltavel.mba.ui.activity.CourseLiveListActivity;
import com.eltavel.mba.ui.activity.MyVoucherActivity;
import com.eltavel.mba.ui.activity.ReceiveCourseActivity;
import com.eltavel.mba.ui.activity.ServiceCourseSaleActivity;
import com.eltavel.mba.ui.activity.SignboardCourseActivity;
import com.eltavel.mba.ui.activity.TrainingGampSaleActivity;
import com.eltavel.mba.ui.activity.WebViewActivity;
import com.eltavel.mba.ui.activity.WxCourseActivity;
import com.eltavel.mba.ui.adapter.CourseAdapter;
import com.eltavel.mba.ui.adapter.CourseLiveAdapter;
import com.eltavel.mba.ui.component.SimpleComponent;
import com.eltavel.mba.ui.component.SimpleComponentTwo;
import com.eltavel.mba.ui.dialog.BaseDialogFragment;
import com.eltavel.mba.ui.dialog.GiftPacksDialogFragment;
import com.eltavel.mba.ui.dialog.PicDialogFragmentTwo;
import com.eltavel.mba.ui.presenter.CoursePresenter;
import com.eltavel.mba.ui.view.CourseView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ShareUtils;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程中心首页
 */

public class CourseProductFragment extends BaseFragment implements CourseView, View.OnClickListener {



    /**
     * Inflater from the host activity, cached in getLayoutId; setPagerIndicator uses it to build
     * the indicator dots and stops early when it is null.
     */
    private LayoutInflater minflater;
    /**
     * Host activity kept as a Context and set in getLayoutId, so every later method that starts
     * activities, loads images or reads preferences depends on that call having run first.
     */
    private Context context;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.iv_main)
    ImageView ivMain;

    private CoursePresenter coursePresenter;
    private CourseAdapter courseAdapter;
    private CourseLiveAdapter courseLiveAdapter;
    /**
     * Shared image options built in initViews: memory and disk caching, one placeholder for
     * loading, empty and failed URIs, 5 px rounded corners, and RGB_565 bitmaps at 2 bytes per
     * pixel instead of 4.
     */
    public DisplayImageOptions imageOptions;
    /**
     * Current course sections. setHomeData swaps in the server list and passes the same object to
     * courseAdapter, so the item click handler indexes exactly the list the adapter shows.
     */
    private List<HomeCourseListBean.DataBean.CourseListBean> courseList = new ArrayList<>();
    /**
     * Shortcut tab entries. setTopData and the five slot click handlers index it by slot number
     * and skip slots beyond its size.
     */
    private List<HomeCourseListBean.DataBean.HomeTapBean> homeTapList = new ArrayList<>();
    /**
     * Middle-banner entries, replaced from getHotList whenever a payload carries a non-empty hot
     * list.
     */
    private List<HomeCourseListBean.DataBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Live-course entries. Unlike courseList, this list object is kept and refilled in place,
     * because courseLiveAdapter was built on it in initData.
     */
    private List<HomeCourseListBean.DataBean.AppointmentBean> courseLiveList = new ArrayList<>();

    /**
     * Pop-up ad data, read by downLoadAD and again by the dialog button callback when the user
     * taps it.
     */
    private HomeCourseListBean.DataBean.HomeShowDateBean homeShowDateBean;
    /**
     * Two-image strip data. It stays null until a payload with showTwo "1" includes it, and
     * jumpTwoInfo ignores taps while it is null.
     */
    private HomeCourseListBean.DataBean.HomeTwoInfoBean homeTwoInfoBean;

    private LinearLayout headView;
    private RelativeLayout rl_one, rl_two, rl_three, rl_four, rl_five;
    private ImageView iv_top_cv_one, iv_top_cv_two, iv_top_cv_three, iv_top_cv_four, iv_top_cv_five;
    private TextView tv_top_title_one, tv_top_title_two, tv_top_title_three, tv_top_title_four, tv_top_title_five;
    private ImageView iv_hot_one, iv_hot_two, iv_hot_three, iv_hot_four, iv_hot_five;

    private RelativeLayout rl_live;
    private RecyclerView bannerRecyview, live_recyview;

    /**
     * Latest home payload, taken from the "detail" argument or from homeCoueseSuccess; setHomeData
     * reads only this field.
     */
    private HomeCourseListBean.DataBean dataBean;
    /**
     * Reused attribute map for analytics events. Each use clears it first, so keys from an earlier
     * event never carry into the next one.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private DialogProgressHelper dialogProgressHelper;

    private String typeId;
    private RecyclerView topbanner_recyview;
    /**
     * bannerLayoutManager drives the top banner and reports its selected position to the dot
     * indicator; bannerLayoutManager1 drives the middle banner and ignores selection.
     */
    private BannerLayoutManager bannerLayoutManager, bannerLayoutManager1;
    /**
     * advInfo and advJump hold a code-6 target between adJump and the later "loginSuccess" event
     * handled in onDataSynEvent. Locals with the same names inside MyAdapter and the pop-up
     * callback shadow these fields.
     */
    private String advInfo;
    private String advJump;

    /**
     * External cache directory path. The pop-up ad image is downloaded here under the last segment
     * of its URL.
     */
    private String filePath ;
    private LinearLayout ll_topinfo;
    private ImageView ivBanner1, ivBanner2;

    /**
     * Dot indicator for the top banner. Its RadioButton children get ids 0..n-1, so
     * check(position) selects the dot for that banner index.
     */
    private RadioGroup mPointIndicator;
    private TextView tv_more;


    /**
     * Puts the task string in the argument Bundle under "taskId" and attaches the Bundle before
     * returning the new fragment.
     */
    public static Fragment newInstance(@NonNull String task) {
        Bundle args = new Bundle();
        args.putString("taskId", task);
        CourseProductFragment fragment = new CourseProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this caches the inflater, the context and the cache
        // path that initViews, setHomeData and downLoadAD all use later.
        minflater = getActivity().getLayoutInflater();
        context = getActivity();
        filePath = context.getExternalCacheDir().getPath();
        return R.layout.fragment_course;
    }

    @Override
    public void initViews() {
        LogUtil.e("ddddddddd", filePath);
        // Registered here and unregistered in onDestroy, so onDataSynEvent receives String events
        // for the whole span between these two calls.
        EventBus.getDefault().register(this);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(5))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ivMain.setOnClickListener(this);

        // Vertical manager for the main list, so the header and the course sections scroll
        // together as one list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(layoutManager);

        // Horizontal manager, attached to live_recyview further down.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The header is inflated with no parent and added to courseAdapter in initData, which is
        // why every header view is looked up on headView rather than on the fragment root.
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.head_course_new, null);
        FrameLayout flBanner = (FrameLayout) headView.findViewById(R.id.flBanner);
        //设置banner高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flBanner.getLayoutParams();
        // Keeps the banner height at 750/2094 of the window width. Multiplying before dividing
        // keeps integer precision: a 1080 px width gives 1080*750/2094 = 386 px.
        layoutParams.height = DisplayUtils.getWindowWidth(getActivity())*750 / 2094;
        flBanner.setLayoutParams(layoutParams);

        // Each of the five shortcut slots has a container, an icon, a title and a hot badge.
        // setTopData fills them, and the listeners set in initData open the matching tab.
        rl_one  = (RelativeLayout) headView.findViewById(R.id.rl_one);
        iv_top_cv_one  = (ImageView) headView.findViewById(R.id.iv_top_cv_one);
        tv_top_title_one  = (TextView) headView.findViewById(R.id.tv_top_title_one);
        iv_hot_one  = (ImageView) headView.findViewById(R.id.iv_hot_one);

        rl_two  = (RelativeLayout) headView.findViewById(R.id.rl_two);
        iv_top_cv_two  = (ImageView) headView.findViewById(R.id.iv_top_cv_two);
        tv_top_title_two  = (TextView) headView.findViewById(R.id.tv_top_title_two);
        iv_hot_two  = (ImageView) headView.findViewById(R.id.iv_hot_two);

        rl_three  = (RelativeLayout) headView.findViewById(R.id.rl_three);
        iv_top_cv_three  = (ImageView) headView.findViewById(R.id.iv_top_cv_three);
        tv_top_title_three  = (TextView) headView.findViewById(R.id.tv_top_title_three);
        iv_hot_three  = (ImageView) headView.findViewById(R.id.iv_hot_three);

        rl_four  = (RelativeLayout) headView.findViewById(R.id.rl_four);
        iv_top_cv_four  = (ImageView) headView.findViewById(R.id.iv_top_cv_four);
        tv_top_title_four  = (TextView) headView.findViewById(R.id.tv_top_title_four);
        iv_hot_four  = (ImageView) headView.findViewById(R.id.iv_hot_four);

        rl_five  = (RelativeLayout) headView.findViewById(R.id.rl_five);
        iv_top_cv_five  = (ImageView) headView.findViewById(R.id.iv_top_cv_five);
        tv_top_title_five  = (TextView) headView.findViewById(R.id.tv_top_title_five);
        iv_hot_five  = (ImageView) headView.findViewById(R.id.iv_hot_five);

        bannerRecyview  = (RecyclerView) headView.findViewById(R.id.banner_recyview);
        topbanner_recyview  = (RecyclerView) headView.findViewById(R.id.topbanner_recyview);
        mPointIndicator  = (RadioGroup) headView.findViewById(R.id.radio_group_indicator);
        // The selection listener maps the banner position straight onto a RadioButton id, which
        // setPagerIndicator sets equal to the banner index.
        bannerLayoutManager = new BannerLayoutManager(context, topbanner_recyview);
        topbanner_recyview.setLayoutManager(bannerLayoutManager);
        bannerLayoutManager.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                mPointIndicator.check(position);
            }
        });

        // The middle banner has its own manager, and its selection listener is empty because this
        // banner has no indicator.
        bannerLayoutManager1 = new BannerLayoutManager(context, bannerRecyview);
        bannerRecyview.setLayoutManager(bannerLayoutManager1);
        bannerLayoutManager1.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
            }
        });

        rl_live  = (RelativeLayout) headView.findViewById(R.id.rl_live);

        // The "more" link is handled in onClick and opens the full live-course list.
        tv_more  = (TextView) headView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        live_recyview  = (RecyclerView) headView.findViewById(R.id.live_recyview);
        live_recyview.setLayoutManager(layoutManager2);

        // Container for the two-image strip. setHomeData shows or hides it from the showTwo flag,
        // and the two images route through jumpTwoInfo.
        ll_topinfo  = (LinearLayout) headView.findViewById(R.id.ll_topinfo);
        ivBanner1 = (ImageView) headView.findViewById(R.id.ivBanner1);
        ivBanner1.setOnClickListener(this);
        ivBanner2 = (ImageView) headView.findViewById(R.id.ivBanner2);
        ivBanner2.setOnClickListener(this);

        //下拉刷新
        refreshLayout.setEnableLoadMore(false);
        // Only pull-down refresh is enabled; load-more is turned off, so the list never pages.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter answers through homeCoueseSuccess, which also ends this refresh
                // animation.
                coursePresenter.getRefreshData();

            }
        });

    }

    @Override
    public void initData() {
        // Optional preloaded payload. When present, the header and lists are filled before the
        // adapters exist, which is why setHomeData null-checks courseAdapter and
        // courseLiveAdapter.
        dataBean = getArguments().getParcelable("detail");
        typeId = getArguments().getString("typeId");
        if (dataBean != null) {
            if (dataBean.getTopList() != null && dataBean.getTopList().size() > 0) {
                // The top banner is built only for a non-empty list, because its adapter picks
                // entries by position modulo the list size.
                initTopRecyView(dataBean.getTopList());
            }
            setHomeData();
        }
        coursePresenter = new CoursePresenter( this);
        // The adapter is built on courseList after setHomeData may already have replaced it, so
        // preloaded sections appear without an extra setNewData call.
        courseAdapter = new CourseAdapter(courseList);
        recyview.setAdapter(courseAdapter);
        // headView becomes the adapter header, which places all banners and shortcut slots above
        // the course sections.
        courseAdapter.addHeaderView(headView);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing for an empty list or a position past its end. Otherwise it opens
                // the section's list screen with that section's title and bind id.
                if (courseList != null && courseList.size() > 0) {
                    if (position<courseList.size()) {
                        String bindid = courseList.get(position).getBindId();
                        String showtitle = courseList.get(position).getShowTitle();
                        context.startActivity(new Intent(context, CourseListActicity.class)
                                .putExtra("title", showtitle)
                                .putExtra("bindId", bindid));
                    }
                }
            }
        });

        // Built on the courseLiveList object that setHomeData refills in place, so a later
        // notifyDataSetChanged is enough to show new entries.
        courseLiveAdapter = new CourseLiveAdapter(courseLiveList);
        live_recyview.setAdapter(courseLiveAdapter);

        rl_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot one needs at least one tab entry; slots two to five use the same check with
                // their own index. The "" + prefix turns a null id or title into the text "null"
                // instead of a null extra.
                if (homeTapList.size() <= 0) return;
                String topId = homeTapList.get(0).getId();
                String topTitle = homeTapList.get(0).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class)
                        .putExtra("topId", "" + topId)
                        .putExtra("topTitle", "" + topTitle));
                // Each slot logs its own analytics event id with a count of 1 and no attributes.
                StatService.onEvent(context,"homeTag1","金刚区1位点击",1,null);
            }
        });
        rl_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeTapList.size() <= 1) return;
                String topId = homeTapList.get(1).getId();
                String topTitle = homeTapList.get(1).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class)
                        .putExtra("topId", "" + topId)
                        .putExtra("topTitle", "" + topTitle));
                StatService.onEvent(context,"homeTag2","金刚区2位点击",1,null);
            }
        });
        rl_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeTapList.size() <= 2) return;
                String topId = homeTapList.get(2).getId();
                String topTitle = homeTapList.get(2).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class)
                        .putExtra("topId", "" + topId)
                        .putExtra("topTitle", "" + topTitle));
                StatService.onEvent(context,"homeTag3","金刚区3位点击",1,null);
            }
        });
        rl_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeTapList.size() <= 3) return;
                String topId = homeTapList.get(3).getId();
                String topTitle = homeTapList.get(3).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class)
                        .putExtra("topId", "" + topId)
                        .putExtra("topTitle", "" + topTitle));
                StatService.onEvent(context,"homeTag4","金刚区4位点击",1,null);
            }
        });
        rl_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeTapList.size() <= 4) return;
                String topId = homeTapList.get(4).getId();
                String topTitle = homeTapList.get(4).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class)
                        .putExtra("topId", "" + topId)
                        .putExtra("topTitle", "" + topTitle));
                StatService.onEvent(context,"homeTag5","金刚区5位点击",1,null);
            }
        });

        courseLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the course id goes to the detail screen; the title is used just as the
                // analytics attribute.
                String courseLiveId = ""+courseLiveList.get(position).getCourseId();
                String liveTitle = ""+courseLiveList.get(position).getCourseTitle();
                startActivity(new Intent(context, CourseLiveDeatilActivity.class)
                        .putExtra("courseLiveId", "" + courseLiveId));
                hashMap.clear();
                hashMap.put("课程名称",liveTitle);
                StatService.onEvent(context,"homeCourse","首页课程点击",1, hashMap);
            }
        });
    }

    private void setHomeData() {
        // The middle banner is shown only for a non-empty hot list. Otherwise it is hidden, and
        // its previous adapter stays attached.
        if (dataBean.getHotList() != null && dataBean.getHotList().size() > 0) {
            bannerRecyview.setVisibility(View.VISIBLE);
            bannerList = dataBean.getHotList();

            initRecyView(bannerList);
        } else {
            bannerRecyview.setVisibility(View.GONE);
        }

        // A missing or empty tab list leaves homeTapList and the five slots as they were.
        if (dataBean.getHomeTap() != null && dataBean.getHomeTap().size() > 0) {
            homeTapList = dataBean.getHomeTap();
            setTopData();
        }
        // Sections replace courseList only when the payload has some, so an empty payload keeps
        // the old sections on screen.
        if (dataBean.getCourseList() != null && dataBean.getCourseList().size() > 0) {
            courseList = dataBean.getCourseList();
            if (courseAdapter != null) {
                courseAdapter.setNewData(courseList);
            }
        }
        // The live list is cleared and refilled in place. With no appointments the whole live
        // block is hidden, but the old entries stay in the list.
        if (dataBean.getAppointment() != null && dataBean.getAppointment().size() > 0) {
            courseLiveList.clear();
            rl_live.setVisibility(View.VISIBLE);
            courseLiveList.addAll(dataBean.getAppointment());
            if (courseLiveAdapter != null) {
                courseLiveAdapter.notifyDataSetChanged();
            }
        } else {
            rl_live.setVisibility(View.GONE);
        }

        //按天显示
        String commonTime = SharedPreferencesUtils.getProperty(context, "courseTime");
        // The pop-up ad is considered only when today's string from TimeUtils sorts after the one
        // saved under "courseTime". downLoadAD saves today's string, so if the two are equal,
        // compareTo returns 0 and no ad is attempted.
        String newCommonTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        LogUtil.e("ddddddddd",commonTime+"//"+newCommonTime);

        LogUtil.e("ddddddddd",newCommonTime.compareTo(commonTime) + "///");
        try {
            // Two routes lead to downLoadAD. Ads with jump code "5" go ahead whatever their image
            // field holds; others need a non-null advImg. downLoadAD itself skips the download for
            // an empty image.
            if (dataBean.getHomeShowDate() != null && newCommonTime.compareTo(commonTime) > 0 && "5".equals(dataBean.getHomeShowDate().getAdvJump())) {
                homeShowDateBean = dataBean.getHomeShowDate();
                downLoadAD();
            } else if (dataBean.getHomeShowDate() != null && dataBean.getHomeShowDate().getAdvImg() != null && newCommonTime.compareTo(commonTime) > 0) {
                homeShowDateBean = dataBean.getHomeShowDate();
                downLoadAD();
            }

            // showTwo "1" shows the strip. Its images change only when showTwoInfo is present;
            // otherwise the previous images stay.
            if ("1".equals(dataBean.getShowTwo())){
                ll_topinfo.setVisibility(View.VISIBLE);
                if (dataBean.getShowTwoInfo()!=null) {
                    homeTwoInfoBean = dataBean.getShowTwoInfo();
                    showHomeTwoInfo();
                }
            }else {
                ll_topinfo.setVisibility(View.GONE);
            }
        }catch (Exception e )
        {
            // An exception in the ad or strip steps is printed and ends this block, while the
            // lists filled above it are kept.
            e.printStackTrace();
        }

    }

    private void showHomeTwoInfo() {
        // Both images load asynchronously with the shared options, so a null or failed URL shows
        // the placeholder.
        ImageLoader.getInstance().displayImage(homeTwoInfoBean.getOneImg(), ivBanner1, imageOptions);
        ImageLoader.getInstance().displayImage(homeTwoInfoBean.getTwoImg(), ivBanner2, imageOptions);
    }

    /**
     * Holds the top banner's adapter; the middle banner's adapter is referenced only by its
     * RecyclerView.
     */
    private MyAdapter myAdapter;
    private void initRecyView(List<HomeCourseListBean.DataBean.BannerListBean> mlist) {
        // Type 0 selects the middle-banner item layout and analytics event in MyAdapter.
        MyAdapter adapter = new MyAdapter(0,mlist);

        // The layout manager is given the real entry count separately, because the adapter itself
        // reports Integer.MAX_VALUE items.
        bannerLayoutManager1.setRealCount(mlist.size());
        bannerRecyview.setAdapter(adapter);


    }

    private void initTopRecyView(List<HomeCourseListBean.DataBean.BannerListBean> mlist) {
         // The top banner uses type 1 and is kept in myAdapter.
         myAdapter = new MyAdapter(1,mlist);

        // The dot indicator is rebuilt with one button per entry after the adapter is set.
        bannerLayoutManager.setRealCount(mlist.size());
        topbanner_recyview.setAdapter(myAdapter);
        setPagerIndicator(mlist,mPointIndicator,minflater);
    }
    /**
     * This builds a fresh top banner adapter for the refreshed list.
     */
    private void initTopRecyViewTwo(List<HomeCourseListBean.DataBean.BannerListBean> mlist) {

        // Same steps as initTopRecyView, but the real count is set before the adapter is replaced.
        // It runs on every refresh that carries a non-empty top list.
        bannerLayoutManager.setRealCount(mlist.size());
        myAdapter = new MyAdapter(1,mlist);
        topbanner_recyview.setAdapter(myAdapter);
        setPagerIndicator(mlist,mPointIndicator,minflater);
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showProgress() {
        // Keeps the helper so that hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void returnDisposable(CompositeDisposable mDisposable) {
        // Presenter subscriptions are collected in the inherited disposables container, which ties
        // their lifetime to it.
        disposables.add(mDisposable);
    }


    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean dataBean) {

    }

    @Override
    public void courseListSuccess(List<MoreCourseListBean.DataBean> dataBeanList) {

    }

    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean dataBean) {
        // The refresh animation ends first, even when the response carries no data.
        refreshLayout.finishRefresh();
        if (dataBean != null) {
            // A null response keeps the previous payload and leaves the screen unchanged.
            this.dataBean = dataBean;
            if (this.dataBean.getTopList() != null && this.dataBean.getTopList().size() > 0) {
                initTopRecyViewTwo(this.dataBean.getTopList());
            }
            setHomeData();
        }
    }


    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> dataBeanList) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean dataList) {

    }

    @Override
    public void myCouseList(MyCourseBean dataList) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean learnRateBean) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean dataBean) {

    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean dataBean) {

    }

    /**
     * This fills the five fixed slots in order, as far as the tab entries reach; the slots past
     * the end keep what they showed. setHomeData calls it only when the list is not empty.
     */
    private void setTopData() {
        // Slot one is filled without a size check, which holds because setHomeData calls this only
        // with a non-empty list.
        ImageLoader.getInstance().displayImage(homeTapList.get(0).getTapIcon(), iv_top_cv_one, imageOptions);
        tv_top_title_one.setText(homeTapList.get(0).getTapTitle());
        // The hot badge shows only for the exact string "1"; null or any other value hides it.
        if ("1".equals(homeTapList.get(0).getTapIshot())) {
            iv_hot_one.setVisibility(View.VISIBLE);
        } else {
            iv_hot_one.setVisibility(View.GONE);
        }
        // Each later slot returns as soon as the list runs out. For example, three entries fill
        // slots one to three and leave slots four and five untouched.
        if (homeTapList.size() <= 1) return;
        ImageLoader.getInstance().displayImage(homeTapList.get(1).getTapIcon(), iv_top_cv_two, imageOptions);

        tv_top_title_two.setText(homeTapList.get(1).getTapTitle());
        if ("1".equals(homeTapList.get(1).getTapIshot())) {
            iv_hot_two.setVisibility(View.VISIBLE);
        } else {
            iv_hot_two.setVisibility(View.GONE);
        }
        if (homeTapList.size() <= 2) return;
        ImageLoader.getInstance().displayImage(homeTapList.get(2).getTapIcon(), iv_top_cv_three, imageOptions);

        tv_top_title_three.setText(homeTapList.get(2).getTapTitle());
        if ("1".equals(homeTapList.get(2).getTapIshot())) {
            iv_hot_three.setVisibility(View.VISIBLE);
        } else {
            iv_hot_three.setVisibility(View.GONE);
        }
        if (homeTapList.size() <= 3) return;
        ImageLoader.getInstance().displayImage(homeTapList.get(3).getTapIcon(), iv_top_cv_four, imageOptions);

        tv_top_title_four.setText(homeTapList.get(3).getTapTitle());
        if ("1".equals(homeTapList.get(3).getTapIshot())) {
            iv_hot_four.setVisibility(View.VISIBLE);
        } else {
            iv_hot_four.setVisibility(View.GONE);
        }
        if (homeTapList.size() <= 4) return;
        ImageLoader.getInstance().displayImage(homeTapList.get(4).getTapIcon(), iv_top_cv_five, imageOptions);

        tv_top_title_five.setText(homeTapList.get(4).getTapTitle());
        if ("1".equals(homeTapList.get(4).getTapIshot())) {
            iv_hot_five.setVisibility(View.VISIBLE);
        } else {
            iv_hot_five.setVisibility(View.GONE);
        }
    }



    @Override
    public void homeGiftsData(GiftSDataBean.DataBean dataBean) {
        // The gift dialog appears only when the response has at least one coupon, and its title
        // embeds the total price after a currency sign.
        if (dataBean != null && dataBean.getCouponList() != null && dataBean.getCouponList().size() > 0) {
            GiftPacksDialogFragment.newInstance("您的新人大礼包\u00a5 " + dataBean.getTotalPri() + "优惠券已到账",
                    dataBean.getCouponList(), "", "", new BaseDialogFragment.OnSelectDialogClickListener() {
                        @Override
                        public void OnLeftClicked(BaseDialogFragment fragment) {
                            // The left button opens the voucher list, the right button runs no
                            // code here, and setCanCancel(false) blocks dismissal by back press or
                            // outside touch.
                            startActivity(new Intent(context, MyVoucherActivity.class));
                        }

                        @Override
                        public void OnRightClicked(BaseDialogFragment fragment) {

                        }
                    }).setCanCancel(false)
                    .show(getActivity());
        }
    }

    /**
     * Set after the first pop-up is shown, so a later successful download in this fragment
     * instance never shows a second dialog.
     */
    boolean isShow = false;
    private void downLoadAD() {
        // Today's string is saved before any download, so an ad with no image or a failed download
        // still counts for this date string.
        String newCommonTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        SharedPreferencesUtils.setProperty(context, "courseTime", newCommonTime);
        String img = homeShowDateBean.getAdvImg();
        if (!TextUtils.isEmpty(img)) {
            // The file name is the URL text after the last slash, so "x/y/a.png" gives "a.png".
            // With no slash, lastIndexOf returns -1 and the whole string is used.
            final String fileName = img.substring(img.lastIndexOf("/") + 1);
            LogUtil.e("dddddd",fileName);
            // Progress updates are ignored; only success and failure are handled.
            RetrofitClientDown.getInstance(new DownloadProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {

                }

                @Override
                public void onSuccess() {
                    if (isShow){
                        return;
                    }
                    // Shows the downloaded file from the cache path. The button reads the ad's
                    // target from homeShowDateBean at tap time and routes it through adJump.
                    PicDialogFragmentTwo.newInstance("", filePath + "/" + fileName, new BaseDialogFragment.OnSingleDialogClickListener() {
                        @Override
                        public void OnButtonClicked(BaseDialogFragment fragment) {
                            String advInfo = homeShowDateBean.getAdvInfo();
                            String advJump = homeShowDateBean.getAdvJump();
                            String showType = homeShowDateBean.getShowType();
                            adJump(advInfo,advJump,showType);

                        }
                    })
                            .setCanCancel(false)
                            .show(getActivity());
                    isShow = true;
                }

                @Override
                public void onFail(String error) {
                    // A failed download is only logged. The date string was already saved, so
                    // there is no retry until that string changes.
                    LogUtil.e("dddddd",error);
                }
            }).download(homeShowDateBean.getAdvImg(), filePath + "/" + fileName);
        }
    }



    @Override
    public void signSuccess() {


    }

    @Override
    public void onClick(View view) {
        // Only the two strip images and the "more" link are handled here; any other id, including
        // ivMain, falls to default with no action.
        switch (view.getId()) {
            case R.id.ivBanner1:
                jumpTwoInfo(1);
                break;
            case R.id.ivBanner2:
                jumpTwoInfo(2);
                break;
            case R.id.tv_more:

                context.startActivity(new Intent(context, CourseLiveListActivity.class));
                break;
            default:
                break;
        }
    }


    //type  1：一图 2：二图
    private void jumpTwoInfo(int type) {
        if (homeTwoInfoBean == null) {
            return;
        }
        // Type 1 reads the first image's jump type and info; any other value reads the second
        // image's.
        String jumpType = type == 1 ? homeTwoInfoBean.getOneType() : homeTwoInfoBean.getTwoType();
        String urlInfo = type == 1 ? homeTwoInfoBean.getOneInfo() : homeTwoInfoBean.getTwoInfo();

        // Jump type "1" opens the info as a web URL and "2" parses it as JSON; any other value
        // does nothing.
        if ("1".equals(jumpType)) {
            startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("url", urlInfo));
        } else if ("2".equals(jumpType)) {
            try {
                // "userName" and "appId" are required, and a missing one throws JSONException,
                // which is printed and ends the jump. "userPath" is optional and defaults to
                // empty.
                JSONObject jsonObject = new JSONObject(urlInfo);
                String userName = jsonObject.getString("userName");
                String appId = jsonObject.getString("appId");
                String userPath = "";
                if (jsonObject.has("userPath")) {
                    userPath = jsonObject.getString("userPath");
                }
                // The hand-off to ShareUtils.joinWechat happens only when isWeixinAvilible reports
                // the app is present; otherwise a short toast is shown.
                if (ShareUtils.isWeixinAvilible(context)) {
                    ShareUtils.joinWechat(context, appId, userName, userPath);
                } else {
                    Toast.makeText(context, "您手机没有安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 106 with RESULT_OK only redraws the section list from its current data;
        // nothing is reloaded.
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            if (courseAdapter != null) {
                courseAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Looping banner adapter used by both banners. mType 0 is the middle banner and 1 the top one,
     * and the type picks both the item layout and the analytics event.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<HomeCourseListBean.DataBean.BannerListBean> mlist;
        private int mType  = 0;
        public MyAdapter(int type,List<HomeCourseListBean.DataBean.BannerListBean> mlist) {
            this.mType = type;
            this.mlist = mlist;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate;
            // The layout choice is fixed per adapter instead of per position, so viewType plays no
            // part.
            if (mType == 0){
                inflate = LayoutInflater.from(context).inflate(R.layout.layout_viewpager, parent, false);
            }else {
                 inflate = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_two, parent, false);
            }

            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

                // Positions wrap with a modulo: with 3 entries, position 7 shows entry 7 % 3 = 1.
                // The list must not be empty, because a modulo by zero throws.
                ImageLoader.getInstance()
                        .displayImage(mlist.get(position % mlist.size()).getAdvImg(), holder.img, imageOptions);
            // The target fields are copied into finals, so each click uses the entry that was
            // bound to this holder.
            final String advInfo = mlist.get(position % mlist.size()).getAdvInfo();
            final String advJump = mlist.get(position % mlist.size()).getAdvJump();
            final String showType = mlist.get(position % mlist.size()).getShowType();
            final String advTitle = mlist.get(position % mlist.size()).getAdvTitle();
            // Every bind sets a new listener on the image, so a recycled holder never keeps an old
            // target.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The middle and top banners log different event ids, each with the banner
                    // title as its only attribute.
                    if (mType == 0){
                        hashMap.clear();
                        hashMap.put("banner名称", advTitle);
                        StatService.onEvent(context, "homeCenterBanner", "首页腰部Banner点击量", 1, hashMap);
                    }else {
                        hashMap.clear();
                        hashMap.put("banner名称", advTitle);
                        StatService.onEvent(context, "homeTopBanner", "首页Banner点击量", 1, hashMap);
                    }

                    adJump(advInfo,advJump,showType);
                }
            });
        }

        @Override
        public int getItemCount() {
            //返回一个很大的数字，实现无限轮播
            return Integer.MAX_VALUE;
        }

        /**
         * ViewHolder必须继承RecyclerView.ViewHolder
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The single image view, found by R.id.img in both banner item layouts.
             */
            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.img);
            }
        }
    }

    /**
     * Routes a banner, strip or pop-up target by its jump code; showType matters only for code
     * "2".
     */
    private void adJump(String advInfo,String advJump,String showType) {
        LogUtil.e("ddddddddddd",advInfo+"//"+advJump+"//"+showType);
        // Empty advInfo stops every route, including code "5", which starts its screen without
        // using advInfo.
        if (TextUtils.isEmpty(advInfo)) return;
        /***
         * 点击跳转
         * 1.h5,2.内部,3.小程序,4.团购,5.待领取,6.获取礼包
         * */
        if("1".equals(advJump)){//h5
            startActivity(new Intent(context,WebViewActivity.class)
                    .putExtra("url",advInfo));
        }else if ("2".equals(advJump)){
            // For internal jumps, showType picks the screen: "2" live detail, "3" course bag with
            // isCourseBag set, "1" or "7" course detail, and "4", "5" and "6" one sale or course
            // screen each. Any other value does nothing.
            if ("2".equals(showType)){
                startActivity(new Intent(getActivity(), CourseLiveDeatilActivity.class)
                        .putExtra("courseLiveId", advInfo));
            }else if ("3".equals(showType)) {
                startActivity(new Intent(getActivity(), CourseBagDetailActivity.class)
                        .putExtra("courseId", advInfo).putExtra("isCourseBag", true));
            }else if ("1".equals(showType) || "7".equals(showType)){
                startActivity(new Intent(getActivity(), CourseDetailNewActivity.class)
                        .putExtra("courseId", advInfo));
            }else if ("4".equals(showType)) {
                Intent intent = new Intent(getActivity(), TrainingGampSaleActivity.class);
                intent.putExtra("courseId", advInfo);
                startActivity(intent);
            }else if ("5".equals(showType)){
                Intent intent = new Intent(getActivity(), WxCourseActivity.class);
                intent.putExtra("courseId",advInfo);
                startActivity(intent);
            }else if ("6".equals(showType)){
                Intent intent = new Intent(getActivity(), ServiceCourseSaleActivity.class);
                intent.putExtra("courseId",advInfo);
                startActivity(intent);
            }
        }else if ("3".equals(advJump)){
            try {
                // Same JSON hand-off as in jumpTwoInfo: userName and appId are required, and
                // userPath is optional.
                JSONObject jsonObject = new JSONObject(advInfo);
                String userName = jsonObject.getString("userName");
                String appId = jsonObject.getString("appId");
                String userPath = "";
                if (jsonObject.has("userPath")){
                    userPath = jsonObject.getString("userPath");
                }
                if (ShareUtils.isWeixinAvilible(context)){
                    ShareUtils.joinWechat(context,appId,userName,userPath);
                }else{
                    Toast.makeText(context,"您手机没有安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("4".equals(advJump)){
            startActivity(new Intent(context, TrainingGampSaleActivity.class)
                    .putExtra("courseId",advInfo));
        }else if ("5".equals(advJump)){
            startActivity(new Intent(context, ReceiveCourseActivity.class));
        }else if ("6".equals(advJump)){
            // The code-6 target is stored in fields before checkLogin, so onDataSynEvent can send
            // the gift-pack request when a "loginSuccess" event arrives.
            this.advJump = advJump;
            this.advInfo = advInfo;
            checkLogin();
        }
    }

    /**
     * Runs on the main thread for every String posted to the default EventBus, but only two
     * messages are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String msg) {
        LogUtil.e("dddddddddd",msg+"==========");
        if ("loginSuccess".equals(msg)) {
            // A login triggers the gift request only if the last adJump call was code "6" with
            // non-empty info. The fields are not cleared afterwards, so a later "loginSuccess"
            // sends the request again.
            if ("6".equals(advJump)) {
                if (!TextUtils.isEmpty(advInfo)) {
                    // The answer arrives in homeGiftsData, which shows the coupon dialog.
                    coursePresenter.getGiftPakgs(advInfo);
                }
            }
        }else if ("refreshHomeData".equals(msg)){
            // If this message arrives before initData has created the presenter, it is ignored.
            if (coursePresenter != null){
                coursePresenter.getRefreshData();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First step of a two-step guide. It highlights the first shortcut icon and, when dismissed,
     * saves its shown flag and starts showGuideView2.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(iv_top_cv_one)
                .setAlpha(200)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                SharedPreferencesUtils.setIschecked(context, "tu_newguide_daily_header_img_one", true);
                showGuideView2();
            }
        });
        builder.addComponent(new SimpleComponent());
        Guide guide = builder.createGuide();
        guide.show(getActivity());
    }

    /**
     * Second step of the guide. It highlights the fourth shortcut icon and, when dismissed, saves
     * its own flag and posts "addGuids" on the default EventBus.
     */
    public void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(iv_top_cv_four)
                .setAlpha(200)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                SharedPreferencesUtils.setIschecked(context, "tu_newguide_daily_header_img_two", true);
                EventBus.getDefault().post("addGuids");
            }
        });
        builder.addComponent(new SimpleComponentTwo());
        Guide guide = builder.createGuide();
        guide.show(getActivity());
    }

    /**
     * Builds one 20x20 px RadioButton per banner entry, with its id equal to its index and margins
     * of 10/20/20/20 px, and checks the button with id 0.
     */
    private void setPagerIndicator(List<HomeCourseListBean.DataBean.BannerListBean> mlist, RadioGroup mPointIndicator,
                                   LayoutInflater minflater) {
        if (mPointIndicator !=null) {
            mPointIndicator.removeAllViews();
            for (int i = 0; i < mlist.size(); i++) {
                // A null inflater stops the build and keeps any dots added so far.
                if (minflater == null) {
                    return;
                }
                RadioButton view = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);//通过写的一个布局文件   生成一个View对象
                view.setId(i);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(20, 20);
                layoutParams.setMargins(10, 20, 20, 20);
                mPointIndicator.addView(view, layoutParams);//代码对控件进行布局
                if (i == 0) {
                    view.setChecked(true);
                }
            }
        }

        // The group is then cleared and rebuilt by the same rule, so it ends with one dot per
        // entry and the first one checked.
        if (mPointIndicator != null && mPointIndicator.getChildCount() != 0){
            mPointIndicator.removeAllViews();
        }
        for (int i = 0; i < mlist.size(); i++) {
            if (minflater == null) {
                return;
            }
            RadioButton view = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);//通过写的一个布局文件   生成一个View对象
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(20, 20);
            view.setId(i);
            view.setChecked(false);
            layoutParams.setMargins(10, 20, 20, 20);
            mPointIndicator.addView(view, layoutParams);//代码对控件进行布局
            // Only the dot with id 0 ends checked, because a RadioGroup keeps a single checked
            // child.
            if (view.getId() == 0) {
                view.setChecked(true);
            }
        }
    }
}
