package com.belbenix.event;

/**
 * An action (type) on the feed at position in the subscriber's list.
 */
public class FeedItemEvent {
    private int type;
    private int position;

    public FeedItemEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
