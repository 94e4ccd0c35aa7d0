/*
 * Holds six values: two int flags c_e_company and c_e_prod, a login marker, a viewed flag, and two
 * counts, numbers and number_left. Every field has a setter and a getter, and toString prints them
 * as JSON.
 */
package com.belbenix.bean;

import com.google.gson.Gson;

public class RfqViewBean {
    private int c_e_company;
    private int c_e_prod;
    /**
     * is_login is a String while its neighbours are ints, so compare it as text.
     */
    private String is_login;
    private int is_viewed;
    /**
     * Nothing here keeps number_left at or below numbers; any such limit rests on the code that
     * sets them.
     */
    private int number_left;
    private int numbers;

    public void setC_e_company(int c_e_company) {
        this.c_e_company = c_e_company;
    }

    public int getC_e_company() {
        return c_e_company;
    }

    public void setC_e_prod(int c_e_prod) {
        this.c_e_prod = c_e_prod;
    }

    public int getC_e_prod() {
        return c_e_prod;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public int getIs_viewed() {
        return is_viewed;
    }

    public void setIs_viewed(int is_viewed) {
        this.is_viewed = is_viewed;
    }

    public int getNumber_left() {
        return number_left;
    }

    public void setNumber_left(int number_left) {
        this.number_left = number_left;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public String getIs_login() {
        return is_login;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
