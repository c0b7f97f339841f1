/*
 * Keyword-suggestion list view. It inflates its layout into itself and shows a vertical list
 * backed by a KeywordsSearchAdapter. setData feeds that adapter the input text to highlight and
 * the matching items from a KeywordsDTO. Row clicks go to the listener passed through
 * setOnItemClickListener.
 */
package com.zendador.max.homepage.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendador.max.homepage.databinding.HomeKeywordsSearchViewBinding;
import com.zendador.max.homepage.search.sug.adapter.KeywordsSearchAdapter;
import com.zendador.max.homepage.search.sug.data.KeywordsDTO;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeywordsSearchView extends ConstraintLayout {

    public final KeywordsSearchAdapter adapter;

    public final HomeKeywordsSearchViewBinding binding;

    public KeywordsSearchView(Context context, AttributeSet attributeSet, int attr) {
        super(context, attributeSet, attr);
        // attachToParent is true, so the inflated layout becomes this view's child.
        HomeKeywordsSearchViewBinding inflated = HomeKeywordsSearchViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflated;
        this.adapter = new KeywordsSearchAdapter();
        inflated.rvList.setLayoutManager(new LinearLayoutManager(context));
        inflated.rvList.setAdapter(this.adapter);
    }

    public KeywordsSearchView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final void setData(KeywordsDTO keywordsDTO) {
        // The highlight keyword is set before the list, so rows drawn for the new items use the
        // current input.
        this.adapter.setHighlightKeyword(keywordsDTO.getInputValue());
        this.adapter.setList(keywordsDTO.getItems());
    }

    public final void setOnItemClickListener(KeywordsSearchAdapter.OnKeywordClickListener listener) {
        this.adapter.setOnKeywordClickListener(listener);
    }

    public KeywordsSearchView(Context context, AttributeSet attributeSet, int attr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i drops attributeSet to null and bit 4 forces attr to 0. The two-argument
        // constructor passes 4, so it keeps its attributes and uses style 0.
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : attr);
    }
}
