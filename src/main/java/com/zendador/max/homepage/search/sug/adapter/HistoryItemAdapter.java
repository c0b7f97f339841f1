/*
 * Shows search-history words as a RecyclerView list, one SearchHistoryItemView row per LabelWord.
 * updateWords replaces the whole backing list and refreshes every row. onBindViewHolder fills in
 * the title, then picks one of two tag styles or hides the tag, based on the word's label type.
 * Row taps go through onWordClick to the listener given to setItemClickListener, if one is set.
 */
package com.zendador.max.homepage.search.sug.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendador.max.homepage.search.sug.data.LabelWord;
import com.zendador.max.homepage.search.widget.SearchHistoryItemView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.StringIds;
import unnamed.ViewIds7;

public final class HistoryItemAdapter extends RecyclerView.Adapter<HistoryItemAdapter.Companion.ItemViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; updateWords copies the caller's
     * words into it rather than keeping the caller's list.
     */
    public final ArrayList<LabelWord> words = new ArrayList<>();

    /**
     * May stay null; row taps are then ignored.
     */
    public ItemClickListener listener;

    static {
        new Companion(null);
    }

    /**
     * Runs on each row tap. It reports holder.itemView, which is the view the click listener is
     * attached to in onBindViewHolder, together with the word bound when that listener was set.
     */
    public static final void onWordClick(HistoryItemAdapter adapter, Companion.ItemViewHolder holder, LabelWord word, View it) {
        ItemClickListener itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            View view = holder.itemView;
            itemClickListener.onItemClick(view, word);
        }
    }

    @Override
    public Companion.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mask 6 (bits 2 and 4) makes the delegating constructor use a null AttributeSet and
        // style 0. The holder then looks up its title and tag views inside this row.
        return new Companion.ItemViewHolder(new SearchHistoryItemView(parent.getContext(), null, 0, 6, null));
    }

    @Override
    public void onBindViewHolder(Companion.ItemViewHolder itemViewHolder, int i) {
        // The click lambda below captures labelWord2, so each rebind installs a fresh listener for
        // the word now at this position.
        LabelWord labelWord2 = words.get(i);
        itemViewHolder.getTitleView().setText(labelWord2.getKeyword());
        itemViewHolder.itemView.setOnClickListener(view -> onWordClick(this, itemViewHolder, labelWord2, view));
        Integer labelType = labelWord2.getLabelType();
        itemViewHolder.getTagView().setVisibility(View.VISIBLE);
        // Label type 1 or 3 falls through to the default tag style at the end; type 2 takes the
        // second style; null or any other value hides the tag. For example, type 3 passes the
        // first check because it is not 1, then fails the second check, so control reaches the
        // default style.
        if (labelType == null || labelType.intValue() != 1) {
            if (labelType == null || labelType.intValue() != 3) {
                if (labelType == null || labelType.intValue() != 2) {
                    // Holders are recycled, so every branch must set the tag's
                    // full state, or a reused row would keep the previous word's tag.
                    itemViewHolder.getTagView().setVisibility(View.GONE);
                    // Left, top and bottom padding are kept as they are, and the right padding
                    // becomes 2 dp converted to pixels.
                    itemViewHolder.getTitleView().setPadding(itemViewHolder.getTitleView().getPaddingLeft(), itemViewHolder.getTitleView().getPaddingTop(), DensityUtils.dp2px(2), itemViewHolder.getTitleView().getPaddingBottom());
                    return;
                }
                itemViewHolder.getTagView().setBackground(DensityUtils.getDrawable(DrawableIds.history_tag_bg_type2));
                itemViewHolder.getTagView().setText(DensityUtils.getString(StringIds.history_tag_text_type2));
                itemViewHolder.getTagView().setTextColor(DensityUtils.getColor(ColorIds.history_tag_color_type2));
                return;
            }
        }
        itemViewHolder.getTagView().setBackground(DensityUtils.getDrawable(DrawableIds.history_tag_bg));
        itemViewHolder.getTagView().setText(DensityUtils.getString(StringIds.history_tag_text));
        itemViewHolder.getTagView().setTextColor(DensityUtils.getColor(ColorIds.history_tag_color));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;
            public final TextView tagView;

            public ItemViewHolder(View view) {
                super(view);
                this.titleView = (TextView) view.findViewById(ViewIds7.history_title);
                this.tagView = (TextView) view.findViewById(ViewIds7.history_tag);
            }

            public final TextView getTitleView() {
                return this.titleView;
            }

            public final TextView getTagView() {
                return this.tagView;
            }
        }
    }

    /**
     * Clears the list, then copies every given word into it, so later changes to the caller's list
     * don't reach the adapter. notifyDataSetChanged then rebinds every visible row.
     */
    public final void updateWords(List<LabelWord> words2) {
        this.words.clear();
        this.words.addAll(words2);
        notifyDataSetChanged();
    }

    public final void setItemClickListener(ItemClickListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getItemCount() {
        return this.words.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, LabelWord lw);
    }
}
