// Stand-in for Twitter Kit's TweetComposer: no Twitter here, so show() tells the user the tweet can't be shared.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.widget.Toast;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public void show() {
            Toast.makeText(context, "Twitter is not available; not shared: " + text, Toast.LENGTH_SHORT).show();
        }
    }
}
