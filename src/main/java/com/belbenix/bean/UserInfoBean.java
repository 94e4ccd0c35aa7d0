package com.belbenix.bean;

/**
 * The user's info in the login answer: the same fields as the profile.
 */
public class UserInfoBean extends ProfileBean {
}
