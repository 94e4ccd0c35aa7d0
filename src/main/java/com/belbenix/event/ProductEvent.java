package com.belbenix.event;

import com.belbenix.bean.Unit;

/**
 * The unit picked in SelectUnitActivity; type is the C.TYPE_PRO price row it was picked for.
 */
public class ProductEvent {
    private int type;
    private Unit unit;

    public ProductEvent(int type, Unit unit) {
        this.type = type;
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public Unit getUnit() {
        return unit;
    }
}
