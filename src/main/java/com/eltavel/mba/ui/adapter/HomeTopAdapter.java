/*
 * Binds the home page's top shortcut tiles. Each tile shows an icon loaded with rounded corners, a
 * title, and a hot badge when the item's hot flag is set. The image options are built once per
 * adapter and reused for every tile.
 */
package com.eltavel.mba.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.eltavel.mba.R;
import com.eltavel.mba.model.HomeCourseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeTopAdapter extends BaseQuickAdapter<HomeCourseListBean.DataBean.HomeTapBean, BaseViewHolder> {
    /**
     * Uses one placeholder for loading, an empty URL and failure, with memory and disk caching and
     * a 5-pixel corner radius. RGB_565 halves bitmap memory compared with ARGB_8888.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
            .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public HomeTopAdapter(@Nullable List<HomeCourseListBean.DataBean.HomeTapBean> data) {
        super(R.layout.item_banner, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCourseListBean.DataBean.HomeTapBean item) {
        ImageView imageView = helper.getView(R.id.iv_top_cv);
        final ImageView iv_hot = helper.getView(R.id.iv_hot);


        // Only the exact string "1" shows the badge. The GONE branch is needed because a recycled
        // tile may still show the badge from an earlier item.
        if ("1".equals(item.getTapIshot())) {
            iv_hot.setVisibility(View.VISIBLE);
        } else {
            iv_hot.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(item.getTapIcon(), imageView, imageOptions);
        helper.setText(R.id.tv_top_title, item.getTapTitle());

    }
}
