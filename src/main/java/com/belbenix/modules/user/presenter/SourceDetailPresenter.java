/*
 * Contract for requesting one source's details by its id.
 */
package com.belbenix.modules.user.presenter;

public interface SourceDetailPresenter {
    void doGetSourceDetail(String source_id);
}
