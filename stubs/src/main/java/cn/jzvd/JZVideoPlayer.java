// Stand-in for the JiaoZiVideoPlayer fork's JZVideoPlayer: cover and start button over a TextureView, playing its URL with android.media.MediaPlayer.
package cn.jzvd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class JZVideoPlayer extends FrameLayout implements View.OnClickListener, TextureView.SurfaceTextureListener {
    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public int currentScreen = -1;
    public Object[] dataSourceObjects;
    public ImageView thumbImageView;
    private final ImageView startButton;
    private TextureView textureView;
    private VideoStartListener startListener;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub builds only a cover and a start button in code, whereas JiaoZiVideoPlayer
        // inflates a layout that also has a progress bar, time texts and a full-screen control.
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showIdle();
    }

    /**
     * This stub keeps only the URL and ignores objects, which JiaoZiVideoPlayer keeps as extra
     * data such as the title.
     */
    public void setUp(String url, int screen, Object... objects) {
        if (this == JZVideoPlayerManager.getCurrentJzvd() && url != null && url.equals(JZMediaManager.getCurrentDataSource())) {
            return;
        }
        dataSourceObjects = new Object[]{url};
        currentScreen = screen;
        showIdle();
    }

    public void setStartListener(VideoStartListener listener) {
        startListener = listener;
    }

    private String url() {
        return dataSourceObjects == null ? null : (String) dataSourceObjects[0];
    }

    private void showIdle() {
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        thumbImageView.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    void onPlaying() {
        thumbImageView.setVisibility(GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        if (startListener != null) {
            startListener.onPlayVideo();
        }
    }

    @Override
    public void onClick(View v) {
        String url = url();
        if (url == null || url.length() == 0) {
            return;
        }
        if (this == JZVideoPlayerManager.getCurrentJzvd() && JZMediaManager.mediaPlayer != null) {
            if (JZMediaManager.mediaPlayer.isPlaying()) {
                JZMediaManager.mediaPlayer.pause();
                startButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                JZMediaManager.mediaPlayer.start();
                startButton.setImageResource(android.R.drawable.ic_media_pause);
            }
            return;
        }
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean local = url.startsWith("file") || url.startsWith("/");
        if (!local && (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) && startListener != null) {
            startListener.onStartVideo();
        }
        releaseAllVideos();
        JZVideoPlayerManager.setCurrentJzvd(this);
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (this == JZVideoPlayerManager.getCurrentJzvd()) {
            JZMediaManager.prepare(this, url(), new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Back leaves a full-screen player by stopping it; true when it did. */
    public static boolean backPress() {
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        // JiaoZiVideoPlayer hands the playing video back to the normal-window player on back,
        // while this stub stops playback.
        if (current != null && current.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            current.currentScreen = SCREEN_WINDOW_NORMAL;
            releaseAllVideos();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        JZMediaManager.release();
        JZVideoPlayer current = JZVideoPlayerManager.getCurrentJzvd();
        JZVideoPlayerManager.setCurrentJzvd(null);
        if (current != null) {
            current.showIdle();
        }
    }
}
