/*
 * Multi-type adapter for the upload list. It picks a provider for each entry from the entry's item
 * style and lets callers change one entry's status in place. Header and footer stay visible even
 * when the list is empty. Three providers are registered, and each provider's getItemViewType
 * value is the item style it draws.
 */
package com.zendador.max.goods.publish.view.upload;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ViewIds5;

public final class GuangShopPublishUploadAdapter extends BaseProviderMultiAdapter<GuangShopPublishUploadView.UploadEntry> {

    public GuangShopPublishUploadAdapter() {
        super(null);
        setHeaderWithEmptyEnable(true);
        setFooterWithEmptyEnable(true);
        addChildClickViewIds(ViewIds5.child_click_view, ViewIds5.second_child_click_view);
        addItemProvider(new NormalProvider());
        addItemProvider(new GoodsDetailProvider());
        addItemProvider(new GoodsImgProvider());
    }

    @Override
    public int getItemType(List<? extends GuangShopPublishUploadView.UploadEntry> data, int position) {
        // The style must equal the view type of a registered provider: 1 for detail rows and 2 for
        // image rows.
        return ((GuangShopPublishUploadView.UploadEntry) data.get(position)).getItemStyle();
    }


    /**
     * This is Kotlin's default-argument bridge. When bit 2 is set in the mask, the status was
     * omitted and UPLOADING is used instead, so a mask of 2 gives UPLOADING and a mask of 0 keeps
     * the given status.
     */
    public static /* synthetic */ void updateStatus$default(GuangShopPublishUploadAdapter guangShopPublishUploadAdapter, int i, GuangShopPublishUploadView.UploadStatus uploadStatus, int mask, Object marker) {
        guangShopPublishUploadAdapter.updateStatus(i, (mask & 2) != 0 ? GuangShopPublishUploadView.UploadStatus.UPLOADING : uploadStatus);
    }

    public final void updateStatus(int i, GuangShopPublishUploadView.UploadStatus uploadStatus) {
        // A negative or too-large index makes getOrNull return null, so nothing is changed or
        // notified. The same index is used both to read the data and as the notify position.
        GuangShopPublishUploadView.UploadEntry entry = CollectionsKt.getOrNull(getData(), i);
        if (entry != null) {
            entry.setStatus(uploadStatus);
            notifyItemChanged(i);
        }
    }
}
