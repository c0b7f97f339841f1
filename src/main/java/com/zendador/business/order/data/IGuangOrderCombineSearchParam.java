/*
 * Mutable holder for a combined order search: one text plus four flags that say which fields the
 * text may match, namely item name, order number, shop name and receiver name. The flags are boxed
 * Booleans, so each can be null, true or false, and the text can be null too.
 */
package com.zendador.business.order.data;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class IGuangOrderCombineSearchParam {

    private Boolean maybeItemName;

    private Boolean maybeOrderNo;

    private Boolean maybeShopName;

    private Boolean maybeReceiverName;

    private String combineSearchText;

    public IGuangOrderCombineSearchParam(Boolean maybeItemName, Boolean maybeOrderNo, Boolean maybeShopName, Boolean maybeReceiverName, String combineSearchText) {
        this.maybeItemName = maybeItemName;
        this.maybeOrderNo = maybeOrderNo;
        this.maybeShopName = maybeShopName;
        this.maybeReceiverName = maybeReceiverName;
        this.combineSearchText = combineSearchText;
    }

    /**
     * Default-argument constructor: each bit of i nulls one argument in order, where 1 is item
     * name, 2 order number, 4 shop name, 8 receiver name and 16 text. For example, i = 5 nulls the
     * item name and shop name and keeps the other three.
     */
    public IGuangOrderCombineSearchParam(Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : bool, (i & 2) != 0 ? null : bool2, (i & 4) != 0 ? null : bool3, (i & 8) != 0 ? null : bool4, (i & 16) != 0 ? null : str);
    }

    public final Boolean getMaybeItemName() {
        return this.maybeItemName;
    }

    public final void setMaybeItemName(Boolean bool) {
        this.maybeItemName = bool;
    }

    public final Boolean getMaybeOrderNo() {
        return this.maybeOrderNo;
    }

    public final void setMaybeOrderNo(Boolean bool) {
        this.maybeOrderNo = bool;
    }

    public final Boolean getMaybeShopName() {
        return this.maybeShopName;
    }

    public final void setMaybeShopName(Boolean bool) {
        this.maybeShopName = bool;
    }

    public final Boolean getMaybeReceiverName() {
        return this.maybeReceiverName;
    }

    public final void setMaybeReceiverName(Boolean bool) {
        this.maybeReceiverName = bool;
    }

    public final String getCombineSearchText() {
        return this.combineSearchText;
    }

    public final void setCombineSearchText(String str) {
        this.combineSearchText = str;
    }

    /**
     * Passes mask 31, which sets all five bits, so every field starts as null.
     */
    public IGuangOrderCombineSearchParam() {
        this(null, null, null, null, null, 31, null);
    }
}
