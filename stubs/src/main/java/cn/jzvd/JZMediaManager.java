// Stand-in for JiaoZiVideoPlayer's JZMediaManager: the one android.media.MediaPlayer all players share, and its source.
package cn.jzvd;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

public class JZMediaManager {
    static MediaPlayer mediaPlayer;
    private static Object currentDataSource;

    public static Object getCurrentDataSource() {
        return currentDataSource;
    }

    /**
     * Unlike JiaoZiVideoPlayer, which prepares on its own handler thread and passes completion and
     * errors to the player, this stub prepares on the calling thread and just releases all
     * players.
     */
    static void prepare(final JZVideoPlayer player, String url, Surface surface) {
        release();
        currentDataSource = url;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                player.onPlaying();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                JZVideoPlayer.releaseAllVideos();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                JZVideoPlayer.releaseAllVideos();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(player.getContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentDataSource = null;
    }
}
