/*
 * Hides the fragment's progress bar with GONE, so the bar also stops taking layout space.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.view.View

internal class DkfConversationFragmentHideProgressLambda(private val owner: DkfConversationFragmentToolBoxProvider1Lambda) : () -> Unit {
    override fun invoke() {
        owner.fragment.progressBar.visibility = View.GONE
    }
}
