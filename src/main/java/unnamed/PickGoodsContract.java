/*
 * The picked goods come back as a LinkedHashMap, so they keep the order in which they were put;
 * search takes the title text.
 */
package unnamed;

import com.zendador.max.pickgoods.data.PickGoodsInfo;

import java.util.LinkedHashMap;

/**
 * What a host asks of a pick-goods list page (the list itself, or the page that wraps it with a
 * bottom bar): the goods picked so far by alias, select all, how many are left unpicked, reload and
 * search.
 */
public interface PickGoodsContract {
    LinkedHashMap<String, PickGoodsInfo> getSelectedGoods();

    void refresh();

    void selectAll(boolean select);

    boolean isAllSelected();

    int countUnselected();

    void search(String title);
}
