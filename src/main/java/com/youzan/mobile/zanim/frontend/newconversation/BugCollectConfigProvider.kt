/*
 * Supplies the bug collection config from ZanIMManager's current IM config on each call, which may
 * be null.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.config.IMBugCollectConfig

internal object BugCollectConfigProvider : Function0<IMBugCollectConfig?> {
    override fun invoke(): IMBugCollectConfig? = ZanIMManager.imConfig.bugCollectConfig
}
