/*
 * Collects a mobile number for an account that arrived with a third-party id, requests a
 * verification code, then hands the number and that id to the code-entry screen. The id is read
 * from the launch intent, and the LoginPresenter created in initData reports back through the
 * LoginView callbacks. A login tap reaches the presenter only when the number is non-empty and the
 * agreement box is checked. The caller receives result 0 once binding finishes here or on the code
 * page, and 1 when the top-left button is pressed before a successful bind.
 */
package com.eltavel.mba.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UserInfoBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.LoginPresenter;
import com.eltavel.mba.ui.view.LoginView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.LogUtil;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.util.SpannableStrUtils;

import io.reactivex.disposables.CompositeDisposable;

public class BindMobileActivity extends BaseActivity implements LoginView{

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.edt_mobile_txt)
    EditText edtMobileTxt;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.login_check)
    CheckBox chbAgree;

    private LoginPresenter loginPresenter;
    /**
     * Trimmed number taken on every login tap before validation; getCodeSuccess forwards this
     * value.
     */
    private String mobile;
    /**
     * Taken from the "thirdId" launch extra (null if the caller left it out) and passed unchanged
     * to the code page.
     */
    private String thirdId;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Set only by LoginSuccess; it decides which result code the top-left button reports.
     */
    private boolean bindSuccess=false;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        thirdId=getIntent().getStringExtra("thirdId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_mobile;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("绑定手机");
        SpannableStringBuilder builder=SpannableStrUtils.setDiverseColorTxt("登录即表示您已同意",
                "《示例应用用户协议》", Color.parseColor("#FF0091EA"));
        tvAgreement.setText(builder);

        // Only the background image follows the checked state; the login tap reads isChecked
        // directly.
        chbAgree.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            LogUtil.e("ddddddddd",isCheck+"///");
            chbAgree.setBackgroundResource(isCheck?R.mipmap.icon_agreement_select:R.mipmap.icon_agreement_nomal);

        });

    }

    @Override
    public void initData() {
        loginPresenter=new LoginPresenter(this);
    }

    @OnClick({R.id.main_top_left, R.id.tv_login,R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // Result 0 tells the caller binding completed, 1 that the user left without
                // binding.
                if (bindSuccess){
                    setResult(0);
                }else{
                    setResult(1);
                }
                finish();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(context,GgxProtoActivity.class)
                        .putExtra("type", "0").putExtra("url", "file:///android_asset/protocol.html"));
                break;
            case R.id.tv_login:
                // Stored before the checks so the value sent to getCode is the one getCodeSuccess
                // later forwards.
                mobile = edtMobileTxt.getText().toString().trim();

                // An empty number is reported before the agreement check, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
                } else if (!chbAgree.isChecked()){
                    Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Reached only with a non-empty trimmed number and the agreement box checked.
                    loginPresenter.getCode(mobile,"2");
                }
                break;
        }
    }

    @Override
    public void LoginInitSuccess(String data) {

    }

    @Override
    public void getCodeSuccess() {
        // Uses mobile as stored at the last login tap, not the current contents of the edit box.
        // Request 101: the code page's RESULT_OK (bound) closes this page with result 0 as well.
        startActivityForResult(new Intent(context, LoginCodeActivity.class)
                .putExtra("mobile", mobile)
                .putExtra("thirdId", thirdId), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 returning RESULT_OK closes this page; any other outcome leaves it open
        // so the user can try again.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(0);
            finish();
        }
    }

    @Override
    public void getCodeFail() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void LoginSuccess(LoginResBean loginResBean) {
        // A returnCode of "0" means success; any other code clears bindSuccess and shows the
        // server's message.
        if(loginResBean.getReturnCode().equals("0")){
            bindSuccess=true;
            // The user's phone, id and type are saved under "phone", "memberID" and "memberType",
            // and the id and type are also copied into AppApplication's static fields.
            SharedPreferencesUtils.setProperty(context,"phone",loginResBean.getData().getPhone());
            SharedPreferencesUtils.setProperty(context,"memberID",loginResBean.getData().getUserId());
            SharedPreferencesUtils.setProperty(context,"memberType",loginResBean.getData().getUserType());
            AppApplication.user = loginResBean.getData().getUserId();
            AppApplication.userType = loginResBean.getData().getUserType();
            // The result is set before finish so the caller still receives 0 while MainActivity
            // opens.
            setResult(0);
            startActivity(new Intent(context,MainActivity.class));
            finish();
        }else{
            bindSuccess=false;
            Toast.makeText(context, loginResBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void thirdNoPhone(String openId) {

    }

    @Override
    public void binded(UserInfoBean msg) {

    }

    @Override
    public void thirdBindPhone() {

    }

    @Override
    public void showProgress() {
        // The helper is kept so hideProgress closes this same dialog; a second showProgress
        // overwrites the reference.
        dialogProgressHelper=AbDialogUtil.showProcessDialog(context,null);
    }

    @Override
    public void hideProgress() {
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
    }

    @Override
    public void returnDisposable(CompositeDisposable disposable) {
        // Hands the presenter's subscriptions to the base class field disposables.
        disposables=disposable;
    }
}
