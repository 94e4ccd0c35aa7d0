// Stand-in for the app company's servers in a run: starts the API server and the IM server on 127.0.0.1.
package stubserver;

import android.content.Context;

import com.belbenix.R;
import com.white.easysp.EasySP;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;

public final class StubServers {
    /** The IM port is C.WEB_MATCH_PORT, fixed in the app. */
    public static final int IM_PORT = 9501;

    private static StubServers running;
    /** app/C keeps the addresses it first read, so a restart in the same run takes the same port again. */
    private static int lastPort;

    /** Values for the app's settings: sp_base_path, sp_file_host_url, sp_out_match_path. */
    public final String basePath, fileHostUrl, imHost = "127.0.0.1";
    public final int apiPort;
    private final ApiServer api;
    private final ImServer im;

    private StubServers(int apiPort) throws IOException {
        api = new ApiServer(apiPort);
        im = imServer(api.store());
        this.apiPort = api.port();
        basePath = "http://127.0.0.1:" + this.apiPort + "/";
        fileHostUrl = basePath + "file/";
    }

    /** The IM port is fixed, so a run beside another waits up to 30 s for it, then goes on without IM. */
    private static ImServer imServer(Store store) {
        for (int i = 0; ; i++) {
            try {
                return new ImServer(store, IM_PORT);
            } catch (IOException e) {
                if (i == 60) {
                    System.err.println("stub IM server not started: 127.0.0.1:" + IM_PORT + " stays busy (" + e + ")");
                    return null;
                }
                LockSupport.parkNanos(500_000_000L);
            }
        }
    }

    /** Starts both servers (the API server on any free port), or returns the running ones with their store back at the seed. */
    public static StubServers start() throws IOException {
        return start(0);
    }

    public static synchronized StubServers start(int apiPort) throws IOException {
        if (running == null) lastPort = (running = new StubServers(apiPort != 0 ? apiPort : lastPort)).apiPort;
        else running.api.store().reset();
        return running;
    }

    public static synchronized void stop() {
        if (running == null) return;
        if (running.im != null) running.im.stop();
        running.api.stop();
        running = null;
    }

    /** Writes the settings app/C reads when it loads, so this must run before C is first used. */
    public void pointApp(Context context) {
        EasySP sp = EasySP.init(context);
        sp.putString(R.string.sp_base_path, basePath);
        sp.putString(R.string.sp_file_host_url, fileHostUrl);
        sp.putString(R.string.sp_out_match_path, imHost);
    }
}
