/*
 * Rows whose view type is the OWN channel number use this provider's layout. Binding is borrowed
 * from a private OwnGoodsListAdapter that is only ever asked to convert, never given a list.
 */
package unnamed;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsInfoItem;
import com.zendador.max.goods.manager.ui.adapter.OwnGoodsListAdapter;

/**
 * The goods manage search's row of the shop's own goods (the OWN view type): the own goods list's
 * row, bound as that list binds it.
 */
public final class GoodsSearchChannelItemProvider extends BaseItemProvider<GoodsInfoItem> {
    public final boolean hasOperation;
    private final OwnGoodsListAdapter rows = new OwnGoodsListAdapter();

    public GoodsSearchChannelItemProvider(boolean hasOperation) {
        this.hasOperation = hasOperation;
    }

    @Override
    public int getItemViewType() {
        return GoodsChannelType.OWN.getType();
    }

    @Override
    public int getLayoutId() {
        return ViewIds.goods_item_goods_own;
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsInfoItem item) {
        // Each bind wraps the row's view in a new OwnGoodsSellVH, an inner class of that adapter,
        // hence rows.new.
        rows.convert(rows.new OwnGoodsSellVH(holder.itemView), item);
    }
}
