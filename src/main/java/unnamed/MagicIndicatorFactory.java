/*
 * Builds a tab-title indicator. A CommonNavigator is configured with mode and padding, given a
 * PagerTitleAdapter that carries the text styling and click callback, and installed in the
 * MagicIndicator. Titles are set and a ViewPager2 is bound only when supplied, and the adapter is
 * returned so the caller can update it later.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MagicIndicatorFactory {

    public static final PagerTitleAdapter createIndicator(MagicIndicator magicIndicator, List<? extends PagerTitleItem> list, boolean adjustMode, int leftPadding, int rightPadding, ViewPager2 viewPager2, int indicatorHeight, int textNGColor, int textSLColor, int textNGColorId, int textSLColorId, boolean isTextSLBold, boolean isTextNGBold, int textSize, int textHGap, Function1<? super Integer, Unit> onItemClick) {
        // The navigator is created with the indicator's own context.
        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setLeftPadding(leftPadding);
        commonNavigator.setRightPadding(rightPadding);
        PagerTitleAdapter navigatorAdapter = new PagerTitleAdapter(indicatorHeight, textNGColor, textSLColor, textNGColorId, textSLColorId, isTextSLBold, isTextNGBold, textSize, textHGap, onItemClick);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // A null or empty list leaves the adapter's titles as they were.
        boolean isEmpty = list == null || list.isEmpty();
        if (!isEmpty) {
            navigatorAdapter.setTitles(list);
        }
        // No pager binding happens when viewPager2 is null.
        if (viewPager2 != null) {
            ViewPagerHelper.bind(magicIndicator, viewPager2);
        }
        return navigatorAdapter;
    }

    // Fills in defaults for every argument whose bit is set in mask
    public static PagerTitleAdapter createIndicator$default(MagicIndicator magicIndicator, List list, boolean adjustMode, int leftPadding, int rightPadding, ViewPager2 viewPager2, int indicatorHeight, int textNGColor, int textSLColor, int textNGColorId, int textSLColorId, boolean isTextSLBold, boolean isTextNGBold, int textSize, int textHGap, Function1 onItemClick, int mask, Object marker) {
        // Follows the Kotlin default-argument bridge layout, with bit values doubling in parameter
        // order from list at 1 to onItemClick at 16384. For example, mask 12 replaces both
        // paddings with dpToPx(11). The other defaults are no list or pager, a 5 dp height, colors
        // and ids from the textNormal and textSelected resources, no bold, size 12, a 10 dp gap
        // and no click callback; marker is not read.
        return createIndicator(magicIndicator, (mask & 1) != 0 ? null : list, (mask & 2) != 0 ? false : adjustMode, (mask & 4) != 0 ? DensityUtils.dpToPx(11) : leftPadding, (mask & 8) != 0 ? DensityUtils.dpToPx(11) : rightPadding, (mask & 16) != 0 ? null : viewPager2, (mask & 32) != 0 ? DensityUtils.dpToPx(5) : indicatorHeight, (mask & 64) != 0 ? DensityUtils.getColor(ColorResources.textNormal) : textNGColor, (mask & 128) != 0 ? DensityUtils.getColor(ColorResources.textSelected) : textSLColor, (mask & 256) != 0 ? ResourceIdsTwo.textNormal : textNGColorId, (mask & 512) != 0 ? ResourceIdsTwo.textSelected : textSLColorId, (mask & 1024) != 0 ? false : isTextSLBold, (mask & 2048) != 0 ? false : isTextNGBold, (mask & 4096) != 0 ? 12 : textSize, (mask & 8192) != 0 ? DensityUtils.dpToPx(10) : textHGap, (mask & 16384) != 0 ? null : onItemClick);
    }

}
