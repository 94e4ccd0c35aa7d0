package com.belbenix.bean;

/**
 * 支付条款
 */
public class PaymentBean {
}
