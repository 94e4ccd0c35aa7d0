package com.belbenix.widget.stickynavbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps several copies of the tab bar (the pinned one and the one in the list header) showing the
 * same tabs and selection.
 */
public class StickNavHostSubject {
    private List<StickyNavHost> observers = new ArrayList<>();

    public void attachObserver(StickyNavHost host) {
        observers.add(host);
    }

    public void initTabData(NavBean[] navs) {
        for (StickyNavHost host : observers) {
            host.initTabData(navs);
        }
    }

    public void setSelectedType(int type) {
        for (StickyNavHost host : observers) {
            host.setSelectedType(type);
        }
    }
}
