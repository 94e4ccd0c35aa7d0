// Stand-in for JiaoZiVideoPlayer's JZVideoPlayerManager: the player now playing.
package cn.jzvd;

public class JZVideoPlayerManager {
    private static JZVideoPlayer currentJzvd;

    public static JZVideoPlayer getCurrentJzvd() {
        return currentJzvd;
    }

    static void setCurrentJzvd(JZVideoPlayer player) {
        currentJzvd = player;
    }
}
