/*
 * Builds the placeholder view that PayGoodsMoreView's skeleton shows while goods load. The
 * placeholder is a skeleton RecyclerView showing four copies of a placeholder item layout, with
 * 12dp dividers and padding and a background colour taken from a resource.
 */
package com.zendador.max.payment.pay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView;

import unnamed.DensityUtils;
import unnamed.ResourceIds14;
import unnamed.SecondaryResIds;
import unnamed.StateViewFactory;

public final class SkeletonItemProvider extends StateViewFactory {
    public SkeletonItemProvider() {
        super(null, 1, null);
    }

    @Override
    public View createSkeletonView(Context context) {
        // Four placeholder items are drawn. Their 12dp divider differs from the 9dp divider used
        // by the real grid.
        FrameLayout layout = new SkeletonRecyclerView(context, null, 2, null)
                .setItemLayout(SecondaryResIds.secondResId04)
                .setDecoration(new AGDecoration.DecorationBuilder().setDividerSize(DensityUtils.dpToPx(12)).setPadding(DensityUtils.dpToPx(12)).build())
                .setItemCount(4)
                .apply();
        layout.setBackgroundColor(DensityUtils.getColor(ResourceIds14.resourceIdEleven));
        return layout;
    }

}
