package com.youzan.mobile.zanim.picker.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import com.youzan.mobile.zanim.picker.core.MimeType

object StringUtils {
    /**
     * The camera cell is offered only in the folder of all media (the camera roll), not in the
     * audio list.
     */
    @JvmStatic
    fun isCamera(title: String?): Boolean =
            !title.isNullOrEmpty() && (title.startsWith("相机胶卷") || title.startsWith("所有音频") ||
                    title.toLowerCase().contains("camera roll") || title.toLowerCase().contains("all audio"))

    /**
     * Shows the first line of an empty-list hint normally and the rest smaller.
     */
    @JvmStatic
    fun tempTextFont(textView: TextView?, fileType: Int) {
        val view = textView ?: return
        val text = view.text?.toString() ?: return
        val first = text.indexOf('\n')
        if (first < 0 || fileType == MimeType.ofAudio() && first == text.length - 1) return
        val span = SpannableString(text)
        span.setSpan(RelativeSizeSpan(0.8f), first + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = span
    }
}
