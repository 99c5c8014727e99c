/*
 * Lists invited users, each with avatar, nickname and a remaining-time countdown. A Timer started
 * in the constructor ticks once per second on a background thread, moves to the UI thread through
 * the Activity, lowers each user's remaining seconds by one and rebinds that row. Binding formats
 * the remaining seconds as hours, minutes and seconds, or, once a user is down to one second or
 * less, clears the text and reports the position through OnItemClickListener.invitePosition. The
 * timer runs until stopTimer is called.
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

/**
 * 邀请好友列表
 */
public class StudyPlanInviteUserAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<UserListBean> userListBeans;
    public DisplayImageOptions imageOptions;
    public OnItemClickListener itemClickListener;
    private Timer timer;

    public StudyPlanInviteUserAdapter(Context mContext, List<UserListBean> testBeen) {
        this.mContext = mContext;
        this.userListBeans = testBeen;
        // Avatars are cached in memory and on disk, decoded as RGB_565, drawn rounded with radius
        // 50, and replaced by the default user icon while loading, on failure or for an empty URL.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.app_user_icon)
                .showImageOnFail(R.mipmap.app_user_icon)
                .showImageOnLoading(R.mipmap.app_user_icon)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(50)).bitmapConfig(Bitmap.Config.RGB_565).build();
        // The countdown starts as soon as the adapter exists, so the context passed in must be an
        // Activity and the list non-null; the cast and the loop in each tick rely on both.
        startTime();
    }

    //开始更新邀请好友时间
    private void startTime() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < userListBeans.size(); i++) {
                            // Remaining time is kept as a decimal string of seconds. A value above
                            // one second, e.g. "5" (5000 ms), is rewritten as "4" and its row
                            // rebound; "1" or less is left alone, so each count stops at 1. A
                            // non-numeric string throws NumberFormatException on the UI thread.
                            long countDownNumber = Long.parseLong(userListBeans.get(i).getSurpluSecond()) * 1000;
                            Log.e("dddddddd", userListBeans.get(i).getSurpluSecond() + "//" + countDownNumber);
                            if (countDownNumber > 1000) {
                                userListBeans.get(i).setSurpluSecond((countDownNumber - 1000) / 1000 + "");
                                // No payload-aware onBindViewHolder is overridden, so the payload
                                // 1 still leads to a full bind of the row.
                                notifyItemChanged(i, 1);
                            }
                        }
                    }
                });
            }
        };
        // First tick runs immediately, then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_study_plan_inviteuser, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder userHolder = (ViewHolder) holder;
            UserListBean testBean = userListBeans.get(position);
            // Every row shows the same fixed prompt, built from three pieces and a red color.
            SpannableStringBuilder developer = SpannableStrUtils.setDiverseColorTxt("还差", "1人", "成团", Color.parseColor("#FFE60012"));
            userHolder.tv_end_user.setText(developer);
            userHolder.tv_name.setText(testBean.getNickName());
            ImageLoader.getInstance().displayImage(testBean.getHeadPic(), userHolder.iv_user_head, imageOptions);
            try {
                setTime(userHolder, position);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置时间
     */

    private void setTime(ViewHolder holder, int position) throws ParseException {
        UserListBean testBean = userListBeans.get(position);
        // More than one second left shows the countdown; otherwise the time text is cleared and
        // the listener, if set, gets the position. Since ticks never lower a count below 1, that
        // report repeats on every rebind of a row held at 1.
        long countDownNumber = Long.parseLong(testBean.getSurpluSecond()) * 1000;
        if (countDownNumber > 1000) {
            // Multiplying by 1000 and dividing back leaves whole seconds.
            long time_number = Long.parseLong(testBean.getSurpluSecond()) * 1000 / 1000;
            setTimeShow(time_number, holder);
        } else {
            holder.timeTv.setText("");
            if (itemClickListener != null) {
                itemClickListener.invitePosition(position);
            }
        }
    }

    /**
     * Shows one second less than count_Number, borrowing from minutes and hours when seconds go
     * negative. Example: 3661 gives 1 h, 1 min, 1 s, then 0 s, so "01:01:00"; 3600 gives 1, 0, 0,
     * seconds borrow to 59 and minutes to 59, so "00:59:59". Hours are total hours, not wrapped at
     * 24, and fields are padded to two digits.
     */
    private void setTimeShow(long count_Number, ViewHolder vh) {
        //剩余小时
        int hour = (int) (count_Number / 3600);
        //剩余分钟
        int minute = (int) (count_Number / 60 % 60);
        //剩余秒数
        int second = (int) (count_Number % 60);
        int day = (int) (count_Number / 3600 / 24);
        second--;
        if (second < 0) {
            second = 59;
            minute = minute - 1;
            if (minute < 0) {
                minute = 59;
                hour = hour - 1;
            }
        }
        String hour_str = hour < 10 ? "0" + hour : "" + hour;
        String minute_str = minute < 10 ? "0" + minute : "" + minute;
        String second_str = second < 10 ? "0" + second : "" + second;
        String settime = "剩余 " +  hour_str + ":" + minute_str + ":" + second_str;
        Log.e("ddddddd", settime);
        vh.timeTv.setText(settime);
    }

    @Override
    public int getItemCount() {
        return userListBeans != null ? userListBeans.size() : 0;
    }

    /**
     * 停止计时
     */
    public void stopTimer() {
        // Cancelling ends the ticking; until then the timer keeps posting updates to the Activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * onItemClick fires on a row tap with its layout position; invitePosition fires during binding
     * once a row's count has run down.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        //倒计时结束监听
        void invitePosition(int position);
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_end_user;
        private TextView tv_name;
        private TextView timeTv;
        private ImageView iv_user_head;


        private ViewHolder(View itemView) {
            super(itemView);
            init(itemView);
            // The listener is checked at click time, so one set after rows were created still
            // receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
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

}
