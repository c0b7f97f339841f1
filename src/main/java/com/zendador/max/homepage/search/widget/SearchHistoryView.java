/*
 * Shows a titled block of search-history words laid out as wrapping chips, with an optional title
 * icon and an optional delete button. The constructor inflates the layout and connects a
 * row-wrapping flexbox list to a HistoryItemAdapter. Callers then set words, listeners and
 * visibility through the setters, which forward directly to that adapter or to the child views.
 * clampHeight reads the list's laid-out height, so it only has an effect after a layout pass.
 */
package com.zendador.max.homepage.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zendador.max.homepage.search.sug.adapter.HistoryItemAdapter;
import com.zendador.max.homepage.search.sug.data.LabelWord;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class SearchHistoryView extends FrameLayout {

    public RecyclerView containerView;
    public ImageView deleteImageView;
    public TextView titleTextView;
    public ImageView titleImageView;
    public HistoryItemAdapter adapter;

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SearchHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {

        // Inflating with this as the parent attaches the layout to this frame, so root is this
        // view itself; calling initView a second time would add another copy of the layout.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds4.homepage_search_suggest_history, this);
        deleteImageView = root.findViewById(ViewIds7.iv_delete);
        titleTextView = root.findViewById(ViewIds7.tv_title);
        titleImageView = root.findViewById(ViewIds7.iv_title);
        containerView = root.findViewById(ViewIds7.container);

        // Vertical scrolling is turned off so the history list never scrolls inside its own
        // bounds; extra rows of chips are only cut off by the height that clampHeight sets.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(2);
        containerView.setLayoutManager(flexboxLayoutManager);

        adapter = new HistoryItemAdapter();
        containerView.setAdapter(adapter);
    }

    public void setTitle(String text) {
        titleTextView.setText(text);
    }

    public void setHistoryData(List<LabelWord> words) {
        adapter.updateWords(words);
    }

    public void setOnItemClickListener(HistoryItemAdapter.ItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setOnClearClickListener(OnClickListener listener) {
        deleteImageView.setOnClickListener(listener);
    }

    public void setEnableDelete(boolean enable) {
        deleteImageView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Every call makes the icon visible, and nothing in this class hides it again, so once set it
     * stays shown with the last resource passed.
     */
    public void setTitleIcon(@DrawableRes int resId) {
        titleImageView.setVisibility(VISIBLE);
        titleImageView.setImageResource(resId);
    }

    //历史记录最多92dp
    public void clampHeight() {
        // getHeight is 0 before the first layout, so an early call leaves the height unchanged; at
        // exactly dp(92) the height is set to the value it already has.
        if (containerView.getHeight() >= DensityUtils.dp(92)) {
            ViewGroup.LayoutParams lp = containerView.getLayoutParams();
            lp.height = DensityUtils.dp(92);
            containerView.setLayoutParams(lp);
        }
    }
}
