// Stand-in for the Facebook SDK's ShareLinkContent: a link with title, description and image to share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    private final Builder builder;

    private ShareLinkContent(Builder builder) {
        this.builder = builder;
    }

    public Uri getContentUrl() {
        return builder.contentUrl;
    }

    public static final class Builder {
        String title;
        String description;
        Uri imageUrl;
        Uri contentUrl;

        public Builder setContentTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
