package com.zendador.max.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.widget.databinding.IgItemGoodsLabelListBinding;
import com.zendador.max.widget.databinding.IgViewGoodsLabelListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods card's labels, one small button each, in a row.
 */
public class GoodsLabelListView extends FrameLayout {
    private final IgViewGoodsLabelListBinding binding;
    private final LabelAdapter adapter = new LabelAdapter();

    public GoodsLabelListView(Context context) {
        this(context, null);
    }

    public GoodsLabelListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = IgViewGoodsLabelListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the labels. With no labels the view is hidden, unless showEmpty keeps its (empty)
     * place.
     */
    public void setLabels(@Nullable List<String> labels, boolean showEmpty) {
        adapter.setLabels(labels);
        boolean empty = labels == null || labels.isEmpty();
        setVisibility(empty && !showEmpty ? View.GONE : View.VISIBLE);
    }

    /** setLabels with showEmpty left out (bit 1 of mask) as false. */
    public static void setLabels$default(GoodsLabelListView view, List<String> labels, boolean showEmpty, int mask,
            Object marker) {
        view.setLabels(labels, (mask & 2) == 0 && showEmpty);
    }

    static final class LabelAdapter extends RecyclerView.Adapter<LabelHolder> {
        private final List<String> labels = new ArrayList<>();

        void setLabels(@Nullable List<String> labels) {
            this.labels.clear();
            if (labels != null) {
                this.labels.addAll(labels);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelHolder(IgItemGoodsLabelListBinding.inflateAndAttach(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
            holder.binding.button.setText(labels.get(position));
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }

    static final class LabelHolder extends RecyclerView.ViewHolder {
        final IgItemGoodsLabelListBinding binding;

        LabelHolder(IgItemGoodsLabelListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
