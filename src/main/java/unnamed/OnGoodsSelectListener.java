/*
 * isAllSelected is measured against the whole list, which the selected items alone do not show.
 */
package unnamed;

import com.zendador.max.goods.manager.data.GoodsInfoItem;

import java.util.List;

/**
 * Told when the checked goods of a batch list change: the checked items and whether every item of
 * the list is checked.
 */
public interface OnGoodsSelectListener {
    void onSelectionChanged(List<GoodsInfoItem> selected, boolean isAllSelected);
}
