/*
 * Renders one upload entry as a detail row, item type 1 in the upload list, turning the entry's
 * status into overlay visibility and status text and then loading its picture. The adapter selects
 * this provider when an entry's item style matches the value returned by getItemViewType. Each
 * convert wraps the recycled row view in a fresh ViewHolder only to reach its generated binding,
 * and bind then does all the work. The image load is posted to the view's message queue, so it
 * runs later on the UI thread instead of inside convert.
 */
package com.zendador.max.goods.publish.view.upload;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGuangShopUploadDetailStyleBinding;
import com.youzan.yzimg.YzImgView;

import unnamed.AnimationType;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import unnamed.ImageLoader2;
import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsDetailProvider extends BaseItemProvider<GuangShopPublishUploadView.UploadEntry> {

    public GoodsDetailProvider() {
        // Registering these ids lets the adapter's child click listener receive taps on these two
        // views in every row this provider draws.
        addChildClickViewIds(ViewIds5.child_click_view, ViewIds5.second_child_click_view);
    }

    @Override
    public int getLayoutId() {
        return ViewIds.goods_item_guang_shop_upload_detail_style;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GuangShopPublishUploadView.UploadEntry s) {
        // No state lives in the new holder beyond the binding of the same item view, so a holder
        // is created for each call and then dropped.
        new ViewHolder(baseViewHolder.itemView).bind(s);
    }

    @Override
    public int getItemViewType() {
        // The adapter's getItemType returns the entry's item style, so entries whose style is 1
        // are drawn by this provider.
        return 1;
    }

    public static final class ViewHolder extends BaseViewHolder {
        public final GoodsItemGuangShopUploadDetailStyleBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = GoodsItemGuangShopUploadDetailStyleBinding.bind(itemView);
        }

        public final void bind(GuangShopPublishUploadView.UploadEntry s) {

            // ERROR and ILLEGAL show the overlay without the spinner, SUCCESS hides both, and
            // UPLOADING shows both; a status not listed here keeps whatever visibility the
            // recycled view last had.
            switch (s.getStatus()) {
                case ERROR:
                case ILLEGAL:
                    binding.detailGroup.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    binding.detailGroup.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case UPLOADING:
                    binding.detailGroup.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
            }

            // The text comes from the status's own description, so every bind refreshes it,
            // whichever branch ran above.
            binding.statusTextId.setText(s.getStatus().getDesc());


            // The picture loads only when the entry has a url, and the posted task reads the url
            // again at the moment it runs.
            if (s.getUrl2() != null) {
                YzImgView imageView = binding.imageView;
                imageView.post(() -> {
                    ImageLoader2.DefaultImpls.loadResource(
                            imageView,
                            s.getUrl2()
                            , 0
                            , 0
                            , AnimationType.CHANGE_HEIGHT
                            , false
                            , 22
                            , null);
                });
            }
        }
    }
}
