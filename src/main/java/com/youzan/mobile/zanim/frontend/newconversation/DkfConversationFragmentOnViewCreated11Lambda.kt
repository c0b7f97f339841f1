/*
 * Schedules a message looper run one second later on the fragment's view and stores the runnable
 * on the fragment. Nothing is posted when the view is null.
 */
package com.youzan.mobile.zanim.frontend.newconversation

internal class DkfConversationFragmentOnViewCreated11Lambda(val fragment: DkfConversationFragment) : () -> Unit {
    override fun invoke() {
        fragment.pendingRunnable = DkfConversationFragmentOnViewCreated11Runnable(this)
        fragment.view?.postDelayed(fragment.pendingRunnable, 1000)
    }
}
