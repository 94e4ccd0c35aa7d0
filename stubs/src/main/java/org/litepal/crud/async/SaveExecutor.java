// Stand-in for LitePal's SaveExecutor: saves a model off the main thread and reports on the main thread.
package org.litepal.crud.async;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {
    private final DataSupport model;
    private boolean success;

    public SaveExecutor(DataSupport model) {
        this.model = model;
    }

    public void listen(final SaveCallback callback) {
        LitePal.runAsync(new Runnable() {
            @Override
            public void run() {
                success = model.save();
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onFinish(success);
            }
        });
    }
}
