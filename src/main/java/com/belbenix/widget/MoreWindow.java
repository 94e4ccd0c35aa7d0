package com.belbenix.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belbenix.R;
import com.belbenix.modules.feeds.CameraVideoActivity;

import pickphotoview.PickPhotoView;

/**
 * The "+" menu for posting a feed: take a photo or video (CameraVideoActivity, request 8888) or
 * pick photos from the album (PickPhotoView, request 21793). Both results go to the activity.
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View menu;

    public MoreWindow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
    }

    public void init() {
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_more_window, null);
        menu = root.findViewById(R.id.more_window_menu);
        root.setOnClickListener(this);
        root.findViewById(R.id.more_window_camera).setOnClickListener(this);
        root.findViewById(R.id.more_window_album).setOnClickListener(this);
        root.findViewById(R.id.more_window_close).setOnClickListener(this);
        setContentView(root);
        setFocusable(true);
    }

    /**
     * Shows the menu over the whole window, bottomMargin pixels above the bottom of anchor's
     * window.
     */
    public void showMoreWindow(RelativeLayout anchor, int bottomMargin) {
        ((ViewGroup.MarginLayoutParams) menu.getLayoutParams()).bottomMargin = bottomMargin;
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_window_camera) {
            // Type 0: the camera takes a photo or records a video
            CameraVideoActivity.newInstance(activity, 0);
        } else if (id == R.id.more_window_album) {
            new PickPhotoView.Builder(activity)
                    .setPickPhotoSize(9)
                    .setShowCamera(false)
                    .setSpanCount(5)
                    .start();
        }
        dismiss();
    }
}
