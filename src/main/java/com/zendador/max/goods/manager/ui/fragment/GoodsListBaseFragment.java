/*
 * Base fragment for goods list pages filtered by a goods status, with paging, sort direction
 * strings and click tracking. Its empty-state view is built lazily on the first getEmptyView call,
 * from the attached activity, and its description is chosen from the status at that moment.
 * Subclasses supply page size, search parameters and the empty description. trackClick sends
 * events through the shared tracking client, using the page name GoodsManagePage unless another is
 * given.
 */
package com.zendador.max.goods.manager.ui.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.goods.manager.data.GoodsListSearchParam;
import com.zendador.max.goods.manager.data.GoodsStatus;
import com.zendador.max.widget.state.view.EmptyView;

import java.util.Map;

import unnamed.AppResourceIds;
import unnamed.EmptyStateHelper;
import kotlin.Lazy;
import unnamed.TrackingClient;

public abstract class GoodsListBaseFragment<T extends ViewBinding> extends GuangBaseFragment<T> {
    /**
     * Defaults to SELL. Besides filtering, it selects the empty-state text.
     */
    public GoodsStatus status2 = GoodsStatus.SELL;
    public final String sortAsc;
    public final String sortDesc;
    public final Lazy emptyViewLazy;

    public GoodsListBaseFragment() {
        // Fixed direction strings, exposed through getSortAscending and getSortDescending.
        sortAsc = "asc";
        sortDesc = "desc";
        final class EmptyViewFactory extends Lambda<EmptyView> implements Function0<EmptyView> {
            @Override
            public final EmptyView invoke() {
                EmptyStateHelper.Companion helper = EmptyStateHelper.Companion;
                EmptyView view = helper.createEmptyView(GoodsListBaseFragment.this.requireActivity(), helper.getDefaultPageType());
                // The status is read only once, on first access; later setStatus calls do not
                // update the cached description.
                GoodsStatus status = GoodsListBaseFragment.this.getStatus();
                String string;
                // Empty text depends on the listed goods status
                switch (status) {
                    case SELL:
                        string = view.getResources().getString(AppResourceIds.goods_sell_empty);
                        break;
                    case OFF_SHELF:
                    case OFF_SHELF_OWN:
                        string = view.getResources().getString(AppResourceIds.goods_off_shelf_empty);
                        break;
                    // Any status other than the three above lands here and shows no description. A
                    // null status would make the switch throw before any case is reached.
                    default:
                        string = "";
                        break;
                }
                view.setDesc(string);
                return view;
            }

            public EmptyViewFactory() {
                super(0);
            }
        }
        // Kotlin's lazy with the default mode builds the view once, synchronized, and returns the
        // same view on every later call.
        emptyViewLazy = LazyKt.lazy(new EmptyViewFactory());
    }

    public abstract String getEmptyDescription(boolean flag);

    public abstract int getPageSize();

    public abstract GoodsListSearchParam getSearchParam();

    public final EmptyView getEmptyView() {
        return (EmptyView) this.emptyViewLazy.getValue();
    }

    public final String getSortAscending() {
        return this.sortAsc;
    }

    public final String getSortDescending() {
        return this.sortDesc;
    }

    public final GoodsStatus getStatus() {
        return this.status2;
    }

    public final void setStatus(GoodsStatus goodsStatus) {
        this.status2 = goodsStatus;
    }

    public final void trackClick(String eventName) {
        // Passes no extra params, so only the event and default page name are tracked.
        trackClick(eventName, "GoodsManagePage", null);
    }

    public final void trackClick(String eventName, String pageName, Map<String, ? extends Object> map) {
        // Mask 56 passes the event, page name and map as given and defaults the three later
        // arguments.
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, eventName, pageName, map, null, null, null, 56, null);
    }

    // Bit 2 of the mask falls back to the default page name, bit 3 to no extra params
    public static void trackClickWithDefaults(GoodsListBaseFragment goodsListBaseFragment, String eventName, String pageName, Map map, int mask, Object superMarker) {
        if (superMarker == null) {
            if ((mask & 2) != 0) {
                pageName = "GoodsManagePage";
            }
            // For example, mask 6 sends page GoodsManagePage and drops the given map, while mask 2
            // keeps the map.
            goodsListBaseFragment.trackClick(eventName, pageName, (mask & 4) != 0 ? null : map);
            return;
        }
        // A non-null marker would mean a super call with defaults, which is rejected.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackClick");
    }
}
