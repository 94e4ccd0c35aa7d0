/*
 * Loads banner images for the banner widget by passing each BannerBean's image URL to
 * ImageLoaderUtils with the 1:1 placeholder.
 */
package com.belbenix.util;

import android.content.Context;
import android.widget.ImageView;

import com.belbenix.R;
import com.belbenix.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

public class GlideLoader extends ImageLoader {

    /**
     * A path that is not a BannerBean throws ClassCastException.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // path 传入的是 BannerBean，需强转后取图片地址
        ImageLoaderUtils.display(context, imageView, ((BannerBean)path).getImg_url(), R.drawable.placeholder_1_1, R.drawable.placeholder_1_1);
    }
}
