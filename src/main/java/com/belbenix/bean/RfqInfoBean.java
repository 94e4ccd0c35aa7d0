package com.belbenix.bean;

/**
 * The detail of a sourcing request: the same fields as a list entry.
 */
public class RfqInfoBean extends RfqListBean {
}
