/*
 * Declares one operation, doBind, taking an aid and an rfq_id string.
 */
package com.belbenix.modules.request.presenter;

public interface BindPresenter {
    void doBind(String aid,String rfq_id);
}
