// Stand-in for the Facebook SDK's CallbackManager: routes activity results to the callbacks registered under their request codes; with no Facebook here, each routed result is a cancel.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void registerCallback(int requestCode, FacebookCallback<?> callback);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                private final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    FacebookCallback<?> callback = callbacks.get(requestCode);
                    if (callback == null) {
                        return false;
                    }
                    callback.onCancel();
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, FacebookCallback<?> callback) {
                    callbacks.put(requestCode, callback);
                }
            };
        }
    }
}
