/*
 * Shows one teacher's profile and comments, and routes the appointment button. teacherId comes
 * from the intent, and initData asks TeacherFragmentPresenter for that teacher. The presenter
 * calls back getTeacherDetail, which fills the inflated header (poster, title line, info list),
 * sets isAppoint from the status, and stores the strings the button later passes on. It also
 * appends comments to mList, the list behind the RecyclerView adapter. The button sends a user
 * without a login to login. Otherwise it opens the evaluation screen if an appointment exists, or
 * the appointment screen if not, then finishes.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.TeacherDetailBean;
import com.eltavel.mba.model.TeacherListBean;
import com.eltavel.mba.model.TeacherTypeBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.adapter.TeacherDetailEvaluatesAdapter;
import com.eltavel.mba.ui.adapter.TeacherInfosAdapter;
import com.eltavel.mba.ui.presenter.TeacherFragmentPresenter;
import com.eltavel.mba.ui.view.TeacherFragmentView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends BaseActivity implements TeacherFragmentView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.tv_appointment_teacher)
    TextView tvAppointmentTeacher;
    /**
     * These header widgets come from the separately inflated header layout in initView, not from
     * the activity layout, so they are looked up by hand.
     */
    private ImageView iv_teacher_conver;
    private TextView tv_teacher_chenhao;
    private TeacherDetailEvaluatesAdapter evaluatesTeacherAdapter;
    /**
     * Shared with evaluatesTeacherAdapter, so appending here and notifying is how comments appear.
     * It is never cleared, so a second detail callback would append the comments again.
     */
    private List<TeacherDetailBean.DataBean.CommentListBean> mList = new ArrayList<>();
    private LinearLayout headView;
    private MyListView list_teacher_info;
    private TeacherFragmentPresenter teacherFragmentPresenter;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Stays false until getTeacherDetail sees status "1". A tap before the data arrives takes the
     * appointment branch with null extras.
     */
    private boolean isAppoint = false;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // May be null if the extra is absent; it is passed unchanged to the presenter and the next
        // screens.
        teacherId = getIntent().getStringExtra("teacherId");
    }

    @Override
    public void initView() {
        mainImgRight.setImageResource(R.drawable.polyv_btn_share);
        mainImgRight.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Inflated with a null root, then attached as the adapter's header after setAdapter.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_appointment_evaluates_teacher, null);
        iv_teacher_conver = (ImageView) headView.findViewById(R.id.iv_teacher_conver);
        tv_teacher_chenhao = (TextView) headView.findViewById(R.id.tv_teacher_chenhao);
        list_teacher_info = (MyListView) headView.findViewById(R.id.list_teacher_info);
        evaluatesTeacherAdapter = new TeacherDetailEvaluatesAdapter(mList);
        recyclerView.setAdapter(evaluatesTeacherAdapter);
        evaluatesTeacherAdapter.addHeaderView(headView);
    }

    @Override
    public void initData() {
        teacherFragmentPresenter = new TeacherFragmentPresenter(this);
        teacherFragmentPresenter.getTeacherData(teacherId);
    }

    @OnClick({R.id.main_top_left, R.id.tv_appointment_teacher, R.id.main_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_appointment_teacher:
                // TextUtils.isEmpty covers both null and "", so any user value without a login
                // goes to login. This branch does not finish, so the user comes back to this
                // screen.
                if (TextUtils.isEmpty(AppApplication.user)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (isAppoint) {
                        // Passes createData under the key "createDate", along with the profile
                        // strings cached in getTeacherDetail.
                        startActivity(new Intent(context, EvaluatesTeacherActivity.class).putExtra("teacherId",
                                teacherId).putExtra("teacherAvar", teacherAvar).putExtra("teacherName", teacherName).putExtra("teacherDesc",
                                teacherDesc).putExtra("schoolName", schoolName).putExtra("createDate", createData));

                    } else {
                        startActivity(new Intent(context, AppointmentActivity.class).putExtra("teacherAvar",
                                teacherAvar).putExtra("teacherName", teacherName)
                                .putExtra("teacherDesc", teacherDesc).putExtra("teacherPrice", teacherPrice).putExtra("schoolName",
                                        schoolName).putExtra("teacherId", teacherId));

                    }
                    // Runs after either logged-in branch, so this screen is closed once the next
                    // one is started.
                    finish();
                }
                break;
        }
    }

    private String schoolName;
    private String teacherPrice;
    private String teacherDesc;
    private String teacherName;
    private String teacherAvar;
    private String teacherId;
    private String createData;

    @Override
    public void getTeacherDetail(TeacherDetailBean teacherDetailBean) {
        // Every field read goes through getData(), so a response with null data throws here.
        createData = teacherDetailBean.getData().getAppointmentDate();
        // Only the exact string "1" counts as booked. Any other status, including null, shows the
        // booking label.
        if ("1".equals(teacherDetailBean.getData().getStatus())) {
            tvAppointmentTeacher.setText("已预约，去评价");
            isAppoint = true;
        } else {
            isAppoint = false;
            tvAppointmentTeacher.setText("立即预约");
        }
        schoolName = teacherDetailBean.getData().getTeacherSchoolName();
        teacherPrice = teacherDetailBean.getData().getPrice();
        teacherDesc = teacherDetailBean.getData().getTeacherDesc();
        teacherName = teacherDetailBean.getData().getTeacherName();
        teacherAvar = teacherDetailBean.getData().getTeacherHeadPic();
        // Description and industry are joined with no separator. A null part appears as the text
        // "null".
        tv_teacher_chenhao.setText(teacherDesc + teacherDetailBean.getData().getTeacherIndustry());
        ImageLoader.getInstance().displayImage(teacherDetailBean.getData().getTeacherPoster(), iv_teacher_conver);
        List<String> teacherInfos = teacherDetailBean.getData().getTeacherInfo();
        // The info list gets an adapter only when it has items; otherwise it stays unset.
        if (teacherInfos != null && teacherInfos.size() > 0) {
            list_teacher_info.setAdapter(new TeacherInfosAdapter(context, teacherInfos));
        }
        List<TeacherDetailBean.DataBean.CommentListBean> commentList = teacherDetailBean.getData().getCommentList();
        // Appends, then notifies, so the header stays and the comment rows update.
        if (commentList != null && commentList.size() > 0) {
            mList.addAll(commentList);
            evaluatesTeacherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTeacherList(TeacherListBean teacherListBean) {

    }

    @Override
    public void onTeacherType(TeacherTypeBean teacherTypeBean) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFaild() {

    }

    @Override
    public void showProgress() {
        // Stored so hideProgress closes this same dialog.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposables) {
        // Replaces the inherited disposables reference with the presenter's container instead of
        // adding to it.
        this.disposables = disposables;
    }

    @Override
    public int getLayoutId() {
        // The layout name is activity_appointment_teacher, and it must contain every id bound
        // above.
        return R.layout.activity_appointment_teacher;
    }
}
