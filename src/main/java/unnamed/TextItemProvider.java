/*
 * Binds list items of view type 2 to the text layout by writing a HeaderVo's text into the text
 * view. For any other data type, or null, it sets the text to null instead of throwing.
 */
package unnamed;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class TextItemProvider extends BaseAdapter2<Object> {
    @Override
    public int getLayoutId() {
        return LayoutIds6.itemTextLayout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object data) {
        HeaderVo item = data instanceof HeaderVo ? (HeaderVo) data : null;
        baseViewHolder.setText(ViewIds3.textView, item != null ? item.getText() : null);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
