/*
 * Holds one reply's ids, names and text, plus a styled CharSequence once build runs. build writes
 * the child user name, then " reply " and the parent name when one is set, then ": " and the text.
 * Each name is colored with the app's primary color.
 */
package com.belbenix.bean;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.belbenix.R;

/**
 * A reply under a feed comment: childUserName wrote it, to parentUserName when that is set.
 */
public class CommentBean {
    private String comment_id;
    private String p_id;
    private String uid;
    private String childUserName;
    private String parentUserName;
    private String commentContent;
    /**
     * Transient, so Gson leaves it out of both serialization and parsing. It stays null until
     * build is called with a Context.
     */
    private transient CharSequence commentContentSpan;

    /** 生成 "child reply parent: content"，用户名着色 */
    public void build(Context context) {
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        // For example, child X, parent Y and content hi give "X reply Y: hi", with colored spans
        // over 0–1 and 8–9. With no parent, the result is "X: hi".
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendName(sb, childUserName, color);
        if (parentUserName != null) {
            sb.append(" reply ");
            appendName(sb, parentUserName, color);
        }
        sb.append(": ");
        if (commentContent != null) {
            sb.append(commentContent);
        }
        commentContentSpan = sb;
    }

    private static void appendName(SpannableStringBuilder sb, String name, int color) {
        // The start is taken before appending, so the span covers exactly the text appended here.
        int start = sb.length();
        sb.append(name == null ? "" : name);
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public CharSequence getCommentContentSpan() {
        return commentContentSpan;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getP_id() {
        return p_id;
    }

    public String getUid() {
        return uid;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public void setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
