/*
 * Renders image rows, item type 2 in the upload list, with the same status overlay as the detail
 * rows plus a title shown only on the row at adapter position 0. A full bind goes through bind and
 * reloads the picture. A bind with payloads goes through bindPayload, which reads only the first
 * payload object. The drag callback sends "item" while rows move and "mainPic" when a drag ends,
 * so the title can follow whichever row now sits first without the pictures being loaded again.
 */
package com.zendador.max.goods.publish.view.upload;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.databinding.GoodsItemGuangShopUploadImgStyleBinding;
import com.youzan.yzimg.YzImgView;

import java.util.List;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import kotlin.collections.CollectionsKt;
import unnamed.ImageLoader2;
import unnamed.ViewIds;
import unnamed.ViewIds5;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsImgProvider extends BaseItemProvider<GuangShopPublishUploadView.UploadEntry> {

    public GoodsImgProvider() {
        addChildClickViewIds(ViewIds5.child_click_view, ViewIds5.second_child_click_view);
    }

    @Override
    public int getLayoutId() {
        return ViewIds.goods_item_guang_shop_upload_img_style;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GuangShopPublishUploadView.UploadEntry s) {
        // The absolute adapter position is passed along so that bind can decide whether this row
        // shows the title.
        new ViewHolder(baseViewHolder.itemView).bind(s, baseViewHolder.getAbsoluteAdapterPosition());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GuangShopPublishUploadView.UploadEntry s, List<? extends Object> list) {
        // This overload receives the payload list of a partial change and hands it to bindPayload,
        // so no full bind and no image load happen.
        new ViewHolder(baseViewHolder.itemView).bindPayload(s, baseViewHolder.getAbsoluteAdapterPosition(), list);
    }

    @Override
    public int getItemViewType() {
        // Entries whose item style is 2 are routed to this provider by the adapter's getItemType.
        return 2;
    }

    public static final class ViewHolder extends BaseViewHolder {
        public final GoodsItemGuangShopUploadImgStyleBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);

            binding = GoodsItemGuangShopUploadImgStyleBinding.bind(itemView);
        }

        public final void bind(GuangShopPublishUploadView.UploadEntry s, int position) {

            // This uses the same mapping as the detail rows, applied to the image group: ERROR and
            // ILLEGAL show the group, SUCCESS hides the group and the spinner, and UPLOADING shows
            // both.
            switch (s.getStatus()) {
                case ERROR:
                case ILLEGAL:
                    binding.imageGroup.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    binding.imageGroup.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case UPLOADING:
                    binding.imageGroup.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
            }


            binding.statusTextId.setText(s.getStatus().getDesc());


            // The picture load is posted in the same way as for detail rows, but with no animation
            // type and different trailing arguments.
            if (s.getUrl2() != null) {
                YzImgView imageView = binding.imageView;
                imageView.post(() -> {
                    ImageLoader2.DefaultImpls.loadResource(
                            imageView,
                            s.getUrl2()
                            , 0
                            , 0
                            , null
                            , false
                            , 30
                            , null);
                });
            }

            // Only the first image carries the main picture title
            binding.titleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }


        public final void bindPayload(GuangShopPublishUploadView.UploadEntry s, int position, List<? extends Object> list) {
            // Only the first payload decides what happens. An empty list gives null from
            // firstOrNull, neither branch matches, and the row is left unchanged.
            Object key = CollectionsKt.firstOrNull(list);
            // The title is worked out again for the row's current position. For example, after a
            // row is dragged from position 2 to position 0 it gets the title, and the row that was
            // first loses it.
            if (Intrinsics.areEqual(key, "mainPic")) {
                binding.titleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            } else if (Intrinsics.areEqual(key, "item")) {

            }
        }

    }
}
