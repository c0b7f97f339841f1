package unnamed

/** The routes of the Channels showcase's own pages (each declared on its activity in the manifest). */
object RouteUrls {
    /** Batch manage of the showcase's goods (VideoWindowBatchManageActivity). */
    @JvmStatic
    fun batchManageUrl() = "agmax://window/batchManage"

    /** Goods to add to the showcase (VideoWindowAddGoodsActivity). */
    @JvmStatic
    fun selectGoodsUrl() = "agmax://window/addGoods"
}
