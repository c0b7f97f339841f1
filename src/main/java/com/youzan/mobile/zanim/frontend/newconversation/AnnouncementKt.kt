/*
 * Turns the announcement JSON from IMConfigCenter into one styled CharSequence. It picks the block
 * for the app's source key, or the "other" block when that key is missing. The block is parsed
 * into an Announcement, and each item becomes a segment: plain text, a link, a tappable alert
 * dialog, or a tappable phone number. Segments are appended in item order.
 */
@file:JvmName("AnnouncementKt")

package com.youzan.mobile.zanim.frontend.newconversation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.configcenter.IMConfigCenter
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.frontend.newconversation.AnnouncementType.Companion.AnnouncementType_Alert
import com.youzan.mobile.zanim.frontend.newconversation.AnnouncementType.Companion.AnnouncementType_Link
import com.youzan.mobile.zanim.frontend.newconversation.AnnouncementType.Companion.AnnouncementType_Text
import com.youzan.mobile.zanim.frontend.newconversation.AnnouncementType.Companion.AnnouncementType_phone
import com.youzan.mobile.zanim.frontend.span.ClickSpan
import com.youzan.mobile.zanim.frontend.span.IMURLSpan
import com.youzan.mobile.zanim.getAppSourceKey
import unnamed.MessageDialog

/**
 * Returns the enable flag paired with the built text, or null when the config entry or the
 * selected block is absent or JSON null.
 */
fun parseAnnouncement(context: Context): Pair<Boolean, CharSequence>? {
    with(IMConfigCenter) {
        getJsonObjectByKey(IM_CONFIG_ANNOUNCEMENT, IM_CONFIG_KEY_ANNOUNCEMENT)?.let { announcementContent ->
            if (!announcementContent.isJsonNull) {
                // For example, if the source key is "x" but the content has only "x2" and "other",
                // the "other" block is read.
                val appSourceKey = getAppSourceKey().let {
                    if (announcementContent.has(it)) {
                        it
                    } else {
                        "other"
                    }
                }
                val announcementText = announcementContent.getAsJsonObject(appSourceKey)
                announcementText?.let {
                    if (!announcementText.isJsonNull) {
                        val announcementString = SpannableStringBuilder()
                        // Items that are null produce an empty text that is still returned with
                        // the enable flag.
                        val announcement = Gson().fromJson(announcementText.toString(), Announcement::class.java)
                        announcement.items?.forEach {
                            // The when has no else branch, so an item whose actionType is null or
                            // not one of the four constants adds nothing.
                            when (it.actionType) {
                                AnnouncementType_Text -> {
                                    announcementString.append(it.text)
                                }
                                AnnouncementType_Alert -> {
                                    val spannableText = SpannableString(it.text)
                                    // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly this segment, so
                                    // text appended after it never inherits the click.
                                    spannableText.setSpan(object : ClickSpan() {
                                        @AutoTrackInstrumented
                                        override fun onClick(widget: View) {
                                            AutoTrackHelper.trackViewOnClick(widget)
                                            // Shows the item's text and actionData in a dialog
                                            // whose button click goes to
                                            // AnnouncementDialogListener, which dismisses it.
                                            MessageDialog.Companion().createFull(context as FragmentActivity,
                                                    it.text,
                                                    it.actionData,
                                                    "知道了",
                                                    AnnouncementDialogListener(),
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null)
                                        }
                                    }, 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    announcementString.append(spannableText)
                                }
                                AnnouncementType_Link -> {
                                    val spannableText = SpannableString(it.text)
                                    // A null actionData becomes an empty URL, not a crash.
                                    val urlSpan = IMURLSpan(it.actionData.orEmpty())
                                    urlSpan.setOnUrlClickListener { url ->
                                        checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse(urlSpan.url)), context)?.let {
                                            context.startActivity(it)
                                        }
                                    }
                                    spannableText.setSpan(urlSpan, 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                    announcementString.append(spannableText)

                                }
                                AnnouncementType_phone -> {
                                    val spannableText = SpannableString(it.text)
                                    spannableText.setSpan(object : ClickSpan() {
                                        @AutoTrackInstrumented
                                        override fun onClick(widget: View) {
                                            AutoTrackHelper.trackViewOnClick(widget)
                                            try {
                                                // For example, actionData "12345" dials "tel:12345";
                                                // if no dialer exists, a toast shows the number.
                                                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.actionData)))
                                            } catch (exception: ActivityNotFoundException) {
                                                Toast.makeText(context, "请拨打：${it.actionData}", Toast.LENGTH_LONG).show()
                                            }
                                        }
                                    }, 0, spannableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    announcementString.append(spannableText)
                                }
                            }
                        }
                        // This return inside the inline let blocks exits parseAnnouncement itself.
                        return announcement.enable to announcementString
                    }
                }
            }
        }
    }
    return null
}
