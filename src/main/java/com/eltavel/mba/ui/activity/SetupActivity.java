/*
 * Runs the settings screen. getLayoutId supplies the layout, initView sets the header title, and
 * onViewClicked, which is bound to five views, dispatches each tap by view id. A tap can close the
 * screen, open the suggestion or about screens, open an app-store listing, or show a logout
 * confirmation. Logging out happens only from that dialog: it clears the in-memory user on
 * AppApplication and blanks the stored member id, member type and phone.
 */
package com.eltavel.mba.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.util.SharedPreferencesUtils;

public class SetupActivity extends BaseActivity {


    @BindView(R.id.main_top_title)
    TextView mainTopTitle;


    @Override
    public void initView() {
        mainTopTitle.setText("设置");
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.main_top_left, R.id.tv_suggestion, R.id.tv_about_mba, R.id.tv_logout, R.id.tv_evaluate_mba})
    public void onViewClicked(View view) {
        // One handler serves all five ids; a view whose id is not in the annotation never reaches
        // this switch.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_suggestion:
                startActivity(new Intent(context, SuggestionMbaActivity.class));
                break;
            case R.id.tv_about_mba:
                startActivity(new Intent(context, AboutMbaActivity.class));
                break;
            case R.id.tv_logout:
                logoutDialog();
                break;
            case R.id.tv_evaluate_mba:
                try {
                    // A market: URI needs an installed app store to handle it; if none does,
                    // startActivity throws, and the catch below only logs it, so the tap has no
                    // visible effect.
                    Uri uri = Uri.parse("market://details?id=com.xszj.mba");
                    Intent goMarket = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(goMarket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void logoutDialog() {
        try {
            // A new dialog is built on every logout tap; touching outside it dismisses it without
            // logging out.
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View root = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            TextView tv_logout = root.findViewById(R.id.tv_logout);
            TextView tv_quit = root.findViewById(R.id.tv_quit);
            // One listener serves both buttons and branches on id; any id other than the two
            // buttons only dismisses the dialog.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_quit:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.tv_logout:
                            if (dialog != null) {
                                dialog.dismiss();
                                // Logout clears both the static session fields and the persisted
                                // keys, writing empty strings rather than removing the keys; the
                                // settings screen itself stays open.
                                AppApplication.user = null;
                                AppApplication.userType = null;
                                SharedPreferencesUtils.setProperty(context, "memberID","");
                                SharedPreferencesUtils.setProperty(context, "memberType","");
                                SharedPreferencesUtils.setProperty(context, "phone","");
                            }
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            tv_logout.setOnClickListener(listener);
            tv_quit.setOnClickListener(listener);

            // The width is changed after show() so it applies to the dialog window as displayed,
            // stretching the dialog to the full display width while keeping the height the layout
            // gives it.
            dialog.show();
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            lp.width = d.getWidth();//设置对话框的宽度为屏幕宽度
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // Any failure while building or sizing the dialog is only logged, so the screen stays
            // as it was.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }
}
