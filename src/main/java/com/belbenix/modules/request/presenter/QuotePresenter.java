/*
 * Declares one call submitting a quote for an rfq_id; quantity, unit_price and supply_ability are
 * ints, the rest strings.
 */
package com.belbenix.modules.request.presenter;

public interface QuotePresenter {
    void doPost(String rfq_id, int quantity, int unit_price, int supply_ability,
                String packaging, String specification, String company_info, String shipping_price, String terms_payment,
                String validity);
}
