/*
 * Creates one centre-cropped ImageView per URL, capped at MAX_COUNT unless show-all is set, and
 * places them itself: onMeasure and onLayout share cellSize, so each child is a square cell placed
 * by index into three columns with gap pixels between them. The URL list is copied on set, and
 * each click passes that list and the photo's index to the viewer.
 */
package com.belbenix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belbenix.modules.request.PhotoViewPagerActivity;
import com.belbenix.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 九宫格: a feed's photos in rows of three (one photo alone at two thirds of the width), at most
 * nine unless setIsShowAll(true). Tapping a photo opens the photo viewer at it.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    /**
     * Read only by setUrlList, so it must be set before the list to take effect.
     */
    private boolean showAll;
    private ArrayList<String> urls = new ArrayList<>();
    private int gap;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUrlList(List<String> urlList) {
        urls = new ArrayList<>(urlList);
        removeAllViews();
        // Twelve URLs give nine views, or twelve with show-all; the viewer still receives all
        // twelve.
        int count = showAll ? urls.size() : Math.min(urls.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("index", index);
                    params.put("images", urls);
                    ActivityUtils.startActivityWithParam(getContext(), PhotoViewPagerActivity.class, params);
                }
            });
            Glide.with(getContext()).load(urls.get(i)).centerCrop().into(imageView);
            addView(imageView);
        }
    }

    private int cellSize(int width) {
        // One photo takes two thirds of the inner width; otherwise three cells plus two gaps fill
        // it, so 300 pixels with a 12-pixel gap gives (300 - 24) / 3 = 92.
        return getChildCount() == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        // Rounds up to whole rows: 4 photos give (4 + 2) / 3 = 2 rows, and none give 0.
        int rows = (getChildCount() + 2) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Gaps are counted only between rows, and the height is zero with no photos.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Index i goes to column i % 3 and row i / 3, so the fifth photo (i = 4) sits at
            // column 1, row 1.
            int left = getPaddingLeft() + (i % 3) * (cell + gap);
            int top = getPaddingTop() + (i / 3) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
