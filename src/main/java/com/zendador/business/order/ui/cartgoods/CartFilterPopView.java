/*
 * Shows a right-side drawer where the user edits the cart keyword filter, prefilled from the
 * filter it was given. Pressing the search button or the keyboard search action trims the input
 * and hands it to applyKeyword. applyKeyword writes it into that same filter object, reports
 * through the callback whether it differed, and closes the drawer. The clear button only empties
 * the field and leaves the drawer open. Companion.show builds and displays the popup.
 */
package com.zendador.business.order.ui.cartgoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zendador.business.order.data.CartGoodsFilter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.Objects;
import java.util.Optional;

import com.lxj.xpopup.XPopup;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import unnamed.LayoutIds8;
import kotlin.Pair;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.ResIds;
import kotlin.text.StringsKt;
import kotlin.Unit;

@SuppressLint("ViewConstructor")
public final class CartFilterPopView extends DrawerPopupView implements View.OnClickListener {
    /**
     * Mutated in place by applyKeyword, so the caller's instance already holds the new keyword
     * when the callback runs.
     */
    public final CartGoodsFilter filter;
    /**
     * Receives a pair of (keyword changed, filter); when null, the drawer just closes.
     */
    public final Function1<Pair<Boolean, CartGoodsFilter>, Unit> callback;

    public EditText inputEditText;

    public CartFilterPopView(
            Context context,
            CartGoodsFilter filter,
            Function1<? super Pair<Boolean, CartGoodsFilter>, Unit> callback
    ) {
        super(context);
        this.filter = filter;
        this.callback = (Function1<Pair<Boolean, CartGoodsFilter>, Unit>) callback;
    }

    @Override
    public void onCreate() {
        inputEditText = findViewById(ResIds.etInput);
        findViewById(ResIds.btnClear).setOnClickListener(this);
        findViewById(ResIds.btnSearch).setOnClickListener(this);

        CharSequence keyword = this.filter.getKeyword();
        // A null or empty keyword leaves the field untouched rather than setting empty text.
        if (keyword != null && (keyword.length() != 0)) {
            inputEditText.setText(filter.getKeyword());
        }

        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding whitespace is stripped, so "  shoes " becomes "shoes" before it is
                // compared with the stored keyword.
                String input = Optional.ofNullable(inputEditText.getText())
                        .map(Object::toString)
                        .map(text -> StringsKt.trim(text).toString())
                        .orElse(null);
                applyKeyword(input);
            }
            // Returns true for every editor action, marking it handled even when it is not the
            // search action.
            return true;
        });
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds8.cartFilterPop;
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        Integer id = Optional.ofNullable(v).map(View::getId).orElse(null);
        if (id != null && id == ResIds.btnClear) {
            // Clearing does not touch the filter; the keyword only changes on a later search.
            inputEditText.setText("");
            return;
        }
        if (id != null && id == ResIds.btnSearch) {
            String input = Optional.ofNullable(inputEditText.getText())
                    .map(Object::toString)
                    .map(text -> StringsKt.trim(text).toString())
                    .orElse(null);
            applyKeyword(input);
        }
    }

    public final void applyKeyword(String keyword) {
        // Objects.equals accepts null on either side, so an old null keyword against a submitted
        // "" counts as changed. Resubmitting the same text yields false but still calls back and
        // dismisses.
        boolean changed = !Objects.equals(keyword, filter.getKeyword());
        filter.setKeyword(keyword);
        if (callback != null) {
            callback.invoke(new Pair<>(changed, filter));
        }
        dismiss();
    }

    public static final class Companion {
        public final void show(
                Context context,
                CartGoodsFilter filter,
                Function1<? super Pair<Boolean, CartGoodsFilter>, Unit> callback
        ) {
            // Destroyed on dismiss, so each show builds a fresh view whose onCreate reads the
            // current filter keyword.
            new XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasStatusBarShadow(false)
                    .hasShadowBg(true)
                    .popupPosition(PopupPosition.Right)
                    .enableDrag(true)
                    .asCustom(new CartFilterPopView(context, filter, callback))
                    .show();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
}
