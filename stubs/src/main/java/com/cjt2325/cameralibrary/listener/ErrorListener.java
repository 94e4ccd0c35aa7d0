// Stand-in for CameraLibrary's ErrorListener: the camera could not be used, or audio may not be recorded.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
