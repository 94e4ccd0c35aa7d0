package com.belbenix.bean;

/**
 * An option of a base-data list (units, terms); checked marks the chosen one.
 */
public class Unit {
    private int id;
    private String val;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getVal() {
        return val;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
