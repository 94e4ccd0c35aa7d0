// Stand-in for the CameraLibrary fork's JCameraViewEnhanced: JCameraView plus a close button and a strip (photo_container holding recyclerView) for the pictures taken.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.belbenix.R;
import com.cjt2325.cameralibrary.listener.ClickListener;

public class JCameraViewEnhanced extends JCameraView {
    private ClickListener closeClickListener;

    public JCameraViewEnhanced(Context context) {
        this(context, null);
    }

    public JCameraViewEnhanced(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout photoContainer = new FrameLayout(context);
        photoContainer.setId(R.id.photo_container);
        photoContainer.setVisibility(GONE);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.recyclerView);
        photoContainer.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        controls.addView(photoContainer, 0);
        View close = button("Close", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) closeClickListener.onClick();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setCloseClickListener(ClickListener listener) {
        closeClickListener = listener;
    }
}
