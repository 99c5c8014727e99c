/*
 * Shows and edits the signed-in user's profile: nickname, email, graduate school, intended school,
 * school category, sex and avatar. initData copies the stored values from SharedPreferences into
 * fields and labels, then creates the presenter. Each edit goes through a bottom wheel PopupWindow
 * or a text Dialog, updates one field and then sends all six fields together through
 * ModifyDataPresenter.modifyData. A new avatar comes from the gallery (request 1) or the camera
 * (request 2). onActivityResult finds the file path, decodes it and posts message 3 to mHandler,
 * which builds a multipart upload for modifyUerPig, while pigSuccess writes the returned profile
 * back to SharedPreferences.
 */
package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.LoginResBean;
import com.eltavel.mba.model.UpdateBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.ModifyDataPresenter;
import com.eltavel.mba.ui.view.ModifyDataView;
import com.eltavel.mba.util.AbDialogUtil;
import com.eltavel.mba.util.DialogProgressHelper;
import com.eltavel.mba.util.FormatCheckUtils;
import com.eltavel.mba.util.SharedPreferencesUtils;
import com.eltavel.mba.view.CircleImageView;
import com.eltavel.mba.view.WheelView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements ModifyDataView so the presenter can call back into this screen for progress display,
 * disposables and the profile returned by pigSuccess.
 */
public class ModifyUserDataActivity extends BaseActivity implements ModifyDataView {


    /**
     * Tapping the avatar opens the photo source popup; once an upload starts it shows the freshly
     * decoded bitmap.
     */
    @BindView(R.id.iv_user_pig)
    CircleImageView ivUserPig;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_graduate_school)
    TextView tvGraduateSchool;
    @BindView(R.id.tv_school_type)
    TextView tvSchoolType;
    @BindView(R.id.tv_select_sex)
    TextView tvSelectSex;
    @BindView(R.id.tv_want_school)
    TextView tvWantSchool;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Wheel of whichever wheel popup was opened last; the select listeners read it when tapped, so
     * opening another popup replaces it.
     */
    private WheelView wva;

    /**
     * Wheel items for chieckPop type 1, the intended school.
     */
    private static final String[] SUBJECT = new String[]{"清华大学","北京大学","中国人民大学","上海交通大学","复旦大学","中国农业大学","北京科技大学","北京航空航天大学",
            "北京交通大学","北京理工大学","中央财经大学","北京师范大学","对外经济贸易大学","首都经济贸易大学","中国社会科学院","中国传媒大学","北京邮电大学","中国政法大学","中国石油大学","华东师范大学",
            "中山岭南大学","长江商学院","华中科技大学","中欧国际商学院","同济大学","其他",};
    /**
     * Wheel items used only when chieckPop is given type 2.
     */
    private static final String[] KNOWLEDGE = new String[]{"李明写作高分指南","写作预测八套卷","历年真题名家详解"};
    /**
     * Wheel items for chieckPop type 3, the school category.
     */
    private static final String[] QUESTION = new String[]{"985","211","普通本科","专科"," 国外院校"};
    /**
     * Order matters: index 0 becomes sexType 1 and index 1 becomes sexType 2, the same coding
     * initData reads from the stored userSex.
     */
    private static final String[] SEX = new String[]{"男","女"};



    /**
     * Holds the most recently created popup; every open replaces the reference, so each dismiss
     * call in a listener acts on the latest one.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;

    private ModifyDataPresenter modifyDataPresenter;
    /**
     * These profile fields are sent together on every modifyData call; null means nothing was
     * stored for that key.
     */
    private String workSchoolType;
    private String intentSchool;
    private String graduateSchool;
    private String email;
    private String nickName;
    private String sex;
    /**
     * Text-entry dialog; a new one is built on each showBindEmailPop call.
     */
    private Dialog exitDialog;
    /**
     * Stays 0 when no sex or an unknown value is stored, otherwise 1 or 2; it is sent as a string,
     * for example "0".
     */
    private int sexType;
    /**
     * Set by showProgress and closed by hideProgress, so the two calls must come in pairs.
     */
    private DialogProgressHelper dialogProgressHelper;

    /**
     * onActivityResult switches on the literal values 1 and 2, which equal these two request
     * codes.
     */
    public static final int FLAG_CHOOSE_IMG = 1;
    public static final int FLAG_CHOOSE_PHONE = 2;
    public static final String IMAGE_PATH = "mba";
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * Static, and set in initData. camera writes the photo into this folder and onActivityResult
     * case 2 reads it back from here.
     */
    public static File FILE_PIC_SCREENSHOT;
    /**
     * Name of the pending camera photo; it is saved in onSaveInstanceState because the activity
     * can be recreated while the camera app is in front.
     */
    private static String localTempImageFileName = "";

    /**
     * str_path and bitmap hand the chosen image from onActivityResult to mHandler.
     */
    public String str_path = "";
    public Bitmap bitmap = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_data;
    }

    @Override
    public void initView() {
        mainTopTitle.setText("编辑资料");
    }

    @Override
    public void initData() {
        // Resolves to <app external files>/Pictures/mba/images/screenshots.
        FILE_PIC_SCREENSHOT = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_PATH+ "/images/screenshots");
        // Read directly rather than through stored, since only its emptiness is tested.
        String headPic = SharedPreferencesUtils.getProperty(context, "headPic");
        // These fill the fields that modifyData sends, so a save keeps the stored values of the
        // fields that were not edited on this screen.
        workSchoolType = stored("workSchoolType");
        intentSchool = stored("intentSchool");
        graduateSchool = stored("graduateSchool");
        nickName = stored("nickName");
        email = stored("email");
        // Read raw because it is compared with "1" and "2"; any other non-empty value leaves the
        // sex label unchanged and sexType at 0.
        String userSex = SharedPreferencesUtils.getProperty(context, "userSex");
        tvName.setText(nickName);

        // An empty value shows a prompt instead of a blank label.
        if (TextUtils.isEmpty(workSchoolType)){
            tvSchoolType.setText("请选择");
        }else {
            tvSchoolType.setText(workSchoolType);
        }
        if (TextUtils.isEmpty(intentSchool)){
            tvWantSchool.setText("请选择");
        }else {
            tvWantSchool.setText(intentSchool);
        }
        if (TextUtils.isEmpty(graduateSchool)){
            tvGraduateSchool.setText("请选择");
        }else {
            tvGraduateSchool.setText(graduateSchool);
        }
        if (TextUtils.isEmpty(email)){
            tvEmail.setText("请输入");
        }else {
            tvEmail.setText(email);
        }
        if (TextUtils.isEmpty(userSex)) {
            tvSelectSex.setText("请选择");
        }else if ("1".equals(userSex)){
            tvSelectSex.setText("男");
            sexType = 1;
        }else if ("2".equals(userSex)){
            tvSelectSex.setText("女");
            sexType = 2;
        }
        // A stored URL loads asynchronously through ImageLoader; otherwise the default user icon
        // is shown.
        if (!TextUtils.isEmpty(headPic)) {
            ImageLoader.getInstance().displayImage(headPic, ivUserPig);
        }else {
            ivUserPig.setImageResource(R.mipmap.app_user_icon);
        }
        // Created after the fields are filled; every edit path and mHandler call through it.
        modifyDataPresenter = new ModifyDataPresenter(this);
    }

    @Override
    public void updateView(UpdateBean updateBean) {

    }

    @Override
    public void pigSuccess(LoginResBean loginResBean) {
        // Copies all seven profile values into SharedPreferences, so a later initData shows the
        // server's data; null data leaves storage untouched. The fields and labels of this screen
        // are not refreshed here.
        if (loginResBean.getData()!=null){
            SharedPreferencesUtils.setProperty(context, "workSchoolType",loginResBean.getData().getWorkSchoolType());
            SharedPreferencesUtils.setProperty(context, "intentSchool",loginResBean.getData().getIntentSchool());
            SharedPreferencesUtils.setProperty(context, "graduateSchool",loginResBean.getData().getGraduateSchool());
            SharedPreferencesUtils.setProperty(context, "headPic",loginResBean.getData().getHeadPic());
            SharedPreferencesUtils.setProperty(context, "nickName",loginResBean.getData().getNickName());
            SharedPreferencesUtils.setProperty(context, "email",loginResBean.getData().getEmail());
            SharedPreferencesUtils.setProperty(context, "userSex",loginResBean.getData().getUserSex());
        }
    }

    @Override
    public void editFail() {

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
    public void returnDisposable(CompositeDisposable compositeDisposable) {
        // Adds the presenter's requests to the disposables collection inherited from BaseActivity.
        disposables.add(compositeDisposable);
    }

    @OnClick({R.id.main_top_left, R.id.iv_user_pig, R.id.tv_name, R.id.tv_email, R.id.tv_select_sex, R.id.tv_want_school, R.id.tv_graduate_school, R.id.tv_school_type})
    public void onViewClicked(View view) {
        // Name, email and graduate school open the text dialog with types 0, 1 and 2; intended
        // school and school category open the wheel with types 1 and 3; sex has its own wheel.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.iv_user_pig:
                selectPigPop();
                break;
            case R.id.tv_name:
                showBindEmailPop(0);
                break;
            case R.id.tv_email:
                showBindEmailPop(1);
                break;
            case R.id.tv_select_sex:
                chieckSexPop();
                break;
            case R.id.tv_want_school:
                // The empty list is passed as mData, but chieckPop never reads it; the items come
                // from the type alone.
                chieckPop(1,new ArrayList<>());
                break;
            case R.id.tv_graduate_school:
                showBindEmailPop(2);
                break;
            case R.id.tv_school_type:
                chieckPop(3,new ArrayList<>());
                break;
        }
    }

    /**
     * Full-screen popup offering camera, album and close; the empty area also closes it. Camera
     * and album each request runtime permissions before they launch.
     */
    private void selectPigPop() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_select_pig, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so the popup reacts to outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.update();
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置动画
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        final TextView tv_close = contentView.findViewById(R.id.tv_close);
        final View view_empty = contentView.findViewById(R.id.view_empty);
        final TextView tv_xiangji = contentView.findViewById(R.id.tv_xiangji);
        final TextView tv_xiangce = contentView.findViewById(R.id.tv_xiangce);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_close:
                    case R.id.view_empty:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_xiangji:
                        // request emits true only when every listed permission is granted; the
                        // popup closes only then, so after a denial the user can try again.
                        RxPermissions rxPermissions = new RxPermissions(ModifyUserDataActivity.this);
                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            camera();
                                            if (popupWindow != null) {
                                                popupWindow.dismiss();
                                            }
                                        } else {
                                            Toast.makeText(ModifyUserDataActivity.this, "请打开相机权限和存储权限，谢谢", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        break;
                    case R.id.tv_xiangce:
                        // The album path needs only the two storage permissions, not the camera.
                        RxPermissions rxPermissions2 = new RxPermissions(ModifyUserDataActivity.this);
                        rxPermissions2.request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            gallery();
                                            if (popupWindow != null) {
                                                popupWindow.dismiss();
                                            }
                                        } else {
                                            Toast.makeText(ModifyUserDataActivity.this, "请打开存储权限，谢谢", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        break;
                    default:
                        popupWindow.dismiss();
                }
            }
        };
        tv_close.setOnClickListener(onClickListener);
        view_empty.setOnClickListener(onClickListener);
        tv_xiangji.setOnClickListener(onClickListener);
        tv_xiangce.setOnClickListener(onClickListener);
    }

    /**
     * Sex picker. It reuses the school wheel layout and sends the whole profile as soon as a value
     * is picked.
     */
    private void chieckSexPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_school_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置动画
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        wva = contentView.findViewById(R.id.wheelview);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        wva.setOffset(2);
        wva.setItems(Arrays.asList(SEX));
        tv_title.setText("选择性别");
        // Always starts at the first item, not at the currently stored sex.
        wva.setSeletion(0);
        ((TextView) contentView.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {popupWindow.dismiss();}
        });
        ((TextView) contentView.findViewById(R.id.tv_select)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Converts the index into sexType: picking "女" at index 1 gives sexType 2, which
                // is sent as "2". The sex field only feeds the label.
                sex = wva.getSeletedItem();
                tvSelectSex.setText(sex);
                sexType = wva.getSeletedIndex() + 1;
                // Sends the whole profile; the unchanged values come from the fields filled in
                // initData.
                modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
            }
        });
    }

    /**
     * type picks the item list and the title. When an item is selected, types 1 and 3 store the
     * value and send the profile, while type 2 sets only the label.
     */
    private void chieckPop(final int type, List<String> mData) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_school_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置动画
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        wva = contentView.findViewById(R.id.wheelview);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        wva.setOffset(2);
        if (type == 1) {
            wva.setItems(Arrays.asList(SUBJECT));
            tv_title.setText("选择意向院校");
        } else if (type == 2) {
            wva.setItems(Arrays.asList(KNOWLEDGE));
            tv_title.setText("选择毕业院校");
        } else if (type == 3) {
            wva.setItems(Arrays.asList(QUESTION));
            tv_title.setText("选择院校类别");
        }

        wva.setSeletion(0);
        ((TextView) contentView.findViewById(R.id.tv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {popupWindow.dismiss();}
        });
        ((TextView) contentView.findViewById(R.id.tv_select)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the popup closes even if the update that follows fails.
                popupWindow.dismiss();
                if (type == 1) {
                    intentSchool = wva.getSeletedItem();
                    tvWantSchool.setText(intentSchool);
                    modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
                } else if (type == 2) {
                    // Only the label changes; graduateSchool keeps its old value and no request is
                    // sent.
                    tvGraduateSchool.setText(wva.getSeletedItem());
                } else if (type == 3) {
                    workSchoolType = wva.getSeletedItem();
                    tvSchoolType.setText(workSchoolType);
                    modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
                }
            }
        });
    }

    /**
     * type 1 edits the email, type 2 the graduate school and any other type (0) the nickname. An
     * outside tap cannot close the dialog, only the close icon or a successful save.
     */
    private void showBindEmailPop(final int type) {
        exitDialog = new Dialog(context, R.style.dlg_priority);
        exitDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_binding_email, null);
        exitDialog.setContentView(view);
        ImageView iv_ = view.findViewById(R.id.iv_);
        final EditText edt_bindemail = view.findViewById(R.id._edt_bindemail);
        ImageView img_close = view.findViewById(R.id.img_close);
        Button btn_bindemail = view.findViewById(R.id.btn_bindemail);

        if(type == 1){
            edt_bindemail.setHint("请输入邮箱地址");
        }else if(2 == type){
            edt_bindemail.setHint("请输入毕业院校");
        }else {
            edt_bindemail.setHint("请输入你的姓名");
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_bindemail:
                        // Trimmed first, so input made only of spaces counts as empty and is
                        // rejected with a toast while the dialog stays open.
                        String trim = edt_bindemail.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            Toast.makeText(context, "请先输入内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (type == 1) {
                            // An address that fails FormatCheckUtils.isEmail shows an error on the
                            // field and returns, so nothing is stored or sent.
                            if (FormatCheckUtils.isEmail(trim)) {
                                email = trim;
                                tvEmail.setText(email);
                            } else {
                                edt_bindemail.setError("请填写正确的邮箱");
                                edt_bindemail.requestLayout();
                                return;
                            }
                        } else if (type == 2) {
                            graduateSchool = trim;
                            tvGraduateSchool.setText(graduateSchool);
                        } else {
                            nickName = trim;
                            tvName.setText(nickName);
                        }
                        // Sends after the local field is updated, and closes the dialog without
                        // waiting for the server.
                        modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
                        exitDialog.dismiss();
                        break;
                    case R.id.img_close:
                        exitDialog.dismiss();
                        break;
                }
            }
        };
        img_close.setOnClickListener(onClickListener);
        btn_bindemail.setOnClickListener(onClickListener);
        exitDialog.show();
    }


    /** The stored profile value, or null when none is stored, so that modifyData leaves it out. */
    private String stored(String key) {
        String value = SharedPreferencesUtils.getProperty(context, key);
        return TextUtils.isEmpty(value) ? null : value;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file name across recreation, since the static field starts out empty
        // again in a new process.
        outState.putString("localTempImageFileName", localTempImageFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String name = savedInstanceState.getString("localTempImageFileName");
        // Overwrites only with a non-empty name, so a restore without a saved name keeps the
        // current value.
        if (!TextUtils.isEmpty(name)) {
            localTempImageFileName = name;
        }
    }

    //使用startActivityForResult返回后的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results for requests 1 and 2 are images to upload; 103 to 105 return edited text in the
        // "editData" extra.
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick or capture (0) returns without doing
        // anything.
        if (resultCode != -1) // 如果返回码是可以用的
        {
            return;
        }
        switch (requestCode)
        // 在switch语句中确定处理的方式
        {
            case 1:
                if (data != null)
                // 防止没有返回结果
                {
                    Uri originalUri = data.getData(); // 获得图片的uri
                    // A content URI has an authority, so the MediaStore DATA column is queried for
                    // the real file path. A URI without an authority, such as a file URI, uses
                    // getPath directly.
                    if (!TextUtils.isEmpty(originalUri.getAuthority())) {
                        Cursor cursor = context.getContentResolver().query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        String path = null;
                        try {
                            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            // Both a first row and the column are needed. Without either, path
                            // stays null and the method returns before any upload, and the finally
                            // block closes the cursor in every case.
                            if (cursor.moveToFirst() && index >= 0) {
                                path = cursor.getString(index);// 获取图片的路径
                            }
                        } finally {
                            cursor.close();
                        }
                        if (path == null) {
                            return;
                        }
                        str_path = path;
                        // 将对应位置图片读取出来
                        bitmap = BitmapFactory.decodeFile(str_path);
                        // Posting message 3 runs the upload on the handler's looper after this
                        // callback returns.
                        if (mHandler != null) //以handle执行
                        {
                            Message msg = mHandler.obtainMessage(3);
                            msg.sendToTarget();
                        }
                    } else {
                        str_path = originalUri.getPath();
                        bitmap = BitmapFactory.decodeFile(str_path);
                        if (mHandler != null) //以handle执行
                        {
                            Message msg = mHandler.obtainMessage(3);
                            msg.sendToTarget();
                        }

                    }
                }
                break;
            case 2:
                // The camera app wrote the photo to the EXTRA_OUTPUT file that camera chose, so
                // the result Intent is not read here.
                File file = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
                str_path = file.getPath();
                // 将对应位置图片读取出来
                bitmap = BitmapFactory.decodeFile(str_path);
                if (mHandler != null) //以handle执行
                {
                    Message msg = mHandler.obtainMessage(3);
                    msg.sendToTarget();
                }
                break;
            case 103://昵称
                // Each of cases 103 to 105 replaces one field with the returned text and then
                // sends the whole profile.
                nickName = data.getStringExtra("editData");
                tvName.setText(nickName);
                modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
                break;
            case 104://邮箱
                email = data.getStringExtra("editData");
                tvEmail.setText(email);
                modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
                break;
            case 105://毕业院校
                graduateSchool = data.getStringExtra("editData");
                tvGraduateSchool.setText(graduateSchool);
                modifyDataPresenter.modifyData(intentSchool, graduateSchool, workSchoolType, email, nickName, sexType + "");
                break;
            default:
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(final android.os.Message msg) {
            //判断标志位
            switch (msg.what) {
                case 3:
                    File file = new File(str_path);
                    String name = file.getName();
                    Log.e("dddddddd",str_path+"//"+name);
                    Map<String, RequestBody> map = new HashMap<>();
                    // The user id goes as a text/plain part named "userId", taken from
                    // AppApplication.user.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), AppApplication.user);
                    map.put("userId", requestBody);

                    List<File> filesToUpload = new ArrayList<>();
                    filesToUpload.add(new File(str_path));
                    // A one-item list gives a single "file" part for the chosen image.
                    List<MultipartBody.Part> parts = filesToMultipartBodyParts(filesToUpload);

                    modifyDataPresenter.modifyUerPig(map, parts);
                    // Shows the new avatar right away, without waiting for the upload's response.
                    ivUserPig.setImageBitmap(bitmap);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Builds one part per file under the form field "file", using the file's own name; the media
     * type is multipart/form-data whatever the content.
     */
    private List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 这里为了简单起见，没有判断file的类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


    /**
     * 打开相册
     */
    public void gallery() {
        // Launches a picker for any image type; the result comes back to onActivityResult case 1
        // through FLAG_CHOOSE_IMG. Any exception is only printed.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, FLAG_CHOOSE_IMG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    public void camera() {
        // Does nothing unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The name is the current time in milliseconds plus ".png", and it is kept so that
                // case 2 can find the file.
                localTempImageFileName = String.valueOf((new Date()).getTime()) + ".png";
                File folder = FILE_PIC_SCREENSHOT;
                // mkdirs also creates any missing parent folders of the screenshots path.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(folder, localTempImageFileName);
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.eltavel.mba.fileprovider", file) : Uri.fromFile(file);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The result comes back to onActivityResult case 2 through FLAG_CHOOSE_PHONE.
                startActivityForResult(intent, FLAG_CHOOSE_PHONE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
