/*
 * Shows a full-screen advert image with a five-second countdown, then either closes or opens the
 * advertised destination. onCreate binds the views and reads the link, image, jump type and show
 * type from the Intent. initData then loads the image, records the display time in shared
 * preferences and starts the timer. Tapping the image cancels the timer and routes through adJump
 * before finishing. Tapping the countdown label, or the timer running out, just finishes.
 * onDestroy cancels the timer again.
 */
package com.eltavel.mba.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltavel.mba.R;
import com.eltavel.mba.util.ShareUtils;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClickActivity extends Activity {
    @BindView(R.id.ib_ad)
    ImageView ibAd;
    @BindView(R.id.tv_countdown_time)
    TextView tvCountdownTime;
    private String linkUrl;
    private String advImg;
    private String advJump;
    private CountDownTimer timer;
    private String showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_layout_ad);
        ButterKnife.bind(this);
        // -1 is MATCH_PARENT for both width and height, which stretches the window to fill the
        // screen.
        getWindow().setLayout(-1, -1);
        getIntentData();
    }

    private void getIntentData() {
        linkUrl = getIntent().getStringExtra("linkUrl");
        advImg = getIntent().getStringExtra("advImg");
        advJump = getIntent().getStringExtra("advJump");
        showType = getIntent().getStringExtra("showType");
        initData();
    }

    private void initData() {
        Glide.with(this).load(advImg).into(ibAd);
        // Stores the current time, as formatted by TimeUtils, under the key splashAdTime.
        SharedPreferencesUtils.setProperty(this, "splashAdTime", TimeUtils.nosLongToData(System.currentTimeMillis()));
        // Counts down 5000 ms in 1000 ms steps; onFinish closes the screen when it reaches zero.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division floors the remaining milliseconds, so adding 1 gives whole
                // seconds left. For example, l=4998 shows 5 and l=998 shows 1, so the label reads
                // 5 down to 1.
                tvCountdownTime.setText(l / 1000 + 1 + " 跳过");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        timer.start();
    }


    @OnClick({R.id.ib_ad, R.id.tv_countdown_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_ad:
                // Cancelling before leaving stops any further tick or onFinish from running after
                // the jump.
                if (timer != null) {
                    timer.cancel();
                }
                adJump(linkUrl, advJump, showType);
                // The advert closes right after starting the target, so going back from the target
                // does not return here.
                finish();
                break;
            case R.id.tv_countdown_time:
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
        }
    }

    /**
     * @param data:数据
     * @param jumpType:1,h5页面，2普通，3特殊，4跳到原生
     * @param showType:页面跳转到不同的页面
     */
    private void adJump(String data, String jumpType, String showType) {
        // With no payload nothing is opened, but the caller still finishes the activity.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if ("1".equals(jumpType)) {//1,h5页面
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("url", data));
        } else if ("2".equals(jumpType)) {//2普通
            // For jump type 2, data is an id and showType picks the detail screen. Show types 1
            // and 7 share the single-course screen, and any unlisted showType opens nothing.
            if ("2".equals(showType)) {//2直播
                startActivity(new Intent(this, CourseLiveDeatilActivity.class)
                        .putExtra("courseLiveId", data));
            } else if ("3".equals(showType)) {//3课程包
                startActivity(new Intent(this, CourseBagDetailActivity.class)
                        .putExtra("courseId", data)
                        .putExtra("isCourseBag", true));
            } else if ("1".equals(showType) || "7".equals(showType)) {//1单个课程
                startActivity(new Intent(this, CourseDetailNewActivity.class)
                        .putExtra("courseId", data));
            } else if ("4".equals(showType)) {
                // Show type 4 opens the same training sale screen as jump type 4.
                Intent intent = new Intent(this, TrainingGampSaleActivity.class);
                intent.putExtra("courseId", data);
                startActivity(intent);
            } else if ("5".equals(showType)) {//5微课
                Intent intent = new Intent(this, WxCourseActivity.class);
                intent.putExtra("courseId", data);
                startActivity(intent);
            } else if ("6".equals(showType)) {//6服务课
                Intent intent = new Intent(this, ServiceCourseSaleActivity.class);
                intent.putExtra("courseId", data);
                startActivity(intent);
            }
        } else if ("3".equals(jumpType)) {//3特殊
            // For jump type 3, data must be a JSON object with userName and appId; userPath is
            // optional and defaults to empty. Invalid JSON or a missing required key throws
            // JSONException, which is only logged, so the tap does nothing.
            try {
                JSONObject object = new JSONObject(data);
                String userName = object.getString("userName");
                String appId = object.getString("appId");
                String userPath = object.has("userPath") ? object.getString("userPath") : "";
                // ShareUtils.isWeixinAvilible decides between opening the mini program through
                // joinWechat and showing a short toast.
                if (ShareUtils.isWeixinAvilible(this)) {
                    //跳转小程序
                    ShareUtils.joinWechat(this, appId, userName, userPath);
                } else {
                    Toast.makeText(this, "您手机没有安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if ("4".equals(jumpType)) {
            // Jump type 4 passes data straight to the training sale screen whatever showType is;
            // any other jump type opens nothing.
            startActivity(new Intent(this, TrainingGampSaleActivity.class).putExtra("courseId", data));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This also covers leaving by back or by the system, where the click paths never cancelled
        // the timer; without it onFinish could fire after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
