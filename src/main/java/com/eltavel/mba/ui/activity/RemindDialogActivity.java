/*
 * Shows a calendar-reminder dialog whose layout comes from getLayoutId and whose two buttons reach
 * onViewClicked. Confirming asks for calendar read and write access. If access is granted, the
 * dialog closes and posts an update event on the EventBus. Quitting, or refusing access, just
 * closes it.
 */
package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.view.View;

import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class RemindDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_rili;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Left empty so the back key does not close the dialog; only tvSure or tvQuit can close it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tvSure, R.id.tvQuit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // RxPermissions emits one Boolean, which is true only when both calendar
                // permissions are granted.
                new RxPermissions(this).request(Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    LogUtil.e("ccccccccc",b+"//");
                                    finish();
                                    // The event is the plain string "updataRili", so every
                                    // EventBus subscriber for String events receives it and must
                                    // compare the text.
                                    EventBus.getDefault().post("updataRili");
                                } else {
                                    // On denial the dialog closes without posting any event.
                                    finish();
                                }
                            }
                        });

                break;
            case R.id.tvQuit:
                finish();
                break;
        }
    }
}
