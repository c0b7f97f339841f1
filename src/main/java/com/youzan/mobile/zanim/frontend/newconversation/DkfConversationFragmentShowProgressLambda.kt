/*
 * Makes the fragment's progress bar visible again. It is the counterpart of the hide lambda.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.view.View

internal class DkfConversationFragmentShowProgressLambda(private val owner: DkfConversationFragmentToolBoxProvider1Lambda) : () -> Unit {
    override fun invoke() {
        owner.fragment.progressBar.visibility = View.VISIBLE
    }
}
