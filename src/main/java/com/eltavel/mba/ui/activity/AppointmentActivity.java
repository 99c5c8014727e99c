/*
 * Shows a teacher's details passed in by the launching screen, collects a question and an optional
 * introduction, and forwards everything to AppointmentPayActivity. getIntentDate reads the extras,
 * and initView and initData fill the views. onViewClicked starts the pay screen with request code
 * 101. onActivityResult then decides from the pay screen's result whether this screen closes as
 * well.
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
import com.eltavel.mba.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AppointmentActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.iv_user_pig)
    CircleImageView ivUserPig;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_technical)
    TextView tvTechnical;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;

    /**
     * These empty defaults are replaced in getIntentDate, and getStringExtra returns null for a
     * missing extra, so any of them may end up null.
     */
    private String teacherAvar="";
    private String teacherName="";
    private String teacherDesc="";
    private String teacherPrice="";
    private String schoolName="";
    private String teacherId="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        teacherAvar=getIntent().getStringExtra("teacherAvar");
        teacherName=getIntent().getStringExtra("teacherName");
        teacherDesc=getIntent().getStringExtra("teacherDesc");
        teacherPrice=getIntent().getStringExtra("teacherPrice");
        schoolName=getIntent().getStringExtra("schoolName");
        teacherId=getIntent().getStringExtra("teacherId");
    }

    @Override
    public void initView() {
        mainTopTitle.setText("预约");
    }

    @Override
    public void initData() {
        ImageLoader.getInstance().displayImage(teacherAvar,ivUserPig);
        tvName.setText(teacherName);
        tvTechnical.setText(teacherDesc);
        // The raw price string sits between the currency sign and the per-session suffix, so a
        // price of 200 shows as ¥200/次.
        tvMoney.setText("¥"+teacherPrice+"/次");
        tvSchool.setText(schoolName);
    }

    @OnClick({R.id.main_top_left, R.id.tv_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_appointment:
                // Both inputs are trimmed, so a question of only spaces counts as empty and is
                // rejected below, while the introduction may be empty.
                String question=etQuestion.getText().toString().trim();
                String introduction=etIntroduction.getText().toString().trim();
                if (TextUtils.isEmpty(question)){
                    Toast.makeText(context, "请输入你的问题", Toast.LENGTH_SHORT).show();
                }else {
                    // Every teacher value is passed on under the same key, because the pay screen
                    // reads them by these names. The two inputs are added, and 101 is the request
                    // code that onActivityResult checks.
                    startActivityForResult(new Intent(context,AppointmentPayActivity.class)
                            .putExtra("teacherAvar",teacherAvar)
                            .putExtra("teacherName",teacherName)
                            .putExtra("teacherDesc",teacherDesc)
                            .putExtra("teacherPrice",teacherPrice)
                            .putExtra("schoolName",schoolName)
                            .putExtra("question",question)
                            .putExtra("teacherId",teacherId)
                            .putExtra("introduction",introduction),101);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pay screen sets result 0 when its back button is pressed, so this screen stays open
        // for another try. RESULT_OK after a confirmed payment, or any other request code, closes
        // this screen as well.
        if (requestCode!=101||resultCode!=0){
            finish();
        }
    }
}
