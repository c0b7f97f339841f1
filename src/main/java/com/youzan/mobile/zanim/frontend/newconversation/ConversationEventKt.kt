/*
 * Default channel value used by ConversationEvent when none is given.
 */
@file:JvmName("ConversationEventKt")

package com.youzan.mobile.zanim.frontend.newconversation

const val DKFEventChannel = "DKFEventChannel"
