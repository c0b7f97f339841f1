/*
 * Keeps the app's route strings in one place. A few are constants or fields; most are returned by
 * @JvmStatic functions, which Java reads as static methods. Every page route is the scheme of
 * baseUrl followed by a module and page path. The help routes open the common webview page with
 * the help address as its url parameter. const val values are compiled into their callers, so
 * changing one means rebuilding those callers.
 */
package unnamed

/**
 * The routes of the goods pages (each declared on its activity in the manifest) and of the
 * pages they open elsewhere: Navigator2 turns them into intents.
 */
object UrlConfig {

    /** The app's own pages are routes under its scheme; a page path is appended to this. */
    @JvmStatic
    val baseUrl = "agmax://"

    /** Batch manage of one channel's goods (GoodsBatchManageActivity). */
    const val BATCH_MANAGE = "agmax://goods/batchManage"

    /** The shop's categories (GoodsClassifyManageActivity). */
    const val CLASSIFY_MANAGE = "agmax://goods/classifyManage"

    /** The shop's tags (GoodsLabelManageActivity). */
    const val LABEL_LIST = "agmax://goods/labelManage"

    /** Goods to add to a category (GoodsClassifyGoodsAddActivity). */
    @JvmField
    val classifyGoodsUrl = "agmax://goods/classifyGoodsAdd"

    /** The help page of the Channels showcase. */
    @JvmField
    val helpUrl = "agmax://common/webview?url=https://help.shop.example/goods/video-window"

    /** The goods library (GoodsManagerActivity). */
    @JvmStatic
    fun manageUrl() = "agmax://goods/manage"

    /**
     * Returns BATCH_MANAGE itself, so callers may use either the constant or this call and get the
     * same string.
     */
    @JvmStatic
    fun batchManageUrl() = BATCH_MANAGE

    /**
     * Returns CLASSIFY_MANAGE itself, the same string as the constant.
     */
    @JvmStatic
    fun classifyManageUrl() = CLASSIFY_MANAGE

    /** One category's goods (GoodsClassifyRemoveActivity). */
    @JvmStatic
    fun goodsClassifyDetailUrl() = "agmax://goods/classifyGoods"

    /** One tag's goods (GoodsLabelRemoveActivity). */
    @JvmStatic
    fun getLabelGoodsPath() = "agmax://goods/labelGoods"

    /** Goods to add to a tag (GoodsAllGoodsAddActivity). */
    @JvmStatic
    fun getEditLabelUrl() = "agmax://goods/labelGoodsAdd"

    /** Choose the categories of a batch of goods (GoodsClassifyManageCheckActivity). */
    @JvmStatic
    fun batchGoodsLink() = "agmax://goods/classifyCheck"

    /** Search one channel's goods (GoodsManageSearchActivity). */
    @JvmStatic
    fun getGoodsChannelPageUrl() = "agmax://goods/search"

    /** The help page of the goods library's filters. */
    @JvmStatic
    fun getGoodsHelpRoute() = "agmax://common/webview?url=https://help.shop.example/goods/filter"

    /** The Channels showcase (VideoWindowActivity). */
    @JvmStatic
    fun videoWindowUrl() = "agmax://goods/videoWindow"

    /** Create a flash sale for a goods item (the marketing pages). */
    @JvmStatic
    fun secKillCreateUrl() = "agmax://marketing/seckill/create"

    /**
     * The share route is the same string as the flash-sale create route, so changing
     * secKillCreateUrl changes both.
     */
    @JvmStatic
    fun getShareUrl() = secKillCreateUrl()

    /** The goods picker. */
    @JvmStatic
    fun getPickGoodsUrl() = "agmax://marketing/poster/selectgoods"

    /** A goods item's detail page (GoodsDetailActivity). */
    @JvmStatic
    fun getAliasPageUrl() = "agmax://goods/detail"

    /** Edit one of the shop's own goods (GoodsOwnPublishActivity). */
    @JvmStatic
    fun getAliasPageOwnUrl() = "agmax://goods/ownPublish"

    /** The base that the spec editor's path is appended to. */
    @JvmStatic
    fun getSkuListUrl() = baseUrl
}
