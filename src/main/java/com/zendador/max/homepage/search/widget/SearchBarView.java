/*
 * Search bar widget built from one inflated layout: a back icon, an editable field, a clear
 * button, a cancel text and a list-style icon, plus a shared tap area on the right. initView must
 * run before anything else, because it fills every view field, and each guarded access throws
 * UninitializedPropertyAccessException while its field is null. The clear button follows both the
 * text and the focus of the field. Text edits go to a TextChangeListener, and the keyboard search
 * action and the back, cancel and list-style taps each go to a listener the host sets.
 */
package com.zendador.max.homepage.search.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.widget.text.IconTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class SearchBarView extends ConstraintLayout {

    /**
     * Set only through setSearchEdit from initView; read through getSearchEdit, which throws
     * instead of returning null.
     */
    public AppCompatEditText searchEdit;
    public IconTextView backImageView;
    public TextView cancelTextView;
    public ImageView clearImageView;
    /**
     * Read when the right tap area is pressed while the cancel text is visible; if it is null,
     * that tap does nothing.
     */
    public View.OnClickListener cancelClickListener;
    public ImageView searchResultStyle;
    public View rightClickView;
    public MotionLayout motionLayout;
    /**
     * Called from the right tap area only when the cancel text is not visible and the list-style
     * icon is visible.
     */
    public ChangeListTypeListener changeListTypeListener;
    /**
     * Receives the full text after each edit; if it is null, no report is made.
     */
    public TextChangeListener textChangeListener;

    public interface ChangeListTypeListener {

        void onChangeListType();


    }

    public interface SearchListener {

        void onSearchClick(String keyword);


    }

    public interface TextChangeListener {

        void onTextChange(String text);


    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Default-argument constructor. Bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0, then the three-argument constructor runs initView.
     */
    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessors that the anonymous TextWatcher below uses to read fields of the enclosing
     * bar.
     */
    public static final ImageView access$getClearImageView$p(SearchBarView searchBarView) {
        return searchBarView.clearImageView;
    }

    public static final TextChangeListener access$getTextChangeListener$p(SearchBarView searchBarView) {
        return searchBarView.textChangeListener;
    }

    public final void initView() {
        // Inflating with this as root attaches the layout to the bar, so each lookup below
        // searches that layout.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds4.home_searchbar_item_layout, this);
        this.backImageView = (IconTextView) root.findViewById(ViewIds7.back_imageview);
        this.cancelTextView = (TextView) root.findViewById(ViewIds7.cancel_iconTextView);
        this.searchResultStyle = (ImageView) root.findViewById(ViewIds7.search_result_style);
        setSearchEdit((AppCompatEditText) root.findViewById(ViewIds7.search_text_edit));
        this.clearImageView = (ImageView) root.findViewById(ViewIds7.search_bar_clear);
        this.rightClickView = root.findViewById(ViewIds7.rightClickView);
        this.motionLayout = (MotionLayout) root.findViewById(ViewIds7.motionLayout);
        ImageView clearImageView2 = this.clearImageView;
        // A null lookup result throws here, rather than failing later with a NullPointerException.
        if (clearImageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearImageView");
            clearImageView2 = null;
        }
        // The clear button starts visible only if the bar already has
        // focus.
        clearImageView2.setVisibility(hasFocus() ? View.VISIBLE : View.GONE);
        ImageView imageView = this.clearImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearImageView");
            imageView = null;
        }
        imageView.setOnClickListener(v -> initView$lambda$1(this, v));
        getSearchEdit().setOnClickListener(v -> initView$lambda$2(this, v));
        // For the same edit, onTextChanged runs before afterTextChanged, so the empty-text check
        // wins. Deleting the last character first shows the clear button, because the field has
        // focus, and then hides it, because the text is now empty.
        getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CharSequence text = SearchBarView.this.getSearchEdit().getText();
                if (text == null || text.length() == 0) {
                    ImageView clearView = SearchBarView.access$getClearImageView$p(SearchBarView.this);
                    if (clearView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clearImageView");
                        clearView = null;
                    }
                    clearView.setVisibility(View.GONE);
                }
                TextChangeListener listener = SearchBarView.access$getTextChangeListener$p(SearchBarView.this);
                if (listener != null) {
                    String s;
                    // A null editable is reported as an empty string, so the listener never
                    // receives null.
                    if (editable == null || (s = editable.toString()) == null) {
                        s = "";
                    }
                    listener.onTextChange(s);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                View clearView = SearchBarView.access$getClearImageView$p(SearchBarView.this);
                if (clearView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clearImageView");
                    clearView = null;
                }
                clearView.setVisibility(SearchBarView.this.getSearchEdit().hasFocus() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // On a focus change, an empty field keeps the clear button hidden; otherwise the button
        // shows only while the field has focus.
        getSearchEdit().setOnFocusChangeListener((v, hasFocus) -> initView$lambda$3(this, v, hasFocus));
        View view = this.rightClickView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rightClickView");
            view = null;
        }
        view.setOnClickListener(v -> initView$lambda$8(this, v));
    }

    /**
     * Clearing the text fires the TextWatcher, which hides the clear button and reports an empty
     * string to the text listener.
     */
    public static final void initView$lambda$1(SearchBarView this$0, View view) {
        this$0.getSearchEdit().setText("");
    }

    public static final void initView$lambda$2(SearchBarView this$0, View view) {
        KeyboardUtils.INSTANCE.showKeyboard(this$0.getSearchEdit());
    }

    public static final void initView$lambda$3(SearchBarView this$0, View v, boolean hasFocus) {
        CharSequence text = this$0.getSearchEdit().getText();
        if (text == null || text.length() == 0) {
            ImageView imageView = this$0.clearImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clearImageView");
                imageView = null;
            }
            imageView.setVisibility(View.GONE);
            return;
        }
        ImageView imageView2 = this$0.clearImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clearImageView");
            imageView2 = null;
        }
        imageView2.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    /**
     * The right tap area serves two roles. If the cancel text is visible, the tap goes only to the
     * cancel listener, with the cancel text as its view, even when the list-style icon is also
     * visible. Only when the cancel text is not visible and the list-style icon is visible does
     * the list-type listener run.
     */
    public static final void initView$lambda$8(SearchBarView this$0, View view) {
        View view2 = null;
        View view3 = this$0.cancelTextView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelTextView");
            view3 = null;
        }
        if (view3.getVisibility() == View.VISIBLE) {
            View.OnClickListener onCancelClickListener = this$0.cancelClickListener;
            if (onCancelClickListener != null) {
                View view4 = this$0.cancelTextView;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cancelTextView");
                } else {
                    view2 = view4;
                }
                onCancelClickListener.onClick(view2);
                return;
            }
            return;
        }
        View view4 = this$0.searchResultStyle;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultStyle");
        } else {
            view2 = view4;
        }
        if (view2.getVisibility() == View.VISIBLE) {
            ChangeListTypeListener listTypeListener = this$0.changeListTypeListener;
            if (listTypeListener != null) {
                listTypeListener.onChangeListType();
            }
        }
    }

    public final AppCompatEditText getEditText() {
        return getSearchEdit();
    }

    public final AppCompatEditText getSearchEdit() {
        AppCompatEditText appCompatEditText = this.searchEdit;
        if (appCompatEditText != null) {
            return appCompatEditText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
        return null;
    }

    public final void setSearchEdit(AppCompatEditText appCompatEditText) {
        this.searchEdit = appCompatEditText;
    }

    public final String getText() {
        return String.valueOf(getSearchEdit().getText());
    }

    /**
     * Hiding uses GONE, so the cancel text gives up its space, and the right tap area then falls
     * through to the list-style check.
     */
    public final void setCancelBtnVisible(boolean visible) {
        View view = this.cancelTextView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelTextView");
            view = null;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the cursor to the end of the new text. setSelection has to follow setText, because the
     * index must fall within the text now in the field. A null text throws on length().
     */
    public final void setSearchText(String text, boolean requestFocus) {
        getSearchEdit().setText(text);
        getSearchEdit().setSelection(text.length());
        if (requestFocus) {
            showKeyboard();
        }
    }

    /**
     * Bit 2 of mask forces requestFocus to false, so a call with mask 2 never opens the keyboard,
     * whatever value it passes.
     */
    public static void setSearchText$default(SearchBarView searchBarView, String text, boolean requestFocus, int mask, Object marker) {
        searchBarView.setSearchText(text, (mask & 2) != 0 ? false : requestFocus);
    }

    public final void setOnBackClickListener(View.OnClickListener listener) {
        IconTextView iconTextView = this.backImageView;
        if (iconTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backImageView");
            iconTextView = null;
        }
        // The wrapper hands the back icon itself to the listener, whatever view the click reports.
        iconTextView.setOnClickListener(v -> setOnBackClickListener$lambda$9(listener, this, v));
    }

    public static final void setOnBackClickListener$lambda$9(View.OnClickListener listener, SearchBarView this$0, View it) {
        IconTextView iconTextView = this$0.backImageView;
        if (iconTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backImageView");
            iconTextView = null;
        }
        listener.onClick(iconTextView);
    }

    public final void setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    public final void setOnSearchClickListener(SearchListener listener) {
        // Replaces any earlier editor action listener on the field, so only the last search
        // listener set receives the search action.
        getSearchEdit().setOnEditorActionListener(new SearchEditorActionListener(listener, this));
    }

    public final void setOnChangeListTypeStyleListener(ChangeListTypeListener listener) {
        this.changeListTypeListener = listener;
    }

    public final void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public final void setHintText(String hint) {
        getSearchEdit().setHint(hint);
    }

    /**
     * This visibility decides whether the right tap area can trigger the list-type listener when
     * the cancel text is not visible.
     */
    public final void setListIconVisible(boolean visible) {
        View view = this.searchResultStyle;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultStyle");
            view = null;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setChangeListIcon(@DrawableRes int resId) {
        ImageView view = this.searchResultStyle;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultStyle");
            view = null;
        }
        view.setImageResource(resId);
    }

    /**
     * GONE removes the back icon from the layout rather than leaving an empty gap.
     */
    public final void setEnableBack(boolean enable) {
        IconTextView iconTextView = this.backImageView;
        if (iconTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backImageView");
            iconTextView = null;
        }
        iconTextView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the motion layout back to its start state.
     */
    public final void collapse() {
        MotionLayout motionLayout2 = this.motionLayout;
        if (motionLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("motionLayout");
            motionLayout2 = null;
        }
        motionLayout2.transitionToStart();
    }

    public final void showKeyboard() {
        KeyboardUtils.INSTANCE.showKeyboard(getSearchEdit());
    }
}
