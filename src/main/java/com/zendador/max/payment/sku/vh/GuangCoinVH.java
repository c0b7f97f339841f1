/*
 * Binds one coin-info row: the title, and either the usable coin count in highlight color or a
 * no-coin message in normal color.
 */
package com.zendador.max.payment.sku.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.payment.databinding.PayGuangCoinItemBinding;
import com.zendador.mobile.adapter.BindingViewHolder;

import java.util.HashMap;

import unnamed.ColorIds;
import unnamed.DensityUtils;
import unnamed.CoinInfo;
import unnamed.StringIds;

public final class GuangCoinVH extends BindingViewHolder<CoinInfo> {

    public GuangCoinVH(@NonNull ViewBinding binding) {
        super(binding);
        // The given binding must be a PayGuangCoinItemBinding, or this cast throws
        // ClassCastException.
        this.binding = (PayGuangCoinItemBinding) binding;
    }

    @Override
    public void onBind(Context context, CoinInfo guangCoinInfo, int pos, RecyclerView adapter, HashMap<String, Object> ext) {
        PayGuangCoinItemBinding binding = this.binding;
        binding.textView2.setText(guangCoinInfo.getTitle());
        Long maxUseGuangCoin = guangCoinInfo.getCount();
        long DEFAULT_MAX_USE_GUANG_COIN = 0L;
        // A null count is treated as 0. A count of 5 shows "5" highlighted, while null, 0 or any
        // negative count shows the no-coin string.
        long coinNum = (null != maxUseGuangCoin) ? maxUseGuangCoin : DEFAULT_MAX_USE_GUANG_COIN;

        // 可用
        if (coinNum > DEFAULT_MAX_USE_GUANG_COIN) {
            binding.textView1.setText(String.valueOf(coinNum));
            binding.textView1.setTextColor(DensityUtils.getColor(ColorIds.textHighlight));
        }
        // 不可用
        else {
            binding.textView1.setText(DensityUtils.getString(StringIds.noGuangCoin));
            binding.textView1.setTextColor(DensityUtils.getColor(ColorIds.textNormal));
        }
    }

    private final PayGuangCoinItemBinding binding;

    public GuangCoinVH(@NonNull ViewGroup parent) {
        // Inflates the row layout against parent without attaching it, so the RecyclerView can
        // attach it itself.
        this(PayGuangCoinItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
