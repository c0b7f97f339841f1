/*
 * Contract for building two variants of the same BaseViewHolder subtype, a self view and a target
 * view, each created from the given inflater for the given parent.
 */
package com.youzan.mobile.zanim.frontend.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.frontend.conversation.holder.BaseViewHolder

interface MessageViewHolderProvider<T : BaseViewHolder> {
    fun provideSelfView(layoutInflater: LayoutInflater, parent: ViewGroup): T
    fun provideTargetView(layoutInflater: LayoutInflater, parent: ViewGroup): T
}
