/*
 * Reads its parameters through getIntentParams, then builds a PagerAdapter that creates one
 * ImageView per page on demand, loads its url with Glide, and removes the view when the pager
 * drops the page. Every adapter callback reads the page list from images.
 */
package com.belbenix.modules.request;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Full-screen pager over the image urls passed in "images", opened at page "index"; a tap on an
 * image closes it.
 */
public class PhotoViewPagerActivity extends BaseActivity {

    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_pager);
        HashMap<String, Object> params = getIntentParams(getIntent().getExtras());
        // Unchecked cast: a missing "images" entry leaves images null, and getCount then throws.
        images = (List<String>) params.get("images");
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each call builds a fresh view with no reuse; tapping any page finishes the
                // activity.
                ImageView iv = new ImageView(PhotoViewPagerActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PhotoViewPagerActivity.this).load(images.get(position)).into(iv);
                // The view must be added and returned, since isViewFromObject compares the page
                // object with the view itself.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the exact view that instantiateItem returned for this page.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Set after the adapter so the pager has a count to check against. ViewPager clamps an
        // index past the last page to the last page, while a missing or non-Integer "index" throws
        // on the cast.
        pager.setCurrentItem((int) params.get("index"));
    }
}
