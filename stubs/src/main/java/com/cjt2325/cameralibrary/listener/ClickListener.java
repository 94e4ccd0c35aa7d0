// Stand-in for CameraLibrary's ClickListener: a press of one of the camera view's buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
