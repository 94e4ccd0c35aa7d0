/*
 * Matisse selection filter for video items only. filter returns null to allow an item and an
 * IncapableCause carrying a message to block it.
 */
package com.belbenix.util;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * 选视频: 不足 5 秒的视频不能选(剪辑页要求 5~15 秒)
 */
public class VideoSizeFilter extends Filter {

    /**
     * Duration is compared in milliseconds, so a clip of 4999 ms is refused and one of 5000 ms
     * passes.
     */
    private static final long MIN_DURATION = 5 * 1000;

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering returning false, as for items outside the video types, lets the item
        // through without a duration check.
        if (!needFiltering(context, item) || item.duration >= MIN_DURATION) {
            return null;
        }
        return new IncapableCause("Please choose a video longer than 5 seconds");
    }
}
