/*
 * Shows one upload entry of view type 0 in a provider-based list: each bind maps the entry's
 * upload status onto the row's overlay, spinner and status text, then loads its picture.
 */
package com.zendador.max.goods.publish.view.upload

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemGuangShopUploadBinding
import unnamed.ImageLoader2
import unnamed.ViewIds

/** Item provider for upload entries of item style 0 (a plain picture with its upload state). */
class NormalProvider : BaseItemProvider<GuangShopPublishUploadView.UploadEntry>() {

    /**
     * An entry reaches this provider only when the adapter reports type 0 for it.
     */
    override val itemViewType: Int = 0

    override val layoutId: Int = ViewIds.goods_item_guang_shop_upload

    override fun convert(helper: BaseViewHolder, item: GuangShopPublishUploadView.UploadEntry) {
        // Binding is re-created from the recycled item view on every bind, so no view state is
        // kept between entries.
        val binding = GoodsItemGuangShopUploadBinding.bind(helper.itemView)
        val status = item.status
        // The upload overlay hides only on SUCCESS, so every other status keeps it on screen; the
        // spinner shows only while UPLOADING.
        binding.uploadGroup.visibility =
            if (status == GuangShopPublishUploadView.UploadStatus.SUCCESS) View.GONE else View.VISIBLE
        binding.progressBar.visibility =
            if (status == GuangShopPublishUploadView.UploadStatus.UPLOADING) View.VISIBLE else View.GONE
        binding.statusTextId.text = status.desc
        // A null url2 skips the load and leaves the image view unchanged.
        item.url2?.let { ImageLoader2.DefaultImpls.loadResource(binding.imageView, it, 0, 0, null, false, 30, null) }
    }
}
