/*
 * Bundles the options for one share into a Serializable value, and every constructor parameter has
 * a default, so callers pass only what differs. Most fields are read-only, while tracking data,
 * mini-program id, tip texts, title and the sale flags stay mutable.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import com.zendador.max.share.manager.ShareChannel
import java.io.Serializable
import unnamed.ShareType

/**
 * isOnSale has no backing field and reads isTakeUp, so changing isTakeUp changes it too.
 */
@Keep
data class ShareParams constructor(
    val shareType: ShareKind = ShareKind.GOODS,
    val resourceTye: String = ShareType.MINI_PROGRAM.shareType,

    val platformList: ArrayList<ShareChannel> = ArrayList<ShareChannel>(),

    val aliasItemSize: Int? = null,
    val showPromote: Boolean? = true,

    val needPosterCache: Boolean? = true,
    val needminiProgramCache: Boolean? = false,
    val h5proxyParams: H5proxyParams? = null,
    var trackParams: HashMap<String, String> = HashMap(),

    val miniWxPath: String? = "",
    var miniAppId: String? = null,

    var titleTip: CharSequence? = null,
    var subTitleTip: CharSequence? = null,

    // 图片、描述、标题
    val coverUri: String = "",
    val desc: String = "",
    var title: String? = "",
    var isTakeUp: Boolean = true,
    var isWxOn: Boolean? = null// 微信是否在售

) : Serializable {

    // Same flag as isTakeUp
    val isOnSale: Boolean get() = isTakeUp
}
