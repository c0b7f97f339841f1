/*
 * A RecyclerView holder for one saved user poster. onBind fills in the title and loads the
 * thumbnail. It also wires two child views to the adapter's child click listener, each with its
 * own integer code: the badge sends code 0 with the poster id, and the icon sends code 1 with the
 * whole poster. A tap anywhere else on the item goes to the item click listener with the bound
 * item and its position.
 */
package com.zendador.max.goods.poster.ui.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.goods.databinding.GoodsItemUserPosterBinding;
import com.zendador.max.goods.poster.data.PosterToolsModel;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import unnamed.OnItemChildClickListener;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.ImageLoader2;
import unnamed.OnItemClickListener;

/**
 * 用户海报列表项对应的ViewHolder
 */
public final class UserPosterCardVH extends BindingViewHolder<PosterToolsModel.UserPoster> {

    public final GoodsItemUserPosterBinding posterBinding;

    public UserPosterCardVH(ViewBinding binding) {
        super(binding);
        // The cast only works for a GoodsItemUserPosterBinding, which the ViewGroup constructor
        // supplies.
        this.posterBinding = (GoodsItemUserPosterBinding) binding;

        // This is registered once in the constructor. The item and position are read when the tap
        // happens, not when the holder is created.
        this.itemView.setOnClickListener(v -> {
            OnItemClickListener clickListener = getItemClickListener();
            if (clickListener != null) {
                clickListener.onItemClick(getItem(), v, getItemPosition());
            }
        });
    }

    @Override
    public void onBind(Context context, PosterToolsModel.UserPoster dataSource, int position,
                          RecyclerView recyclerView, HashMap<String, Object> paramsMap) {

        // Every bind sets the title, placeholder and image, so a recycled holder never shows the
        // previous poster.
        posterBinding.posterText.setText(dataSource.getTitle());
        posterBinding.posterImage.setPlaceholderDrawable(DensityUtils.getDrawable(DividerDrawables.userPlaceholder));
        // 掩码 30：除图片地址外的参数均取默认值
        ImageLoader2.Companion.loadImage$default(posterBinding.posterImage, dataSource.getThumbnailImage(), 0, 0,
                null, false, 30, null);

        // Child listeners are replaced on every bind, so each lambda captures the poster currently
        // bound rather than an earlier one.
        posterBinding.posterBadge.setOnClickListener(v -> {
            OnItemChildClickListener clickListener = getChildClickListener();
            if (clickListener != null) {
                // Code 0 marks the badge, and its payload is only the poster id. Receivers must
                // check the code before they cast the second argument.
                clickListener.onItemChildClick(0, dataSource.getId(), v, getItemPosition());
            }
        });

        posterBinding.posterIcon.setOnClickListener(v -> {
            OnItemChildClickListener clickListener = getChildClickListener();
            if (clickListener != null) {
                // Code 1 marks the icon, and its payload is the whole UserPoster object.
                clickListener.onItemChildClick(1, dataSource, v, getItemPosition());
            }
        });
    }

    public UserPosterCardVH(ViewGroup parent) {
        this(GoodsItemUserPosterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
