/*
 * Attaches nothing: attach accepts a DkfConversationFragment and returns without changing it.
 */
package com.youzan.mobile.zanim.frontend.newconversation.attacher

import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationFragment

class DkfConversationAttacher : IConversationAttacher<DkfConversationFragment> {
    override fun attach(fragment: DkfConversationFragment) {
    }
}
