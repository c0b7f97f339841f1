/*
 * Adapter item for view type 1 that fills one text view with a HeaderVo's text, or sets it to null
 * for any other data.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TextItemProvider2 extends BaseAdapter2<Object> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.resIdU;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object data) {
        baseViewHolder.setText(ViewIds3.textViewId, (data instanceof HeaderVo) ? ((HeaderVo) data).getText() : null);
    }
}
