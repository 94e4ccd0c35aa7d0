// Stand-in for LitePal's UpdateOrDeleteExecutor: deletes a model off the main thread and reports on the main thread.
package org.litepal.crud.async;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor {
    private final DataSupport model;
    private int rows;

    public UpdateOrDeleteExecutor(DataSupport model) {
        this.model = model;
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        LitePal.runAsync(new Runnable() {
            @Override
            public void run() {
                rows = model.delete();
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onFinish(rows);
            }
        });
    }
}
