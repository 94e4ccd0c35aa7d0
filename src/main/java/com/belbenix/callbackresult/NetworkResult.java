/*
 * Base response carrying public code and msg strings, printed as JSON by Gson.
 */
package com.belbenix.callbackresult;

import com.google.gson.Gson;

public class NetworkResult {
    public String code;
    public String msg;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
