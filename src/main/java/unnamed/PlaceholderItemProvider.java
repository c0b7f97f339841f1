/*
 * An item provider for a list adapter that renders view type 2 with a placeholder layout and binds
 * no data, so the item shows only its static layout.
 */
package unnamed;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class PlaceholderItemProvider extends BaseItemProvider<Object> {
    @Override
    public int getLayoutId() {
        return CourseLayouts.itemPlaceholder;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
