/*
 * Carries a place chosen for a feed. Implementing Serializable lets the whole bean, flag and
 * coordinates together, be written with Java serialization.
 */
package com.belbenix.bean;

import java.io.Serializable;

/**
 * A place picked for a feed; hasLocation false means no place was chosen.
 */
public class LocationBean implements Serializable {
    private boolean hasLocation;
    private String locationName;
    private String locationAddr;
    /**
     * lat and lon default to 0.0 until set, so a bean with no place still reports coordinates;
     * check isHasLocation before using them.
     */
    private double lat;
    private double lon;

    public boolean isHasLocation() {
        return hasLocation;
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationAddr() {
        return locationAddr;
    }

    public void setLocationAddr(String locationAddr) {
        this.locationAddr = locationAddr;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
