/*
 * Maps a recharge-order answer into rt, whose fields are only read, never altered. Every value,
 * amount and timestamp included, stays a string exactly as sent.
 */
package com.belbenix.callbackresult;

/**
 * 充值订单: orderId, amount, currency and description feed PayPal; the rest are WeChat Pay's signed fields.
 */
public class WechatOrderResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private String orderId;
        /**
         * Kept as the server's string, so parsing it for arithmetic is left to the caller.
         */
        private String amount;
        private String currency;
        private String description;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Computed over the other WeChat fields, so changing any of them after arrival breaks the
         * signature match.
         */
        private String sign;

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDescription() {
            return description;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
