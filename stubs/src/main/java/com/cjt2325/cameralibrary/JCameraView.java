// Stand-in for CameraLibrary's JCameraView: no camera; the capture button saves a picture of what the view's preview area shows.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    protected final LinearLayout controls;
    private final TextView preview;
    private int features = BUTTON_STATE_BOTH;
    private boolean opened;
    private String saveVideoPath;
    private int mediaQuality;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new TextView(context);
        preview.setGravity(Gravity.CENTER);
        preview.setTextColor(Color.WHITE);
        preview.setBackgroundColor(Color.DKGRAY);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button("Back", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) leftClickListener.onClick();
            }
        }));
        buttons.addView(button("Capture", new OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        }));
        buttons.addView(button("Next", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) rightClickListener.onClick();
            }
        }));
        controls.addView(buttons);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected Button button(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Pictures only, while resumed; a recorder-only view has nothing to record with, which it reports as an error. */
    private void capture() {
        if (!opened) {
            return;
        }
        if (features == BUTTON_STATE_ONLY_RECORDER) {
            if (errorListener != null) errorListener.onError();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        if (jCameraListener != null) jCameraListener.captureSuccess(bitmap);
    }

    public void setFeatures(int state) {
        features = state;
    }

    /**
     * The path is only stored and never read, since this stub records nothing; CameraLibrary saves
     * recorded videos under it.
     */
    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /**
     * Stored but never read here; in CameraLibrary the quality sets the bit rate of recorded
     * video.
     */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setTip(String tip) {
        preview.setText(tip);
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    /**
     * This only sets the flag that capture checks; CameraLibrary opens the camera on resume and
     * releases it on pause.
     */
    public void onResume() {
        opened = true;
    }

    public void onPause() {
        opened = false;
    }
}
