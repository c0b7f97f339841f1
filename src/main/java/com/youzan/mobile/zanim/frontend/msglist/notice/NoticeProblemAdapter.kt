/*
 * Lists notification problems in a RecyclerView, picking one of two row layouts per problem type.
 * Each holder receives this adapter, and setup hands it the problem and its position.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.R

/**
 * The notification problems of the check page. Problems the app cannot verify (running in the
 * background, notification sound, auto end of conversations) get a row that can be ignored.
 */
class NoticeProblemAdapter(val list: MutableList<NoticeProblemItem>) : RecyclerView.Adapter<NoticeProblemViewHolder>() {

    override fun getItemCount(): Int = list.size

    /**
     * Only these three types use the ignorable layout; every other type gets the plain problem
     * row.
     */
    override fun getItemViewType(position: Int): Int = when (list[position].type) {
        NoticeProblemType.run_Background_Permission,
        NoticeProblemType.voice_Permission,
        NoticeProblemType.auto_Reply -> TYPE_IGNORABLE
        else -> TYPE_PROBLEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeProblemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ignorable holder is also a NoticeProblemViewHolder, so onBindViewHolder binds both
        // kinds the same way.
        return if (viewType == TYPE_IGNORABLE) {
            NoticeIgnoreProblemViewHolder(inflater.inflate(R.layout.zanim_item_notice_problem_ignorable, parent, false), this)
        } else {
            NoticeProblemViewHolder(inflater.inflate(R.layout.zanim_item_notice_problem, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: NoticeProblemViewHolder, position: Int) {
        holder.setup(list[position], position)
    }

    companion object {
        private const val TYPE_PROBLEM = 0
        private const val TYPE_IGNORABLE = 1
    }
}
