/*
 * Lets the user edit one piece of text and returns it to the caller as an activity result.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.ui.activity.base.BaseActivity;

public class ModifyEditActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.edit_modify)
    EditText editModify;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_modify;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("编辑");
        mainTopRight.setText("确认");
        mainTopRight.setVisibility(View.VISIBLE);

    }

    /**
     * Nothing is loaded, so the edit field starts with whatever the layout gives it.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        // The back button returns RESULT_CANCELED (0) with no data.
        switch (view.getId()) {
            case R.id.main_top_left:
                setResult(0);
                finish();
                break;
            case R.id.main_top_right:
                // Empty input shows a toast and keeps the screen open; otherwise the text goes
                // back under the extra "editData" with RESULT_OK (-1), the code a caller checks in
                // onActivityResult.
                String data = editModify.getText().toString();
                if (TextUtils.isEmpty(data)) {
                    Toast.makeText(context, "请先输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("editData", data);
                    setResult(-1, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
