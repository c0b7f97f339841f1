/*
 * Declares a single attach method that receives a conversation fragment whose type is bounded by
 * BaseConversationFragment.
 */
package com.youzan.mobile.zanim.frontend.newconversation.attacher

import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment

interface IConversationAttacher<T: BaseConversationFragment> {

    fun attach(fragment: T)
}
