// Stand-in for Twitter Kit's TwitterSession: a signed-in user (none is ever made here).
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final String userName;

    TwitterSession(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
