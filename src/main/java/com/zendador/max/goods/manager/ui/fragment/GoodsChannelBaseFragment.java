/*
 * Base fragment for goods channel pages that adds click tracking. trackClick sends an event
 * through the shared tracking client, using the page name GoodsManagePage unless another is given.
 * Subclasses supply the page's search parameters.
 */
package com.zendador.max.goods.manager.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;

import unnamed.TrackingClient;

public abstract class GoodsChannelBaseFragment<T extends ViewBinding> extends GuangBaseFragment<T> {
    // Bit 2 of the mask falls back to the default page name
    public static void trackClickWithDefaults(GoodsChannelBaseFragment goodsChannelBaseFragment, String eventName, String pageName, int mask, Object superMarker) {
        if (superMarker == null) {
            if ((mask & 2) != 0) {
                pageName = "GoodsManagePage";
            }
            goodsChannelBaseFragment.trackClick(eventName, pageName);
            return;
        }
        // A non-null marker would mean a super call with defaults, which this form rejects.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackClick");
    }

    /** The search parameters of the list page shown (the filter drawer starts from them). */
    public abstract GoodsListSearchParam getSearchParam();

    public final void trackClick(String eventName) {
        trackClick(eventName, "GoodsManagePage");
    }

    public final void trackClick(String eventName, String pageName) {
        // Mask 60 keeps the event and page name as given and lets the map and the three later
        // arguments take their defaults; the nulls only fill their slots.
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, eventName, pageName, null, null, null, null, 60, null);
    }
}
