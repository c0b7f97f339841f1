/*
 * A search bar widget that holds two alternative layouts, a city bar (type 0) and a search box
 * with a city action (type 1), and hands a non-empty keyword to a listener. updateMode chooses
 * which included layout is visible and switches between a tappable label and an editable field. It
 * also wires the keyboard search action through setupSearch. A search action goes through
 * triggerSearch, which posts searchTask to a main-looper Handler; notifySearch then reads the
 * input that matches the current type. The listener comes from setSearch or setOnSearchListener,
 * and updateMode must run before either input responds to the keyboard search key.
 */
package com.zendador.address.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zendador.address.databinding.AdIncludeCityBarBinding;
import com.zendador.address.databinding.AdIncludeSearchBinding;
import com.zendador.address.databinding.AdSearchViewBinding;
import com.zendador.address.ui.mine.CityActivity;
import com.zendador.address.ui.mine.SearchActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchView extends FrameLayout {

    static {
        new Companion(null);
    }

    /**
     * Inflated with attachToParent true, so the whole layout becomes the children of this
     * FrameLayout.
     */
    public final AdSearchViewBinding binding;

    /**
     * Chooses which input notifySearch reads: 0 reads the city bar input, and any other value
     * reads the search include input.
     */
    public int type;

    /**
     * May be null; a search then finishes without notifying anyone.
     */
    public Function1<? super String, Unit> search;

    /**
     * Bound to the main looper, so searchTask runs on the UI thread whichever thread calls
     * triggerSearch.
     */
    public final Handler handler;

    /**
     * A single reused Runnable, so removeCallbacks can find and cancel the instance that is
     * already posted.
     */
    public final Runnable searchTask;

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.binding = AdSearchViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.handler = new Handler(Looper.getMainLooper());
        this.searchTask = () -> notifySearch();
    }

    /**
     * Default-argument constructor: bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0; the two-argument constructor passes mask 4, which keeps attrs and uses
     * style 0.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Replaces any editor action listener set earlier on the field, because
     * setOnEditorActionListener keeps only one listener.
     */
    private final void setupSearch(EditText editText) {
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.triggerSearch();
            }
            // True is returned for every action, not only search, so the field consumes every
            // other IME action as well.
            return true;
        });
    }

    // Drops a still pending search before posting a new one
    public final void triggerSearch() {
        this.handler.removeCallbacks(this.searchTask);
        // Posting defers notifySearch to a later main-loop turn, so several triggers made before
        // it runs collapse into one search.
        this.handler.post(this.searchTask);
    }

    private final void notifySearch() {
        String keyword = this.type == 0 ? String.valueOf(this.binding.cityBarInclude.searchInput.getText()) : String.valueOf(this.binding.searchInclude.searchInput.getText());
        // Empty text stops here without calling the listener; text made only of spaces still
        // passes.
        if (keyword.length() == 0) {
            return;
        }
        // Copied to a local so the null check and the invoke both see the same listener.
        Function1<? super String, Unit> listener = this.search;
        if (listener != null) {
            listener.invoke(keyword);
        }
    }

    public final AdSearchViewBinding getBinding() {
        return this.binding;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public final Function1<String, Unit> getSearch() {
        return (Function1<String, Unit>) this.search;
    }

    public final void setSearch(Function1<? super String, Unit> listener) {
        this.search = listener;
    }

    /**
     * Has the same effect as setSearch; whichever of the two is called last wins.
     */
    public final void setOnSearchListener(Function1<? super String, Unit> listener) {
        this.search = listener;
    }

    /**
     * Binds the search include's action text; a later updateMode(1, ...) replaces this listener
     * with its own click listener that opens the city page.
     */
    public final void setOnCityClickListener(Function0<Unit> listener) {
        this.binding.searchInclude.actionText.setOnClickListener((v) -> {
            listener.invoke();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a search that is still posted, so the listener is not called after the view
        // leaves the window.
        this.handler.removeCallbacks(this.searchTask);
    }

    public final void setCityInfo(String cityName) {
        this.binding.searchInclude.actionText.setText(cityName);
    }

    /**
     * Type 0 shows the city bar and hides the search include, and type 1 does the reverse; any
     * other value only stores type. When isEditing is true the input is shown and the label is
     * hidden, and tapping the label opens SearchActivity with the current type.
     */
    public final void updateMode(int type, boolean isEditing) {
        this.type = type;
        if (type == 0) {
            AdIncludeCityBarBinding cityBar = this.binding.cityBarInclude;
            cityBar.getRoot().setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            cityBar.cityName.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            cityBar.cityName.setOnClickListener((v) -> {
                SearchActivity.Companion.openSearch(this.getContext(), 0);
            });
            cityBar.searchInput.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            setupSearch(cityBar.searchInput);
            this.binding.searchInclude.getRoot().setVisibility(View.GONE);
        } else if (type == 1) {
            AdIncludeSearchBinding searchInclude = this.binding.searchInclude;
            searchInclude.getRoot().setVisibility(View.VISIBLE);
            this.setVisibility(View.VISIBLE);
            searchInclude.hintText.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            searchInclude.hintText.setOnClickListener((v) -> {
                SearchActivity.Companion.openSearch(this.getContext(), 1);
            });
            searchInclude.searchInput.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            setupSearch(searchInclude.searchInput);
            searchInclude.actionText.setOnClickListener((v) -> {
                CityActivity.Companion.openCityPage(this.getContext());
            });
            this.binding.cityBarInclude.getRoot().setVisibility(View.GONE);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
