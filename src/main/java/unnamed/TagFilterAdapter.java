/*
 * Shows goods label tags as selectable chips in a FlexboxLayout, with at most one tag meant to be
 * selected at a time. createView builds each chip from an item's tag, goods count, delete flag and
 * selected state. createLayoutParams sizes it. The selection methods edit the items' selected
 * flags, and some also reorder or add to the list, before calling notifyDataChanged to rebuild the
 * views. A custom tag entry is kept near the front of the list and is identified by the id
 * Long.MIN_VALUE.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.widget.filter.tagitem.TagFilterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TagFilterAdapter extends TagAdapter<GoodsLabelInfoItem> {
    public final ArrayList<GoodsLabelInfoItem> items2;
    public final FlexboxLayout layout;

    public TagFilterAdapter(ArrayList<GoodsLabelInfoItem> items2Param, FlexboxLayout layout2Param) {
        super(items2Param);
        this.items2 = items2Param;
        this.layout = layout2Param;
    }

    @Override
    public View createView(FlexboxLayout parent, int pos, GoodsLabelInfoItem item) {
        TagFilterItem itemView = new TagFilterItem(parent.getContext(), null, 0, 6, null);
        int canDelete = item.getCanDelete();

        // Items with canDelete 0 first have their tag wrapped in the undeletable format, and the
        // count format is then applied around that result.
        if (canDelete == 0) {
            String tag = DensityUtils.getString(AppResourceIds.undeletableTagFormat, item.getTag());
            itemView.setTitle(DensityUtils.getString(AppResourceIds.tagCountFormat, tag, item.getGoodsCount()));
        } else {
            itemView.setTitle(DensityUtils.getString(AppResourceIds.tagCountFormat, item.getTag(), item.getGoodsCount()));
        }

        itemView.setSelect(item.isSelected());
        return itemView;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        FlexboxLayout.LayoutParams p = new FlexboxLayout.LayoutParams(this.layout.getLayoutParams());
        p.width = FlexboxLayout.LayoutParams.WRAP_CONTENT;
        p.height = DensityUtils.dp(32);
        p.rightMargin = DensityUtils.dp(12);
        p.bottomMargin = DensityUtils.dp(12);
        // Caps a chip at the screen width minus 64dp, that is 32dp on each side, so long tags
        // cannot overflow the row.
        p.setMaxWidth(ScreenUtils.getScreenWidth() - DensityUtils.dp(32) * 2);
        return p;
    }

    /**
     * Selects the item at pos and clears all others; if that item was already selected it is
     * deselected and null is returned. In that case items before pos have already been cleared, so
     * nothing stays selected. Example with four items and pos 2 unselected: items 0, 1 and 3 are
     * cleared, item 2 is selected and returned.
     */
    public final GoodsLabelInfoItem toggleSelection(int pos) {
        int nextIndex = 0;

        GoodsLabelInfoItem selectItem = null;
        Iterator<GoodsLabelInfoItem> iterator = this.items2.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                this.notifyDataChanged();
                return selectItem;
            }

            GoodsLabelInfoItem item = iterator.next();
            int index = nextIndex++;

            // Guards against the int counter wrapping negative on a list with more than
            // Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (pos == index) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    this.notifyDataChanged();
                    return null;
                }

                item.setSelected(true);
                selectItem = item;
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * Returns the first selected item in list order, or null if none or the list is empty.
     */
    public final GoodsLabelInfoItem getSelectedItem() {
        Iterator<GoodsLabelInfoItem> iterator = this.getItems().iterator();

        GoodsLabelInfoItem element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = iterator.next();
        } while (!element.isSelected());

        return element;
    }

    /**
     * Selects every item whose tag equals tag, clears the rest and returns the last match, or null
     * if none. Example: a match at index 3 is swapped into index 1. The item moved to index 3 was
     * already visited and cleared, so the swap does not disturb the iteration.
     */
    public final GoodsLabelInfoItem selectByTag(String tag) {
        int nextIndex = 0;

        GoodsLabelInfoItem selectItem = null;
        Iterator<GoodsLabelInfoItem> iterator = this.getItems().iterator();

        while (true) {
            if (!iterator.hasNext()) {
                this.notifyDataChanged();
                return selectItem;
            }

            GoodsLabelInfoItem item = iterator.next();
            int index = nextIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (Intrinsics.areEqual(item.getTag(), tag)) {
                item.setSelected(true);
                // Move the matched tag to the second position.
                if (index > 1) {
                    Collections.swap(getItems(), 1, index);
                }
                selectItem = item;
            } else {
                item.setSelected(false);
            }
        }
    }

    public final void clearSelection() {
        Iterator<GoodsLabelInfoItem> iterator = this.getItems().iterator();

        while (iterator.hasNext()) {
            iterator.next().setSelected(false);
        }

        this.notifyDataChanged();
    }

    /**
     * Sets or removes the custom tag entry. An empty item list returns at once without a refresh.
     */
    public final void applyCustomTag(String tag) {
        Collection<GoodsLabelInfoItem> items = this.items2;
        if (items == null || items.isEmpty()) {
            return;
        }

        this.clearSelection();
        Iterator<GoodsLabelInfoItem> iterator = this.items2.iterator();

        // The custom tag entry is marked by Long.MIN_VALUE as its id.
        GoodsLabelInfoItem element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
        } while (element.getId() != Long.MIN_VALUE);

        GoodsLabelInfoItem customItem = element;
        // A non-empty tag reuses the custom entry if one exists, renaming and selecting it.
        // Otherwise a new selected entry is inserted at index 1; the list is known to be
        // non-empty, so that index is valid.
        if (tag != null && tag.length() != 0) {
            this.clearSelection();
            if (customItem != null) {
                customItem.setTag(tag);
                customItem.setSelected(true);
            } else {
                ArrayList<GoodsLabelInfoItem> list = this.items2;
                GoodsLabelInfoItem newItem = GoodsLabelInfoItem.Companion.createLabel(Long.MIN_VALUE, tag);
                newItem.setSelected(true);
                list.add(1, newItem);
            }

            this.notifyDataChanged();
        } else {
            // The removal is followed by a notifyDataChanged call so the view drops the custom
            // entry.
            this.items2.remove(customItem);
            this.notifyDataChanged();
        }
    }
}
