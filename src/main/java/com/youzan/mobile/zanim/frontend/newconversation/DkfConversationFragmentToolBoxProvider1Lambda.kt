/*
 * Starts a customer transfer through the presenter and passes callbacks that show and hide the
 * fragment's progress bar.
 */
package com.youzan.mobile.zanim.frontend.newconversation

internal class DkfConversationFragmentToolBoxProvider1Lambda(val fragment: DkfConversationFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.transferCustomer(
                fragment.activity ?: return,
                fragment.arguments?.get("userType") as? String ?: "",
                DkfConversationFragmentShowProgressLambda(this), DkfConversationFragmentHideProgressLambda(this))
    }
}
