/*
 * Keeps each picture as an UploadEntry in the adapter. An entry's status moves from UPLOADING to
 * SUCCESS, ERROR or ILLEGAL when the event's callback answers. The config's footer view opens the
 * album picker and is hidden once the entries reach maxCount. getData, isValid and checkWithToast
 * read the entries' statuses, and inputListener is called after each answer so the page can check
 * the row again.
 */
package com.zendador.max.goods.publish.view.upload

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zendador.max.R
import com.zendador.max.common.SimpleMediaPicker
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopUploadBinding
import com.zendador.max.goods.publish.data.GuangShopUploadImage
import com.zendador.max.goods.publish.data.PictureInfoParam
import java.io.File
import java.util.ArrayList
import unnamed.AppEventBus
import unnamed.DensityUtils
import unnamed.GuangShopImageEvent
import unnamed.ResultProducer
import unnamed.ToastUtils
import unnamed.UploadConfig

/**
 * The picture list of a publish row: uploaded pictures in a grid and, while there is room, the
 * footer that picks more from the album. Each picked file is uploaded through the page (a
 * GuangShopImageEvent its view model answers); only uploaded pictures count as the row's data.
 */
class GuangShopPublishUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class UploadStatus(@StringRes private val descRes: Int) {
        UPLOADING(R.string.goods_publish_uploading),
        SUCCESS(0),
        ERROR(R.string.goods_publish_upload_failed),
        ILLEGAL(R.string.goods_publish_image_illegal);

        /**
         * SUCCESS has no text: a zero resource gives an empty desc.
         */
        val desc: String
            get() = if (descRes == 0) "" else DensityUtils.getString(descRes)
    }

    /** One picture of the list: its URL, upload state and the list's item style. */
    data class UploadEntry(
        var url2: String?,
        var status: UploadStatus,
        val itemStyle: Int,
        var picture: PictureInfoParam? = null
    )

    private val binding = GoodsLayoutGuangShopUploadBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = GuangShopPublishUploadAdapter()
    private val drag = GuangShopDrag(adapter)
    private var config = UploadConfig()
    private var inputListener: ResultProducer<Unit>? = null

    init {
        binding.uploadList.adapter = adapter
        drag.attachToRecyclerView(binding.uploadList)
        setConfig(config)
    }

    fun setConfig(config: UploadConfig) {
        this.config = config
        binding.uploadList.layoutManager = GridLayoutManager(context, config.column)
        drag.setDragEnabled(config.canDrag)
        adapter.removeAllFooterView()
        config.footerView?.let { footer ->
            (footer.parent as? android.view.ViewGroup)?.removeView(footer)
            footer.setOnClickListener { pick() }
            adapter.addFooterView(footer)
        }
        updateFooter()
    }

    fun applyConfig(config: UploadConfig) = setConfig(config)

    fun setInputListener(listener: ResultProducer<Unit>?) {
        inputListener = listener
    }

    /** Shows pictures already uploaded (an item loaded for editing). */
    fun setPictures(pictures: List<PictureInfoParam>?) {
        // A null list shows no pictures; each picture comes in as already uploaded.
        adapter.setList(pictures.orEmpty().map { UploadEntry(it.url, UploadStatus.SUCCESS, config.itemType, it) })
        updateFooter()
    }

    /** The uploaded pictures, in the list's order. */
    fun getData(): List<PictureInfoParam> =
        adapter.data.filter { it.status == UploadStatus.SUCCESS }.mapNotNull { it.picture }

    fun hasPictures(): Boolean = getData().isNotEmpty()

    /** A row needs at least one picture. */
    fun isRequired(): Boolean = !hasPictures()

    /** At least one picture, and none still uploading, failed or refused. */
    fun isValid(): Boolean = hasPictures() && adapter.data.all { it.status == UploadStatus.SUCCESS }

    /**
     * Two entries with one still uploading give the uploading toast and false; no uploaded
     * pictures give the required toast.
     */
    fun checkWithToast(): Boolean {
        if (!hasPictures()) {
            ToastUtils.show(R.string.goods_publish_pictures_required)
        } else if (!isValid()) {
            ToastUtils.show(R.string.goods_publish_pictures_uploading)
        }
        return isValid()
    }

    private fun pick() {
        val activity = context as? FragmentActivity ?: return
        val request = SimpleMediaPicker.Request()
        // The picker may add up to the room left, counted over all entries, failed ones included:
        // maxCount 9 with 4 entries allows 5.
        request.setMaxSize(config.maxCount - adapter.data.size)
        // Each picked Uri that has a path is uploaded as a file; one without a path is dropped.
        SimpleMediaPicker.Companion().show(activity, request, { uris: ArrayList<Uri> ->
            uris.mapNotNull { it.path }.forEach { upload(File(it)) }
        }, null, true, true)
    }

    /** Adds the file as an uploading entry and asks the page to upload it. */
    fun upload(file: File) {
        val entry = UploadEntry(file.absolutePath, UploadStatus.UPLOADING, config.itemType)
        adapter.addData(entry)
        updateFooter()
        // The event carries the new entry's current position and the file; the callback brings
        // back the upload's result.
        AppEventBus.INSTANCE.post(GuangShopImageEvent(adapter.data.size - 1, file) { result: GuangShopUploadImage ->
            onUploaded(entry, result)
        })
    }

    private fun onUploaded(entry: UploadEntry, result: GuangShopUploadImage) {
        val bean = result.bean
        // checked false marks the picture refused even if a bean came back. A null checked counts
        // as passed, and then a missing bean means failure.
        entry.status = if (result.checked == false) UploadStatus.ILLEGAL else if (bean == null) UploadStatus.ERROR else UploadStatus.SUCCESS
        // Without a bean the entry keeps its local path for display.
        entry.url2 = bean?.attachment_url ?: entry.url2
        // The picture is filled in even on failure, but getData reads only SUCCESS entries; a
        // width or height that is not a number becomes null.
        entry.picture = PictureInfoParam(bean?.width?.toIntOrNull(), bean?.attachment_id, bean?.attachment_url, bean?.height?.toIntOrNull())
        // The entry is found again with indexOf, since dragging may have moved it since the upload
        // began.
        adapter.notifyItemChanged(adapter.data.indexOf(entry))
        inputListener?.invoke()
    }

    private fun updateFooter() {
        // Uploading and failed entries count as well: with maxCount 9, nine entries of any status
        // hide the footer.
        config.footerView?.visibility = if (adapter.data.size < config.maxCount) VISIBLE else GONE
    }
}
