/*
 * Lays out picture paths as square images, sized for a compact or a regular mode. With exactly
 * four items, each image is imageSize square and is loaded as a bitmap that BitmapLoadCallback
 * rounds according to its position. With any other count, each image is containerSize square and
 * is loaded straight into the view. Sizes come from updateSizes, which the boolean constructor
 * calls; the no-argument constructor leaves them at zero until updateSizes runs.
 */
package com.zendador.max.share.ui.customMaterialComponents.adapters;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youzan.yzimg.YzImgView;

import unnamed.AnimationType;
import unnamed.AppContext;
import unnamed.GlideImageLoader;
import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import unnamed.LayoutIds2;
import unnamed.ViewIds4;

public final class PictureContainerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Picks the size set in updateSizes. Changing it later has no effect until updateSizes runs
     * again.
     */
    public boolean isCompact;

    public int spacing;
    public int imageSize;
    public int containerSize;

    public PictureContainerAdapter() {
        super(LayoutIds2.pictureContainerItem);
    }

    public PictureContainerAdapter(boolean isCompact) {
        this();
        this.isCompact = isCompact;
        updateSizes();
    }

    /**
     * Converts fixed dp values to pixels. Compact gives spacing 6dp, image 112dp and container
     * 226dp; regular gives 8dp, 139dp and 280dp. spacing is also used as the corner radius.
     */
    public final void updateSizes() {
        if (isCompact) {
            spacing = DensityUtils.dpToPx(6);
            imageSize = DensityUtils.dpToPx(112);
            containerSize = DensityUtils.dpToPx(226);
        } else {
            spacing = DensityUtils.dpToPx(8);
            imageSize = DensityUtils.dpToPx(139);
            containerSize = DensityUtils.dpToPx(280);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Any count other than four, including one, shows each picture at containerSize.
        if (getData().size() != 4) {
            YzImgView imageView = (YzImgView) helper.getView(ViewIds4.imageId);
            ViewGroup.LayoutParams lh = imageView.getLayoutParams();
            lh.width = containerSize;
            lh.height = containerSize;
            imageView.setLayoutParams(lh);
            // Only the first position sets its corner radius to spacing and passes (true, true,
            // false, false) to applyCornerRadii.
            if (helper.getLayoutPosition() == 0) {
                imageView.setCornerRadiusAll(spacing);
                imageView.applyCornerRadii(true, true, false, false);
            }

            ImageLoader2.DefaultImpls.loadResource(imageView, item, 0, 0, unnamed.AnimationType.CHANGE_NONE, false, 22, null);
        } else {
            YzImgView imageView = (YzImgView) helper.getView(ViewIds4.imageId);
            ViewGroup.LayoutParams lh = imageView.getLayoutParams();
            lh.width = imageSize;
            lh.height = imageSize;
            imageView.setLayoutParams(lh);
            // Also passes imageSize to the view as its override size, matching the size requested
            // from the bitmap load.
            imageView.setOverrideSize(imageSize, imageSize);

            if (helper.getLayoutPosition() == 0) {
                // Mask 112 (0x70) sets bits 0x10, 0x20 and 0x40, which zeroes every radius except
                // top-left. The first image therefore keeps a spacing-sized top-left corner.
                loadRoundedImageWithDefaults(this, imageView, item, imageSize, (float) spacing, 0f, 0f, 0f, 112, null);
            } else if (helper.getLayoutPosition() == 1) {
                // Mask 104 (0x68) sets bits 0x08, 0x20 and 0x40, so the second image keeps only
                // its top-right radius.
                loadRoundedImageWithDefaults(this, imageView, item, imageSize, 0f, (float) spacing, 0f, 0f, 104, null);
            } else {
                // Mask 120 (0x78) sets all four bits, so every later image gets zero radii.
                loadRoundedImageWithDefaults(this, imageView, item, imageSize, 0f, 0f, 0f, 0f, 120, null);
            }
        }
    }

    /**
     * 辅助方法：简化圆角图片加载
     */
    public final void loadRoundedImage(YzImgView imageView, String item, int size, float radiusTopLeft,
            float radiusTopRight, float radiusBottomRight, float radiusBottomLeft) {
        // Fetches the bitmap at size by size and hands it to BitmapLoadCallback. That constructor
        // takes bottom-left before bottom-right, so the arguments are reordered here to keep each
        // radius on its own corner.
        GlideImageLoader.INSTANCE.loadAsBitmapAsync(
                item,
                new BitmapLoadCallback(
                        imageView,
                        radiusTopLeft,
                        radiusTopRight,
                        radiusBottomLeft,
                        radiusBottomRight),
                size,
                size,
                null);
    }

    /**
     * 辅助方法：设置默认圆角为0
     */
    public static void loadRoundedImageWithDefaults(PictureContainerAdapter adapter, YzImgView imageView, String item,
            int size, float radiusTopLeft, float radiusTopRight, float radiusBottomRight, float radiusBottomLeft,
            int defaultsMask, Object marker) {
        // Each set bit in defaultsMask replaces the matching radius with 0: 0x08 top-left, 0x10
        // top-right, 0x20 bottom-right and 0x40 bottom-left. Other bits and marker are ignored.
        adapter.loadRoundedImage(imageView, item, size,
                (defaultsMask & 8) != 0 ? 0f : radiusTopLeft,
                (defaultsMask & 0x10) != 0 ? 0f : radiusTopRight,
                (defaultsMask & 0x20) != 0 ? 0f : radiusBottomRight,
                (defaultsMask & 0x40) != 0 ? 0f : radiusBottomLeft);
    }
}
