/*
 * Image loading helpers. Most methods hand a model to Glide with the shared 1:1 placeholder and
 * differ only in scaling: plain, center crop, fitted inside a chat-sized square, or fitted to a
 * width with the height taken from the image's aspect ratio. The fit-to-width path loads a raw
 * bitmap and resizes the view's layout params itself. getInstance and the two option builders
 * serve callers that display images with Universal Image Loader instead of Glide.
 */
package com.belbenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belbenix.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 图片加载: 网络/本地图片用 Glide，getInstance() 给出 Universal Image Loader
 */
public class ImageManager {

    /** 聊天图片最长边(dp) */
    private static final int CHAT_IMAGE_SIZE = 150;

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }

    /** 只做缓存 */
    public static DisplayImageOptions getDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /** 缓存，加载中/失败/空地址时显示占位图 */
    public static DisplayImageOptions getImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.placeholder_1_1)
                .showImageOnFail(R.drawable.placeholder_1_1)
                .showImageForEmptyUri(R.drawable.placeholder_1_1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.placeholder_1_1).into(imageView);
    }

    public static void loadImageLocal(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** 居中裁剪填满控件 */
    public static void loadSizeImageFile(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.placeholder_1_1).into(imageView);
    }

    /** 宽度为控件宽度，高度按图片宽高比 */
    public static void loadSizeImageFileByPercent(Context context, String url, ImageView imageView) {
        // Before layout the view's width is still 0, so the screen width is used instead.
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : UIUtils.getWindowWidth();
        loadFitWidth(context, url, imageView, width);
    }

    /** 宽度为屏幕宽度，高度按图片宽高比 */
    public static void loadSizeImageFileFull(Context context, String url, ImageView imageView) {
        loadFitWidth(context, url, imageView, UIUtils.getWindowWidth());
    }

    /** 聊天图片: 按比例缩放到最长边不超过 CHAT_IMAGE_SIZE */
    public static void loadCustomeSizeImage(Context context, String url, ImageView imageView) {
        loadChatImage(context, url, imageView);
    }

    public static void loadCustomeSizeImageFile(Context context, String path, ImageView imageView) {
        loadChatImage(context, new File(path), imageView);
    }

    private static void loadChatImage(Context context, Object model, ImageView imageView) {
        // Converts dp to px and truncates, e.g. at density 3.0 the bound is 450 px. override plus
        // fitCenter scales the image to fit inside that square while keeping its aspect ratio.
        int size = (int) (CHAT_IMAGE_SIZE * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(model).override(size, size).fitCenter()
                .placeholder(R.drawable.placeholder_1_1).into(imageView);
    }

    private static void loadFitWidth(Context context, String url, final ImageView imageView, final int width) {
        // The placeholder is set by hand because a SimpleTarget, unlike into(imageView), does not
        // put Glide's placeholder on the view.
        imageView.setImageResource(R.drawable.placeholder_1_1);
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null) {
                    params.width = width;
                    // Uses integer arithmetic: a width of 1080 and an 800x600 bitmap give a height
                    // of 1080*600/800 = 810. A view without layout params keeps its size and only
                    // receives the bitmap.
                    params.height = width * bitmap.getHeight() / bitmap.getWidth();
                    imageView.setLayoutParams(params);
                }
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
