/*
 * Fills one notice-list row from a NoticeListDTO and handles taps on it. onBind writes the title,
 * message, time and icon into the row, hides the divider on the first row, and shows an unread
 * badge capped at "99+". The click listener is registered once, in the constructor, and reads
 * whichever item is bound at the moment of the tap through getItem. A tap first navigates to a
 * path URL with the item's type passed as "msg_type", then openNewsPage reports a tracking click
 * named after that same type.
 */
package com.zendador.max.msg.adapter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgItemNoticeListBinding;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import unnamed.ApiUrls;
import unnamed.Navigator2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader2;
import unnamed.MsgType;
import kotlin.Pair;
import unnamed.TrackingClient;

public final class MsgVH extends BindingViewHolder<NoticeListDTO> {

    /**
     * Typed row binding. The constructor casts the incoming ViewBinding to this type, so any other
     * binding type fails there with ClassCastException.
     */
    public final MsgItemNoticeListBinding binding;

    static {
        new Companion(null);
    }

    public MsgVH(@NonNull ViewBinding binding) {
        super(binding);
        this.binding = (MsgItemNoticeListBinding) binding;
        MsgVH vh = this;
        // The listener is set once per holder rather than on every bind, so it must look up the
        // current item at click time instead of capturing one.
        itemView.setOnClickListener(view -> onItemClick(vh, view));
    }

    /**
     * Inflates without attaching (false), because RecyclerView adds item views to the parent
     * itself.
     */
    public MsgVH(@NonNull ViewGroup parent) {
        this(MsgItemNoticeListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBind(@NonNull Context context, @NonNull NoticeListDTO data, int position,
                            @Nullable RecyclerView view, @NonNull HashMap<String, Object> extras) {

        // Only position 0 hides the divider; every later position shows it.
        boolean visible = position != 0;
        binding.divider.setVisibility(visible
                ? View.VISIBLE
                : View.GONE
        );

        String message = data.getMessage();
        binding.tvContent.setText(message);

        String title = data.getTitle();
        binding.tvLeftText.setText(title);

        int unReadCount = data.getUnReadCount();
        // A count of zero or below hides the badge. Examples: 5 shows "5", 99 shows "99", and 100
        // shows "99+".
        boolean noUnread = unReadCount <= 0;
        binding.tvRightText.setVisibility(noUnread
                ? View.GONE
                : View.VISIBLE
        );

        // The hidden case still sets "" so that a recycled holder drops the text of a previously
        // bound count.
        String text = noUnread
                ? ""
                : unReadCount > 99
                ? "99+"
                : String.valueOf(unReadCount);
        binding.tvRightText.setText(text);

        String createdAtStr = data.getCreatedAtStr();
        binding.tvTime.setText(createdAtStr);

        String icon = data.getIcon();
        // Loads the item's icon reference into ivIcon through ImageLoader2's DefaultImpls helper.
        ImageLoader2.DefaultImpls.loadResource(
                binding.ivIcon,
                icon,
                0,
                0,
                null,
                false,
                30,
                null
        );
    }

    /**
     * With no bound item (null), the tap does nothing: neither navigation nor tracking runs.
     * Otherwise navigation happens before tracking.
     */
    public static final void onItemClick(MsgVH vh, View v) {
        NoticeListDTO data = vh.getItem();
        if (data != null) {
            Navigator2.navigate(
                    Navigator2.INSTANCE,
                    vh.getContext(),
                    ApiUrls.INSTANCE.getPathUrl3(),
                    BundleKt.bundleOf(
                            new Pair<>(
                                    "msg_type",
                                    data.getType()
                            )
                    ),
                    0,
                    0,
                    0,
                    0,
                    120,
                    null
            );
            // Tracking uses the same type value that was put into the navigation bundle.
            vh.openNewsPage(data.getType());
        }
    }

    /**
     * Compares type against the MsgType values in a fixed order and reports the first match under
     * the "NewsPage" page name, then returns. If two MsgType values shared a number, the earlier
     * check would win. For example, a type equal to MsgType.WARN.getType() reports
     * "CodeViolationNews". A type that matches none of them falls through to "ShopNews".
     */
    public final void openNewsPage(int type) {

        // order
        int id = MsgType.ORDER.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "OrderNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // goods
        id = MsgType.GOODS.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "GoodsNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // after-sale
        id = MsgType.AFTERSALE.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "AfterSalesNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // activities
        id = MsgType.ACTIVITIES.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "ActivityNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // shop
        id = MsgType.SHOP.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "ShopNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // product
        id = MsgType.PRODUCT.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "ProductNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // warn
        id = MsgType.WARN.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "CodeViolationNews",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // money_settlement
        id = MsgType.MONEY_SETTLEMENT.getType();
        if (type == id) {
            TrackingClient.trackClickDefault(
                    TrackingClient.INSTANCE,
                    "FinancialSettlement",
                    "NewsPage",
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
            return;
        }

        // any other type is reported as shop news
        TrackingClient.trackClickDefault(
                TrackingClient.INSTANCE,
                "ShopNews",
                "NewsPage",
                null,
                null,
                null,
                null,
                60,
                null
        );
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
