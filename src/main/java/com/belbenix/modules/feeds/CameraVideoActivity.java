/*
 * Full-screen portrait camera screen built on JCameraView that takes a photo or records a video
 * and hands it back to the caller. The launch type selects the capture button mode. A capture or
 * recording finishes with result code 101 and extras "path" and, for video, "url", while a camera
 * failure finishes with 103. The right-hand button opens a Matisse picker for one existing video,
 * sends it through VideoCutActivity and relays that result in the same 101 shape. The preview
 * resumes only after the checker finds all three permissions granted, either in onResume or in
 * onRequestPermissionsResult.
 */
package com.belbenix.modules.feeds;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.DeviceUtil;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.belbenix.R;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.util.VideoSizeFilter;
import com.werb.permissionschecker.PermissionChecker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import butterknife.BindView;

public class CameraVideoActivity extends NewBaseActivity {

    /**
     * Request code for the video picker. The result arriving with VideoCutActivity.REQUEST_VIDEO_CUT
     * is relayed to the caller in onActivityResult.
     */
    private static final int REQUEST_VIDEO = 10002;
    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.jcameraview)
    JCameraView jcameraview;

    /**
     * Storage, microphone and camera; the preview does not start until all three are granted.
     */
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private PermissionChecker permissionChecker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_video;
    }

    /**
     * The context must be an Activity, since it is cast for startActivityForResult; the caller
     * receives the result under request code 8888.
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, CameraVideoActivity.class);
        intent.putExtra(KEY_TYPE, type);
        ((Activity) context).startActivityForResult(intent, 8888);
    }

    @Override
    public void initView() {
        //隐藏顶部电池等图标
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置视频保存路径
        jcameraview.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "ExampleApp");
        // 0, which is also the default when the extra is absent, allows both photo and video; 1
        // allows photo only and 2 video only. Any other value makes no setFeatures call.
        int type = getIntent().getIntExtra(KEY_TYPE, 0);
        //按钮功能：拍照、录像或两者
        if (type == 0) {
            jcameraview.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        } else if (type == 1) {
            jcameraview.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        } else if (type == 2) {
            jcameraview.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
        }
        jcameraview.setMediaQuality(1600000);
        jcameraview.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //打开Camera失败回调
                Log.i("CJT", "camera error");
                Intent intent = new Intent();
                // Result code 103 with an empty intent tells the caller the camera could not be
                // opened.
                CameraVideoActivity.this.setResult(103, intent);
                CameraVideoActivity.this.finish();
            }

            @Override
            public void AudioPermissionError() {
            }
        });
        //拍照、录像成功回调
        jcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                Intent intent = new Intent();
                intent.putExtra("path", path);
                CameraVideoActivity.this.setResult(101, intent);
                CameraVideoActivity.this.finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // The video's first frame is saved as an image; its path goes out as "path" and
                // the video file path as "url".
                String path = FileUtil.saveBitmap("JCamera", firstFrame);
                Log.i("CJT", "url = " + url + ", Bitmap = " + path);
                Uri uri= Uri.fromFile(new File(url));
                Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                // Broadcasts a media scan for the new video file so that it is indexed in the
                // device's media store.
                CameraVideoActivity.this.sendBroadcast(intent);
                Intent intent1 = new Intent();
                intent1.putExtra("url", url);
                intent1.putExtra("path", path);
                CameraVideoActivity.this.setResult(101, intent1);
                CameraVideoActivity.this.finish();
            }
        });
        //左边按钮点击事件
        jcameraview.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                CameraVideoActivity.this.finish();
            }
        });
        jcameraview.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Video-only picker limited to one selection and filtered by VideoSizeFilter, with
                // in-picker capture turned off.
                Matisse.from(CameraVideoActivity.this)
                        .choose(MimeType.ofVideo())
                        .addFilter(new VideoSizeFilter())
                        .captureStrategy(new CaptureStrategy(true, "com.belbenix.fileprovider"))
                        .theme(R.style.Matisse_Zhihu)
                        .countable(true)
                        .maxSelectable(1)
                        .spanCount(4)
                        .capture(false)
                        .showSingleMediaType(true)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_VIDEO);
            }
        });
        Log.i("CJT", DeviceUtil.getDeviceModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on; a cancelled pick or cut leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_VIDEO) {
            List<String> videoPath = Matisse.obtainPathResult(data);
            // The first path is taken; an empty selection does nothing.
            if (videoPath.size() > 0) {
                VideoCutActivity.newInstance(CameraVideoActivity.this, videoPath.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == VideoCutActivity.REQUEST_VIDEO_CUT) {
            // Repacks the cut screen's "url" and "path" into a new intent with code 101. This
            // matches the shape of recordSuccess, so the caller handles recorded and picked videos
            // alike.
            String url = data.getStringExtra("url");
            String path = data.getStringExtra("path");
            Intent intent1 = new Intent();
            intent1.putExtra("url", url);
            intent1.putExtra("path", path);
            CameraVideoActivity.this.setResult(101, intent1);
            CameraVideoActivity.this.finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // API 19 and later get sticky immersive mode, which also hides the navigation bar; older
        // versions hide only the status bar. This runs on each start, so the flags are set again
        // whenever the screen returns to the foreground.
        if (Build.VERSION.SDK_INT>=19){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); //隐藏状态栏

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new checker is built on each resume. When permissions are missing, the camera stays
        // paused and onRequestPermissionsResult decides.
        permissionChecker = new PermissionChecker(this);
        if (permissionChecker.isLackPermissions(PERMISSIONS)) {
            permissionChecker.requestPermissions();
        } else {
            jcameraview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused here every time, whether or not onResume started it.
        jcameraview.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. A denial only sets the checker's title and leaves the
        // camera paused.
        if (requestCode == 0) {
            if (permissionChecker.hasAllPermissionsGranted(grantResults)) {
                jcameraview.onResume();
            } else {
                permissionChecker.setTitle("Permission Checker");
            }
        }
    }

}
