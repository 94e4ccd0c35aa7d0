/*
 * Holds one marquee source payload under rt, with no code or msg fields; toString serializes the
 * whole object with Gson.
 */
package com.belbenix.callbackresult;

import com.belbenix.bean.EasySourceResult;
import com.google.gson.Gson;

public class MarqueesResult {
    private EasySourceResult rt;

    public EasySourceResult getRt() {
        return rt;
    }

    public void setRt(EasySourceResult rt) {
        this.rt = rt;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
