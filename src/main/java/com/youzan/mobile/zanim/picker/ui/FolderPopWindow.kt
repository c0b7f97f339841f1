package com.youzan.mobile.zanim.picker.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.youzan.mobile.zanim.picker.adapter.PickerAlbumAdapter
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.model.MediaFolder
import com.youzan.mobile.zanim.picker.util.ScreenUtil

/**
 * The folder chooser dropped below the picker's title bar.
 */
class FolderPopWindow(private val context: Context, private val fileType: Int) : PopupWindow(context) {

    private val adapter = PickerAlbumAdapter(context)
    private var titleView: TextView? = null

    init {
        contentView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FolderPopWindow.adapter
            setBackgroundColor(Color.WHITE)
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtil.getScreenHeight(context) * 3 / 5
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun bindFolder(folders: List<MediaFolder>) {
        adapter.bindFolder(folders)
    }

    fun setPictureTitleView(titleView: TextView?) {
        this.titleView = titleView
    }

    fun setOnItemClickListener(listener: PickerAlbumAdapter.OnItemClickListener) {
        adapter.setOnItemClickListener(listener)
    }

    /**
     * Counts, per folder, how many of its media are in the selection.
     */
    fun notifyDataCheckedStatus(selected: List<MediaEntity>) {
        adapter.getFolders().forEach { folder ->
            folder.checkedNumber = folder.getImages().count { selected.contains(it) }
        }
        adapter.notifyDataSetChanged()
    }
}
