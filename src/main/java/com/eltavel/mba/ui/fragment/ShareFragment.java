/*
 * Shows a share dialog anchored to the bottom edge and as wide as the screen. Its four strings
 * (image, link, title, text) travel through the fragment arguments from newInstance to
 * onCreateView. The click handler passes them to ShareUtils for QQ, WeChat or WeChat Moments and
 * then dismisses the dialog. Share results come back through the OnShareListener callbacks, which
 * only log them, and tapping the element with id view just dismisses.
 */
package com.eltavel.mba.ui.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eltavel.mba.R;
import com.eltavel.mba.util.ShareUtils;

public class ShareFragment extends DialogFragment implements View.OnClickListener, ShareUtils.OnShareListener {


    private View rootView;

    private String imgUrl; // 图片地址
    private String url;  // 跳转地址
    private String title; // title
    private String text; // content

    /**
     * Arguments are used instead of plain fields so the values survive the framework recreating
     * the fragment; the four keys here must match those read in onCreateView.
     */
    public static ShareFragment newInstance(String imgUrl, String url, String title, String text) {
        ShareFragment myDialogFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("text", text);
        myDialogFragment.setArguments(bundle);
        return myDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_share_layout, container);
        rootView.findViewById(R.id.rel_qq).setOnClickListener(this);
        rootView.findViewById(R.id.rel_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.rel_wechatmoments).setOnClickListener(this);
        rootView.findViewById(R.id.view).setOnClickListener(this);
        // Without arguments the fields stay null, and those nulls are passed to ShareUtils
        // unchanged.
        if (getArguments() != null) {
            imgUrl = getArguments().getString("imgUrl");
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            text = getArguments().getString("text");
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dlg_priority_fullscreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A touch outside cancels the dialog; the window is then made transparent and stretched
        // across the bottom edge, which needs getDialog() and so can only run once the dialog
        // exists.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(false);
        setCancelable(true);
        Window window = getDialog().getWindow();    // 得到dialog当前显示的window
        window.setBackgroundDrawableResource(R.color.transparent);//设置dialog的window为透明
        WindowManager.LayoutParams lp = window.getAttributes();    //设置window显示位置
        lp.gravity = Gravity.BOTTOM;    //设置dialog在屏幕底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog宽度为屏幕宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_qq:
                // Only QQ checks for an installed client; when it is missing the dialog stays open
                // so another platform can be chosen.
                if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    Toast.makeText(getActivity(), "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                } else {
                    // Dismissal follows the share call at once, without waiting for the listener
                    // callbacks below.
                    ShareUtils.sharePlatformWeb(getActivity(), QQ.NAME, title, text, imgUrl, url, this);
                    getDialog().dismiss();
                }
                break;
            case R.id.rel_wechat:
                ShareUtils.sharePlatformWeb(getActivity(), Wechat.NAME, title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.rel_wechatmoments:
                ShareUtils.sharePlatformWeb(getActivity(), WechatMoments.NAME, title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.view:
                getDialog().dismiss();
                break;

        }
    }

    @Override
    public void OnShareSuccess(String str) {
        // Each callback only logs the platform string with a result suffix; nothing is shown to
        // the user.
        Log.e("result", str + "分享成功");
    }

    @Override
    public void OnShareFail(String str) {
        Log.e("result", str + "分享失败");
    }

    @Override
    public void OnShareCancel(String str) {
        Log.e("result", str + "分享取消");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
