/*
 * Declares a paged request search and loading the list of request types.
 */
package com.belbenix.modules.user.presenter;

public interface RequestPresenter {
    public void doGetRequests(int pageNo,String sourceRequsetType,String keyword);
    public void doGetRequestType();
}
