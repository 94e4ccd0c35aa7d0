package com.belbenix.bean;

/**
 * A kind of my sourcing requests with how many there are.
 */
public class SourceRequestTypeBean {
    private int id;
    private String name;
    private int numbers;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumbers() {
        return numbers;
    }
}
