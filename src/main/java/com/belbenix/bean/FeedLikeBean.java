/*
 * Declares an empty bean that carries no data or behaviour.
 */
package com.belbenix.bean;

public class FeedLikeBean {
}
