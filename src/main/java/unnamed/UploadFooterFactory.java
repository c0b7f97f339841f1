/*
 * Builds footer views by inflating a view-binding layout and then setting the height of its
 * container and its image. All the logic is in Companion, and createFooterView and
 * createDefaultFooterView are presets over createFooterViewWithHeight.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopUploadFooterBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UploadFooterFactory {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        // Bit 1 of mask replaces withDivider with false.
        public static View createFooterViewWithHeightDefault(Companion companion, int height, boolean withDivider, int mask, Object marker) {
            return companion.createFooterViewWithHeight(height, (mask & 2) != 0 ? false : withDivider);
        }

        /**
         * Inflates from the application context with no parent, so each call returns a new binding
         * that is not attached to anything.
         */
        public final GoodsLayoutGuangShopUploadFooterBinding inflateBinding() {
            final GoodsLayoutGuangShopUploadFooterBinding footerBinding =
                GoodsLayoutGuangShopUploadFooterBinding.inflate(LayoutInflater.from(AppContextHolder.getContext()));
            return footerBinding;
        }

        public View createFooterView() {
            // Uses 175 dp converted to pixels and withDivider true, so both the height and the
            // light image are applied.
            return createFooterViewWithHeight(DensityUtils.dp(175), true);
        }

        public View createFooterViewWithHeight(int height, boolean withDivider) {
            // bind inflate
            final GoodsLayoutGuangShopUploadFooterBinding binding = inflateBinding();
            ConstraintLayout footerLayout = binding.footerContent;
            // The height is applied only when withDivider is true; otherwise the container keeps
            // the layout params it got from inflation.
            if (withDivider){
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                footerLayout.setLayoutParams(params);
            }

            // init divider
            final int dividerDrawable = withDivider ? DividerDrawables.dividerLight : DividerDrawables.dividerDark;
            binding.footerImage.setImageResource(dividerDrawable);
            return binding.getRoot();
        }

        public View createDefaultFooterView() {
            // Mask 2 makes the helper pass false for withDivider, so the zero height is never
            // applied and the dark image is used.
            return createFooterViewWithHeightDefault(this, DensityUtils.dp(0), false, 2, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
