/*
 * Converts goods and label lists into arrays with one entry per element, in list order. A null
 * list gives an empty array, and missing fields become "" or 0 so that positions stay aligned.
 */
package unnamed

import com.zendador.max.goods.manager.data.GoodsAliasChannelParams
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem

object GoodsArrayMapper {

    fun toAliasArray(list: List<GoodsInfoItem>?): Array<String> {
        val result = ArrayList<String>()
        list?.forEach {
            result.add(it.itemInfo?.alias ?: "")
        }
        return result.toTypedArray()
    }

    /**
     * For example, items with null itemInfo and with alias "a", channel 2 produce [(0, ""), (2,
     * "a")], with the channel passed first.
     */
    fun toAliasChannelParams(list: List<GoodsInfoItem>?): Array<GoodsAliasChannelParams> {
        val result = ArrayList<GoodsAliasChannelParams>()
        list?.forEach {
            result.add(
                GoodsAliasChannelParams(
                    it.itemInfo?.goodsChannel ?: 0,
                    it.itemInfo?.alias ?: ""
                )
            )
        }
        return result.toTypedArray()
    }

    fun toItemIds(list: List<GoodsInfoItem>?): Array<Long> {
        val result = ArrayList<Long>()
        list?.forEach {
            result.add(it.itemInfo?.itemId ?: 0L)
        }
        return result.toTypedArray()
    }

    /**
     * Null elements are kept as "", so each tag sits at the same index as its source item.
     */
    fun toTagArray(list: List<GoodsLabelInfoItem?>?): Array<String> {
        val result = ArrayList<String>()
        list?.forEach {
            result.add(it?.tag ?: "")
        }
        return result.toTypedArray()
    }
}
