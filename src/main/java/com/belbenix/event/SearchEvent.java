/*
 * Event carrying a search type and a country id; the type can be changed later, the country id
 * cannot.
 */
package com.belbenix.event;

public class SearchEvent {
    private int type;//0关键字 1社交

    private String country_id;

    public String getCountry_id() {
        return country_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchEvent(int type, String country_id) {
        this.type = type;
        this.country_id = country_id;
    }
}
