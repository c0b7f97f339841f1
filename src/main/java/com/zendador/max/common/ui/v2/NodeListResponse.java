/*
 * Pairs a list of items with a separately supplied total. The list reference is stored as given,
 * and the total is never compared with the list's size.
 */
package com.zendador.max.common.ui.v2;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class NodeListResponse<T> {
    private final int total;
    private final List<T> items;

    public NodeListResponse(int total, List<? extends T> items) {
        this.total = total;
        this.items = (List<T>) items;
    }

    public final List<T> getItems() {
        return items;
    }

    public final int getTotal() {
        return total;
    }
}
