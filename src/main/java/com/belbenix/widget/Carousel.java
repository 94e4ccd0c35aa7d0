/*
 * ViewPager that shows banner images and pages through them on its own. startup swaps in the list,
 * installs a new adapter and schedules the runnable next, which moves one page on and posts itself
 * again every INTERVAL ms. Detaching from the window cancels it. The adapter builds one
 * center-cropped Glide ImageView per page.
 */
package com.belbenix.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belbenix.R;
import com.belbenix.bean.BannerBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages through the banner images and moves on by itself every 3 s, from the last back
 * to the first.
 */
public class Carousel extends ViewPager {
    private static final long INTERVAL = 3000;
    private List<BannerBean> banners = new ArrayList<>();
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one banner nothing moves, but the runnable still posts itself again.
            if (banners.size() > 1) {
                // Example: with 4 banners, page 3 moves to (3 + 1) % 4 = 0.
                setCurrentItem((getCurrentItem() + 1) % banners.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public Carousel(Context context) {
        super(context);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the banners (none for a null list) and starts the automatic paging.
     */
    public void startup(List<BannerBean> list) {
        banners = list == null ? new ArrayList<BannerBean>() : list;
        setAdapter(new BannerAdapter());
        // Removing first keeps repeated startup calls from stacking loops that would move several
        // pages per tick.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the view would keep posting to itself after leaving the window. Attaching
        // again does not restart the loop; only startup does.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the right
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(container.getContext()).load(banners.get(position).getImg_url())
                    .placeholder(R.drawable.placeholder_1_1).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with addView in instantiateItem, so pages that go off screen are dropped
            // instead of piling up.
            container.removeView((View) object);
        }
    }
}
