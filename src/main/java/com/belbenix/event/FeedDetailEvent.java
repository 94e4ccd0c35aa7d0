package com.belbenix.event;

/**
 * A tap on a comment: type 1 回复 or 2 删除, parent the comment's index, child its reply's index (-1 for none).
 */
public class FeedDetailEvent {
    private int type;
    private int parent;
    private int child;

    public FeedDetailEvent(int type, int parent, int child) {
        this.type = type;
        this.parent = parent;
        this.child = child;
    }

    public int getType() {
        return type;
    }

    public int getParent() {
        return parent;
    }

    public int getChild() {
        return child;
    }
}
