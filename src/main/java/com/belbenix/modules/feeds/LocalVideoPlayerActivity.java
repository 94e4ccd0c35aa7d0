/*
 * Plays one local video file, whose path arrives as an intent extra, full screen in a JZVideo
 * standard player, and stops all video playback when the screen pauses.
 */
package com.belbenix.modules.feeds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.base.BaseActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 本地视频播放: 全屏播放器，封面取视频首帧，点击开始播放
 */
public class LocalVideoPlayerActivity extends BaseActivity {

    private static final String KEY_PATH = "key_path";

    public static void newInstance(Context context, String path) {
        Intent intent = new Intent(context, LocalVideoPlayerActivity.class);
        intent.putExtra(KEY_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_local_video_player);
        // A missing extra gives a null path, which is handed to both the player and Glide as it
        // is.
        String path = getIntent().getStringExtra(KEY_PATH);
        JZVideoPlayerStandard player = (JZVideoPlayerStandard) findViewById(R.id.video_item_player);
        player.setUp(path, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        Glide.with(this).load(path).into(player.thumbImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops any playing video whenever the activity leaves the foreground, so
        // sound does not carry on behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }
}
