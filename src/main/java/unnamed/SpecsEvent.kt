package unnamed

import com.zendador.max.goods.publish.data.SkuInfoParam

/** The specs edited on the spec page, handed back to the publish form's spec row. */
data class SpecsEvent(val specs: List<SkuInfoParam>?)
