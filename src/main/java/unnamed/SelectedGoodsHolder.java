/*
 * Keeps one static list that getSelectedGoods hands out itself, not a copy. Every add, remove or
 * clear made through any caller is therefore what every other caller sees.
 */
package unnamed;

import com.zendador.max.goods.manager.data.GoodsInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods picked for a promotion link, in the order they were picked; shared by the pick page's
 * tabs and adapters for the life of the process, cleared when the pick page closes.
 */
public final class SelectedGoodsHolder {

    private static final List<GoodsInfoItem> selectedGoods = new ArrayList<>();

    private SelectedGoodsHolder() {
    }

    public static List<GoodsInfoItem> getSelectedGoods() {
        return selectedGoods;
    }
}
