/*
 * Wraps the response token in a one-element list; the !! throws if the token is null.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.TokenResponse
import io.reactivex.functions.Function

internal object TokenAliases : Function<TokenResponse, List<String>> {
    override fun apply(t: TokenResponse): List<String> = listOf(t.token!!)
}
