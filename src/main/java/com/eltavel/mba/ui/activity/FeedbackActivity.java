package com.eltavel.mba.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavel.mba.AppApplication;
import com.eltavel.mba.R;
import com.eltavel.mba.model.IntentionalCollegeBean;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.presenter.IntentionalCollegePresenter;
import com.eltavel.mba.ui.view.IntentionalCollegeView;
import com.eltavel.mba.util.DisplayUtils;
import com.eltavel.mba.util.PhotoUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈：文字内容加最多三张相册图片，经 IntentionalCollegePresenter.submitFeedBack 提交
 * （无图片时用纯文字的请求）。结果通过 bindSuccess / bindFail 返回。
 */
public class FeedbackActivity extends BaseActivity implements IntentionalCollegeView, View.OnClickListener {

    /**
     * Request code matched in onActivityResult to pick out the picker's result from any other
     * result.
     */
    private static final int REQUEST_PIC = 1;
    /**
     * Once this many images have been added, the add tile is hidden and no more can be picked.
     */
    private static final int MAX_PIC = 3;

    private TextView mainTopTitle;
    private EditText etContent;
    private LinearLayout llPic;
    private View ivAddPic;

    private IntentionalCollegePresenter presenter;
    /**
     * Cache copies of the picked images in pick order; onActivityResult adds to it and submit()
     * reads it.
     */
    private List<File> picFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        mainTopTitle = findViewById(R.id.main_top_title);
        etContent = findViewById(R.id.et_content);
        llPic = findViewById(R.id.ll_pic);
        ivAddPic = findViewById(R.id.iv_add_pic);
        mainTopTitle.setText("意见反馈");
        findViewById(R.id.main_top_left).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        ivAddPic.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new IntentionalCollegePresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.iv_add_pic:
                // Both storage permissions are requested together and the Consumer gets one
                // combined Boolean, so a denial of either shows the toast and opens no picker.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    PhotoUtils.openPic(FeedbackActivity.this, REQUEST_PIC);
                                } else {
                                    Toast.makeText(context, "请打开存储权限，谢谢", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed first, so input made only of spaces counts as empty and stops the submit with a
        // toast.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请先输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        // With no logged-in user, userId is sent as an empty text field instead of stopping the
        // submit; each text field is a text/plain part keyed by its form name.
        params.put("userId", RequestBody.create(MediaType.parse("text/plain"), AppApplication.user == null ? "" : AppApplication.user));
        params.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
        // Progress is shown before either request and is hidden only in bindSuccess or bindFail.
        showProgress();
        if (picFiles.isEmpty()) {
            presenter.submitFeedBack(params);
        } else {
            // Every image becomes its own part under the same form name, e.g. three picked images
            // give three parts all named "file", each carrying its cache file name.
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (File file : picFiles) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
            }
            presenter.submitFeedBack(params, parts);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a Uri.
        if (requestCode != REQUEST_PIC || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked Uri is read through the content resolver and its bytes copied into a cache
        // file, which the upload needs; a failed copy adds nothing and shows no thumbnail.
        File file = copyToCache(data.getData());
        if (file == null) {
            return;
        }
        picFiles.add(file);
        ImageView imageView = new ImageView(context);
        // Each thumbnail is an 80 dp square with a 10 dp gap on its right, cropped to fill the
        // square.
        int size = DisplayUtils.dip2px(context, 80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = DisplayUtils.dip2px(context, 10);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), imageView);
        // 图片排在添加按钮前面
        llPic.addView(imageView, llPic.indexOfChild(ivAddPic));
        // Checked after the add, so the third image hides the tile and picFiles cannot go past
        // MAX_PIC through the picker.
        if (picFiles.size() >= MAX_PIC) {
            ivAddPic.setVisibility(View.GONE);
        }
    }

    /**
     * 把选中的图片复制到缓存目录，上传时需要文件
     */
    private File copyToCache(Uri uri) {
        // Each copy gets a name from the current time, so a later pick does not overwrite an
        // earlier copy.
        File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // openInputStream may return null; this is treated like a failed copy.
            if (in == null) {
                return null;
            }
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream; the
                    // inner finally closes the output before the outer one closes the input.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void bindSuccess() {
        hideProgress();
        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
        // The screen closes only on success; after bindFail it stays open with the text and
        // images, so the user can submit again.
        finish();
    }

    @Override
    public void bindFail() {
        hideProgress();
        Toast.makeText(context, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * These view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getNoData(String msg) {
    }

    @Override
    public void onSucess(String msg) {
    }

    @Override
    public void onOkSuces(List<IntentionalCollegeBean.DataBean> list) {
    }
}
