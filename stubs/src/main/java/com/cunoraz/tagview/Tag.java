// Stand-in for TagView's Tag (com.cunoraz.tagview): one tag's text, background and whether it can be deleted.
package com.cunoraz.tagview;

import android.graphics.drawable.Drawable;

public class Tag {
    public String text;
    public Drawable background;
    public boolean isDeletable;

    public Tag(String text) {
        this.text = text;
    }
}
