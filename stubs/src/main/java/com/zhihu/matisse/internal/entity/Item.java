// Stand-in for Matisse's Item: one media file a picker lists, with its type, size in bytes and video length in ms.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {
    public final MimeType mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    public Item(MimeType mimeType, Uri uri, long size, long duration) {
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }
}
