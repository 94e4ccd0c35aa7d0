// Stand-in for the Facebook SDK's FacebookCallback: outcome of a share or login.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
