/*
 * Opens the full-screen image pager by packing the url list and the start page into a SerMap
 * intent extra under "KEY"; all viewing behaviour comes from PhotoViewPagerActivity.
 */
package com.belbenix.modules.feeds;

import android.content.Context;
import android.content.Intent;

import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.util.SerMap;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全屏图片浏览: PhotoViewPagerActivity's pager, opened at position over the given image urls
 */
public class ImagePagerActivity extends PhotoViewPagerActivity {

    /**
     * The keys "images" and "index" are the ones PhotoViewPagerActivity reads; position is boxed
     * as an Integer, which the pager unboxes with an (int) cast.
     */
    public static void newInstance(Context context, ArrayList<String> urls, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("images", urls);
        map.put("index", position);
        SerMap serMap = new SerMap();
        serMap.setMap(map);
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("KEY", serMap);
        context.startActivity(intent);
    }
}
