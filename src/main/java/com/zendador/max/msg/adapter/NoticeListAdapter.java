package com.zendador.max.msg.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.msg.api.vo.ExtMap;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgItemNoticeListBinding;
import com.youzan.yzimg.YzImgView;

import java.util.List;

import unnamed.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutRes3;
import unnamed.MsgType;

/**
 * Row adapter for the notice list; each row shows one notice with its unread badge, icon, time and
 * a content line chosen by message type.
 */
public final class NoticeListAdapter extends BaseQuickAdapter<NoticeListDTO, NoticeListAdapter.ViewHolder> {
    public NoticeListAdapter() {
        super(LayoutRes3.msg_item_notice_list, null);
    }

    @Override
    public void convert(ViewHolder holder, NoticeListDTO item, List<? extends Object> payloads) {
        holder.bindData(item, payloads);
    }

    @Override
    public void convert(ViewHolder viewHolder, NoticeListDTO noticeListDTO) {
        ViewHolder.render(viewHolder, noticeListDTO, null, 2, null);
    }

    public final class ViewHolder extends BaseViewHolder {
        public final MsgItemNoticeListBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = MsgItemNoticeListBinding.bind(view);
        }

        // 默认参数桥接：mask 第 2 位置位时 payloads 取默认值 null
        public static void render(ViewHolder holder, NoticeListDTO item, List payloads, int mask, Object marker) {
            // Bit 2 of mask selects the default, so a full rebind with null payloads is forced
            // regardless of the list passed.
            holder.bindData(item, (mask & 2) != 0 ? null : payloads);
        }

        public final void bindData(NoticeListDTO item, List<? extends Object> payloads) {
            // Null or empty payloads mean a full rebind; otherwise only the parts named by
            // payloads are updated.
            if (payloads == null || payloads.isEmpty()) {
                // Order messages show the item title from extMap, falling back to an empty string
                // when extMap or the title is null; other types show the message text.
                if (item.getType() == MsgType.ORDER.getType()) {
                    ExtMap extMap = item.getExtMap();
                    binding.tvContent.setText(extMap == null || extMap.getItemTitle() == null ? "" : extMap.getItemTitle());
                } else {
                    binding.tvContent.setText(item.getMessage());
                }
                binding.tvLeftText.setText(item.getTitle());
                binding.tvRightText.setText(String.valueOf(item.getUnReadCount()));
                binding.tvTime.setText(item.getCreatedAtStr());
                YzImgView imageView = binding.ivIcon;
                ImageLoader2.DefaultImpls.loadResource$default(imageView, item.getIcon(), 0, 0, null, false, 30, null);
                // The badge is hidden when the unread count is zero or negative, so "0" is never
                // shown.
                binding.tvRightText.setVisibility(item.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
            } else {
                for (Object payload : payloads) {
                    if (payload instanceof String) {
                        // Partial update: only the badge visibility is recomputed; text, time and
                        // icon keep what the last full bind set. Unknown payloads are ignored.
                        if(Intrinsics.areEqual(payload, "refresh_badge")){
                           binding.tvRightText.setVisibility(item.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        }
    }
}
