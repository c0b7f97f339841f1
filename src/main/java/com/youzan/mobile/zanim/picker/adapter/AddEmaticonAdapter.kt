/*
 * Backs a media grid in which row 0 is a camera tile that opens the picture picker, and each later
 * row shows an entry of allMediaList. While isEdit is true, tapping a row flips the entry's
 * isChecked and adds it to or removes it from pickMediaList. The adapter then renumbers the picks,
 * redraws the affected rows and reports the list to the listener. Each bind first copies the pick
 * number from pickMediaList into the shown entry, so the two lists must hold entries with matching
 * localPath values.
 */
package com.youzan.mobile.zanim.picker.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.picker.PictureMedia
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.core.MimeType
import com.youzan.mobile.zanim.picker.ui.AddEmoticonActivity

class AddEmaticonAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Called after every tap that changes the picks, and after setPickMediaList.
     */
    private var onPicktChangedListener: OnPickChangedListener? = null
    /**
     * Row i, for i of 1 or more, shows allMediaList[i - 1].
     */
    val allMediaList = mutableListOf<MediaEntity>()
    /**
     * Holds the picks in the order they were picked. After subSelectPosition, each entry's number
     * is its index plus 1.
     */
    val pickMediaList = mutableListOf<MediaEntity>()
    /**
     * Read only during binding, so rows already bound keep their look until they are rebound.
     */
    var isEdit = false

    @SuppressLint("StringFormatMatches")
    private fun changeCheckboxState(holder: ContentViewHolder, entity: MediaEntity?) {
        val isChecked = entity!!.isChecked
        entity.isChecked = !entity.isChecked
        if (isChecked) {
            val iterator = pickMediaList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.id == entity.id) {
                    // The break follows the removal at once, so the iterator is never advanced
                    // after the list changes.
                    pickMediaList.remove(next)
                    subSelectPosition()
                    break
                }
            }
        } else {
            pickMediaList.add(entity)
            // The new pick's number is the list size, which is its 1-based place: with two already
            // picked it becomes 3.
            entity.number = if (pickMediaList.size > 0) {
                pickMediaList.size
            } else {
                pickMediaList.size
            }
        }
        // !isChecked is the new state, so the check view and the tint follow the flip.
        selectImage(holder, !isChecked, false)
        notifyItemChanged(holder.adapterPosition)
        onPicktChangedListener?.onChange(pickMediaList)
    }

    /**
     * For the pick with the same localPath, copies its number onto the bound entry and copies the
     * bound entry's position onto the pick. subSelectPosition later passes that position to
     * notifyItemChanged.
     */
    private fun notifyCheckChanged(holder: ContentViewHolder, viewHolderMedia: MediaEntity?) {
        holder.itemView.findViewById<TextView>(R.id.tv_check).setText("")
        for (media in pickMediaList) {
            if (media.localPath == viewHolderMedia!!.localPath) {
                viewHolderMedia.number = media.number
                media.position = viewHolderMedia.position
            }
        }
    }

    /**
     * Uses the same tint rule as onBindViewHolder: zanim_black_4 when checked, zanim_black_5
     * otherwise.
     */
    private fun selectImage(holder: ContentViewHolder, isChecked: Boolean, isAnim: Boolean) {
        holder.itemView.findViewById<View>(R.id.tv_check).setSelected(isChecked)
        if (isChecked) {
            holder.itemView.findViewById<ImageView>(R.id.iv_picture).setColorFilter(ContextCompat.getColor(context, R.color.zanim_black_4), PorterDuff.Mode.SRC_ATOP)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_picture).setColorFilter(ContextCompat.getColor(context, R.color.zanim_black_5), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Rounds half up. For example, 150 dp at density 2.75 gives 412.5 + 0.5 = 413 px.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * The extra 1 is the camera row, so an empty list still shows one row.
     */
    override fun getItemCount(): Int {
        return allMediaList!!.size + 1
    }

    /**
     * Returns false when pickMediaList is empty. Otherwise it returns true as soon as a pick has
     * the same id as image.
     */
    fun isSelected(image: MediaEntity?): Boolean {
        for (mediaData in pickMediaList) {
            // Stops when the image path is empty; otherwise every picked entry is compared by id.
            if (TextUtils.isEmpty(image!!.localPath)) {
                break
            }
            if (mediaData!!.id == image.id) {
                return true
            }
        }
        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val headViewHolder = holder as HeaderViewHolder
            // The listener is set again on each bind. The context must be an Activity, or the cast
            // in start throws.
            headViewHolder.itemView.findViewById<View>(R.id.srl_camera).setOnClickListener(object : View.OnClickListener {
                @AutoTrackInstrumented
                override fun onClick(v: View?) {
                    AutoTrackHelper.trackViewOnClick(v)
                    // Opens the picker with an empty preselected list, so current picks are not
                    // passed in. The request code is AddEmoticonActivity's REQUEST_CODE.
                    PictureMedia.with().theme(MediaOption.THEME_BLUE)
                            .fileType(MimeType.ofImage())
                            .maxPickNumber(9)
                            .minPickNumber(0)
                            .spanCount(4)
                            .enablePreview(true)
                            .enableCamera(true)
                            .enableAnimation(true)
                            .enableCompress(true)
                            .compressPictureFilterSize(1024)
                            .compressVideoFilterSize(2018)
                            .thumbnailHeight(160)
                            .thumbnailWidth(160)
                            .enableClickSound(false)
                            .pickedMediaList(ArrayList())
                            .videoFilterTime(15)
                            .mediaFilterSize(10 * 1024 * 1024)
                            .screening(false)
                            .start(context as Activity, 1, AddEmoticonActivity.Companion.REQUEST_CODE)
                }
            })
        } else {
            val contentHolder = holder as ContentViewHolder
            // position 0 is the camera header
            val image = allMediaList!![position - 1]
            val path = image.localPath

            // Runs before drawing, so the entry's number matches its pick.
            notifyCheckChanged(contentHolder, image)

            contentHolder.itemView.findViewById<View>(R.id.sr_layout).setBackgroundResource(R.drawable.zanim_ic_gird_border)
            if (!TextUtils.isEmpty(path)) {
                // Loads a 150 dp square whatever the view's size.
                val dimen = dip2px(context, 150f)
                Glide.with(contentHolder.itemView.findViewById<ImageView>(R.id.iv_picture)).load(path).override(dimen, dimen).into(contentHolder.itemView.findViewById<ImageView>(R.id.iv_picture))
            }
            if (isEdit) {
                contentHolder.itemView.findViewById<LinearLayout>(R.id.ll_check).visibility = View.VISIBLE
            } else {
                contentHolder.itemView.findViewById<LinearLayout>(R.id.ll_check).visibility = View.GONE
            }

            // isChecked drives both the check view and the tint, so a rebind restores the picked
            // look.
            contentHolder.itemView.findViewById<View>(R.id.tv_check).isSelected = image.isChecked
            if (image.isChecked!!) {
                contentHolder.itemView.findViewById<ImageView>(R.id.iv_picture).setColorFilter(ContextCompat.getColor(context, R.color.zanim_black_4), PorterDuff.Mode.SRC_ATOP)
            } else {
                contentHolder.itemView.findViewById<ImageView>(R.id.iv_picture).setColorFilter(ContextCompat.getColor(context, R.color.zanim_black_5), PorterDuff.Mode.SRC_ATOP)
            }
            // Captures this row's entry. Because each rebind replaces the listener, a recycled
            // view always acts on its current entry.
            contentHolder.itemView.setOnClickListener(object : View.OnClickListener {
                @AutoTrackInstrumented
                override fun onClick(v: View?) {
                    AutoTrackHelper.trackViewOnClick(v)
                    if (isEdit) {
                        changeCheckboxState(contentHolder, image)
                    }
                }
            })
        }
    }

    /**
     * Type 1 inflates the camera tile, and any other type inflates a media cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == 1) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.zanim_item_add_ematicon, parent, false)
            return HeaderViewHolder(view)
        }
        view = LayoutInflater.from(parent.context).inflate(R.layout.zanim_item_grid_media, parent, false)
        return ContentViewHolder(view)
    }

    /**
     * Replaces every row and redraws all of them. pickMediaList is left as it is.
     */
    fun setAllMediaList(list: List<MediaEntity>) {
        allMediaList!!.clear()
        allMediaList!!.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnPickChangedListener(onPicktChangedListener: OnPickChangedListener) {
        this.onPicktChangedListener = onPicktChangedListener
    }

    /**
     * Replaces the picks, numbers them 1..n and tells the listener. The entries' isChecked flags
     * are not changed.
     */
    fun setPickMediaList(list: List<MediaEntity>) {
        pickMediaList!!.clear()
        pickMediaList!!.addAll(list)
        subSelectPosition()
        onPicktChangedListener?.onChange(pickMediaList)
    }

    /**
     * For example, if the picks are A, B and C and B is removed, A stays 1 and C becomes 2. Each
     * pick's row is redrawn by its stored position.
     */
    fun subSelectPosition() {
        val size = pickMediaList.size
        for (index in 0 until size) {
            val media = pickMediaList[index]
            media.number = index + 1
            notifyItemChanged(media.position)
        }
    }

    /**
     * Only position 0 is the camera row (type 1). Every other position is type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else 2
    }

    internal inner class HeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView)

    internal inner class ContentViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView)
    /**
     * Receives pickMediaList itself, which the adapter keeps changing, not a copy of it.
     */
    interface OnPickChangedListener {
        fun onChange(pickedList: List<MediaEntity>)
    }
}
