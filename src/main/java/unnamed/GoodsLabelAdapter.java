/*
 * Turns label items into tag views for a FlexboxLayout through the TagAdapter base class. Each tag
 * is a fixed 32dp high, with 12dp right and bottom gaps, and is capped at the screen width minus
 * 32dp, so a long label cannot overflow the row. The title text pairs the label with its goods
 * count, and labels whose canDelete is 0 are first passed through a separate format.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.poster.ui.adapter.PickGoodsSearchTagItem;

import java.util.ArrayList;

public final class GoodsLabelAdapter extends TagAdapter<GoodsLabelInfoItem> {
    /**
     * The same list object passed to the base constructor, kept here for position lookups.
     */
    public final ArrayList<GoodsLabelInfoItem> items3;

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, CommonExtKt.getDp(32));
        params.rightMargin = CommonExtKt.getDp(12);
        params.bottomMargin = CommonExtKt.getDp(12);
        // For example, on a screen 1080px wide at density 3 the cap is 1080 - 96 = 984px.
        params.setMaxWidth(DeviceUtils.getScreenWidth() - CommonExtKt.getDp(32));
        return params;
    }

    @Override
    public View getView(FlexboxLayout parent, int position, GoodsLabelInfoItem itemData) {
        // A new view is built on every call; none are reused.
        PickGoodsSearchTagItem item = new PickGoodsSearchTagItem(parent.getContext(), null, 0, 6, null);
        String tagString;
        // canDelete 0 wraps the tag in defaultTagFormat before the count is added; any other value
        // uses the raw tag.
        if (itemData.getCanDelete() == 0) {
            tagString = CommonExtKt.getString(AppResourceIds.defaultTagFormat, itemData.getTag());
            item.setTitle(CommonExtKt.getString(AppResourceIds.tagCountFormat, tagString, itemData.getGoodsCount()));
        } else {
            item.setTitle(CommonExtKt.getString(AppResourceIds.tagCountFormat, itemData.getTag(), itemData.getGoodsCount()));
        }

        return item;
    }


    public GoodsLabelAdapter(ArrayList<GoodsLabelInfoItem> items) {
        super(items);
        this.items3 = items;
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the list.
     */
    public final GoodsLabelInfoItem getItem(int position) {
        return this.items3.get(position);
    }
}
