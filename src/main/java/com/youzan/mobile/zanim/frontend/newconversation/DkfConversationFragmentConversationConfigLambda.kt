/*
 * Supplies the conversation config from the global ZanIM config by reading it again on every call
 * instead of caching it. The result may be null.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.config.IMConversationConfig

internal object DkfConversationFragmentConversationConfigLambda : () -> IMConversationConfig? {
    override fun invoke(): IMConversationConfig? =
            ZanIMManager.imConfig.conversationConfig
}
