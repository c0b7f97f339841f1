/*
 * Binds a video chat message into a list row. It picks a thumbnail source, sizes the image by the
 * frame's proportions, shows file size and duration, and switches the upload ring and send-state
 * icons. setup stores the entity in a lateinit field that onClick reads later, so setup must run
 * before any click reaches the holder. Tapping the video hides the keyboard and, after a short
 * delay, starts VideoActivity with either the raw content or the metadata extras. The error icon
 * and the avatar pass the entity to the optional resend and userSelect callbacks.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.NinePatchDrawable
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMUtils
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.activity.VideoActivity
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionMenu
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionRevert
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getRevertMenuAction
import com.youzan.mobile.zanim.frontend.view.ChatImageView
import com.youzan.mobile.zanim.frontend.view.RoundProgressBar
import com.youzan.mobile.zanim.model.message.MessageVideo
import com.youzan.mobile.zanim.util.DownloadUtils
import com.youzan.mobile.zanim.util.MediaUtils

import java.io.File
import java.text.DecimalFormat

/**
 * isSelf decides which avatar loader setup uses. mask only has its paint switched to DST_IN at
 * construction, which keeps destination pixels where the mask is opaque.
 */
class MessageVideoItemViewHolder(itemView: View, showUnread : Boolean, private val isSelf: Boolean,
                                 private val mask: NinePatchDrawable,
                                 private val userSelect: ((entity: MessageEntity) -> Unit)? = null,
                                 private val resend: ((entity: MessageEntity) -> Unit)? = null) : BaseViewHolder(itemView), View.OnClickListener {

    private val imageView = itemView.findViewById<ChatImageView>(R.id.message_image)
    private val avatar = itemView.findViewById<IMAvatarItemView>(R.id.avatar)

    /**
     * onClick and its delayed runnable read this field. The runnable reads it when it fires, so a
     * rebind within the delay opens the newly bound message.
     */
    private lateinit var message: MessageEntity

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Milliseconds the play intent waits after the soft keyboard is asked to hide.
     */
    private val keyboardHiddenDelay: Long = 100

    /**
     * These views are null-checked below, and setup stops before the send-state handling when
     * stateContainer is null.
     */
    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)
    private val rPBar = itemView.findViewById<RoundProgressBar>(R.id.RPBar)
    private val videoPlay = itemView.findViewById<View>(R.id.iv_video_play)
    private val msgView = itemView.findViewById<TextView>(R.id.tv_msg)

    /**
     * The orientation tests in setup use these two as the short and long side of the image box.
     */
    private var smallSize: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.zanim_image_small_size)
    private var bigSize: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.zanim_image_big_size)

    init {
        stateError?.setOnClickListener(this)
        mask.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override val shouldShowUnread: Boolean = showUnread

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        when (v) {
            imageView -> {
                val context = v.context
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // The keyboard is hidden first, and the activity starts only after
                // keyboardHiddenDelay.
                uiHandler.postDelayed(Runnable {
                    val meta = message.meta["CONTENT_DATA"] as? MessageVideo
                    val intent = Intent(context, VideoActivity::class.java)
                    context.imAnalysisTrackInternal(Analysis.ZIM_VIDEOMESSAGE_PLAY_CLICK)
                    // Without video metadata or a media URL, the message content is used as the
                    // URL and no other extras are sent.
                    if(meta == null || meta.media == null){
                        intent.putExtra("videoUrl", message.message.content)
                    } else {
                        intent.putExtra("videoUrl", meta.media)
                        intent.putExtra("thumb", meta.thumb)
                        intent.putExtra("time", message.message.createTime)
                        // currentTime is converted from seconds to milliseconds (1700000000
                        // becomes 1700000000000). When it is zero or negative, the device clock is
                        // used.
                        intent.putExtra("currentTime", if(message.message.currentTime > 0L) message.message.currentTime * 1000L else System.currentTimeMillis())
                        // validTimeInterval is converted from seconds to milliseconds the same
                        // way. The fallback 1296000000 is already in milliseconds, which is 15
                        // days.
                        intent.putExtra("interval", if(message.message.validTimeInterval > 0) message.message.validTimeInterval * 1000L else 1296000000L)
                        intent.putExtra("size", meta.size)
                    }
                    context.startActivity(intent)
                }, keyboardHiddenDelay)
            }
            stateError -> {
                resend?.invoke(message)
            }
            avatar -> {
                userSelect?.invoke(message)
            }
        }
    }

    override fun setup(m: MessageEntity) {
        super.setup(m)
        message = m
        val safeAvatar = m.message.senderAvatar
        val state = m.deliveryState
        val metaCanUse = !m.meta.isEmpty()
        // Unlike the safe cast in onClick, this plain cast throws ClassCastException if the entry
        // is not a MessageVideo.
        val video = if (metaCanUse && m.meta["CONTENT_DATA"] != null) m.meta["CONTENT_DATA"] as MessageVideo else null
        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            safeLoadDkfAvatar(avatar, safeAvatar)
        }

        // With a progress above 0 the ring replaces the play icon, and 0 or 100 shows the play
        // icon again. For example, 45 shows the ring and 100 shows the icon. The send-state branch
        // below can override this for states 1 and 2.
        rPBar.progress = m.deliveryProgress
        rPBar.max = 100
        if (m.deliveryProgress > 0){
            rPBar.visibility = View.VISIBLE
            videoPlay.visibility = View.GONE
        }
        if (m.deliveryProgress == 100 || m.deliveryProgress == 0){
            rPBar.visibility = View.GONE
            videoPlay.visibility = View.VISIBLE
        }
        if (video != null) {
            // The thumbnail is tried first. Without one, an image comes from the media URL or from
            // a local video file.
            if (video.thumb != null && video.thumb!!.isNotEmpty()) {
                val wh = ZanIMUtils.getSize(video.thumb.toString())
                // Takes getSize's pair as first against second. When first is at least second,
                // width gets smallSize and height gets bigSize, so a square thumbnail is drawn
                // small-wide.
                val WStandHStand = wh.first >= wh.second
                val layoutParams = imageView.layoutParams
                layoutParams.width = if(WStandHStand) smallSize else bigSize
                layoutParams.height = if(WStandHStand) bigSize else smallSize
                imageView.layoutParams = layoutParams
                Glide.with(imageView).load(video.thumb).centerCrop().placeholder(R.drawable.zanim_icon_video_empty).into(imageView)
            } else if (!TextUtils.isEmpty(video.media)) {
                // A remote URL shows only a file that DownloadUtils already has. An empty path
                // loads nothing.
                if (video.media!!.startsWith("http") || video.media!!.startsWith("https")) {
                    val filePath = DownloadUtils.getFileImgUrl(video.media!!)
                    if (filePath.isNotEmpty()) {
                        // The file is shared through the FileProvider authority built from the
                        // package name plus ".zanim.fileprovider".
                        val uri = FileProvider.getUriForFile(itemView.context, itemView.context.applicationInfo.packageName + ".zanim.fileprovider", File(filePath))
                        Glide.with(imageView).load(uri).centerCrop().placeholder(R.drawable.zanim_icon_video_empty).into(imageView)
                    }
                } else {
                    // For a local path the first frame is decoded on the calling thread. Here the
                    // test is height greater than width, so a square frame gets width bigSize, the
                    // reverse of the thumbnail rule.
                    val mmr = MediaMetadataRetriever()
                    try {
                        // Failures from setDataSource or a missing frame are printed and skipped,
                        // and the view keeps its current image.
                        try {
                            mmr.setDataSource(video.media)
                            val bitmap = mmr.frameAtTime
                            val HStandWStand = bitmap.height > bitmap.width
                            val layoutParams = imageView.layoutParams
                            layoutParams.width = if(HStandWStand) smallSize else bigSize
                            layoutParams.height = if(HStandWStand) bigSize else smallSize
                            imageView.layoutParams = layoutParams
                            imageView.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } finally {
                        try {
                            // release is wrapped in its own try because it can throw
                            // RuntimeException, and the retriever is freed on every path.
                            mmr.release()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            msgView.visibility = View.GONE
            if (video.size != null){
                // The size is divided by 1024, formatted to two decimals and labelled M. For
                // example, 2560 becomes "2.50M".
                val size =(video.size as Number).toDouble()
                msgView.visibility = View.VISIBLE
                val sizeNum = size / (1024 * 1.0)
                val df = "0.00"
                val format = DecimalFormat(df)
                val s = format.format(sizeNum)
                val timeValue = video.duration;
                val time = if (timeValue != null) MediaUtils.getTime(timeValue) else ""
                // Both values positive gives "2.50M/time". Only the duration positive gives the
                // time alone. Any other case clears and hides the label.
                if (size > 0 && timeValue != null && timeValue > 0) {
                    msgView.text = "${s}M/$time"
                } else {
                    if (timeValue != null) {
                        if (timeValue > 0) {
                            msgView.text = time
                        } else {
                            msgView.text = ""
                            msgView.visibility = View.GONE
                        }
                    } else {
                        msgView.text = ""
                        msgView.visibility = View.GONE
                    }
                }
            } else {
                // With no size the text is cleared, and the label stays hidden from the step
                // above.
                msgView.text = ""
            }
        }
        avatar.setOnClickListener(this)
        imageView.setOnClickListener(this)
        // The long-press listener is cleared on every bind, so only the state 1 branch below can
        // add one back.
        imageView.setOnLongClickListener(null)

        stateContainer ?: return
        // State 2 shows the error icon and state 1 hides the container with INVISIBLE, which keeps
        // its layout space. Every other value shows the progress spinner.
        stateContainer.visibility = View.VISIBLE
        when (state) {
            2 -> {
                stateError.visibility = View.VISIBLE
                stateProgress.visibility = View.GONE
                rPBar.visibility = View.GONE
                videoPlay.visibility = View.VISIBLE
            }
            1 -> {
                stateContainer.visibility = View.INVISIBLE
                stateError.visibility = View.GONE
                rPBar.visibility = View.GONE
                videoPlay.visibility = View.VISIBLE
                // The long-press menu is attached only in state 1; every bind clears it first, so
                // messages in other states have none.
                imageView.setOnLongClickListener {
                    MessageActionMenu.showActionMenu(m, videoPlay, MessageActionRevert(getRevertMenuAction(itemView.context, m)))
                    true
                }
            }
            else -> {
                stateError.visibility = View.GONE
                stateProgress.visibility = View.VISIBLE
            }
        }
    }
}
