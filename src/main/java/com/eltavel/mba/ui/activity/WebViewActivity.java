/*
 * Hosts a DWebView screen that loads a url from the launch intent, shows a header with a title and
 * an optional consult button, and exposes a JsApi object to page scripts. Login state flows both
 * ways: the page pulls the user through getLoginInfo, and the activity pushes it with loginSuccess
 * at start when a user is stored, and again on each EventBus "loginSuccess" string while isOwnPage
 * holds. pageUrl is shared between the WebView client, which updates it as each page starts, and
 * the bridge methods that read it through isOwnPage. File uploads go from onShowFileChooser
 * through a permission request, a picker popup and PhotoUtils, and come back through
 * onActivityResult, which hands the chosen Uris to the stored callback. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.PhotoUtils;
import com.eltavel.mba.util.ShareUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

public class WebViewActivity extends BaseActivity {
    /**
     * Request code shared by the album and camera intents, so onActivityResult handles both
     * results through one path.
     */
    private final static int PHOTO_REQUEST = 100;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.rel_title_all)
    RelativeLayout rel_title_all;
    @BindView(R.id.webview)
    DWebView webView;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    private String url;
    private int type;
    private String mTitle;
    /**
     * Read from the extra of the same name; 1 makes initData show the share dialog.
     */
    private int isPaySuccess = 0; //是否是付款成功的页面
    private Dialog contactDialog;
    /**
     * Callback the WebView passed to onShowFileChooser; the paths that end a chooser request call
     * onReceiveValue on it, with null on cancel or denial, then clear it so no result is delivered
     * twice.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Camera output Uri, set when the camera option is chosen; onActivityResultAboveL falls back
     * to it when the result carries no data.
     */
    private Uri imageUri;
    /** The page on screen, kept as it starts; the bridge reads it on its own thread. */
    private volatile String pageUrl;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        mTitle = getIntent().getStringExtra("title");
        isPaySuccess = getIntent().getIntExtra("isPaySuccess", 0);
    }

    /**
     * Sets up the header from the extras, registers with EventBus, configures the WebView and
     * starts the first load.
     */
    @Override
    public void initView() {
        Log.e("ssssssss", type + "//" + url);
        // Only type 1 shows the consult text, which opens VipChatActivity.
        if (type == 1) {
            mainTopRight.setVisibility(View.VISIBLE);
            mainTopRight.setText("咨询");
        }
        if (TextUtils.isEmpty(mTitle)) {
            mainTopTitle.setText("示例MBA");
        } else {
            mainTopTitle.setText(mTitle);
        }
        // The header row is hidden when url begins with either of these two prefixes and shown for
        // every other url.
        if (url.startsWith("https://app.mba-school.example/mobMba")) {
            rel_title_all.setVisibility(View.GONE);
        } else if (url.startsWith("https://m.mba-school.example/mobMba")) {
            rel_title_all.setVisibility(View.GONE);
        } else {
            rel_title_all.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        WebSettings setting = webView.getSettings();
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setJavaScriptEnabled(true);            //设置js可用
        setting.setSupportZoom(true);                  //设置支持缩放
        setting.setUseWideViewPort(true);              //打开此开关，可以支持HTML的"viewport"标签
        setting.setLoadWithOverviewMode(true);         //和setUseWideViewPort(true)一起解决网页自适应问题
        setting.setBlockNetworkImage(false);           //不阻塞加载网络图片
        setting.setAllowContentAccess(true);           //设置可以访问文件
        setting.setAppCacheEnabled(false);              //是否使用缓存
        setting.setBuiltInZoomControls(false);         //不使用内置缩放控件
        setting.setDomStorageEnabled(true);            //开启 DOM storage API 功能
        setting.setAllowFileAccess(true);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Log.e("lkjljlk1212", url + "//");
        // A stored user is pushed to the page's loginSuccess handler at start; this call does not
        // consult isOwnPage.
        if (!TextUtils.isEmpty(AppApplication.user)) {
            this.loginSuccess();
        }
        // pageUrl starts as the launch url, so isOwnPage holds for the first page until
        // onPageStarted replaces it.
        pageUrl = url;
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());           //设置Web视图
        webView.setWebChromeClient(new MyChromeWebClient());
        // JsApi is registered under a null namespace, so page scripts call its methods by their
        // bare names.
        webView.addJavascriptObject(new JsApi(), null);

    }

    @Override
    public void initData() {
        // A value of 1 shows the share dialog once the view is set up.
        if (isPaySuccess == 1) {
            showPlaySuccessDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        // Back closes the screen; the consult text opens VipChatActivity with course id "0".
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                startActivity(new Intent(context, VipChatActivity.class).putExtra("courseId", "0"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        if ("loginSuccess".equals(event)) {
            // The user is pushed only while the page is on the launch url's host, but the reload
            // runs in both cases.
            if (isOwnPage()) {
                this.loginSuccess();
            }
            webView.reload();
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        @SuppressLint("JavascriptInterface")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e("ssssssssss", url);
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recording each started url lets isOwnPage follow navigation away from the launch
            // page.
            pageUrl = url;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling rejects every certificate error, so a page with an invalid certificate
            // stops loading.
            handler.cancel();
        }

    }

    public class MyChromeWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it at that progress, e.g. 40 sets the
            // bar to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("ANDROID_LAB", "TITLE=" + title + "/>>" + view.getTitle());
            // Uses view.getTitle() rather than the title argument; the null checks cover the
            // header field being cleared, as unbind does.
            String mTitle = view.getTitle();
            if (!TextUtils.isEmpty(mTitle) && mainTopTitle != null) {
                mainTopTitle.setText(mTitle);
            } else {
                if (mainTopTitle != null) {
                    // Fallback order is page title, then the title extra, then the default text.
                    if (TextUtils.isEmpty(WebViewActivity.this.mTitle)) {
                        mainTopTitle.setText("示例MBA");
                    } else {
                        mainTopTitle.setText(WebViewActivity.this.mTitle);
                    }

                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will answer filePathCallback; the stored
            // callback is answered later by the permission, popup or activity-result path.
            mUploadCallbackAboveL = filePathCallback;
            LogUtil.e("ddddddd", fileChooserParams.getAcceptTypes()[0] + "//");
            initCheckPersimission();
            return true;
        }

    }

    private void showPlaySuccessDialog() {
        // A dialog already showing is left alone so a second call does not stack another copy.
        if (contactDialog != null) {
            if (contactDialog.isShowing()) {
                return;
            }
        }
        contactDialog = new Dialog(context, R.style.dlg_priority);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_invite, null);
        contactDialog.setContentView(view);
        // Not cancelable, so back cannot close it; the OK view dismisses it and then shares the
        // launch url through ShareUtils.
        contactDialog.setCancelable(false);
        TextView imgok = view.findViewById(R.id.img_ok);
        imgok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_ok:
                        if (contactDialog != null) {
                            contactDialog.dismiss();
                        }
                        ShareUtils.shareActivity(WebViewActivity.this.context, "", "", "", url);
                        break;

                    default:
                        break;
                }
            }
        });
        if (!contactDialog.isShowing()) {
            contactDialog.show();
        }
    }

    //申请权限
    private void initCheckPersimission() {
        // Storage and camera are requested together; the Consumer receives one Boolean that is
        // true only when all three are granted.
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    selectPigPop();
                } else {
                    AbDialogUtil.addToastView(WebViewActivity.this, "您已经拒绝了读写权限，有可能会影响您的正常使用", 0);
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                }
            }
        });
    }

    private void selectPigPop() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_select_pig, null);
        // Full-screen popup shown at the bottom; the background drawable is set so touches outside
        // and back reach it.
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 响应触屏等事件必须设置背景
        mPopWindow.setTouchable(true);
        mPopWindow.update();
        mPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        TextView tv_close = contentView.findViewById(R.id.tv_close);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        View view_empty = contentView.findViewById(R.id.view_empty);
        TextView tv_xiangji = contentView.findViewById(R.id.tv_xiangji);
        TextView tv_xiangce = contentView.findViewById(R.id.tv_xiangce);

        tv_title.setText("选择图片");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                    // Close and the empty area both cancel: the callbacks receive null before the
                    // popup goes away.
                    case R.id.view_empty:
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                        if (mPopWindow != null) {
                            mPopWindow.dismiss();
                        }
                        break;
                    case R.id.tv_xiangce:
                        // The chooser callback stays pending until onActivityResult sees
                        // PHOTO_REQUEST.
                        PhotoUtils.openPic(WebViewActivity.this, PHOTO_REQUEST);
                        if (mPopWindow != null) {
                            mPopWindow.dismiss();
                        }
                        break;
                    case R.id.tv_xiangji:
                        // Camera target file in the external storage root, named by the thread's
                        // CPU time in milliseconds plus ".jpg".
                        File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
                        imageUri = Uri.fromFile(fileUri);
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(WebViewActivity.this, getPackageName() + ".fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(WebViewActivity.this, imageUri, PHOTO_REQUEST);
                        if (mPopWindow != null) {
                            mPopWindow.dismiss();
                        }
                        break;
                    default:
                        mPopWindow.dismiss();
                        break;
                }
            }
        };

        tv_close.setOnClickListener(listener);
        view_empty.setOnClickListener(listener);
        tv_xiangji.setOnClickListener(listener);
        tv_xiangce.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST) {
            // A result with no pending callback is dropped.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            // Used only by the older single-Uri callback; a cancel or a missing Intent gives null.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }

        // Any non-OK code answers null. On OK with no Intent, imageUri is used, as for a camera
        // capture; otherwise clip items fill the array, a non-null data string replaces it with
        // one Uri, and imageUri is the last fallback. Example: three images picked with clip data
        // and no data string give three Uris.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results == null && imageUri != null)
                    results = new Uri[]{imageUri};
            }
        }
        // Cleared after answering so a later result cannot reach the same callback.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView, then unregisters so EventBus no longer holds this activity.
        if (webView != null) {
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Android runs JavascriptInterface methods on a background thread, which is why pageUrl is
     * volatile.
     */
    private class JsApi {
        //js方法获取到本地Android数据
        @JavascriptInterface
        public String getLoginInfo(Object msg) {
            // Only a page of the host that this screen was opened with learns the user.
            if (TextUtils.isEmpty(AppApplication.user) || !isOwnPage()) {
                // "-1" tells the page there is no user, both when nobody is logged in and when the
                // page is on another host.
                return "-1";
            } else {
                return AppApplication.user;
            }
        }

        //js方法复制信息到本地
        @JavascriptInterface
        public String copyInfo(Object msg) {
            // Copies the string form of msg, shows a toast and answers "ok".
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(msg.toString());
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            return "ok";
        }

        //js方法进行微信分享
        @JavascriptInterface
        public String shareInfo(Object msg) {
            String shareType;
            String platType;
            String shareTitle;
            String shareInfo;
            String shareIcon;
            String shareUrl;
            Bitmap bitmap;
            LogUtil.e("ddddddddd", msg.toString());
            try {
                // shareType, platType and shareInfo must be present; a missing key throws
                // JSONException, which is printed, and the call still returns "ok".
                JSONObject object = new JSONObject(msg.toString());

                shareType = object.getString("shareType");
                platType = object.getString("platType");
                shareInfo = object.getString("shareInfo");
                if ("2".equals(shareType)) {
                    // Image shares carry base64 after the first comma of shareInfo, as in a data
                    // URL; with no comma indexOf gives -1, so decoding starts at 0 and takes the
                    // whole string.
                    byte[] decode = Base64.decode(shareInfo.substring(shareInfo.indexOf(",") + 1), Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    // platType "1" picks shareImgWechat; any other value picks
                    // shareImgWechatMoments.
                    if ("1".equals(platType)) {
                        ShareUtils.shareImgWechat(context, bitmap);
                    } else {
                        ShareUtils.shareImgWechatMoments(context, bitmap);
                    }
                } else {
                    // Link shares also need shareTitle, shareIcon and shareUrl; platType chooses
                    // the target as for images.
                    shareTitle = object.getString("shareTitle");
                    shareIcon = object.getString("shareIcon");
                    shareUrl = object.getString("shareUrl");
                    if ("1".equals(platType)) {
                        ShareUtils.shareWechat(context, shareIcon, shareUrl, shareTitle, shareInfo, null);
                    } else {
                        ShareUtils.shareWechatMoments(context, shareIcon, shareUrl, shareTitle, shareInfo, null);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "ok";
        }

        //js方法进行登录跳转
        @JavascriptInterface
        public String loginInfo(Object msg) {
            // Delegates to checkLogin and answers "ok" at once.
            checkLogin();
            return "ok";
        }

        //js方法进行优惠券成功跳转页面
        @JavascriptInterface
        public String coupSuccess(Object msg) {
            // Opens MyVoucherActivity and closes this screen.
            startActivity(new Intent(context, MyVoucherActivity.class));
            finish();
            return "ok";
        }

        //js方法进行关闭页面
        @JavascriptInterface
        public String leavePage(Object msg) {
            finish();
            return "ok";
        }

        @JavascriptInterface
        public String testSyn(Object msg) {
            // Echo test: "hi" returns "hi［syn call］".
            return msg + "［syn call］";
        }

        @JavascriptInterface
        public void testAsyn(Object msg, CompletionHandler<String> handler) {
            // Async variant answers through the handler, e.g. "hi" completes with "hi [ asyn
            // call]".
            handler.complete(msg + " [ asyn call]");
        }
    }

    /** Whether the page on screen has the host of the url that this screen was opened with. */
    private boolean isOwnPage() {
        // Hosts compare with TextUtils.equals: a launch url and a page on the same host give true
        // even with different paths, a page on another host gives false, and two null hosts
        // compare equal.
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost());
    }

    private void loginSuccess() {
        // Calls the page's "loginSuccess" handler with the user string as its only argument; the
        // Integer reply is only logged.
        webView.callHandler("loginSuccess", new String[]{AppApplication.user}, new OnReturnValue<Integer>() {
            @Override
            public void onValue(Integer retValue) {
                Log.e("jsbridge", "call succeed,return value is " + retValue);
            }
        });
    }



}
