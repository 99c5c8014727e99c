/*
 * Shows a teacher's details passed in through the launching intent and lets the user post a
 * written evaluation of one appointment through AppointmentPresenter. getIntentDate copies the
 * extras into fields that initData later displays, so it has to run before initData. initData also
 * creates the presenter that the submit click relies on. A successful post is reported through
 * onSuccess, which closes the screen, and the presenter's disposables are handed to the base
 * class's collection.
 */
package com.eltavel.mba.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.model.MyAppointTeacherBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.AppointmentPresenter;
import com.eltavel.mba.ui.view.AppointmentView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class EvaluatesTeacherActivity extends BaseActivity implements AppointmentView {
    
    @BindView(R.id.iv_user_pig)
    CircleImageView ivUserPig;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_technical)
    TextView tvTechnical;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_evaluates_time)
    TextView tvEvaluatesTime;
    @BindView(R.id.tv_evaluates)
    TextView tvEvaluates;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    
    /**
     * Each field except teacherId is read from the intent extra of the same name; an absent extra
     * leaves its field null.
     */
    private String teacherAvar,teacherName,teacherDesc,schoolName,teacherId,appointmentId;
    private String createDate;
    private DialogProgressHelper dialogProgressHelper;
    private AppointmentPresenter appointmentPresenter;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        teacherAvar=getIntent().getStringExtra("teacherAvar");
        teacherName=getIntent().getStringExtra("teacherName");
        teacherDesc=getIntent().getStringExtra("teacherDesc");
        schoolName=getIntent().getStringExtra("schoolName");
        createDate=getIntent().getStringExtra("createDate");
        appointmentId=getIntent().getStringExtra("appointmentId");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluates_teacher;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("发表评价");
    }

    @Override
    public void initData() {
        // Loads the avatar from the teacherAvar string into the circular view through the shared
        // ImageLoader.
        ImageLoader.getInstance().displayImage(teacherAvar,ivUserPig);
        tvName.setText(teacherName);
        tvTechnical.setText(teacherDesc);
        tvSchool.setText(schoolName);
        // The date is appended after a fixed label, so a missing extra shows up as the text null.
        tvEvaluatesTime.setText("预约时间："+createDate);
        // The presenter is created here, so submit clicks depend on initData having already run.
        appointmentPresenter=new AppointmentPresenter(this);
    }

    @OnClick({R.id.main_top_left, R.id.tv_evaluates})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_evaluates:
                // Because the text is trimmed, input made only of spaces counts as empty and is
                // rejected with a toast.
                String questionStr = etQuestion.getText().toString().trim();
                if (TextUtils.isEmpty(questionStr)){
                    Toast.makeText(context, "请输入你的评价内容", Toast.LENGTH_SHORT).show();
                }else {
                    // Posts the text against appointmentId; the outcome arrives through onSuccess
                    // or onFail.
                    appointmentPresenter.evaluateTeacher(appointmentId,questionStr);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnData(List<MyAppointTeacherBean.DataBean> data) {
    }

    @Override
    public void returnMessage(String string) {
    }

    @Override
    public void onSuccess() {
        // Closing the screen is the only feedback on success; no result is set for the caller.
        finish();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Adds the presenter's subscriptions to the base class container, so they are held with
        // the screen's other subscriptions.
        disposables.add(compositeDisposable);
    }
}
