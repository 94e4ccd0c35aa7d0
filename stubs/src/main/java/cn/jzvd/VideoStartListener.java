// Stand-in for the JiaoZiVideoPlayer fork's VideoStartListener: start pressed off Wi-Fi, and playback begun.
package cn.jzvd;

public interface VideoStartListener {
    void onStartVideo();

    void onPlayVideo();
}
