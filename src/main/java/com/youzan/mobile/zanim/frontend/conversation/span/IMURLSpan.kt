/*
 * A clickable link span that, when tapped, reports the click to the auto-tracking helper and then
 * passes its URL to an optional listener set through the property or setOnUrlClickListener.
 */
package com.youzan.mobile.zanim.frontend.conversation.span

import android.os.Parcel
import android.text.style.URLSpan
import android.view.View
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented

class IMURLSpan : URLSpan {
    var listener: ((String) -> Unit)? = null

    constructor(url: String) : super(url)

    constructor(src: Parcel) : super(src)

    @AutoTrackInstrumented
    override fun onClick(view: View?) {
        AutoTrackHelper.trackViewOnClick(view)
        listener?.invoke(url)
    }

    fun setOnUrlClickListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }
}
