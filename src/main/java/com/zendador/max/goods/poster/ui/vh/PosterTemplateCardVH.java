/*
 * A RecyclerView holder that shows one poster template. onBind switches between two states. A
 * template with no code gets an empty label and only the container is shown. Any other template
 * shows its title and its loaded thumbnail and hides the container. A tap on the whole item passes
 * the bound item and its position to the adapter's item click listener.
 */
package com.zendador.max.goods.poster.ui.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.goods.databinding.GoodsItemPosterTemplateBinding;
import com.zendador.max.goods.poster.data.PosterToolsModel;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.ImageLoader2;
import unnamed.OnItemClickListener;

/**
 * 海报模板列表项对应的ViewHolder
 */
public final class PosterTemplateCardVH extends BindingViewHolder<PosterToolsModel.PosterTemplate> {

    public final GoodsItemPosterTemplateBinding templateBinding;

    public PosterTemplateCardVH(ViewBinding binding) {
        super(binding);
        // The cast only works for a GoodsItemPosterTemplateBinding, which the ViewGroup
        // constructor supplies; any other binding throws ClassCastException.
        this.templateBinding = (GoodsItemPosterTemplateBinding) binding;

        // This is registered once per holder. The listener, item and position are all looked up
        // when the tap happens, so the holder stays correct when it is rebound to other items.
        this.itemView.setOnClickListener(v -> {
            OnItemClickListener clickListener = getItemClickListener();
            if (clickListener != null) {
                clickListener.onItemClick(getItem(), v, getItemPosition());
            }
        });
    }

    @Override
    public void onBind(Context context, PosterToolsModel.PosterTemplate dataSource, int position,
                          RecyclerView recyclerView, HashMap<String, Object> paramsMap) {

        CharSequence templateCode = dataSource.getTemplateCode();
        // Holders are recycled, so each branch sets the text and both visibilities. Otherwise a
        // view could keep the state left by the previous template.
        if (templateCode == null || templateCode.length() == 0) {
            templateBinding.lotteryText.setText("");
            templateBinding.recommendImage.setVisibility(View.GONE);
            templateBinding.container.setVisibility(View.VISIBLE);
        } else {
            templateBinding.lotteryText.setText(dataSource.getTitle());
            // The placeholder is set before the load call for the thumbnail starts.
            templateBinding.recommendImage.setPlaceholderDrawable(DensityUtils.getDrawable(DividerDrawables.templatePlaceholder));
            // 掩码 30：除图片地址外的参数均取默认值
            ImageLoader2.Companion.loadImage$default(templateBinding.recommendImage, dataSource.getThumbnailImage(), 0, 0,
                    null, false, 30, null);
            templateBinding.recommendImage.setVisibility(View.VISIBLE);
            templateBinding.container.setVisibility(View.GONE);
        }
    }

    public PosterTemplateCardVH(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        this(GoodsItemPosterTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
