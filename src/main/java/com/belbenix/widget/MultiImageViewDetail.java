/*
 * Each setList rebuilds the children as one full-width ImageView per URL, 4 dp apart, each loaded
 * by Glide with a listener. Successes and failures both count toward a shared counter, and the
 * load listener fires when the counter reaches the list size. A generation number, raised by every
 * setList, lets callbacks from an earlier list be ignored so they cannot count toward the new one.
 */
package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * The photos of a feed detail, one under the other at full width. OnLoadFinishListener hears once
 * every photo has loaded or failed; OnItemClickListener gets the tapped photo's position.
 */
public class MultiImageViewDetail extends LinearLayout {
    private OnItemClickListener onItemClickListener;
    /**
     * Loads finished, whether loaded or failed, for the current list; setList resets it.
     */
    private int finished;
    private int generation;

    public MultiImageViewDetail(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(final List<String> urls, final OnLoadFinishListener onLoadFinishListener) {
        removeAllViews();
        finished = 0;
        // Each call takes a new generation that its callbacks capture; after two calls, only
        // callbacks holding request 2 count.
        final int request = ++generation;
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            // With adjustViewBounds and wrap-content height, each image keeps its aspect ratio at
            // full width.
            imageView.setAdjustViewBounds(true);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Only photos after the first get a top margin, so gaps lie only between photos.
            params.topMargin = i == 0 ? 0 : gap;
            addView(imageView, params);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            Glide.with(getContext()).load(urls.get(i)).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    if (request == generation) {
                        loaded(urls.size(), onLoadFinishListener);
                    }
                    // Returning false leaves Glide's own handling of the result on the ImageView
                    // in place.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    if (request == generation) {
                        loaded(urls.size(), onLoadFinishListener);
                    }
                    return false;
                }
            }).into(imageView);
        }
    }

    private void loaded(int count, OnLoadFinishListener listener) {
        // Fires only when finished equals the count exactly, so once per list; an empty list
        // starts no loads and never calls it.
        if (++finished == count && listener != null) {
            listener.onFinish();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLoadFinishListener {
        void onFinish();
    }
}
