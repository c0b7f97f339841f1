package com.zendador.max.msg.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgItemTypeActBinding;
import com.zendador.max.msg.databinding.MsgItemTypeAftersaleBinding;
import com.zendador.max.msg.databinding.MsgItemTypeOrderBinding;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import unnamed.ImageLoader2;
import unnamed.ItemViewInflater;
import unnamed.LayoutRes3;
import kotlin.text.StringsKt;

public final class SysMsgAdapter extends BaseProviderMultiAdapter implements LoadMoreModule {
    /**
     * Milliseconds: 300000 ms = 5 minutes. Neighbouring rows closer than this share one visible
     * time header.
     */
    public long timeThreshold = 300000; // 5分钟聚合

    public SysMsgAdapter() {
        super(null);
        // Each provider's itemViewType must match a value returned by getItemType: order 0,
        // after-sale 1, act 2.
        addItemProvider(new OrderMsgProvider());
        addItemProvider(new AfterSaleMsgProvider());
        addItemProvider(new ActMsgProvider());
    }

    @Override
    public int getItemType(List data, int position) {
        NoticeListDTO item = (NoticeListDTO) data.get(position);
        int type = item.getType();

        // Order of checks matters: a type found in several sets takes the first match, with
        // big-picture cards winning over order and text cards.
        if (NoticeListDTO.NoticeTypeSets.getBigPicTypes().contains(type)) {
            return 2; // 大图卡片
        } else if (NoticeListDTO.NoticeTypeSets.getOrderTypes().contains(type)) {
            return 0; // 订单卡片
        } else if (NoticeListDTO.NoticeTypeSets.getTextTypes().contains(type)) {
            return 1; // 售后卡片
        } else {
            // Types in none of the sets fall back to the after-sale card (1), so every type gets a
            // provider.
            return 1; // 默认使用售后卡片
        }
    }

    // region 订单类卡片provider
    public final class OrderMsgProvider extends BaseItemProvider<NoticeListDTO> {
        public final int layoutId = LayoutRes3.msg_item_type_order;

        public int itemViewType = 0;

        public OrderMsgProvider() {
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        @Override
        public int getItemViewType() {
            return itemViewType;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemViewInflater.inflate(parent, getLayoutId()));
        }

        @Override
        public void convert(BaseViewHolder holder, NoticeListDTO item) {
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(item);
            }
        }

        public final class ViewHolder extends BaseViewHolder {
            public MsgItemTypeOrderBinding binding;

            public ViewHolder(View view) {
                super(view);
                binding = MsgItemTypeOrderBinding.bind(view);
            }

            public final void bind(NoticeListDTO item) {
                binding.actionText.setText(item.getTitle());
                // Empty string is passed when extMap or its picture is missing, so the loader
                // never receives null here.
                ImageLoader2.DefaultImpls.loadResource$default(binding.imageView, item.getExtMap() == null || item.getExtMap().getItemPic() == null ? "" : item.getExtMap().getItemPic(), 0, 0, null, false, 30, null);
                binding.titleText.setText(item.getExtMap() == null || item.getExtMap().getItemTitle() == null ? "" : item.getExtMap().getItemTitle());
                binding.subtitleText.setText(item.getExtMap() == null || item.getExtMap().getOrderNo() == null ? "" : item.getExtMap().getOrderNo());
                // The placeholder is shown only when state is exactly 0.
                binding.divider.setVisibility(item.getState() == 0 ? View.VISIBLE : View.GONE);
                String itemCountStr = item.getExtMap() != null ? item.getExtMap().getItemCountStr() : null;
                // Content text is set only for a non-blank count; otherwise the view is
                // cleared.
                if (itemCountStr != null && !StringsKt.isBlank(itemCountStr)) {
                    binding.statusTitle.setText(item.getExtMap() == null ? "" : item.getExtMap().getItemCountStr());
                } else {
                    binding.statusTitle.setText("");
                }

                // The time header is hidden when the previous row is within timeThreshold.
                // Example: createdAt 1000000 and previous 1200000 differ by 200000 < 300000, so
                // the header is hidden. Position 0 always shows it, and the previous-row lookup
                // never runs at position 0. Math.abs makes the check work for either sort order.
                if (getAbsoluteAdapterPosition() != 0
                        && Math.abs(item.getCreatedAt() - ((NoticeListDTO) SysMsgAdapter.this.getItem(getAbsoluteAdapterPosition() - 1)).getCreatedAt())
                        < SysMsgAdapter.getTimeThreshold(SysMsgAdapter.this)) {
                    binding.timeView.setVisibility(View.GONE);
                } else {
                    binding.timeView.setVisibility(View.VISIBLE);
                    binding.timeView.setData(item.getCreatedAtStr() == null ? "" : item.getCreatedAtStr());
                }
            }
        }
    }

    // endregion

    // region 售后卡片provider
    public final class AfterSaleMsgProvider extends BaseItemProvider<NoticeListDTO> {
        public final int layoutId = LayoutRes3.msg_item_type_aftersale;

        public final int itemViewType = 1;

        public AfterSaleMsgProvider() {
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        @Override
        public int getItemViewType() {
            return itemViewType;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemViewInflater.inflate(parent, getLayoutId()));
        }

        @Override
        public void convert(BaseViewHolder holder, NoticeListDTO item) {
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(item);
            }
        }

        public final class ViewHolder extends BaseViewHolder {
            public MsgItemTypeAftersaleBinding binding;

            public ViewHolder(View view) {
                super(view);
                binding = MsgItemTypeAftersaleBinding.bind(view);
            }

            public final void bind(NoticeListDTO item) {
                // The whole item goes to the custom view, which fills its own fields.
                binding.nomalItemView.setData(item);

                // Same grouping rule as the order card: hide the time within timeThreshold of the
                // previous row.
                if (getAbsoluteAdapterPosition() != 0
                        && Math.abs(item.getCreatedAt() - ((NoticeListDTO) SysMsgAdapter.this.getItem(getAbsoluteAdapterPosition() - 1)).getCreatedAt())
                        < SysMsgAdapter.getTimeThreshold(SysMsgAdapter.this)) {
                    binding.timeView.setVisibility(View.GONE);
                } else {
                    binding.timeView.setVisibility(View.VISIBLE);
                    binding.timeView.setData(item.getCreatedAtStr() == null ? "" : item.getCreatedAtStr());
                }
            }
        }
    }

    public final class ActMsgProvider extends BaseItemProvider<NoticeListDTO> {
        public final int layoutId = LayoutRes3.msg_item_type_act;

        public final int itemViewType = 2;

        public ActMsgProvider() {
        }

        @Override
        public int getLayoutId() {
            return layoutId;
        }

        @Override
        public int getItemViewType() {
            return itemViewType;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(ItemViewInflater.inflate(parent, getLayoutId()));
        }

        @Override
        public void convert(BaseViewHolder holder, NoticeListDTO item) {
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).bind(item);
            }
        }

        public final class ViewHolder extends BaseViewHolder {
            public MsgItemTypeActBinding binding;

            public ViewHolder(View view) {
                super(view);
                binding = MsgItemTypeActBinding.bind(view);
            }

            public final void bind(NoticeListDTO item) {
                // The avatar is shown only for a non-null, non-blank image URI; the loader is
                // still called either way.
                binding.ivIcon.setVisibility(item.getImageUri() != null && !StringsKt.isBlank(item.getImageUri()) ? View.VISIBLE : View.GONE);
                ImageLoader2.DefaultImpls.loadResource$default(binding.ivIcon, item.getImageUri(), 0, 0, null, false, 30, null);
                binding.tvTitle.setText(item.getTitle());
                binding.tvContent.setText(item.getMessage());
                // Same time-grouping rule as the other cards, using the item directly above
                // regardless of its card type.
                if (getAbsoluteAdapterPosition() != 0
                        && Math.abs(item.getCreatedAt() - ((NoticeListDTO) SysMsgAdapter.this.getItem(getAbsoluteAdapterPosition() - 1)).getCreatedAt())
                        < SysMsgAdapter.getTimeThreshold(SysMsgAdapter.this)) {
                    binding.tvTime.setVisibility(View.GONE);
                } else {
                    binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setData(item.getCreatedAtStr() == null ? "" : item.getCreatedAtStr());
                }
                // The title view is shown only when a non-blank link URI exists.
                binding.tvLeftText.setVisibility(item.getLinkUri() != null && !StringsKt.isBlank(item.getLinkUri()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    // endregion

    public static final long getTimeThreshold(SysMsgAdapter adapter) {
        // Static accessor for timeThreshold, used by all three providers so they share one
        // threshold value.
        return adapter.timeThreshold;
    }
}
