// Stand-in for TagView (com.cunoraz.tagview): tags in wrapping rows; tapping a deletable tag (shown with a ×) reports it for deletion.
package com.cunoraz.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagView extends FlowLayout {
    private final List<Tag> tags = new ArrayList<>();
    private OnTagDeleteListener onTagDeleteListener;

    public interface OnTagDeleteListener {
        void onTagDeleted(TagView view, Tag tag, int position);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTag(Tag tag) {
        tags.add(tag);
        showTags();
    }

    public void addTags(List<Tag> list) {
        tags.addAll(list);
        showTags();
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void remove(int position) {
        tags.remove(position);
        showTags();
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        onTagDeleteListener = listener;
    }

    private void showTags() {
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            final Tag tag = tags.get(i);
            final int position = i;
            TextView view = new TextView(getContext());
            view.setText(tag.isDeletable ? tag.text + "  ×" : tag.text);
            view.setBackground(tag.background);
            view.setPadding(2 * pad, pad, 2 * pad, pad);
            if (tag.isDeletable) {
                // Here a tap anywhere on a deletable tag reports it, whereas TagView reports a
                // deletion only from the tag's delete mark. In neither case is the tag removed;
                // the listener must call remove.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTagDeleteListener != null) {
                            onTagDeleteListener.onTagDeleted(TagView.this, tag, position);
                        }
                    }
                });
            }
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            addView(view, lp);
        }
    }
}
