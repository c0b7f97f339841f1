package com.youzan.mobile.zanim.frontend.conversation.holder

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMUtils
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.ext.toBuilder
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getReportMenuAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getRevertMenuAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionMenu
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionReport
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionRevert
import com.youzan.mobile.zanim.frontend.view.ChatImageView

import java.io.InputStream

/**
 * isSelf picks the avatar loader. showThumbnail adds a 200x200 thumbnail request for non-content
 * images. When resend or userSelect is null, clicks on the warning or the avatar do nothing.
 */
class MessageImageItemViewHolder constructor(
    itemView: View, showUnread:Boolean, private val isSelf:Boolean,
    private val mask:NinePatchDrawable, private val showThumbnail: Boolean = true,
    private val showImages:(MessageEntity) -> Unit,
    private  val userSelect:((MessageEntity) -> Unit)? = null,
    private val resend: ((MessageEntity)->Unit)? = null
): BaseViewHolder(itemView),View.OnClickListener {

    private val image: ChatImageView = itemView.findViewById(R.id.message_image)
    private val gifImage: AppCompatImageView = itemView.findViewById(R.id.message_image_gif)
    private val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
    /**
     * Bound to the main looper, so the delayed showImages call runs on the UI thread.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between asking the soft keyboard to hide and opening the images.
     */
    private val keyboardHiddenDelay = 100L
    /**
     * Nullable because a layout may lack send_state; setup then returns before any delivery-state
     * handling.
     */
    private val stateContainer: View? = itemView.findViewById(R.id.send_state)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)
    private val sendProgressLayout: ViewGroup = itemView.findViewById(R.id.send_progress_layout)
    private val tvProgress: TextView = itemView.findViewById(R.id.send_progress)
    override val shouldShowUnread: Boolean = showUnread


    //按内容缓存图片方向，宽高只解码一次
    private val orientationCache: MutableMap<String, Boolean> = mutableMapOf()

    init {
        stateError?.setOnClickListener(this)
        // DST_IN keeps destination pixels only where the mask is opaque. Drawing with this paint
        // therefore clips what lies beneath to the nine-patch shape.
        mask.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }


    private var smallSize = itemView.context.resources.getDimensionPixelSize(R.dimen.zanim_image_small_size)
    private var bigSize = itemView.context.resources.getDimensionPixelSize(R.dimen.zanim_image_big_size)

    /**
     * Example: if getSize returns (300, 200), first >= second holds, so the view becomes smallSize
     * wide and bigSize tall.
     */
    private fun setSize(view: ChatImageView, url: String) {
        val size = ZanIMUtils.getSize(url)
        val layoutParams = view.layoutParams
        val isPortrait = (size.first >= size.second)
        layoutParams.width = if (isPortrait) smallSize else bigSize
        layoutParams.height = if (isPortrait) bigSize else smallSize
        view.layoutParams = layoutParams
    }

    private lateinit var message:MessageEntity

    @AutoTrackInstrumented
    override fun onClick(v:View?) {
        AutoTrackHelper.trackViewOnClick(v)
        // The keyboard is hidden first, and showImages is posted after keyboardHiddenDelay instead
        // of being called at once.
        if (v == image) {
            val imm = (v.context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken,0)
            uiHandler.postDelayed(object :Runnable{
                override fun run() {
                    showImages.invoke(message)
                }
            }, keyboardHiddenDelay)
        }else if(v == stateError){
            resend?.invoke(message)
        }else if(v == avatar){
            userSelect?.invoke(message)
        }
    }

    override fun setup(entity: MessageEntity) {
        super.setup(entity)
        message = entity
        val content = entity.message.content
        val senderAvatar = entity.message.senderAvatar
        val deliveryState = entity.deliveryState
        if(isSelf){
            avatar.loadGuangAvatar(senderAvatar)
        }else{
            avatar.safeLoadDkfAvatar(senderAvatar)
        }


        // For non-content URIs with showThumbnail, the thumbnail address appends to the path and
        // drops the fragment. For example, path /img/a.png becomes /img/a.png!200x200.jpg.
        var contentUri = Uri.parse(content)
        if (!content.startsWith("content")) {
            if (showThumbnail) {
                contentUri = contentUri.toBuilder().path(contentUri.path + "!200x200.jpg")
                    .fragment(null).build()
            }
        }

        val uri = Uri.parse(content)
        val activity = itemView.context as Activity
        // Activity.isDestroyed exists only from API 17, so API 16 loads unconditionally. Newer
        // levels skip Glide for a destroyed activity, and older levels load nothing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN
            || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && !activity.isDestroyed)
        ) {
            if (content.endsWith(".gif")) {
                gifImage.visibility = View.VISIBLE
                image.visibility = View.GONE
                Glide.with(gifImage).load(uri).thumbnail(Glide.with(gifImage).load(contentUri))
                    .into(gifImage)
            } else {
                gifImage.visibility = View.GONE
                image.visibility = View.VISIBLE
                if (content.startsWith("content://")) {
                    val extra = entity.message.extra as Uri
                    var inputStream: InputStream? = null
                    // True means taller than wide. For example, bounds of 1080x1920 give true, so
                    // the frame is smallSize wide and bigSize tall. Any exception while opening or
                    // decoding also yields true.
                    val contentSize: Boolean = if (!orientationCache.containsKey(content)) {
                        try {
                            inputStream = itemView.context.contentResolver.openInputStream(extra)
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeStream(inputStream, null, options)
                            options.outHeight > options.outWidth
                        } catch (e: Exception) {
                            true
                        } finally {
                            // Closing in finally releases the stream even when decoding throws.
                            inputStream?.close()
                        }
                    } else {
                        orientationCache[content] ?: true
                    }
                    orientationCache[content] = contentSize
                    val layoutParams = image.layoutParams
                    layoutParams.width = if (contentSize) smallSize else bigSize
                    layoutParams.height = if (contentSize) bigSize else smallSize
                    image.layoutParams = layoutParams
                    (Glide.with(image).load(uri).centerCrop() as RequestBuilder<*>).into(image)
                } else {
                    // Remote images take their frame from the URL string through setSize rather
                    // than from decoding.
                    setSize(image, uri.toString())
                    if (showThumbnail) {
                        (Glide.with(image).load(uri).thumbnail(Glide.with(image).load(contentUri))
                            .centerCrop() as RequestBuilder<*>).into(image)
                    } else {
                        (Glide.with(image).load(uri).centerCrop() as RequestBuilder<*>).into(image)
                    }
                }
            }
        }
        avatar.setOnClickListener(this)
        image.setOnClickListener(this)
        // Each bind installs the report menu. Delivery state 1 below replaces it with the revert
        // menu, and a layout without send_state keeps the report menu.
        image.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                val messageActionMenu = getReportMenuAction(itemView.context, entity)
                MessageActionMenu.showActionMenu(entity,image, MessageActionReport(messageActionMenu))
                return true
            }

        })
        val stateContainer = stateContainer ?: return
        stateContainer.visibility = View.VISIBLE
        when (deliveryState) {
            // State 1 hides every indicator and switches the long press to the revert menu.
            1 -> {
                stateContainer.visibility = View.INVISIBLE
                stateError.visibility = View.GONE
                sendProgressLayout.visibility = View.GONE
                // Clearing the filter matters because a recycled row may still carry the tint set
                // by the else branch.
                image.setColorFilter(0)
                image.setOnLongClickListener(object :View.OnLongClickListener{
                    override fun onLongClick(v: View?): Boolean {
                        val messageActionMenu = getRevertMenuAction(itemView.context, entity)
                        MessageActionMenu.showActionMenu(entity,image, MessageActionRevert(messageActionMenu))
                        return true
                    }

                })
            }
            // State 2 shows the warning view, whose click calls resend.
            2 -> {
                stateError.visibility = View.VISIBLE
                sendProgressLayout.visibility = View.GONE
                image.setColorFilter(0)
            }
            else -> {
                stateError.visibility = View.GONE
                sendProgressLayout.visibility = View.VISIBLE
                image.setColorFilter(Color.parseColor("#cc727272"))
                tvProgress.text = "${entity.deliveryProgress}%"
            }
        }
    }

}
