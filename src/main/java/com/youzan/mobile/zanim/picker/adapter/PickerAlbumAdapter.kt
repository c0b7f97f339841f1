/*
 * Shows the picker's folders as rows built in code and keeps at most one of them marked as the
 * current album. The host supplies the folders through bindFolder and learns of a tap through
 * OnItemClickListener, which receives the folder's name and its media so the grid can switch to
 * them. The selection mark lives on the MediaFolder objects themselves, so it persists when the
 * same list is bound again.
 */
package com.youzan.mobile.zanim.picker.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.model.MediaFolder
import com.youzan.mobile.zanim.picker.util.ScreenUtil

/**
 * The folder list of the picker: cover, name, count, and how many of its media are picked.
 */
class PickerAlbumAdapter(private val context: Context) : RecyclerView.Adapter<PickerAlbumAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(folderName: String, folderList: List<MediaEntity>)
    }

    private var folders: List<MediaFolder> = emptyList()
    private var listener: OnItemClickListener? = null

    /**
     * Replaces the whole list and redraws every row; the list itself is held, not copied.
     */
    fun bindFolder(list: List<MediaFolder>) {
        folders = list
        notifyDataSetChanged()
    }

    /**
     * Exposes the same list object the rows are drawn from.
     */
    fun getFolders(): List<MediaFolder> = folders

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders[position]
        Glide.with(holder.cover).load(folder.firstImagePath).into(holder.cover)
        holder.name.text = folder.name
        // The tick part appears only when some of the folder's media are picked: 12 media with 3
        // picked reads (12) ✓3, and none picked reads (12).
        holder.count.text = if (folder.checkedNumber > 0) "(${folder.imageNumber}) ✓${folder.checkedNumber}"
        else "(${folder.imageNumber})"
        holder.itemView.setBackgroundColor(if (folder.isChecked) Color.parseColor("#F2F2F2") else Color.WHITE)
        // Clears every folder's mark before setting this one, so only the tapped row is
        // highlighted, then redraws all rows and hands the folder's media to the listener.
        holder.itemView.setOnClickListener {
            folders.forEach { it.isChecked = false }
            folder.isChecked = true
            notifyDataSetChanged()
            listener?.onItemClick(folder.name, folder.getImages())
        }
    }

    class ViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ScreenUtil.dip2px(context, 10f)
        setPadding(padding, padding, padding, padding)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {
        val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val name = TextView(context).apply { setTextColor(Color.BLACK) }
        val count = TextView(context).apply { setTextColor(Color.GRAY) }

        init {
            val root = itemView as LinearLayout
            // The cover is a 60 dp square, with the name 12 dp and the count 6 dp to its right.
            val size = ScreenUtil.dip2px(context, 60f)
            root.addView(cover, LinearLayout.LayoutParams(size, size))
            val gap = ScreenUtil.dip2px(context, 12f)
            root.addView(name, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = gap
            })
            root.addView(count, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = gap / 2
            })
        }
    }
}
