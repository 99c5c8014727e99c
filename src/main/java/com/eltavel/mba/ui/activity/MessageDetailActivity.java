/*
 * Shows a paged list of messages of one type and opens a related screen when a row is tapped. The
 * title and message type arrive as intent extras. initView lays the screen out under a transparent
 * status bar and sets up the RecyclerView; initData creates the presenter, requests page 1 and
 * attaches the adapter. The presenter calls back into setMessageDetailData, which appends each
 * page to messageListBeans and hands that list to the adapter, while onLoadMoreRequested advances
 * pageNum and asks for the next page while pages remain. pageNum and totalPage are the paging
 * state shared by the request side and the callback side.
 */
package com.eltavel.mba.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MessageDetailBean;
import com.eltavel.mba.model.MessageListBean;
import com.eltavel.mba.rcymanager.SpaceItemVerticalDecoration;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.MessageDetailListAdapter;
import com.eltavel.mba.ui.presenter.MessagePresenter;
import com.eltavel.mba.ui.view.MessageView;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity implements MessageView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recy;
    /**
     * Both are read from the starting intent in getIntentDate and are null if the extra is absent;
     * messageType is sent with every page request.
     */
    private String title, messageType;
    @BindView(R.id.textview)
    TextView textview;
    private MessageDetailListAdapter adapter;
    private MessagePresenter messagePresenter;
    /**
     * Accumulates every page received, in order, so a row position from the adapter indexes the
     * same item here; it is never cleared.
     */
    private ArrayList<MessageDetailBean.DataBean.ListBean> messageListBeans = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; onLoadMoreRequested raises it before
     * asking for the next page.
     */
    private int pageNum = 1;
    /**
     * Last page number as taken from the response's total field; it stays 1 until a response
     * carries a non-empty total, so at first only one page is assumed.
     */
    private int totalPage = 1;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
        messageType = getIntent().getStringExtra("messageType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        setTranslucentStatus();
        setStatusBarFontIconDark(true);
        mainTopTitle.setText(title);
        // setTranslucentStatus lets content draw beneath the status bar, so this spacer view is
        // sized to the bar's height to push the title and list below it; getStatusBarHeight gives
        // 0 if the system dimension is not found.
        ViewGroup.LayoutParams layoutParams = textview.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        textview.setLayoutParams(layoutParams);
        //详情内容绑定适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);//创建默认的线性LayoutManager
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // 20 dp is converted to pixels and used as the gap between rows.
        int space = DisplayUtils.dip2px(context, 20);
        SpaceItemVerticalDecoration itemTouchHelperCallback = new SpaceItemVerticalDecoration(space);
        recy.addItemDecoration(itemTouchHelperCallback);

    }

    @Override
    public void initData() {
        messagePresenter = new MessagePresenter(this);
        // Requests page 1, since pageNum starts at 1, with the page number sent as a string.
        messagePresenter.getMessageDetail(messageType, pageNum + "");
        // Starts with no data; rows appear once setMessageDetailData supplies the accumulated
        // list.
        adapter = new MessageDetailListAdapter(null);
        recy.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in messageListBeans, which is the same list the
                // adapter shows, so the two stay aligned as pages are appended.
                String msgJumpType = messageListBeans.get(position).getMsgJumpType();
                String msgInfo = messageListBeans.get(position).getMsgInfo();
                LogUtil.e("ddddddddd", msgJumpType + "//" + msgInfo);
                // msgJumpType picks the destination and msgInfo is passed as its id extra: "1" or
                // "7" open CourseDetailNewActivity with courseId, "2" opens
                // CourseLiveDeatilActivity with courseLiveId, and "3" and "4" open
                // MyVoucherActivity and MyCourseListActivity; any other value, null included, does
                // nothing.
                if ("1".equals(msgJumpType) || "7".equals(msgJumpType)) {//详情
                    Intent intent = new Intent(context, CourseDetailNewActivity.class);
                    intent.putExtra("courseId", msgInfo);
                    startActivity(intent);
                } else if ("2".equals(msgJumpType)) {
                    Intent intent = new Intent(context, CourseLiveDeatilActivity.class);
                    intent.putExtra("courseLiveId", msgInfo);
                    startActivity(intent);
                } else if ("3".equals(msgJumpType)) {//优惠券
                    Intent intent = new Intent(context, MyVoucherActivity.class);
                    intent.putExtra("courseLiveId", msgInfo);
                    startActivity(intent);
                } else if ("4".equals(msgJumpType)) {//课程
                    Intent intent = new Intent(context, MyCourseListActivity.class);
                    intent.putExtra("courseLiveId", msgInfo);
                    startActivity(intent);
                }

            }
        });

    }

    @OnClick({R.id.main_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            default:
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
    public void returnDisposable(CompositeDisposable mDisposable) {
        disposables.add(mDisposable);
    }

    @Override
    public void onReturnMsg(String msg) {
        // On a message reply the spinner is stopped and load-more is ended with its footer hidden,
        // so the adapter asks for no further pages.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd(true);
    }

    @Override
    public void onFaild() {
        // A failed page is handled like onReturnMsg: paging ends rather than being retried.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd(true);
    }

    @Override
    public void setMessageListData(List<MessageListBean.DataBean> dataBean) {

    }

    @Override
    public void setMessageDetailData(MessageDetailBean.DataBean dataBean) {
        // A null or empty total keeps the previous totalPage; a non-numeric value makes parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getTotal())) {
            // total is used as the last page number; with total "3", pages 1, 2 and 3 are appended
            // in turn, and after page 3 pageNum equals totalPage, so loadMoreEnd runs below.
            totalPage = Integer.parseInt(dataBean.getTotal());
        }
        // addAll throws NullPointerException if the response list is null.
        messageListBeans.addAll(dataBean.getList());
        // The adapter shows messageListBeans, which keeps all pages received.
        adapter.setNewData(messageListBeans);
        adapter.loadMoreComplete();
        // Load-more is ended once the last page has been received.
        if (pageNum >= totalPage) {
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * On Lollipop and later the status bar is made fully transparent and the layout extends under
     * it; on KitKat only the translucent flag is available; older versions are left unchanged.
     */
    private void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // FLAG_TRANSLUCENT_STATUS is cleared because it overrides setStatusBarColor, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the color to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Tries three ways of making the status bar icons dark, one after another; each reflective
     * attempt is wrapped so a missing class, field or method only prints a stack trace and the
     * next attempt still runs.
     */
    private void setStatusBarFontIconDark(boolean dark) {
        // 小米
        try {
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            // Vendor window-manager class looked up by name; Class.forName throws on devices
            // without it, which skips to the catch.
            @SuppressLint("PrivateApi") Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                // setExtraFlags takes a value and a mask: passing the flag as both sets it, while
                // passing 0 with the flag as mask clears it.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 魅族
        try {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is a static constant read by reflection; it is then set or cleared in
            // the meizuFlags field of the window attributes, which are written back with
            // setAttributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(layoutParams);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(layoutParams, value);
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // android6.0+系统
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && dark) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels and returns 0 when the lookup
     * yields no identifier.
     */
    public int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("ddddddd", "//" + height);
        return height;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is raised before the check, so it can pass totalPage; with totalPage 2 the first
        // call requests page 2, and a further call sets pageNum to 3 and sends nothing.
        pageNum++;
        if (pageNum <= totalPage) {
            messagePresenter.getMessageDetail(messageType, pageNum + "");
        }
    }
}
