package unnamed;

import android.util.SparseArray;

import com.zendador.business.order.ui.orderlist.OrderFilterVo;

public final class OrderFilterStore {
    public String keyword;
    /**
     * Filters are keyed by int position; putFilter replaces any filter already stored there.
     */
    public final SparseArray<OrderFilterVo> filters = new SparseArray<>();

    // creates and stores a default filter the first time a position is asked for
    public final OrderFilterVo getOrCreateFilter(int i) {
        OrderFilterVo orderFilterVo = this.filters.get(i);
        if (orderFilterVo == null) {
            // Every constructor argument at its default.
            orderFilterVo = new OrderFilterVo();
            this.filters.put(i, orderFilterVo);
        }
        return orderFilterVo;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void putFilter(int i, OrderFilterVo orderFilterVo) {
        this.filters.put(i, orderFilterVo);
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }
}
