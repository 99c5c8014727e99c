/*
 * RecyclerView adapter that shows a web page header followed by one row per invited user, each
 * with a live countdown. The constructor starts a Timer that fires every second. On the UI thread,
 * each tick lowers every user's remaining seconds, which are stored as a string in the shared
 * list, and refreshes that row. Binding then formats the remaining seconds as hours, minutes and
 * seconds. Adapter position 0 is the header, so the data index is always the adapter position
 * minus one. Rows whose time has reached one second or less are reported to the listener's
 * invitePosition when they are bound.
 */
package com.eltavel.mba.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.UserListBean;
import com.eltavel.mba.util.SpannableStrUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ServiceInviteUserAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<UserListBean> userListBeans;
    public DisplayImageOptions imageOptions;
    /**
     * Created once in startTime; it keeps firing until stopTimer cancels it.
     */
    private Timer timer;
    /**
     * URL loaded into the header WebView each time the header is bound.
     */
    private String desc;
    public OnItemClickListener itemClickListener;

    /**
     * View type for position 0 only. Every other position uses the default type from super, which
     * is 0, so the two cannot clash.
     */
    private int TYPE_HEADER = 1001;

    public ServiceInviteUserAdapter(Context context, List<UserListBean> userListBeans, String desc) {
        mContext = context;
        this.userListBeans = userListBeans;
        this.desc = desc;
        mLayoutInflater = LayoutInflater.from(context);
        //定义图片加载的全局参数
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.app_user_icon)//设置图片URI为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.app_user_icon)//设置图片加载/解码过程中错误时候显示的图片
                .showImageOnLoading(R.mipmap.app_user_icon)//设置图片在下载期间显示的图片
                .cacheOnDisc(true)//设置下载的图片是否缓存在sd卡
                .displayer(new RoundedBitmapDisplayer(50))
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();
        // The first tick has no delay, so it can run before the list is attached. The context must
        // be an Activity, because the tick casts it to one.
        startTime();

    }

    /**
     * 启动时间模块
     */
    private void startTime() {
        timer = new Timer();
        // Ticks run on the Timer's background thread. Each tick posts its work to the UI thread,
        // so the list is changed and rows are notified on the same thread that binds them.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Remaining time is held in whole seconds as a string. For example, "5"
                        // becomes 5000 ms, which passes the check and is rewritten as (5000 -
                        // 1000) / 1000 = "4". A value of "1" gives 1000, which fails the check, so
                        // a row stops counting at 1. A non-numeric value throws
                        // NumberFormatException inside the UI runnable.
                        for (int i = 0; i < userListBeans.size(); i++) {
                            //发送过来的剩余时间时间  需要加上，秒，哈哈
                            long surpluSecond = Long.parseLong(userListBeans.get(i).getSurpluSecond()) * 1000;
                            Log.e("dddddddd", userListBeans.get(i).getSurpluSecond() + "//" + surpluSecond);
                            if (surpluSecond > 1000) {
                                long times = Long.parseLong(userListBeans.get(i).getSurpluSecond()) * 1000;
                                userListBeans.get(i).setSurpluSecond("" + (times - 1000) / 1000);
                                // 列表项位置比数据下标多一个头部
                                notifyItemChanged(i + 1, 1);
                            }
                        }
                    }
                });
            }
        }, 0, 1000);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows get the WebView layout; every other view type gets the user row layout.
        if (viewType == TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.head_service_course, parent, false);// parent是哪个父试图的RecyclerView,false代表此时不插入RecyclerView
            return new HeaderViewHolder(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_study_plan_inviteuser, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // i is the adapter position, so user rows read the list at i - 1. The header never touches
        // the list.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHodler = (ViewHolder) holder;
            UserListBean info = userListBeans.get(i - 1);
            // The same three-part text, with its middle part in red, is set on every row. It does
            // not depend on the user.
            SpannableStringBuilder builder = SpannableStrUtils.setDiverseColorTxt(
                    "还差", "1人", "成团", Color.parseColor("#FFE60012"));
            viewHodler.tv_end_user.setText(builder);
            viewHodler.tv_name.setText(info.getNickName());
            ImageLoader.getInstance().displayImage(info.getHeadPic(), viewHodler.iv_user_head, imageOptions);
            try {
                // setTime declares ParseException. A NumberFormatException from parseLong is not
                // caught here.
                setTime(viewHodler, i);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHodler = (HeaderViewHolder) holder;
            viewHodler.web_view.loadUrl(desc);
        }
    }

    /**
     * 设置参团显示时间
     *
     * @param viewHodler
     * @param i
     */
    private void setTime(ViewHolder viewHodler, int i) throws ParseException {
        // Same header offset as in onBindViewHolder: list index = adapter position - 1.
        UserListBean info = userListBeans.get(i - 1);
        long surpluSecond = Long.parseLong(info.getSurpluSecond()) * 1000;
        if (surpluSecond > 1000) {
            //说明还没到结束时间
            long time = Long.parseLong(info.getSurpluSecond()) * 1000 / 1000;
            setTimeShow(time, viewHodler);

        } else {
            // This is reached when one second or less remains. The listener gets the adapter
            // position, not the list index, and is called again on every rebind of that row.
            if (itemClickListener != null) {
                itemClickListener.invitePosition(i);
            }
        }

    }

    /**
     * Splits the seconds into hours, minutes and seconds, then shows one second less, borrowing
     * downward. For example, 3661 gives 1, 1, 1 and is shown as "01:01:00". 3600 gives 1, 0, 0,
     * and the borrow turns it into "00:59:59". Hours are not wrapped at 24.
     */
    private void setTimeShow(long time, ViewHolder viewHodler) {
        int hour = (int) (time / 3600);
        int minute = (int) (time / 60 % 60);
        int second = (int) (time % 60);
        int day = hour / 24;
        second = second - 1;
        if (second < 0) {
            second = 59;
            minute = minute - 1;
            if (minute < 0) {
                minute = 59;
                hour = hour - 1;
            }
        }
        String timeShow = "剩余 ";
        // Each field below 10 gets a leading zero, so 5 hours shows as "05".
        if (hour < 10) {
            timeShow = timeShow + "0" + hour + ":";
        } else {
            timeShow = timeShow + hour + ":";
        }
        if (minute < 10) {
            timeShow = timeShow + "0" + minute + ":";
        } else {
            timeShow = timeShow + minute + ":";
        }
        if (second < 10) {
            timeShow = timeShow + "0" + second;
        } else {
            timeShow = timeShow + second;
        }
        Log.e("ddddddd", timeShow);
        viewHodler.timeTv.setText(timeShow);

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header. A null list yields 0 items, so no header either.
        return userListBeans != null ? userListBeans.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Clicks report getLayoutPosition, which counts the header: the user at list index k is
     * reported as k + 1.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private ImageView iv_user_head;
        private TextView tv_name, tv_end_user;


        private ViewHolder(View view) {
            super(view);
            init(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }

        private void init(View view) {
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            tv_end_user = (TextView) view.findViewById(R.id.tv_end_user);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_user_head = (ImageView) view.findViewById(R.id.iv_user_head);

        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private WebView web_view;

        public HeaderViewHolder(View headView) {
            super(headView);
            web_view = (WebView) headView.findViewById(R.id.web_view);
        }
    }

    /**
     * 设置ItemClick事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A cancelled Timer cannot be rescheduled, and startTime runs only from the constructor, so
     * the countdown for this adapter does not resume.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Both callbacks receive adapter positions, which include the header offset.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void invitePosition(int i);
    }
}
