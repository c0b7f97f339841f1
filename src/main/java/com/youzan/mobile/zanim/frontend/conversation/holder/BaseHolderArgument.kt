/*
 * Bundles two flags for a message holder: unread display and self-authored message.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

data class BaseHolderArgument(val shouldShowUnread: Boolean, val isSelfMessage: Boolean)
