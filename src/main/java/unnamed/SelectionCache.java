/*
 * Four static holders whose getters return the live objects, so callers change them in place. Only
 * selectedList can be swapped whole, through setSelectedList.
 */
package unnamed;

import com.zendador.max.goods.grass.data.AliasRecommendObj;
import com.zendador.max.goods.manager.data.GoodsInfoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The goods of the recommendation list being made, shared by its pages for the life of the process:
 * the list's aliases with their recommendation texts (the create page's, which the preview sends),
 * the goods loaded for them by alias, and the choosing page's working choice (aliases and goods)
 * that becomes the list's when confirmed. The create page clears all of it when it closes.
 */
public final class SelectionCache {

    private static ArrayList<AliasRecommendObj> selectedList = new ArrayList<>();
    /**
     * A LinkedHashMap iterates in first-insertion order. Putting an existing key again replaces
     * its goods but keeps its place.
     */
    private static final Map<String, GoodsInfoItem> goodsMap = new LinkedHashMap<>();
    private static final ArrayList<AliasRecommendObj> resultAliases = new ArrayList<>();
    private static final ArrayList<GoodsInfoItem> resultGoods = new ArrayList<>();

    private SelectionCache() {
    }

    public static ArrayList<AliasRecommendObj> getSelectedList() {
        return selectedList;
    }

    /**
     * Stores the caller's list itself, so the caller's later edits show here. Null is kept as
     * given, and getSelectedList then returns null.
     */
    public static void setSelectedList(ArrayList<AliasRecommendObj> list) {
        selectedList = list;
    }

    public static Map<String, GoodsInfoItem> getGoodsMap() {
        return goodsMap;
    }

    public static ArrayList<AliasRecommendObj> getResultAliases() {
        return resultAliases;
    }

    public static ArrayList<GoodsInfoItem> getResultGoods() {
        return resultGoods;
    }
}
