/*
 * Shows picture paths as selectable thumbnails and keeps the chosen paths in a set. Tapping a
 * thumbnail flips that path's membership, repaints its label and rebinds its row. It also tells
 * the SelectAllListener whether every item is now chosen. toggleSelectAll switches between all and
 * none. convert reads the set on every bind, so the frame and label always follow it.
 * getSelectedPictures returns a new list built from the set, in no particular order.
 */
package com.zendador.max.share.ui.customMaterialComponents.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youzan.yzimg.YzImgView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AnimationType;
import unnamed.ColorRes2;
import unnamed.DensityUtils;
import unnamed.DrawableRes3;
import unnamed.ImageLoader2;
import unnamed.LayoutIds2;
import unnamed.SelectAllListener;
import unnamed.ViewIds4;

public final class HorizontalPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectAllListener selectAllListener;
    /**
     * Selected paths, compared by size against getData() to decide whether everything is selected.
     */
    public final HashSet<String> selectedPaths;

    public HorizontalPictureAdapter(SelectAllListener selectAllListener) {
        super(LayoutIds2.horizontalPictureItem);
        this.selectAllListener = selectAllListener;
        selectedPaths = new HashSet<>();
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        View frame = helper.getView(ViewIds4.frameId);
        frame.bringToFront();

        YzImgView imageView = (YzImgView) helper.getView(ViewIds4.imageId);
        ImageLoader2.DefaultImpls.loadResource(imageView, item, ColorRes2.colorPlaceholder, 0,
                unnamed.AnimationType.CHANGE_NONE, false, 20, null);

        TextView labelView = (TextView) helper.getView(ViewIds4.labelId);

        imageView.setOnClickListener(view -> {
            // The flag passed is whether the path is selected now, so tapping a selected picture
            // deselects it and tapping an unselected one selects it. notifyItemChanged then
            // rebinds the row so convert repaints the frame as well.
            setItemSelected(labelView, item, selectedPaths.contains(item));
            notifyItemChanged(getData().indexOf(item));
        });
        Drawable drawable;
        if (selectedPaths.contains(item)) {
            frame.setBackground(DensityUtils.getDrawable(DrawableRes3.drawableSelectedBg));
            drawable = DensityUtils.getDrawable(DrawableRes3.drawableSelected);
        } else {
            frame.setBackgroundColor(DensityUtils.getColor(ColorRes2.colorPictureBackground));
            drawable = DensityUtils.getDrawable(DrawableRes3.drawableUnselected);
        }
        labelView.setBackground(drawable);
    }

    /**
     * The selected flag is the current state, not the wanted one. True removes the item and shows
     * the unselected drawable; false adds it. The listener then gets whether the set size equals
     * the item count: for example, 3 of 3 chosen reports true and 2 of 3 reports false.
     */
    public final void setItemSelected(TextView labelView, String item, boolean selected) {
        Drawable drawable;
        if (selected) {
            selectedPaths.remove(item);

            drawable = DensityUtils.getDrawable(DrawableRes3.drawableUnselected);
        } else {
            selectedPaths.add(item);

            drawable = DensityUtils.getDrawable(DrawableRes3.drawableSelected);
        }
        labelView.setBackground(drawable);

        if (selectedPaths.size() == getData().size()) {
            selectAllListener.onSelectAllChanged(true);
        } else {
            selectAllListener.onSelectAllChanged(false);
        }
    }

    public final void toggleSelectAll() {
        // When everything is selected, including an empty list where 0 equals 0, this clears the
        // set and reports false. Otherwise it adds every path and reports true. The whole list is
        // then rebound so each frame and label matches.
        if (selectedPaths.size() == getData().size()) {
            selectedPaths.clear();
            selectAllListener.onSelectAllChanged(false);
        } else {
            selectedPaths.addAll(getData());
            selectAllListener.onSelectAllChanged(true);
        }
        notifyDataSetChanged();
    }

    public final List<String> getSelectedPictures() {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(selectedPaths);
        return list;
    }
}
