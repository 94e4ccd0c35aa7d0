package com.belbenix.callbackresult;

/**
 * 广告账户余额: balance and cost arrive as amount strings that AmountUtils.changeF2Y formats.
 */
public class BalanceResult extends NetworkResult {
    private RtBean rt;

    public RtBean getRt() {
        return rt;
    }

    public static class RtBean {
        private String balance;
        private String cost;

        public String getBalance() {
            return balance;
        }

        public String getCost() {
            return cost;
        }
    }
}
