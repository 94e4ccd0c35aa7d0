/*
 * Pairs a menu entry's title with an icon; both are fixed at construction, since there are no
 * setters.
 */
package com.belbenix.bean;

public class MenuBean {
    private String title;
    private int icon;

    public MenuBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    /** drawable resource id */
    public int getIcon() {
        return icon;
    }
}
