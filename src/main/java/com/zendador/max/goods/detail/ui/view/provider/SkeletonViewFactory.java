/*
 * Supplies the skeleton placeholder for the SkeletonHelper in GoodsProviderItemView.
 * createSkeletonView builds a SkeletonRecyclerView with four copies of the skeleton item layout.
 * It uses horizontal spacing from getDp(12), vertical spacing from getDp(9) and a background color
 * from searchFillEnd.
 */
package com.zendador.max.goods.detail.ui.view.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.widget.state.view.skeleton.SkeletonRecyclerView;

import unnamed.ColorRes3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.StateViewFactory;
import unnamed.ViewIds;

public final class SkeletonViewFactory extends StateViewFactory {
  public SkeletonViewFactory() {
    super(null, 1, null);
  }

  @Override
  public View createSkeletonView(Context context) {
    // Each call builds a new view from the given context; nothing is cached between calls.
    FrameLayout skeleton = new SkeletonRecyclerView(context, (AttributeSet)null, 2, (DefaultConstructorMarker)null)
            .setItemLayout(ViewIds.skeletonItemLayout)
            .setDecoration(new AGDecoration.Builder()
                    .setHorizontalSpacing(DensityUtils.getDp(12))
                    .setVerticalSpacing(DensityUtils.getDp(9))
                    .build())
            .setItemCount(4)
            .apply();

    // Uses the same searchFillEnd color that GoodsProviderHeaderView's search field reaches at
    // full scroll.
    skeleton.setBackgroundColor(DensityUtils.getColor(ColorRes3.searchFillEnd));

    return skeleton;
  }
}
