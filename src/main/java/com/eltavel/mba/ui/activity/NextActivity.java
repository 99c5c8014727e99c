/*
 * Shows a screen with one tappable view that opens the SDK's main activity; it sets its own layout
 * in onCreate rather than through getLayoutId.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.easefun.polyvsdk.ui.PolyvMainActivity;

public class NextActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);
        // Needs R.layout.activity_next to contain a view with id tv, or findViewById returns null
        // here.
        findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NextActivity.this,PolyvMainActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
