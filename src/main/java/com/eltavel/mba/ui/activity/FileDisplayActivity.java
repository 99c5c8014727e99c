package com.eltavel.mba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltavel.mba.R;
import com.eltavel.mba.net.download.RetrofitClientDown;
import com.eltavel.mba.ui.activity.base.BaseActivity;
import com.eltavel.mba.ui.fragment.OpenPDFFragment;
import com.eltavel.mba.util.DisplayUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件查看（真题试卷、课程讲义）：下载到缓存目录，PDF 逐页渲染成图片显示，其它文件只显示文件名和提示。
 * 右上角打开分享（浏览器打开、复制链接等）。
 */
public class FileDisplayActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView main_img_right;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private String url;
    private String name;

    /**
     * The url and name extras set here are read back in getIntentDate; an empty url ends at the
     * empty-address message in initData.
     */
    public static void show(Context context, String url, String name) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void getIntentDate() {
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        mainTopTitle.setText(name);
        // The message shown for unsupported files points the user to this top right button.
        main_img_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)) {
            showMessage("文件地址为空");
            return;
        }
        pb_progress.setVisibility(View.VISIBLE);
        // A response that is not successful or has no body is handled like a network failure: both
        // end in the load-failed message.
        RetrofitClientDown.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                final ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    showMessage("文件加载失败");
                    return;
                }
                // Saving and rendering block, so they run on a new plain thread, and results go
                // back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadFile(body);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showMessage("文件加载失败");
            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.main_img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right:
                OpenPDFFragment.newInstance("", url, name, name).show(getFragmentManager(), "pdf");
                break;
        }
    }

    /**
     * 后台线程：保存文件，是 PDF 时渲染每一页
     */
    private void loadFile(ResponseBody body) {
        boolean isPdf = isPdf(body.contentType());
        // The cache name is the hex of the url's hashCode, so opening the same url again
        // overwrites the earlier copy; only a PDF gets the ".pdf" suffix.
        File file = new File(getCacheDir(), "file_" + Integer.toHexString(url.hashCode()) + (isPdf ? ".pdf" : ""));
        // try-with-resources closes both streams even when the copy fails, and a failure returns
        // before any rendering.
        try (InputStream in = body.byteStream();
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("文件加载失败");
            return;
        }
        // A non-PDF file stays saved but is not shown; only the message and the top right button
        // remain.
        if (!isPdf) {
            showMessage("暂不支持打开此类文件，可点击右上角用浏览器打开");
            return;
        }
        final List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            // Every page is rendered at the full window width.
            int width = DisplayUtils.getWindowWidth(this);
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Height keeps the page's aspect ratio, worked in float before the int cast:
                    // width 1080 and a 595 x 842 page give 1080 * 842 / 595 = 1528 px.
                    int height = (int) ((float) width * page.getHeight() / page.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // PDF 页面背景透明，先填白色
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
            pages.clear();
            e.printStackTrace();
            showMessage("文件打开失败");
            return;
        }
        // Views may be changed only on the UI thread, so the finished list is handed over there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPages(pages);
            }
        });
    }

    private boolean isPdf(MediaType contentType) {
        // The content type is checked first, and any type containing "pdf" counts.
        if (contentType != null && contentType.toString().toLowerCase().contains("pdf")) {
            return true;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.toLowerCase().endsWith(".pdf") || (name != null && name.toLowerCase().endsWith(".pdf"));
    }

    private void showPages(List<Bitmap> pages) {
        // Returns without drawing when rl is null.
        if (rl == null) {
            return;
        }
        pb_progress.setVisibility(View.GONE);
        // The ScrollView is inserted at index 0 of rl, so it lies beneath the views already in rl.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int space = DisplayUtils.dip2px(this, 5);
        for (Bitmap bitmap : pages) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds and a wrap_content height, each page image fills the width and
            // keeps its ratio; pages are 5 dp apart.
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = space;
            linearLayout.addView(imageView, params);
        }
        scrollView.addView(linearLayout);
        rl.addView(scrollView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示文件名和提示文字，可在任意线程调用
     */
    private void showMessage(final String message) {
        // Posted because loadFile calls it from its worker thread and views must be changed on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rl == null) {
                    return;
                }
                pb_progress.setVisibility(View.GONE);
                TextView textView = new TextView(FileDisplayActivity.this);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.color_333));
                textView.setTextSize(15);
                int padding = DisplayUtils.dip2px(FileDisplayActivity.this, 20);
                textView.setPadding(padding, padding, padding, padding);
                // With name "a.pdf" the text is "a.pdf", a blank line, then the message; an empty
                // name shows the message alone.
                textView.setText((TextUtils.isEmpty(name) ? "" : name + "\n\n") + message);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Each call adds a new centred TextView to rl and leaves any earlier one in place.
                rl.addView(textView, params);
            }
        });
    }
}
