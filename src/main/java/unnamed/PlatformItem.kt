package unnamed

import com.zendador.max.share.manager.ShareChannel

/** One target on a share board: its icon, its name and the channel it shares to. */
data class PlatformItem(val iconRes: Int, val name: String?, val channel: ShareChannel)
