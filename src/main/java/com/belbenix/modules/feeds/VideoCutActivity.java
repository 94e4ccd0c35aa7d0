/*
 * Lets the user pick a stretch of a local video, re-encodes that stretch, and returns the output
 * path to the caller. Started for a result with a path, it reads the duration in initView, then
 * waits for the TextureView surface before starting a looping MediaPlayer. The video size, minimum
 * selection width and thumbnail strip are set up only once the player is prepared. Dragging the
 * ThumbnailView borders rewrites startTime and endTime in milliseconds. The save button hands them
 * to EpEditor, whose success callback sets the result and finishes.
 */
package com.belbenix.modules.feeds;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.util.FileUtil;
import com.belbenix.R;
import com.belbenix.base.NewBaseActivity;
import com.belbenix.util.ClickUtil;
import com.belbenix.util.LogUtil;
import com.belbenix.util.ToastUtil;
import com.belbenix.widget.ThumbnailView;

import java.io.File;
import java.io.IOException;

/**
 * ================================================
 * 视频裁剪
 * <p>
 * ================================================
 */
public class VideoCutActivity extends NewBaseActivity {

    /**
     * Request code the caller should match in onActivityResult. On success the data carries the
     * clip path under "url" and a saved first-frame image under "path".
     */
    public static final int REQUEST_VIDEO_CUT = 6666;
    private static final String KEY_PATH = "key_path";

    TextView titleTv;
    TextView rightTitleTv;
    TextureView textureView;
    LinearLayout thumbnailLly;
    ThumbnailView thumbnailView;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;

    private String path;
    /**
     * Selected range in milliseconds. initView sets it to the whole video, and changeTime
     * overwrites it after every border drag.
     */
    private int startTime;
    private int endTime;

    private int windowWidth;
    private int windowHeight;

    private int videoWidth;
    private int videoHeight;
    /**
     * Filled only in onPrepared, so it stays 0 until playback starts. Both changeTime and the
     * thumbnail spacing scale from it.
     */
    private int videoDuration;

    /**
     * Must be given an Activity because the result comes back to that activity's onActivityResult
     * under REQUEST_VIDEO_CUT.
     */
    public static void newInstance(Activity context, String path) {
        Intent intent = new Intent(context, VideoCutActivity.class);
        intent.putExtra(KEY_PATH, path);
        context.startActivityForResult(intent, REQUEST_VIDEO_CUT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        titleTv.setText("Cut Time");
        rightTitleTv.setText("Save");
        windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        windowHeight = getWindowManager().getDefaultDisplay().getHeight();
        path = getIntent().getStringExtra(KEY_PATH);
        startTime = 0;
        // The duration comes from a throwaway MediaPlayer. If MediaPlayer.create returns null it
        // is 0, so a save without dragging the borders fails the 5 second check.
        endTime = (int) getMediaDuration(path);
        LogUtil.e("VideoCutActivity", "startTime=" + startTime);
        LogUtil.e("VideoCutActivity", "endTime=" + endTime);
        setListener();
    }

    private int getMediaDuration(String path) {
        int time = 0;
        MediaPlayer mp = MediaPlayer.create(this, Uri.parse(path));
        if (mp != null) {
            time = mp.getDuration();
            mp.release();
            mp = null;
        }
        return time;
    }

    private void setListener() {
        // Playback can start only once the TextureView has a surface, so the player is created
        // here rather than in initView.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                initMediaPlay(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releases the player and Surface together with the texture. Returning true lets
                // the TextureView release the SurfaceTexture itself.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        thumbnailView.setOnScrollBorderListener(new ThumbnailView.OnScrollBorderListener() {
            @Override
            public void OnScrollBorder(float leftInterval, float rightInterval) {
                changeTime();
            }

            @Override
            public void onScrollStateChange() {
                changeVideoPlay();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv: {
                finish();
            }
            break;
            case R.id.right_title_tv: {
                // The button is disabled before the encode so further taps can't launch another
                // one. cutVideo re-enables it on each rejection and in both encoder callbacks.
                if (!ClickUtil.isFastDoubelClick()) {
                    rightTitleTv.setEnabled(false);
                    cutVideo();
                }
            }
            break;
        }
    }

    /**
     * 获取视频第一帧
     *
     * @param videoPath
     * @return
     */
    public Bitmap getVideoThumnail(String videoPath) {
        // Returns null when the file can't be read or no frame is available. The retriever is
        // released in finally either way.
        Bitmap bitmap = null;
        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 根据文件路径获取缩略图
            retriever.setDataSource(videoPath);
            // 获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 裁剪视频
     */
    private void cutVideo() {
        // Times are truncated to whole seconds, and endM is the selected length rather than an end
        // position. For example, startTime 6500 and endTime 18200 give startM 6 and endM 11, which
        // passes the 5 to 15 second check.
        int startM = startTime / 1000;
        int endM = (endTime - startTime) / 1000;
        System.out.println("4444444444444444startM=" + startM);
        System.out.println("4444444444444444endM=" + endM);
        if (endM < 5) {
            rightTitleTv.setEnabled(true);
            ToastUtil.show(this, "Please make a video longer than 5 seconds");
            return;
        }
        if (endM > 15) {
            rightTitleTv.setEnabled(true);
            ToastUtil.show(this, "Please make a video less than 15 seconds");
            return;
        }
        EpVideo epVideo = new EpVideo(path);
        epVideo.clip(startM, endM);// 裁剪

        // Output goes to a folder on external storage, created if missing, with the current time
        // in milliseconds as the file name.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Belbenix/");
        if (!file.exists()) {
            file.mkdirs();
        }
        final String output = Environment.getExternalStorageDirectory().getPath() + "/Belbenix/" + System.currentTimeMillis() + ".mp4";
        LogUtil.e("4444444444444444VideoCutActivity", "output=" + output);
        showLoadingDialog();
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(output);

        // The output is scaled to half the source size, e.g. 1280x720 becomes 640x360.
        outputOption.setWidth(videoWidth / 2);//输出视频宽
        outputOption.setHeight(videoHeight / 2);//输出视频高
        outputOption.frameRate = 6;//输出视频帧率
        outputOption.bitRate = 6;//输出视频比特率

        // This local shadows the startTime field and only times the encode for the log.
        final long startTime = System.currentTimeMillis();
        System.out.println("4444444444444444StartTime=" + startTime);
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                long endTime = System.currentTimeMillis();
                System.out.println("4444444444444444EndTime=" + ((endTime - startTime) / 1000));
                File file = new File(output);
                long fileSize = file.length();
                System.out.println("4444444444444444FileSize=" + fileSize);
                dismissLoadingDialog();
                // Re-enabling goes through runOnUiThread so it reaches the view on the main
                // thread, whatever thread the callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rightTitleTv.setEnabled(true);
                    }
                });
                Intent intent = new Intent();
                intent.putExtra("url", output);
                // The thumbnail is taken from the new output, not from the source, and is saved
                // through FileUtil. Its returned path is sent under "path".
                intent.putExtra("path", FileUtil.saveBitmap("JCamera", getVideoThumnail(output)));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rightTitleTv.setEnabled(true);
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("4444444444444444progress=" + (progress * 100));
            }
        });
    }

    private void changeTime() {
        // Each border offset becomes a fraction of the strip width, scaled by the duration. With a
        // 1000 px strip, a 30000 ms video and borders at 200 and 600 px, the range becomes 6000 to
        // 18000 ms.
        float left = thumbnailView.getLeftInterval();
        float leftRatio = left / thumbnailLly.getWidth();
        startTime = (int) (videoDuration * leftRatio);
        float rigth = thumbnailView.getRightInterval();
        float rigthRatio = rigth / thumbnailLly.getWidth();
        endTime = (int) (videoDuration * rigthRatio);
    }

    private void changeVideoPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(startTime);
        }
    }

    private void initVideoSize() {
        // Preview width is the window width, shrunk in proportion for sources narrower than 720
        // px, and height follows the aspect ratio. A 1280x720 source on a 1080 px window gives
        // 1080x607.
        float videoRatio = 1.0f * videoWidth / videoHeight;
        float maxW = windowWidth * Math.min(1.0f, 1.0f * videoWidth / 720);
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        layoutParams.width = (int) maxW;
        layoutParams.height = (int) (layoutParams.width / videoRatio);
        textureView.setLayoutParams(layoutParams);

        // The minimum selection width equals 500 ms of timeline. A 30000 ms video on a 900 px
        // strip gives 500/30000*900 = 15 px.
        float timelineWidth = thumbnailView.getWidth();
        float inter = 500f / videoDuration * timelineWidth;
        int minInterval = (int) inter;  //设置矩形框,的最小宽度（500以内的无法剪辑）；
        thumbnailView.setMinInterval(minInterval);
    }

    private int videoCount = 15;
    /**
     * Created on the main thread, so frames posted from the background task are applied to the UI
     * there. arg1 picks the strip child and obj carries the Bitmap; missing views and null frames
     * are skipped.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (thumbnailLly != null) {
                ImageView ivThumb = (ImageView) thumbnailLly.getChildAt(msg.arg1);
                if (ivThumb != null) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        ivThumb.setImageBitmap(bitmap);
                    }
                }
            }
        }
    };

    private void initThumbs() {
        // 两张缩略图之间的时间间隔（微秒）；
        final int frameTime = (videoDuration / videoCount) * 1000;
        // 获取缩略图大小；
        final int thumW = thumbnailLly.getWidth() / videoCount;
        // Grey placeholders are added first so every posted frame has a child to land in.
        thumbnailLly.removeAllViews();
        for (int i = 0; i < videoCount; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(thumW, -1));
            imageView.setBackgroundColor(Color.parseColor("#666666"));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            thumbnailLly.addView(imageView);
        }
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(mContext, Uri.parse(path));
                for (int i = 0; i < videoCount; i++) {
                    // OPTION_CLOSEST_SYNC picks the nearest sync frame, so slots show keyframes
                    // rather than the exact times.
                    Bitmap bitmap = retriever.getFrameAtTime(i * frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    Message message = myHandler.obtainMessage();
                    message.obj = bitmap;
                    message.arg1 = i;
                    myHandler.sendMessage(message);
                }
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {

            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops thumbnail messages still queued so they don't reach views after destruction.
        myHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void initMediaPlay(SurfaceTexture surface) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            mSurface = new Surface(surface);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setLooping(true);
            // prepareAsync returns at once, and onPrepared does the real setup. It starts
            // playback, reads the duration and size, then sizes the preview and builds the
            // thumbnails that depend on those values.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    videoDuration = mMediaPlayer.getDuration();
                    videoWidth = mMediaPlayer.getVideoWidth();
                    videoHeight = mMediaPlayer.getVideoHeight();
                    initVideoSize();
                    initThumbs();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
