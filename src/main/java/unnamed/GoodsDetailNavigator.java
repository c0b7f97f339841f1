/*
 * Collects goods-detail navigation behind one shared, stateless instance. Three methods pass a
 * FragmentManager and their data straight to popup launchers. openImagePreview turns detail
 * entries into preview entries and starts the preview activity. Three page openers append a string
 * resource to the base URL, pack ids into a Bundle and hand both to Navigator2.
 * openImagePreviewDefault lets callers clear optional preview arguments through a bit mask before
 * delegating.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.media.data.GuangPreviewEntry;
import com.zendador.max.common.media.ui.GuangPreviewActivity;
import com.zendador.max.goods.detail.adapter.Entry;
import com.zendador.max.goods.detail.data.bean.GoodsBookletInfo;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailLiveCardPop;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailLiveCardPreviewPop;
import com.zendador.max.goods.detail.widget.popup.GoodsDetailTagAddPop;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GoodsDetailNavigator {

    public static final GoodsDetailNavigator INSTANCE = new GoodsDetailNavigator();

    public void showLiveCard(FragmentManager fm, GoodsBookletInfo info) {
        GoodsDetailLiveCardPop.launcher.show(fm, info);
    }

    public void showLiveCardPreview(FragmentManager fm, GoodsBookletInfo info) {
        GoodsDetailLiveCardPreviewPop.companion.show(fm, info);
    }

    public void showTagAdd(FragmentManager fm,
                           Function1<? super String, Unit> callback) {
        GoodsDetailTagAddPop.companion.show(fm, callback);
    }

    public void openImagePreview(Context context, int index,
                                 ArrayList<Entry> imageArr,
                                 ResultProducer<? extends View> onImageLoad,
                                 String imagePreviewEntry) {
        // A null imageArr opens nothing at all; an empty list still starts the preview activity,
        // with no entries.
        if (imageArr != null) {
            // collectionSizeOrDefault returns the list's size here because imageArr is a
            // Collection, so the result is presized exactly; 10 would apply only to non-collection
            // iterables.
            ArrayList<GuangPreviewEntry> imageArray =
                    new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(imageArr, 10));
            Iterator iterator = imageArr.iterator();

            while (iterator.hasNext()) {
                // Each entry keeps only its thumbnail and item type; the rest take their defaults.
                Entry entry = (Entry) iterator.next();
                imageArray.add(new GuangPreviewEntry(entry.getThumbnail(),
                        entry.getItemType(), null, null, false, null, true));
            }

            // index and the literal options are passed through unchanged; onImageLoad and
            // imagePreviewEntry may arrive null from openImagePreviewDefault.
            GuangPreviewActivity.Companion.start(context,
                    imageArray, GuangPreviewActivity.HORIZONTAL, index, false,
                    true, 1,
                    onImageLoad, imagePreviewEntry);
        }

    }

    public void openSearch(Context context, String supplierId, String searchName) {
        Navigator2 navigator2 = Navigator2.INSTANCE;
        // The address is the base URL followed directly by a string resource's text; nothing is
        // inserted between them, so any separator must come from one of the two parts.
        String Url = UrlConfig.INSTANCE.getBaseUrl() + DensityUtils.getString(
                AppResourceIds.resourceId01);
        Bundle bundle = new Bundle();
        bundle.putString("supplierId", supplierId);
        bundle.putString("search_name", searchName);
        Unit unitValue = Unit.INSTANCE;
        // The trailing zeros, 120 and null are the same in all three page openers, so only the URL
        // and bundle differ between them.
        Navigator2.openPageDefault(navigator2, context, Url, bundle, 0, 0, 0, 0, 120, null);
    }

    public void openSupplierHome(Context context, String supplierId) {
        Navigator2 navigator2 = Navigator2.INSTANCE;
        String Url = UrlConfig.INSTANCE.getBaseUrl() + DensityUtils.getString(
                AppResourceIds.resourceId09);
        Bundle bundle = new Bundle();
        bundle.putString("supplierId", supplierId);
        Unit unitValue = Unit.INSTANCE;
        Navigator2.openPageDefault(navigator2, context, Url, bundle, 0, 0, 0, 0, 120, null);
    }

    public void openPageShop(Context context, String supplierId, String sourceKdtId,
                             GoodsPromotionPageShopInfo pageShopInfo) {
        Navigator2 navigator2 = Navigator2.INSTANCE;
        String Url = UrlConfig.INSTANCE.getBaseUrl() + DensityUtils.getString(
                AppResourceIds.resourceId08);
        Bundle bundle = new Bundle();
        bundle.putString("supplierId", supplierId);
        bundle.putString("sourceKdtId", sourceKdtId);
        // putSerializable accepts GoodsPromotionPageShopInfo only because it is Serializable, so
        // it travels in the same Bundle as the two id strings.
        bundle.putSerializable("pageShopInfo", pageShopInfo);
        Unit unitValue = Unit.INSTANCE;
        Navigator2.openPageDefault(navigator2, context, Url, bundle, 0, 0, 0, 0, 120, null);
    }

    /**
     * Bits 4, 8 and 16 of mask null out imageArr, onImageLoad and imagePreviewEntry respectively;
     * other bits and params have no effect. For mask 20 (4 | 16), imageArr and imagePreviewEntry
     * both become null, and because a null imageArr makes openImagePreview return at once, any
     * mask with bit 4 set opens nothing.
     */
    public static void openImagePreviewDefault(GoodsDetailNavigator goodsDetailNavigator, Context context,
                         int index, ArrayList imageArr, ResultProducer onImageLoad, String imagePreviewEntry, int mask, Object params) {
        if ((mask & 4) != 0) {
            imageArr = null;
        }

        if ((mask & 8) != 0) {
            onImageLoad = null;
        }

        if ((mask & 16) != 0) {
            imagePreviewEntry = null;
        }

        goodsDetailNavigator.openImagePreview(context, index, imageArr, onImageLoad,
                imagePreviewEntry);
    }
}
