/*
 * Loads whatever model Glide accepts (url, file, resource id) into an ImageView, showing one
 * drawable while loading and another on error.
 */
package com.belbenix.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, Object url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
