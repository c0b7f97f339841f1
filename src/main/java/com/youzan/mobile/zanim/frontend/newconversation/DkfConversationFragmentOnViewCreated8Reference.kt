/*
 * Wraps the presenter's onRecyclerviewItemSeen as a Kotlin function of two ints, so code that
 * takes such a callback calls the presenter directly. The name, owner and signature describe that
 * target for reflection.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DkfConversationFragmentOnViewCreated8Reference(receiver: DkfConversationPresenter) : FunctionReference(2, receiver), Function2<Int, Int, Any?> {
    override fun invoke(p1: Int, p2: Int) {
        (this.receiver as DkfConversationPresenter).onRecyclerviewItemSeen(p1, p2)
    }

    override val name: String get() = "onRecyclerviewItemSeen"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(DkfConversationPresenter::class.java)

    override fun getSignature(): String = "onRecyclerviewItemSeen(II)V"
}
