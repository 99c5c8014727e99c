/*
 * Displays the page at a URL passed in the intent inside the Tencent X5 WebView, with a progress
 * bar and a title bar that follows the page's title. getIntentDate reads the URL and a type flag
 * and passes X5 loader options to QbSdk. initView configures the web settings and starts loading,
 * and initData attaches the chrome client that updates the progress bar and title. The title
 * starts as a default text and goes back to it whenever the page reports no title.
 */
package com.eltavel.mba.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class X5WebVIewActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;

    private String url;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    private int type;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        /** 开启 X5 内核的快速类加载与 dex 加载服务 */
        HashMap map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Turns on the X5 speedy class loader and the dex loader service through the two keys put
        // in the map.
        QbSdk.initTbsSettings(map);
    }

    @Override
    public void initView() {
        mainTopTitle.setText("示例学堂");
        //进行一些必要的设置
        com.tencent.smtt.sdk.WebSettings wSet = webView.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        // JavaScript and DOM storage are on for the page, and file URLs are blocked from reaching
        // other files or origins even though plain file access stays allowed.
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);
        // A wide viewport with overview mode fits the page to the screen width, and SINGLE_COLUMN
        // reflows the content into one column.
        wSet.setLoadWithOverviewMode(true);
        wSet.setBlockNetworkImage(false);
        wSet.setAllowContentAccess(true);
        wSet.setAppCacheEnabled(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setDomStorageEnabled(true);
        wSet.setAllowFileAccess(true);
        wSet.setAllowFileAccessFromFileURLs(false);
        wSet.setAllowUniversalAccessFromFileURLs(false);
        wSet.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        webView.loadUrl(url);
    }

    @Override
    public void initData() {
        webView.setWebChromeClient(new MyChromeWebClient());
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_webview;
    }

    public class MyChromeWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // progressBar becomes null after unbind, so progress callbacks that arrive after
            // teardown return early.
            if (progressBar == null) {
                return;
            }
            // A value of 100 hides the bar; any other value, for example 40, shows the bar and
            // sets its progress to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Logs both the title argument and the WebView's own title so the two can be compared.
            Log.e("ANDROID_LAB", "TITLE=" + title + "/>>" + view.getTitle());
            String viewTitle = view.getTitle();
            // The view's title is used rather than the callback argument; an empty title falls
            // back to the default, and the null checks guard against callbacks that arrive after
            // unbind.
            if (!TextUtils.isEmpty(viewTitle) && mainTopTitle != null) {
                mainTopTitle.setText(viewTitle);
            } else if (mainTopTitle != null) {
                mainTopTitle.setText("示例学堂");
            }

        }
    }
}
