/*
 * Wraps a list of InfomationData feed items in a data field.
 */
package com.belbenix.bean;

import java.util.ArrayList;

public class FeedsResult {
    private ArrayList<InfomationData> data;

    public ArrayList<InfomationData> getData() {
        return data;
    }
}
