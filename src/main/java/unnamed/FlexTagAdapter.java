/*
 * Tag adapter that shows string items in a FlexboxLayout. It sizes each item so that at most three
 * fit per row, and builds each item as a checkable TagFilterItem titled with its string.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.goods.manager.widget.filter.tagitem.TagFilterItem;

import java.util.List;

public final class FlexTagAdapter extends TagAdapter<String> {
    public final FlexboxLayout layout;

    public FlexTagAdapter(List<String> data, FlexboxLayout layout) {
        super(data);
        this.layout = layout;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // 动态计算宽度，spanCount控制，max 3,
        int offset = Math.min(Math.max(getItems().size() - 1, 0), 2);
        // offset is the number of gaps between columns (0 to 2) and spanCount is the number of
        // columns (1 to 3). For example, with 5 items, a 344-pixel-wide container and dp(8) giving
        // 16 pixels, itemWidth = (344 - 2*16) / 3 = 104.
        int spanCount = Math.min(Math.max(getItems().size(), 1), 3);
        int margin = DensityUtils.dp(8);
        // Relies on the container already being measured, because getMeasuredWidth feeds the width
        // directly.
        int itemWidth = (layout.getMeasuredWidth() - offset * margin) / spanCount;
        String builder = "itemWidth:" + itemWidth + ",container's width:" + layout.getMeasuredWidth();
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(layout.getLayoutParams());
        params.width = itemWidth;
        params.bottomMargin = DensityUtils.dp(12);
        return params;
    }

    /**
     * Any selection change refreshes all items through notifyDataChanged; position is not used.
     */
    public final void onSelectionChanged(int position) {
        this.notifyDataChanged();
    }

    @Override
    public View createItemView(FlexboxLayout flexboxLayout, int position, String item) {
        TagFilterItem tag = new TagFilterItem(flexboxLayout.getContext(), null, 0, 6, null);
        tag.setTitle(item);
        tag.setShowCheckedTag(true);
        return tag;
    }
}
