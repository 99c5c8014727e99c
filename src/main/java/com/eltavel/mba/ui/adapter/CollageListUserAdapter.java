/*
 * Lists users, each with a countdown. A one-second Timer started by the constructor lowers each
 * user's remaining-seconds string on the UI thread and asks for that row to be bound again.
 * Binding formats the value as hours, minutes and seconds. When a row is bound with one second or
 * less left, its time text is cleared and the listener's invitePosition gets that position. The
 * tick and binding share the caller's list, whose beans are changed in place. The timer keeps
 * running until stopTimer is called.
 */
package com.eltavel.mba.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

public class CollageListUserAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<UserListBean> userListBeans;
    public DisplayImageOptions imageOptions;

    public CollageListUserAdapter(Context mContext, List<UserListBean> userListBeans) {
        this.mContext = mContext;
        this.userListBeans = userListBeans;
        // Empty, loading and failed URLs all show app_user_icon, and loaded pictures get rounded
        // corners with radius 50.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.app_user_icon)
                .showImageOnFail(R.mipmap.app_user_icon)
                .showImageOnLoading(R.mipmap.app_user_icon)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(50))///是否设置为圆角，弧度为多少
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The timer starts during construction, and its first tick is scheduled at once. mContext
        // must be an Activity, because each tick casts it to post work to the UI thread.
        startTime();
    }

    /**
     * 刷新时间
     */
    private void startTime() {
        // Each call makes a new Timer, and only the newest one is kept in timer for stopTimer to
        // cancel.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() { // UI thread
                        for (int j = 0; j < userListBeans.size(); j++) {
                            // Long.parseLong throws NumberFormatException for a non-numeric
                            // string, and here that happens inside the UI-thread runnable.
                            long ddf = Long.parseLong(userListBeans.get(j).getSurpluSecond()) * 1000;
                            Log.e("dddddddd", userListBeans.get(j).getSurpluSecond() + "//" + ddf);
                            // Worked example: "5" gives ddf 5000, which is above 1000, so the
                            // value becomes "4" and row j is bound again. At "1", ddf is 1000 and
                            // the value stays, so the tick never lowers a count below 1.
                            if (ddf > 1000) {
                                userListBeans.get(j).setSurpluSecond("" + (ddf - 1000) / 1000);
                                // The payload overload of onBindViewHolder is not overridden, so
                                // the payload 1 is ignored and the whole row is bound again.
                                notifyItemChanged(j, 1);
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_collage_userlist_inviteuser, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            UserListBean userListBean = userListBeans.get(position);

            // Each row shows the same fixed coloured phrase, built by SpannableStrUtils; nothing
            // in it comes from the bean.
            SpannableStringBuilder builder = SpannableStrUtils.setDiverseColorTxt("还差", "1人", "成团", Color.parseColor("#FFE60012"));
            viewHolder.tv_end_user.setText(builder);
            viewHolder.tv_name.setText(userListBean.getNickName());
            ImageLoader.getInstance().displayImage(userListBean.getHeadPic(), viewHolder.iv_user_head, imageOptions);
            try {
                // A non-numeric seconds string raises NumberFormatException from Long.parseLong,
                // which this catch of ParseException does not handle.
                setTime(viewHolder, position);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置倒计时
     *
     * @param viewHolder
     * @param position
     * @throws ParseException
     */
    private void setTime(final ViewHolder viewHolder, int position) throws ParseException {
        UserListBean userListBean = userListBeans.get(position);

        // Multiplying by 1000 and dividing again leaves the seconds value, so the test is seconds
        // > 1. "2" shows a time, while "1" or "0" clears the text and calls invitePosition. That
        // call repeats each time the row is bound.
        if (Long.parseLong(userListBean.getSurpluSecond()) * 1000 > 1000) {
            setTimeShow(Long.parseLong(userListBean.getSurpluSecond()) * 1000 / 1000, viewHolder);
        } else {
            viewHolder.timeTv.setText("");
            if (itemClickListener != null) {
                itemClickListener.invitePosition(position);
            }
        }
    }


    /**
     * 根据long类型的时间转换成时分秒
     *
     * @param millisecond 剩余时间（秒）
     */
    private void setTimeShow(long millisecond, ViewHolder viewHolder) {
        // The parameter holds seconds. Worked example: 3661 gives hours 1, minutes 1 and seconds
        // 1. Hours are not taken modulo 24, so 90000 prints as 25 hours.
        long days = millisecond / (60 * 60);
        //计算差多少小时
        int hours = (int) (millisecond / 3600);
        //计算差多少分钟
        int minutes = (int) (millisecond / 60 % 60);
        //计算差多少秒
        int seconds = (int) (millisecond % 60);
        long oldhours = days / 24;

        // One second is taken off before display, borrowing from minutes and then hours. So 3661
        // shows 01:01:00, and 60 wraps seconds to 59 and minutes to 0, showing 00:00:59.
        seconds = seconds - 1;
        if (seconds < 0) {
            seconds = 59;
            minutes = minutes - 1;
            if (minutes < 0) {
                minutes = 59;
                hours = hours - 1;
            }
        }
        // Values below 10 get a leading zero, and larger values print in full.
        String hoursStr = hours < 10 ? "0" + hours : hours + "";
        String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
        String secondsStr = seconds < 10 ? "0" + seconds : seconds + "";
        String time = "剩余 " + hoursStr + ":" + minutesStr + ":" + secondsStr;
        Log.e("ddddddd", time);
        viewHolder.timeTv.setText(time);
    }

    @Override
    public int getItemCount() {
        return userListBeans != null ? userListBeans.size() : 0;
    }


    private Timer timer;

    /**
     * 退出界面的时候停止计时器
     */
    public void stopTimer() {
        if (timer != null) {
            // Cancel stops future ticks, and calling it again is harmless. A cancelled Timer
            // cannot be rescheduled, and only the constructor starts one.
            timer.cancel();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView tv_end_user, tv_name;
        private ImageView iv_user_head;

        private ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read when the tap happens, so the reported index
                        // matches the row's current place in the layout.
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }

        private void init(View view) {
            timeTv = view.findViewById(R.id.time_tv);

            tv_end_user = view.findViewById(R.id.tv_end_user);
            tv_name = view.findViewById(R.id.tv_name);
            iv_user_head = view.findViewById(R.id.iv_user_head);
        }
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * May be null. Both the row click and the countdown check it before calling.
     */
    public  OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Called from binding, not from the timer, each time a row is bound with one second or
         * less left.
         */
        void invitePosition(int position);
    }
}
