/*
 * Base type for the pluggable rows of the message list. A subclass supplies a row stream and an
 * unread stream, and overrides only the lifecycle hooks it needs, which default to doing nothing.
 */
package com.youzan.mobile.zanim.frontend.msglist.customize

import android.os.Parcelable
import androidx.fragment.app.Fragment
import io.reactivex.Observable

/**
 * A source of one custom row of the message list (stars, notices, ...). Cells travel to the list
 * fragment in its arguments, so they are Parcelable; the list then attaches them to itself and
 * forwards its lifecycle to them.
 */
abstract class CustomMessageCell : Parcelable {

    /**
     * Reading it before setHostFragment throws. Its setter is private, so setHostFragment is the
     * only way to assign it.
     */
    lateinit var hostFragment: Fragment
        private set

    fun setHostFragment(fragment: Fragment) {
        hostFragment = fragment
    }

    /**
     * The row to show; a new value replaces the row.
     */
    abstract fun itemObservable(): Observable<CustomItem>

    /**
     * The row's unread count, added to the tab's badge.
     */
    abstract fun unreadSource(): Observable<Int>

    open fun onCellAttach(fragment: Fragment) {}

    open fun onCreate() {}

    open fun onResume() {}

    open fun onRefresh() {}

    open fun onDestory() {}
}
