/*
 * Bottom sheet dialog that offers four actions on a link: share it to QQ, share it to WeChat, open
 * it in a browser, or copy it. newInstance stores the image URL, link, title and text as
 * arguments, onCreateView wires the buttons and reads those arguments, and onActivityCreated docks
 * the dialog's window full-width at the bottom. Every action ends by dismissing the dialog, except
 * a QQ share when no QQ client is found, and share results only go to the log.
 */
package com.eltavel.mba.ui.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.eltavel.mba.R;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.ShareUtils;

public class OpenPDFFragment extends DialogFragment implements View.OnClickListener, ShareUtils.OnShareListener {

    private View rootView;
    private String imgUrl;
    private String text;
    private String title;
    private String url;

    public static OpenPDFFragment newInstance(String imgUrl, String url, String title, String text) {
        OpenPDFFragment fragment = new OpenPDFFragment();
        Bundle args = new Bundle();
        args.putString("imgUrl", imgUrl);
        args.putString("url", url);
        args.putString("title", title);
        args.putString("text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain every id that gets a click listener below, or findViewById
        // returns null and the listener call fails.
        rootView = inflater.inflate(R.layout.dialog_pdf_layout, container);
        rootView.findViewById(R.id.rel_qq).setOnClickListener(this);
        rootView.findViewById(R.id.rel_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.rel_browser).setOnClickListener(this);
        rootView.findViewById(R.id.rel_copy).setOnClickListener(this);
        rootView.findViewById(R.id.view).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        // Without arguments all four fields stay null, so the share, browser and copy actions
        // would receive null values.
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
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dlg_priority_fullscreen);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's cancelable flag is set to false and then back to true through the
        // fragment's setCancelable, which passes the value on to the dialog, so Back and a touch
        // outside both close it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(false);
        setCancelable(true);

        Window window = getDialog().getWindow();
        // A transparent window background with the gravity and size set below gives a full-width
        // sheet sized to its content at the bottom of the screen.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
            // Both the cancel text and this view just close the dialog.
            case R.id.view:
                getDialog().dismiss();
                break;
            case R.id.rel_browser:
                // The exception from a link that no app can open, or from a null url, is caught
                // and only logged, and the dialog is closed either way.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    LogUtil.e("ddddddddd", e + "//");
                }
                getDialog().dismiss();
                break;
            case R.id.rel_qq:
                // QQ sharing needs an installed client; without one only a toast appears and the
                // dialog stays open.
                if (!ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
                    Toast.makeText(getActivity(), "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                } else {
                    ShareUtils.sharePlatformWeb(getActivity(), QQ.NAME, title, text, imgUrl, url, this);
                    getDialog().dismiss();
                }
                break;
            case R.id.rel_wechat:
                // Unlike the QQ branch, this shares without checking for an installed client.
                ShareUtils.sharePlatformWeb(getActivity(), Wechat.NAME, title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.rel_copy:
                // Copies the link, not the text argument.
                copyText(url);
                getDialog().dismiss();

                break;
        }
    }

    @Override
    public void OnShareSuccess(String result) {
        Log.e("result", result + "分享成功");

    }

    @Override
    public void OnShareFail(String result) {
        Log.e("result", result + "分享失败");

    }

    @Override
    public void OnShareCancel(String result) {
        Log.e("result", result + "分享取消");

    }

    /**
     * The parameter shadows the text field, so what gets copied is whatever the caller passes,
     * here url.
     */
    private void copyText(String text) {
        //添加文本
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label; only the plain text is placed on the clipboard.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
    }
}
