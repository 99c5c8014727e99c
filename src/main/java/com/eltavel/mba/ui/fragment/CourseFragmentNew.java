/*
 * Shows the course home screen as one vertical RecyclerView whose header holds two looping banner
 * strips, five fixed entry slots and a horizontal live-course list. initViews inflates that
 * header, initData creates the CoursePresenter, starts the home request and wires the click
 * handlers, and the presenter's homeCoueseSuccess callback fills each section from the response.
 * Taps on banners and on the downloaded popup image all go through adJump, which picks a target
 * screen from the advJump and showType codes. An advJump of "6" is parked in advInfo and advJump
 * until an EventBus "loginSuccess" event triggers the gift-pack request. SharedPreferences flags
 * decide whether the first-run guide overlays and the popup image appear.
 */
package com.eltavel.mba.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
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
import com.binioter.guideview.GuideBuilder;
import com.eltavel.mba.AppApplication;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the CourseView that CoursePresenter reports to; of its result callbacks only
 * homeCoueseSuccess and homeGiftsData act, and the rest are empty.
 */
public class CourseFragmentNew extends BaseFragment implements CourseView, View.OnClickListener {

    private Context context;
    private CoursePresenter coursePresenter;
    /**
     * Reassigned to the server list in homeCoueseSuccess and passed to courseAdapter in the same
     * step, so the item-child click handler reads the same list the adapter shows.
     */
    private List<HomeCourseListBean.DataBean.CourseListBean> courseList = new ArrayList<>();
    private CourseAdapter courseAdapter;
    /**
     * Entries behind the five fixed header slots: index 0 feeds slot one, index 4 feeds slot five.
     * The list is replaced only when a response carries at least one entry.
     */
    private List<HomeCourseListBean.DataBean.HomeTapBean> homeTapList = new ArrayList<>();
    /**
     * Holds the hot list that feeds the middle banner strip; the top strip gets its list straight
     * from the response.
     */
    private List<HomeCourseListBean.DataBean.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Stays one instance for the adapter's whole life: homeCoueseSuccess clears and refills it
     * instead of reassigning it, and the live click handler indexes into it by adapter position.
     */
    private List<HomeCourseListBean.DataBean.AppointmentBean> courseLiveList = new ArrayList<>();
    private CourseLiveAdapter courseLiveAdapter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Shared parameter map for StatService events. Each handler clears it before putting its
     * single key, so no value from an earlier event is sent along.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    private ImageView ivBanner1, ivBanner2;
    private LayoutInflater minflater;
    private RxPermissions rxPermissions;


    /**
     * Creates the fragment with taskId stored in its arguments Bundle under the key "taskId".
     */
    public static Fragment newInstance(@NonNull String taskId) {
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        Fragment fragment = new CourseFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Sets minflater and context here, before the layout is inflated. initViews, the click
        // handlers and the preference checks all use context, so they depend on this having run
        // first.
        minflater = getActivity().getLayoutInflater();
        context = getActivity();
        return R.layout.fragment_course;
    }

    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.iv_main)
    ImageView ivMain;

    @Override
    public void initViews() {
        rxPermissions = new RxPermissions(getActivity());
        EventBus.getDefault().register(this);
        // One option set shared by every image load on this screen. It caches in memory and on
        // disk, uses the same placeholder while loading, on failure and for an empty URI, rounds
        // corners by 5 pixels, and decodes as RGB_565 at 2 bytes per pixel instead of 4.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(5))
                .bitmapConfig(Bitmap.Config.RGB_565)//设置最低配置
                .build();

        ivMain.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyview.setLayoutManager(manager);
        // Horizontal manager for the live-course strip, attached to live_recyview below; the main
        // list uses the vertical manager above.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.head_course_new, null);
        FrameLayout fl = (FrameLayout) headView.findViewById(R.id.flBanner);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl.getLayoutParams();

        // Sizes the banner frame to keep a 2094:750 ratio at full window width. The multiplication
        // comes first because 750 / 2094 in int arithmetic is 0. For a 1080-pixel-wide window,
        // 1080 * 750 = 810000 and 810000 / 2094 gives a height of 386.
        int natureWidth = 2094, natureHeight = 750;
        layoutParams.height = DisplayUtils.getWindowWidth(getActivity()) * natureHeight / natureWidth;
        fl.setLayoutParams(layoutParams);
        rl_one = (RelativeLayout) headView.findViewById(R.id.rl_one);
        iv_top_cv_one = (ImageView) headView.findViewById(R.id.iv_top_cv_one);
        tv_top_title_one = (TextView) headView.findViewById(R.id.tv_top_title_one);
        iv_hot_one = (ImageView) headView.findViewById(R.id.iv_hot_one);

        rl_two = (RelativeLayout) headView.findViewById(R.id.rl_two);
        iv_top_cv_two = (ImageView) headView.findViewById(R.id.iv_top_cv_two);
        tv_top_title_two = (TextView) headView.findViewById(R.id.tv_top_title_two);
        iv_hot_two = (ImageView) headView.findViewById(R.id.iv_hot_two);

        rl_three = (RelativeLayout) headView.findViewById(R.id.rl_three);
        iv_top_cv_three = (ImageView) headView.findViewById(R.id.iv_top_cv_three);
        tv_top_title_three = (TextView) headView.findViewById(R.id.tv_top_title_three);
        iv_hot_three = (ImageView) headView.findViewById(R.id.iv_hot_three);

        rl_four = (RelativeLayout) headView.findViewById(R.id.rl_four);
        iv_top_cv_four = (ImageView) headView.findViewById(R.id.iv_top_cv_four);
        tv_top_title_four = (TextView) headView.findViewById(R.id.tv_top_title_four);
        iv_hot_four = (ImageView) headView.findViewById(R.id.iv_hot_four);

        rl_five = (RelativeLayout) headView.findViewById(R.id.rl_five);
        iv_top_cv_five = (ImageView) headView.findViewById(R.id.iv_top_cv_five);
        tv_top_title_five = (TextView) headView.findViewById(R.id.tv_top_title_five);
        iv_hot_five = (ImageView) headView.findViewById(R.id.iv_hot_five);

        //两个广告图
        ivBanner1 = (ImageView) headView.findViewById(R.id.ivBanner1);
        ivBanner2 = (ImageView) headView.findViewById(R.id.ivBanner2);
        // Both banner strips and the live strip live inside headView, which initData attaches to
        // courseAdapter as a header, so they scroll with the course list.
        bannerRecyview = (RecyclerView) headView.findViewById(R.id.banner_recyview);
        topbanner_recyview = (RecyclerView) headView.findViewById(R.id.topbanner_recyview);
        mPointIndicator = (RadioGroup) headView.findViewById(R.id.radio_group_indicator);
        rl_live = (RelativeLayout) headView.findViewById(R.id.rl_live);
        tv_more = (TextView) headView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        //直播不进行循环布局
        live_recyview = (RecyclerView) headView.findViewById(R.id.live_recyview);

        live_recyview.setLayoutManager(manager1);


        // The first guide overlay runs only while the "tu_newguide_daily_header_img_one" flag is
        // unset. post defers it until after layout, so the highlighted icon already has its size
        // and position; showGuideView sets the flag when the overlay is dismissed.
        if (!SharedPreferencesUtils.getIschecked(context, "tu_newguide_daily_header_img_one")) {
            iv_top_cv_one.post(new Runnable() {
                @Override
                public void run() {
                    showGuideView();
                }
            });
        }

    }


    @Override
    public void initData() {
        // Starts the home request before the adapters exist; the result comes back through
        // homeCoueseSuccess, which writes into courseAdapter and courseLiveAdapter.
        coursePresenter = new CoursePresenter(this);
        coursePresenter.getHomeCourse(AppApplication.user);
        courseAdapter = new CourseAdapter(courseList);
        recyview.setAdapter(courseAdapter);
        courseAdapter.addHeaderView(headView);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only positions inside courseList open a screen; the course's bindId and
                // showTitle go to CourseListActicity as "bindId" and "title".
                if (courseList != null && courseList.size() > 0) {
                    if (position < courseList.size()) {
                        String id = courseList.get(position).getBindId();
                        String showTitle = courseList.get(position).getShowTitle();
                        context.startActivity(new Intent(context, CourseListActicity.class).putExtra("title", showTitle).putExtra("bindId", id));
                    }
                }
            }
        });

        courseLiveAdapter = new CourseLiveAdapter(courseLiveList);
        live_recyview.setAdapter(courseLiveAdapter);
        // Each slot k reads homeTapList index k - 1 and ignores taps until the list reaches that
        // index. With three entries, for example, rl_one to rl_three open SignboardCourseActivity,
        // while rl_four and rl_five do nothing.
        rl_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeTapList.size() <= 0) {
                    return;
                }
                String id = homeTapList.get(0).getId();
                String tapTitle = homeTapList.get(0).getTapTitle();
                // Appending "" turns a null id or title into the text "null" rather than a missing
                // extra.
                startActivity(new Intent(context, SignboardCourseActivity.class).putExtra("topId", id+"").putExtra("topTitle", tapTitle+""));
                StatService.onEvent(context, "homeTag1", "金刚区1位点击", 1, null);

            }
        });
        rl_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeTapList.size() <= 1) {
                    return;
                }
                String id = homeTapList.get(1).getId();
                String tapTitle = homeTapList.get(1).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class).putExtra("topId", id+"").putExtra("topTitle", tapTitle+""));

                StatService.onEvent(context, "homeTag2", "金刚区2位点击", 1, null);
            }
        });
        rl_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeTapList.size() <= 2) {
                    return;
                }
                String id = homeTapList.get(2).getId();
                String tapTitle = homeTapList.get(2).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class).putExtra("topId", id+"").putExtra("topTitle", tapTitle+""));

                StatService.onEvent(context, "homeTag3", "金刚区3位点击", 1, null);
            }
        });
        rl_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeTapList.size() <= 3) {
                    return;
                }
                String id = homeTapList.get(3).getId();
                String tapTitle = homeTapList.get(3).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class).putExtra("topId", id+"").putExtra("topTitle", tapTitle+""));

                StatService.onEvent(context, "homeTag4", "金刚区4位点击", 1, null);
            }
        });
        rl_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeTapList.size() <= 4) {
                    return;
                }
                String id = homeTapList.get(4).getId();
                String tapTitle = homeTapList.get(4).getTapTitle();
                startActivity(new Intent(context, SignboardCourseActivity.class).putExtra("topId", id+"").putExtra("topTitle", tapTitle+""));
                StatService.onEvent(context, "homeTag5", "金刚区5位点击", 1, null);
            }
        });

        ivBanner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ivBanner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        courseLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course id goes out as "courseLiveId", and the course title is sent with the
                // stats event. Both are string-concatenated, so null values become "null".
                String id = courseLiveList.get(position).getCourseId() + "";
                String courseTitle = courseLiveList.get(position).getCourseTitle() + "";
                startActivity(new Intent(context, CourseLiveDeatilActivity.class).putExtra("courseLiveId", id));
                hashMap.clear();
                hashMap.put("课程名称", courseTitle);
                StatService.onEvent(context, "homeCourse", "首页课程点击", 1, hashMap);
            }
        });
    }


    /**
     * Sets up the middle banner strip. The parameter shadows the homeTapList field and holds the
     * hot banner list. Callers pass only non-empty lists, because MyAdapter binds by position
     * modulo the list size.
     */
    private void initRecyView(List<HomeCourseListBean.DataBean.BannerListBean> homeTapList) {
        //banner适配器
        MyAdapter myAdapter = new MyAdapter(0, homeTapList);
        BannerLayoutManager manager = new BannerLayoutManager(context, bannerRecyview, homeTapList.size(), 0);
        bannerRecyview.setLayoutManager(manager);
        bannerRecyview.setAdapter(myAdapter);


        manager.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {


            }
        });
    }


    /**
     * Sets up the top banner strip, linking its selection to the dot indicator. setPagerIndicator
     * builds one dot per banner, with ids 0 to n - 1.
     */
    private void initTopRecyView(List<HomeCourseListBean.DataBean.BannerListBean> bannerList) {
        MyAdapter mPageAdapter = new MyAdapter(1, bannerList);

        BannerLayoutManager manager2 = new BannerLayoutManager(context, topbanner_recyview, bannerList.size(), 0);
        topbanner_recyview.setLayoutManager(manager2);
        topbanner_recyview.setAdapter(mPageAdapter);


        manager2.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                // RadioGroup.check selects the child whose view id equals position;
                // setPagerIndicator gives the dots exactly those ids.
                mPointIndicator.check(position);

            }
        });
        setPagerIndicator(bannerList, mPointIndicator, minflater);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showProgress() {
        // Keeps the dialog handle so hideProgress can close the dialog opened here.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {

        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Adds the presenter's subscriptions to disposables, inherited from BaseFragment, so their
        // lifetime follows the fragment's.
        disposables.add(compositeDisposable);
    }

    private RecyclerView bannerRecyview, topbanner_recyview, live_recyview;
    private RelativeLayout rl_one, rl_two, rl_three, rl_four, rl_five, rl_live;
    private ImageView iv_top_cv_one, iv_hot_one;
    private ImageView iv_top_cv_two, iv_hot_two;
    private ImageView iv_top_cv_three, iv_hot_three;
    private ImageView iv_top_cv_four, iv_hot_four;
    private ImageView iv_top_cv_five, iv_hot_five;
    private TextView tv_top_title_one;
    private TextView tv_top_title_two;
    private TextView tv_top_title_three;
    private TextView tv_top_title_four;
    private TextView tv_top_title_five;

    private TextView tv_more;
    private RadioGroup mPointIndicator;
    public DisplayImageOptions imageOptions;


    @Override
    public void onClick(View view) {
        // The tv_more link in the live section opens the full live-course list.
        switch (view.getId()) {
            case R.id.tv_more:
                context.startActivity(new Intent(context, CourseLiveListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Backs both banner strips. Type 0 uses layout_viewpager and reports clicks as the middle
     * banner, type 1 uses layout_viewpager_two and reports them as the top banner. Each item is an
     * image whose click is routed through adJump.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<HomeCourseListBean.DataBean.BannerListBean> mlist;
        private int mType = 0;

        public MyAdapter(int type, List<HomeCourseListBean.DataBean.BannerListBean> bannerList) {
            this.mType = type;
            this.mlist = bannerList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (mType == 0) {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_viewpager, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_viewpager_two, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Maps the unbounded adapter position onto the real list. With 3 banners, position 7
            // gives 7 % 3 = 1, the second banner. An empty list would throw ArithmeticException
            // here.
            ImageLoader.getInstance().displayImage(mlist.get(position % mlist.size()).getAdvImg(), holder.img, imageOptions);
            final String linkUrl = mlist.get(position % mlist.size()).getAdvInfo();
            final String advJump = mlist.get(position % mlist.size()).getAdvJump();
            final String showType = mlist.get(position % mlist.size()).getShowType();
            final String advTitle = mlist.get(position % mlist.size()).getAdvTitle();
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // mType decides only which StatService event id is logged; the jump itself goes
                   // through the same adJump for both strips.
                   if(mType==0){
                       hashMap.clear();
                       hashMap.put("banner名称", advTitle);
                       StatService.onEvent(context, "homeCenterBanner", "首页腰部Banner点击量", 1, hashMap);
                   }else{
                       hashMap.clear();
                       hashMap.put("banner名称", advTitle);
                       StatService.onEvent(context, "homeTopBanner", "首页Banner点击量", 1, hashMap);
                   }
                    adJump(linkUrl, advJump, showType);
                }
            });


        }

        @Override
        public int getItemCount() {
            // Reports Integer.MAX_VALUE items so the strip can keep scrolling forward;
            // onBindViewHolder wraps positions back onto the real list.
            return Integer.MAX_VALUE;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.img);

            }


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 106 with RESULT_OK redraws the course list from its current data;
            // no new request is made.
            case 106:
                if (resultCode == Activity.RESULT_OK) {
                    if (courseAdapter != null) {
                        courseAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void homeCoueseSuccess(HomeCourseListBean.DataBean data) {
        // Each section changes only when its list is present and non-empty. An empty top list or
        // course list leaves the earlier content in place, while an empty hot list or appointment
        // list hides that section.
        if (data.getTopList() != null && data.getTopList().size() > 0) {
            List<HomeCourseListBean.DataBean.BannerListBean> topList = data.getTopList();
            initTopRecyView(topList);
        }
        if (data.getHotList() != null && data.getHotList().size() > 0) {
            bannerRecyview.setVisibility(View.VISIBLE);
            this.bannerList = data.getHotList();
            initRecyView(bannerList);
        } else {
            bannerRecyview.setVisibility(View.GONE);
        }
        // setTopData reads index 0 without a size check, so it must be called only after
        // homeTapList has at least one entry, as here.
        if (data.getHomeTap() != null && data.getHomeTap().size() > 0) {
            this.homeTapList = data.getHomeTap();
            setTopData();

        }

        if (data.getCourseList() != null && data.getCourseList().size() > 0) {
            this.courseList = data.getCourseList();
            courseAdapter.setNewData(courseList);
        }

        // Clears and refills the existing live list instead of assigning the new one, so the live
        // click handler and the adapter keep sharing one instance.
        if (data.getAppointment() != null && data.getAppointment().size() > 0) {
            courseLiveList.clear();
            rl_live.setVisibility(View.VISIBLE);
            this.courseLiveList.addAll(data.getAppointment());
            courseLiveAdapter.setNewData(courseLiveList);
        } else {
            rl_live.setVisibility(View.GONE);
        }
        LogUtil.e("ddddddddd",SharedPreferencesUtils.getProperty(context,"courseTime")+"//"+TimeUtils.nosLongToData(System.currentTimeMillis()));
        // Whenever the response carries a homeShowDate entry, that entry is kept in
        // homeShowDateBean and storage permission is requested. RxPermissions emits true only if
        // every requested permission is granted; only then does downLoadAD run, otherwise a toast
        // is shown.
        try {
            if (data.getHomeShowDate() != null&&"5".equals(data.getHomeShowDate().getAdvJump())) {
                this.homeShowDateBean=data.getHomeShowDate();
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                )
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    downLoadAD();

                                } else {
                                    Toast.makeText(getActivity(), "需要开启读写权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else if (data.getHomeShowDate() != null) {
                this.homeShowDateBean=data.getHomeShowDate();
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                )
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    downLoadAD();
                                } else {
                                    Toast.makeText(getActivity(), "需要开启读写权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the five fixed slots from indexes 0 to 4, as far as homeTapList reaches; the slots
     * past the end keep what they showed. Only the value "1" in getTapIshot shows the hot badge.
     */
    private void setTopData() {
        // Relies on homeCoueseSuccess having checked that the list is non-empty.
        ImageLoader.getInstance().displayImage(homeTapList.get(0).getTapIcon(), iv_top_cv_one, imageOptions);
        tv_top_title_one.setText(homeTapList.get(0).getTapTitle());
        if ("1".equals(homeTapList.get(0).getTapIshot())) {
            iv_hot_one.setVisibility(View.VISIBLE);
        } else {
            iv_hot_one.setVisibility(View.GONE);
        }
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
    public void courseListSuccess(List<MoreCourseListBean.DataBean> list) {

    }

    @Override
    public void courseDetail(CourseDetailBean.DataBean data) {

    }

    @Override
    public void signSuccess() {

    }

    @Override
    public void homeInfoTop(HomeInfoTopBean.DataBean data) {

    }

    @Override
    public void studyToolList(List<StudyToolsBean.ToolListBean> list) {

    }

    @Override
    public void homeGiftsData(GiftSDataBean.DataBean data) {
        // Shows the gift dialog only when there is at least one coupon. It cannot be cancelled,
        // and its left button opens MyVoucherActivity.
        if(data!=null&&data.getCouponList()!=null&&data.getCouponList().size()>0){
            GiftPacksDialogFragment.newInstance("您的新人大礼包¥ "+data.getTotalPri()+"优惠券已到账" ,data.getCouponList(), "", "",new BaseDialogFragment.OnSelectDialogClickListener() {
                @Override
                public void OnLeftClicked(BaseDialogFragment dialog) {
                    startActivity(new Intent(context, MyVoucherActivity.class));
                }

                @Override
                public void OnRightClicked(BaseDialogFragment dialog) {
                }
            }).setCanCancel(false).show(getActivity());
        }
    }

    @Override
    public void liveDetail(CourseLiveDetailBean.DataBean data) {

    }

    @Override
    public void returnMsg(String string) {

    }

    @Override
    public void myCouseList(MyCourseBean data) {

    }

    @Override
    public void myLearnRate(MyCourseLearnRateBean data) {

    }

    @Override
    public void myCouseTypeList(MyCourseTypeBean.DataBean data) {

    }

    @Override
    public void fail() {

    }

    /**
     * Parked jump data for advJump "6": adJump stores it before checkLogin, and onDataSynEvent
     * reads it once a "loginSuccess" event arrives.
     */
    private String advInfo, advJump;

    /**
     * Once set, later download successes in this fragment instance open no more popup dialogs.
     */
    boolean isShow = false;

    /**
     * Downloads the popup image to external storage, then shows it in a dialog whose button
     * replays homeShowDateBean's jump through adJump. It needs homeShowDateBean set, which
     * homeCoueseSuccess does before requesting permission.
     */
    private void downLoadAD() {
        String currentTime=TimeUtils.nosLongToData(System.currentTimeMillis());
        // Records the current time under "courseTime"; homeCoueseSuccess logs this value next to
        // the current time.
        SharedPreferencesUtils.setProperty(context, "courseTime",currentTime);
        String name = homeShowDateBean.getAdvImg();
        if (!TextUtils.isEmpty(name)) {
            // The file name is everything after the last '/': "a/b/pic.jpg" becomes "pic.jpg". A
            // name without '/' gives lastIndexOf -1, so the whole name is used.
            String substring = name.substring(name.lastIndexOf("/") + 1);

            LogUtil.e("dddddd", substring);
            RetrofitClientDown.getInstance(new DownloadProgressListener() {
                @Override
                public void update(long bytesRead, long contentLength, boolean done) {


                }

                @Override
                public void onFail(String exc) {
                    LogUtil.e("dddddd", exc);

                }

                @Override
                public void onSuccess() {
                    if (isShow) {
                        return;
                    }
                    // The dialog appears only when the "tu_newguide_daily_header_img_three" flag
                    // is set. Nothing in this class sets that key, and the guide methods here set
                    // only "_one" and "_two".
                    if (SharedPreferencesUtils.getIschecked(context, "tu_newguide_daily_header_img_three")) {
                        PicDialogFragmentTwo.newInstance("", Environment.getExternalStorageDirectory() + "/" + substring, new BaseDialogFragment.OnSingleDialogClickListener() {

                            @Override
                            public void OnButtonClicked(BaseDialogFragment dialog) {

                                String id=homeShowDateBean.getAdvInfo();
                                String advJump=homeShowDateBean.getAdvJump();
                                String showType=homeShowDateBean.getShowType();
                                adJump(id,advJump,showType);
                            }
                        }).setCanCancel(false).show(getActivity());
                        isShow = true;
                    }
                }


            }).download(homeShowDateBean.getAdvImg(), Environment.getExternalStorageDirectory() + "/" + substring);

        }
    }

    /**
     * Rebuilds the dot indicator with one 20 by 20 pixel RadioButton per banner. Each button's id
     * is its index, and the first is checked. If the inflater is null, it stops before adding any
     * dots.
     */
    private void setPagerIndicator(List<HomeCourseListBean.DataBean.BannerListBean> bannerList, RadioGroup mPointIndicator, LayoutInflater minflater) {

        if (mPointIndicator != null) {
            mPointIndicator.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                if (minflater == null) {
                    return;
                }
                RadioButton radioButton = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);
                // The ids 0 to n - 1 let onSelectedView select a dot straight from a banner
                // position.
                radioButton.setId(i);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(20, 20);
                layoutParams.setMargins(10, 20, 20, 20);
                mPointIndicator.addView(radioButton, layoutParams);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
            }

        }

        if (mPointIndicator != null && mPointIndicator.getChildCount() != 0) {
            mPointIndicator.removeAllViews();
        }
        for (int i = 0; i < bannerList.size(); i++) {
            if (minflater == null) {
                return;
            }
            RadioButton radioButton = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(20, 20);
            radioButton.setId(i);
            radioButton.setChecked(false);
            layoutParams.setMargins(10, 20, 20, 20);
            mPointIndicator.addView(radioButton, layoutParams);
            if (radioButton.getId() == 0) {
                radioButton.setChecked(true);
            }
        }
    }

    private LinearLayout headView;

    /**
     * Routes a banner or popup tap. id holds a URL, a course id or a JSON string, depending on
     * advJump; showType refines advJump "2". An empty id, or any code not matched below, opens
     * nothing.
     */
    private void adJump(String id,String advJump,String showType) {
        LogUtil.e("ddddddddddd", id + "//" + advJump + "//" + showType);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if ("1".equals(advJump)) {
            startActivity(new Intent(context, WebViewActivity.class).putExtra("url", id));
        } else if ("2".equals(advJump)) {
            // Within advJump "2", showType chooses the detail screen. "1" and "7" share the course
            // detail, and an unknown showType does nothing.
            if ("2".equals(showType)) {
                //直播
                startActivity(new Intent(getActivity(), CourseLiveDeatilActivity.class).putExtra("courseLiveId", id));

            } else if ("3".equals(showType)) {
                startActivity(new Intent(getActivity(), CourseBagDetailActivity.class).putExtra("courseId", id).putExtra("isCourseBag", true));

            } else if ("1".equals(showType)||"7".equals(showType)) {
                //课程详情
                startActivity(new Intent(getActivity(), CourseDetailNewActivity.class).putExtra("courseId", id));
            }else if("4".equals(showType)){
                Intent intent = new Intent(getActivity(), TrainingGampSaleActivity.class);
                intent.putExtra("courseId", id);
                startActivity(intent);
            }else if("5".equals(showType)){
                Intent intent = new Intent(getActivity(), WxCourseActivity.class);
                intent.putExtra("courseId", id);
                startActivity(intent);
            }else if("6".equals(showType)){
                Intent intent = new Intent(getActivity(), ServiceCourseSaleActivity.class);
                intent.putExtra("courseId", id);
                startActivity(intent);
            }
        } else if ("3".equals(advJump)) {
            // Here id must be a JSON object with "userName" and "appId", and optionally
            // "userPath". If a required key is missing, getString throws JSONException, which is
            // caught, so nothing opens.
            try {
                JSONObject jsonObject = new JSONObject(id);
                String userName = jsonObject.getString("userName");
                String appId = jsonObject.getString("appId");
                String userPath = "";
                if (jsonObject.has("userPath")) {
                    userPath = jsonObject.getString("userPath");
                }
                if (ShareUtils.isWeixinAvilible(context)) {
                    ShareUtils.joinWechat(context, appId, userName, userPath);
                } else {
                    Toast.makeText(context, "您手机没有安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("4".equals(advJump)) {
            startActivity(new Intent(context, TrainingGampSaleActivity.class).putExtra("courseId", id));
        }else if ("5".equals(advJump)) {
            startActivity(new Intent(context, ReceiveCourseActivity.class));
        }else if ("6".equals(advJump)){
            // Parks the jump so onDataSynEvent can request the gift pack after a "loginSuccess"
            // event.
            this.advJump=advJump;
            this.advInfo=id;
            checkLogin();
        }
    }
    /**
     * Popup ad data from the latest home response. downLoadAD and its dialog button read it, so it
     * must be set before either runs.
     */
    private HomeCourseListBean.DataBean.HomeShowDateBean homeShowDateBean;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        LogUtil.e("dddddddddd",event+"==========");
        // Acts only when a "loginSuccess" event arrives while an advJump "6" jump is parked and
        // its id is non-empty; the parked values are not cleared afterwards.
        if("loginSuccess".equals(event)&&"6".equals(advJump)){
            if(!TextUtils.isEmpty(advInfo)){
                coursePresenter.getGiftPakgs(advInfo);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews, so EventBus stops delivering String events to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //新手引导
    public void showGuideView() {
        // First step of the guide chain: it highlights the first slot icon, and its dismissal
        // starts showGuideView2. setAutoDismiss(true) lets a tap close the overlay, which fires
        // onDismiss.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(iv_top_cv_one)
                .setAlpha(200)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1)
        ;
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Saves the flag that initViews checks, so this overlay is not scheduled again on
                // a later launch.
                SharedPreferencesUtils.setIschecked(
                        context, "tu_newguide_daily_header_img_one", true);
                showGuideView2();

            }
        });
        builder.addComponent(new SimpleComponent());
        builder.createGuide().show(getActivity());

    }

    //新手引导
    public void showGuideView2() {
        // Second guide step, highlighting the fourth slot icon with SimpleComponentTwo.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(iv_top_cv_four)
                .setAlpha(200)
                .setAutoDismiss(true)
                .setHighTargetGraphStyle(1)
        ;
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                SharedPreferencesUtils.setIschecked(
                        context, "tu_newguide_daily_header_img_two", true);
                // Posts "addGuids" on the default EventBus after the second step is dismissed;
                // onDataSynEvent here ignores it because it reacts only to "loginSuccess".
                EventBus.getDefault().post("addGuids");

            }
        });
        builder.addComponent(new SimpleComponentTwo());
        builder.createGuide().show(getActivity());
    }
}
