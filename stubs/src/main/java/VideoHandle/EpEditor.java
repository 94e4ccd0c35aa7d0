// Stand-in for EpMedia's EpEditor: no FFmpeg codec here, so the asked range is written as a copy of the whole file, on a background thread, reporting progress and success.
package VideoHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {

    public static class OutputOption {
        final String outPath;
        public int frameRate;
        public int bitRate;
        int width;
        int height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static void exec(final EpVideo video, final OutputOption option, final OnEditorListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File in = new File(video.videoPath);
                // Unlike EpMedia, which runs FFmpeg, this stub copies the whole input file and
                // ignores the clip range, frame rate, bit rate and size.
                try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(option.outPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                        done += read;
                        listener.onProgress((float) done / Math.max(1, in.length()));
                    }
                } catch (IOException e) {
                    listener.onFailure();
                    return;
                }
                listener.onSuccess();
            }
        }).start();
    }
}
