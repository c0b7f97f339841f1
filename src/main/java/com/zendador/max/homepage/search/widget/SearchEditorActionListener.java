/*
 * Turns the keyboard's search action on the bar's field into a call to the bar's SearchListener
 * with the field's current text.
 */
package com.zendador.max.homepage.search.widget;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchBarView searchBarView;

    public final SearchBarView.SearchListener searchListener;

    public SearchEditorActionListener(SearchBarView.SearchListener searchListener, SearchBarView searchBarView) {
        this.searchListener = searchListener;
        this.searchBarView = searchBarView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean result = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchBarView.SearchListener searchListener2 = this.searchListener;
            Editable text = this.searchBarView.getSearchEdit().getText();
            searchListener2.onSearchClick(String.valueOf(text));
            // After a search, the field stops taking focus.
            this.searchBarView.getSearchEdit().setFocusable(false);
            result = true;
        }
        // Returning true marks the search action as handled; every other action returns false and
        // is left to the default handling.
        return result;
    }
}
