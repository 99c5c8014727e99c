/*
 * Shows a titled web page whose address and title kind come from the launching intent.
 * getIntentDate reads the "type" and "url" extras, initView picks the title from type, and
 * initData loads url into the WebView. The extras must therefore be read before those two methods
 * run.
 */
package com.eltavel.mba.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;

public class GgxProtoActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.web_view)
    WebView webview;
    private String type;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * An exception while reading the extras is only printed, leaving type and url null.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        try {
            type = getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mainTopLeft.setVisibility(View.VISIBLE);
        // Codes "0", "1", "2" and "3" each select one of four titles; any other code leaves the
        // title as the layout sets it.
        if (type.equals("0")) {
            mainTopTitle.setText("用户协议");
        } else if (type.equals("2")) {
            mainTopTitle.setText("服务协议");
        } else if (type.equals("1")) {
            mainTopTitle.setText("隐私政策");
        }else if(type.equals("3")){
            mainTopTitle.setText("常见问题");
        }

    }

    @Override
    public void initData() {
        // Loads whatever address the launching screen passed as "url".
        webview.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ggx_proto;
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
