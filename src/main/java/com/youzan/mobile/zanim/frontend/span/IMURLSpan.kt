/*
 * Replaces `URLSpan`'s default click handling: a click is reported to analytics and its url is
 * passed to the optional listener. With no listener set, the click does nothing more.
 */
package com.youzan.mobile.zanim.frontend.span

import android.os.Parcel
import android.text.style.URLSpan
import android.view.View
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented

class IMURLSpan : URLSpan {

    var listener: ((String) -> Unit)? = null

    constructor(url: String) : super(url)

    @AutoTrackInstrumented
    override fun onClick(widget: View) {
        AutoTrackHelper.trackViewOnClick(widget)
        listener?.invoke(url)
    }

    fun setOnUrlClickListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }


    /**
     * Rebuilds the url from a parcel; the listener is not part of the parcel and starts as null.
     */
    constructor(src: Parcel) : super(src)
}
