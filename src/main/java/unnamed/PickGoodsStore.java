/*
 * Store of PickGoodsInfo entries keyed by string id, with count, removal, clearing and selection
 * state.
 */
package unnamed;

import com.zendador.max.pickgoods.data.PickGoodsInfo;

import java.util.LinkedHashMap;

public interface PickGoodsStore {
    LinkedHashMap<String, PickGoodsInfo> getGoods();

    void clear();

    void setEditable(boolean value);

    boolean isSelectedAll();

    int getCount();

    void remove(String id);
}
