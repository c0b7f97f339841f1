/*
 * An immutable pair of a row name and its AttributeVo list. The list is kept by reference, and the
 * getters return the same objects as the public final fields.
 */
package com.zendador.max.payment.widget;

import java.util.List;

/** One spec row of the SKU sheet: its name (k) and the values it offers (v). */
public final class TreeVo {
    public final String k;
    public final List<AttributeVo> v;

    public TreeVo(String k, List<AttributeVo> v) {
        this.k = k;
        this.v = v;
    }

    public String getK() {
        return k;
    }

    public List<AttributeVo> getV() {
        return v;
    }
}
