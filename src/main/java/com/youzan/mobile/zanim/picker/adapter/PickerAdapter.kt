/*
 * Drives the picker's media grid. allMediaList supplies the cells and pickMediaList holds the
 * selection in pick order; toggle adds or removes a media, renumber writes each picked entity's
 * 1-based place into its number, and bind draws that number on the badge. Every change redraws the
 * whole grid and reports the selection through OnPickChangedListener. Cells are built in code as
 * squares sized from the span count.
 */
package com.youzan.mobile.zanim.picker.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.picker.PictureMedia
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.core.MimeType
import com.youzan.mobile.zanim.picker.util.ScreenUtil
import java.util.Locale

/**
 * The grid of the picker: a camera cell first (when the option allows it), then the media. A tap
 * on a cell previews it, a tap on its corner badge picks or unpicks it; picked cells show their
 * number in the selection.
 */
class PickerAdapter(private val context: Context, private val option: MediaOption) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks to the host: onChange gets the adapter's own live pick list after each accepted
     * toggle, onPictureClick gets a media with its index excluding the camera cell, and
     * onTakePhoto gets camera taps.
     */
    interface OnPickChangedListener {
        fun onChange(selectMediaList: List<MediaEntity>)

        fun onPictureClick(media: MediaEntity, position: Int)

        fun onTakePhoto()
    }

    private var listener: OnPickChangedListener? = null
    /**
     * When set, every new pick is refused with the max-number toast whatever the count, though
     * unpicking still works.
     */
    private var exceedMax = false

    /**
     * The camera cell appears only if the option enables it and the picker is not listing audio;
     * it then takes position 0 and shifts every media down by one.
     */
    private val showCamera: Boolean
        get() = option.enableCamera && option.fileType != MimeType.ofAudio()

    var allMediaList: List<MediaEntity> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The setter copies the given list, so later toggles edit the adapter's copy rather than the
     * caller's, then renumbers the badges to match.
     */
    var pickMediaList: MutableList<MediaEntity> = mutableListOf()
        set(value) {
            field = value.toMutableList()
            renumber()
            notifyDataSetChanged()
        }

    fun setOnPickChangedListener(listener: OnPickChangedListener) {
        this.listener = listener
    }

    fun setExceedMax(exceedMax: Boolean) {
        this.exceedMax = exceedMax
    }

    override fun getItemViewType(position: Int): Int = if (showCamera && position == 0) TYPE_CAMERA else TYPE_MEDIA

    /**
     * For example, 10 media with the camera shown gives 11 items, and position 3 maps to media
     * index 2.
     */
    override fun getItemCount(): Int = allMediaList.size + if (showCamera) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each cell is a square one span wide, so a 1080 px parent with spanCount 4 gives 270 px.
        // Before the parent is measured its width is 0, so the screen width is used instead.
        val size = parent.measuredWidth.takeIf { it > 0 }?.div(option.spanCount)
                ?: ScreenUtil.getScreenWidth(context) / option.spanCount
        return if (viewType == TYPE_CAMERA) CameraHolder(context, size) else MediaHolder(context, size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraHolder) {
            holder.itemView.setOnClickListener { listener?.onTakePhoto() }
            return
        }
        val index = if (showCamera) position - 1 else position
        val media = allMediaList[index]
        media.position = index
        (holder as MediaHolder).bind(media)
        holder.image.setOnClickListener {
            // With preview off, a tap anywhere on the cell picks or unpicks it; with preview on,
            // only the badge does.
            if (option.enablePreview) listener?.onPictureClick(media, index) else toggle(media)
        }
        holder.check.setOnClickListener { toggle(media) }
    }

    private fun toggle(media: MediaEntity) {
        val picked = pickMediaList.firstOrNull { it == media }
        if (picked != null) {
            pickMediaList.remove(picked)
        } else {
            val max = option.maxPickNumber
            // max in 1..size holds only when max is positive and already reached: max 9 with 9
            // picked is refused, while max 0 never blocks.
            if (exceedMax || max in 1..pickMediaList.size) {
                Toast.makeText(context, context.getString(R.string.zanim_message_max_number, max), Toast.LENGTH_SHORT).show()
                return
            }
            pickMediaList.add(media)
        }
        // Renumbering before the redraw shifts later badges down: picks A, B and C numbered 1, 2
        // and 3 become B 1 and C 2 once A is unpicked.
        renumber()
        notifyDataSetChanged()
        listener?.onChange(pickMediaList)
    }

    private fun renumber() {
        // Clears every number first so unpicked entities lose their badge, then numbers both the
        // picked instance and its equal in allMediaList, since they may be different objects.
        allMediaList.forEach { it.number = 0 }
        pickMediaList.forEachIndexed { i, picked ->
            picked.number = i + 1
            allMediaList.firstOrNull { it == picked }?.number = i + 1
        }
    }

    private class CameraHolder(context: Context, size: Int) : RecyclerView.ViewHolder(FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(size, size)
        setBackgroundColor(Color.parseColor("#2F2F2F"))
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_camera)
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    })

    private inner class MediaHolder(context: Context, size: Int) : RecyclerView.ViewHolder(FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(size, size)
    }) {
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val check = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 12f
        }
        val duration = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 11f
        }
        private val badgeSize = ScreenUtil.dip2px(context, 22f)

        init {
            val root = itemView as FrameLayout
            root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val margin = ScreenUtil.dip2px(context, 4f)
            root.addView(check, FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP or Gravity.END).apply {
                setMargins(margin, margin, margin, margin)
            })
            root.addView(duration, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START).apply {
                setMargins(margin, margin, margin, margin)
            })
        }

        fun bind(media: MediaEntity) {
            // The loader configured in PictureMedia takes priority and is given the option's
            // thumbnail height; without one, Glide loads the local path.
            val loader = PictureMedia.config().imageLoader
            if (loader != null) {
                loader.loadImage(image.context, image, media.localPath, option.thumbnailHeight)
            } else {
                Glide.with(image).load(media.localPath).into(image)
            }
            // number is positive only for picked media, as renumber leaves it; picked badges fill
            // with the theme color, and the others with a translucent dark fill.
            val picked = media.number > 0
            check.text = if (picked) media.number.toString() else ""
            check.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                if (picked) setColor(option.theme) else setColor(Color.parseColor("#33000000"))
                setStroke(ScreenUtil.dip2px(check.context, 1f), Color.WHITE)
            }
            if (MimeType.isVideo(media.mimeType)) {
                // duration is treated as ms and shown as mm:ss, so 125000 becomes 125 seconds and
                // then 02:05.
                val seconds = media.duration / 1000
                duration.visibility = View.VISIBLE
                duration.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            } else {
                duration.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TYPE_CAMERA = 1
        private const val TYPE_MEDIA = 2
    }
}
