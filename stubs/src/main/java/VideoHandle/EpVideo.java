// Stand-in for EpMedia's EpVideo: a video file and the range (start and length in seconds) to cut from it.
package VideoHandle;

public class EpVideo {
    final String videoPath;
    float clipStart;
    float clipDuration = -1;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}
