/*
 * Callback for deleting a purchase request at a list position.
 */
package com.belbenix.modules.main.ui;

import com.belbenix.bean.RfqListBean;

public interface UIInterface {

    void OnDeleteEvent(RfqListBean rfq,int position);

}
