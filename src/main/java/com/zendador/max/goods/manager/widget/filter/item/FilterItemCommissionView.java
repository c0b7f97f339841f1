/*
 * Provides a commission range filter with three preset checkboxes and two free-text bounds.
 * Checking a preset writes its range into the fields and unchecks the others, while unchecking it
 * clears the fields; either way the listener then receives getData's pair. Pressing done in either
 * field hides the keyboard and reports the same way. getData is not a plain read: it parses both
 * fields as Long, orders them, logs unparseable input and writes the result back through
 * restoreRange, which also re-checks any matching preset.
 */
package com.zendador.max.goods.manager.widget.filter.item;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zendador.max.goods.databinding.GoodsLayoutFilterItemCommissionViewBinding;
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterCommerceDrawerPopup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GoodsManageLogger;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewTouchKt;

public final class FilterItemCommissionView extends FilterItemBaseView<Pair<? extends String, ? extends String>> {
    /**
     * Optional; when null, preset clicks and done actions still update the fields but report
     * nothing.
     */
    public ShowcaseFilterCommerceDrawerPopup.RangeListener onRangeListener;
    public final GoodsLayoutFilterItemCommissionViewBinding binding;
    /**
     * Holds cbLow, cbMiddle and cbHigh in that order; uncheckOthers and reset walk this list.
     */
    public final ArrayList<CheckBox> checkBoxes;

    /**
     * Bit 2 of mask swaps attributeSet for null and bit 4 swaps defStyleAttr for 0.
     */
    public FilterItemCommissionView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final void onLowClick(GoodsLayoutFilterItemCommissionViewBinding binding, FilterItemCommissionView view,
            View clicked) {
        // The click listener runs after the CheckBox has toggled, so isChecked is its new state.
        // Checking gives the listener ("0", "20"), because getData reads the text just written.
        if (binding.cbLow.isChecked()) {
            view.setRangeText(0, 20);
            view.uncheckOthers(binding.cbLow, view.checkBoxes);
        } else {
            view.clearInput();
        }
        ShowcaseFilterCommerceDrawerPopup.RangeListener listener = view.onRangeListener;
        if (listener != null) {
            listener.onRangeChanged(view.getData().getFirst(), view.getData().getSecond());
        }
    }

    public static final void onMiddleClick(GoodsLayoutFilterItemCommissionViewBinding binding, FilterItemCommissionView view,
            View clicked) {
        if (binding.cbMiddle.isChecked()) {
            view.setRangeText(20, 100);
            view.uncheckOthers(binding.cbMiddle, view.checkBoxes);
        } else {
            view.clearInput();
        }
        ShowcaseFilterCommerceDrawerPopup.RangeListener listener = view.onRangeListener;
        if (listener != null) {
            listener.onRangeChanged(view.getData().getFirst(), view.getData().getSecond());
        }
    }

    public static final void onHighClick(GoodsLayoutFilterItemCommissionViewBinding binding, FilterItemCommissionView view,
            View clicked) {
        if (binding.cbHigh.isChecked()) {
            // getInputText reads the "-" end as empty, so the listener receives ("100", null), and
            // the write-back in getData leaves the end field blank.
            view.setRangeText(100, -1);
            view.uncheckOthers(binding.cbHigh, view.checkBoxes);
        } else {
            view.clearInput();
        }
        ShowcaseFilterCommerceDrawerPopup.RangeListener listener = view.onRangeListener;
        if (listener != null) {
            listener.onRangeChanged(view.getData().getFirst(), view.getData().getSecond());
        }
    }

    public static final boolean onStartEditorAction(FilterItemCommissionView view, TextView textView, int actionId,
            KeyEvent event) {
        // Only the done action hides the keyboard and reports; the handler returns true for every
        // action, so other IME actions are consumed too.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewTouchKt.hideKeyboard(textView);
            ShowcaseFilterCommerceDrawerPopup.RangeListener listener = view.onRangeListener;
            if (listener != null) {
                listener.onRangeChanged(view.getData().getFirst(), view.getData().getSecond());
            }
        }
        return true;
    }

    public static final boolean onEndEditorAction(FilterItemCommissionView view, TextView textView, int actionId,
            KeyEvent event) {
        // Mirrors onStartEditorAction for the end field.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewTouchKt.hideKeyboard(textView);
            ShowcaseFilterCommerceDrawerPopup.RangeListener listener = view.onRangeListener;
            if (listener != null) {
                listener.onRangeChanged(view.getData().getFirst(), view.getData().getSecond());
            }
        }
        return true;
    }

    /**
     * Keeps at most one preset checked; the clicked button itself is skipped by equality, so its
     * new state is left alone.
     */
    public final void uncheckOthers(CompoundButton button, ArrayList<CheckBox> list) {
        for (CheckBox box : list) {
            if (!Intrinsics.areEqual(box, button)) {
                box.setChecked(false);
            }
        }
    }

    public void clearInput() {
        binding.etStart.setText("");
        binding.etEnd.setText("");
    }

    /**
     * Clears everything first, then picks at most one preset from the parsed bounds. A start below
     * 20 with end 20 checks low, exactly 20 to 100 checks middle, and a start of 100 or more
     * checks high whatever the end. For example (20, 20) checks none and (150, null) checks high.
     */
    public void restoreRange(Pair<String, String> range) {
        reset();
        String start = range.getFirst();
        String end = range.getSecond();
        boolean unlimited = false;
        if (end != null) {
            Integer parsedEnd = StringsKt.toIntOrNull(end);
            // Integer.MAX_VALUE stands for an open upper bound
            if (parsedEnd != null && parsedEnd.intValue() == Integer.MAX_VALUE) {
                unlimited = true;
            }
        }
        if (unlimited) {
            end = "-";
        }
        Integer endValue = null;
        Integer startValue;
        // Parsed as Int, unlike getData's Long, so a bound beyond the Int range keeps its text but
        // checks no preset.
        if (start != null) {
            startValue = StringsKt.toIntOrNull(start);
        } else {
            startValue = null;
        }
        if (end != null) {
            endValue = StringsKt.toIntOrNull(end);
        }
        if (startValue != null) {
            if (startValue.intValue() < 20 && endValue != null && endValue.intValue() == 20) {
                binding.cbLow.setChecked(true);
            } else if (startValue.intValue() == 20 && endValue != null && endValue.intValue() == 100) {
                binding.cbMiddle.setChecked(true);
            } else if (startValue.intValue() >= 100) {
                binding.cbHigh.setChecked(true);
            }
        }
        binding.etStart.setText(start);
        binding.etEnd.setText(end);
    }

    /**
     * Returns null for an empty field or a lone "-", so the high preset's open end counts as no
     * upper bound.
     */
    public final String getInputText(EditText text) {
        return !TextUtils.isEmpty(text.getText().toString()) && !Intrinsics.areEqual(text.getText().toString(), "-")
                ? text.getText().toString() : null;
    }

    public void reset() {
        Iterator<CheckBox> iterator = checkBoxes.iterator();
        while (iterator.hasNext()) {
            iterator.next().setChecked(false);
        }
        clearInput();
    }

    // An end of -1 is shown as "-" (no upper bound)
    public final void setRangeText(int startPrice, int endPrice) {
        binding.etStart.setText(String.valueOf(startPrice));
        Object end = endPrice == -1 ? "-" : Integer.valueOf(endPrice);
        binding.etEnd.setText(String.valueOf(end));
    }

    public final GoodsLayoutFilterItemCommissionViewBinding getBinding() {
        return binding;
    }

    public final ShowcaseFilterCommerceDrawerPopup.RangeListener getOnRangeListener() {
        return onRangeListener;
    }

    public final void setOnRangeListener(ShowcaseFilterCommerceDrawerPopup.RangeListener listener) {
        onRangeListener = listener;
    }

    public FilterItemCommissionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        GoodsLayoutFilterItemCommissionViewBinding viewBinding = GoodsLayoutFilterItemCommissionViewBinding.inflate(
                LayoutInflater.from(context), this, true);
        binding = viewBinding;
        checkBoxes = CollectionsKt.arrayListOf(new CheckBox[]{binding.cbLow, binding.cbMiddle, binding.cbHigh});
        binding.cbLow.setOnClickListener(clicked -> onLowClick(viewBinding, this, clicked));
        binding.cbMiddle.setOnClickListener(clicked -> onMiddleClick(viewBinding, this, clicked));
        binding.cbHigh.setOnClickListener(clicked -> onHighClick(viewBinding, this, clicked));
        binding.etStart.setOnEditorActionListener((textView, actionId, event) -> onStartEditorAction(this, textView, actionId, event));
        binding.etEnd.setOnEditorActionListener((textView, actionId, event) -> onEndEditorAction(this, textView, actionId, event));
    }

    @Override
    public Pair<String, String> getData() {
        String startText = getInputText(binding.etStart);
        Long start;
        if (startText != null) {
            start = StringsKt.toLongOrNull(startText);
        } else {
            start = null;
        }
        String endText = getInputText(binding.etEnd);
        Long end;
        if (endText != null) {
            end = StringsKt.toLongOrNull(endText);
        } else {
            end = null;
        }
        // Reversed bounds are swapped, e.g. start "50" and end "10" yield ("10", "50").
        if (start != null && end != null && start > end) {
            Long swap = end;
            end = start;
            start = swap;
        }
        // && binds tighter than ||, so a log is written when either field holds text that did not
        // parse as a Long, such as "abc"; that bound then comes back as null and is cleared by
        // restoreRange.
        if (getInputText(binding.etStart) != null && start == null || getInputText(binding.etEnd) != null && end == null) {
            String from;
            String to;
            GoodsManageLogger.logWithThrowableDefault(GoodsManageLogger.INSTANCE,
                    "\u5546\u54c1\u7ba1\u7406\uff1a\u7b5b\u9009\u4f63\u91d1\u533a\u95f4\u8f93\u5165\u5f02\u5e38", null,
                    MapsKt.mapOf(new Pair<>("from", (from = getInputText(binding.etStart)) == null ? "" : from),
                    new Pair<>("to", (to = getInputText(binding.etEnd)) != null ? to : "")), 2, null);
        }
        // Writing the normalized pair back keeps the fields and presets in step with what is
        // returned; callers read getData once for each half of a report, so this pass runs each
        // time.
        Pair range = new Pair<>(start != null ? start.toString() : null, end != null ? end.toString() : null);
        restoreRange(range);
        return range;
    }

    /**
     * Passes mask 4, so defStyleAttr becomes 0 while attributeSet is kept.
     */
    public FilterItemCommissionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
