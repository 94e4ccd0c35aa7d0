// Stand-in for LitePal 1.x (org.litepal): holds the app's SQLite database and the worker thread for async calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** A new start of the app opens its database anew. */
    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /** Opened on first use; DataSupport makes each model's table. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** Runs the work in order on one background thread, then its result on the main thread. */
    public static void runAsync(final Runnable work, final Runnable result) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                work.run();
                new Handler(Looper.getMainLooper()).post(result);
            }
        });
    }
}
