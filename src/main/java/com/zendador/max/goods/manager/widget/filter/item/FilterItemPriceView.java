/*
 * Lets the user pick a price range from three preset check boxes or by typing a minimum and
 * maximum, and reports the result as text through a range listener. A tap on any preset and the
 * Done action in either field read the range through getData. getData parses both inputs, swaps
 * them if reversed, logs text that does not parse, and then writes the normalized range back
 * through restoreRange. restoreRange resets the view before checking the matching preset, so every
 * read also resyncs the check boxes with the fields. The text "-" marks an open upper bound and
 * reads back as null.
 */
package com.zendador.max.goods.manager.widget.filter.item;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import kotlin.text.StringsKt;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.goods.databinding.GoodsLayoutFilterItemPriceViewBinding;
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterCommerceDrawerPopup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GoodsManageLogger;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewTouchKt;

/**
 * 商品管理-价格范围筛选
 */
public final class FilterItemPriceView extends FilterItemBaseView<Pair<? extends Long, ? extends Long>> {

    /**
     * Receives min and max as decimal strings. Either one is null when its field is empty, shows
     * "-" or does not parse as a long.
     */
    @Nullable
    public ShowcaseFilterCommerceDrawerPopup.RangeListener rangeListener;

    public final ArrayList<CheckBox> checkBoxes;

    public final GoodsLayoutFilterItemPriceViewBinding binding;

    // Default-argument constructor: bits 2 and 4 of the mask select the defaults for attrs and defStyleAttr.
    public FilterItemPriceView(Context context,
                               AttributeSet attrs,
                               int defStyleAttr,
                               int defaultsMask,
                               DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public FilterItemPriceView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = GoodsLayoutFilterItemPriceViewBinding.inflate(
                inflater,
                this,
                true
        );

        // List order is second, first, third, matching the 0–50, 50–200 and 200+ presets. Only
        // uncheckOthers and reset use the list, and neither depends on the order.
        checkBoxes = CollectionsKt.arrayListOf(new CheckBox[]{
                binding.secondCheckBox,
                binding.firstCheckBox,
                binding.thirdCheckBox
        });

        FilterItemPriceView view = this;

        // A tap that checks this box fills in 0 and 50 and unchecks the other two. A tap that
        // unchecks it empties both fields, so the listener then gets null for both bounds. The
        // setChecked calls on the other boxes do not fire their click listeners, so no callbacks
        // chain.
        binding.secondCheckBox.setOnClickListener((v) -> {
            if (binding.secondCheckBox.isChecked()) {
                setRangeText(0, 50);
                uncheckOthers(binding.secondCheckBox, checkBoxes);
            } else {
                clearInputs();
            }

            if (rangeListener != null) {
                // getData also normalizes here: after choosing 0–50 it returns (0, 50), and
                // restoreRange checks this same box again because 0 < 50 and max is 50.
                Long min = view.getData().getFirst();
                String minText = min != null ? min.toString() : null;
                Long max = view.getData().getSecond();
                rangeListener.onRangeChanged(
                        minText,
                        max != null ? max.toString() : null
                );
            }
        });

        // Same flow with 50 and 200. restoreRange checks this box again only because min is
        // exactly 50 and max exactly 200.
        binding.firstCheckBox.setOnClickListener((v) -> {
            if (binding.firstCheckBox.isChecked()) {
                setRangeText(50, 200);
                uncheckOthers(binding.firstCheckBox, checkBoxes);
            } else {
                clearInputs();
            }

            if (rangeListener != null) {
                Long min = view.getData().getFirst();
                String minText = min != null ? min.toString() : null;
                Long max = view.getData().getSecond();
                rangeListener.onRangeChanged(
                        minText,
                        max != null ? max.toString() : null
                );
            }
        });

        binding.thirdCheckBox.setOnClickListener((v) -> {
            if (binding.thirdCheckBox.isChecked()) {
                // A max of -1 makes setRangeText write "-", which getData reads as no upper bound,
                // so the listener gets "200" and null.
                setRangeText(200, -1);
                uncheckOthers(binding.thirdCheckBox, checkBoxes);
            } else {
                clearInputs();
            }

            if (rangeListener != null) {
                Long min = view.getData().getFirst();
                String minText = min != null ? min.toString() : null;
                Long max = view.getData().getSecond();
                rangeListener.onRangeChanged(
                        minText,
                        max != null ? max.toString() : null
                );
            }
        });

        // Done hides the keyboard and reports the typed range. The handler returns true for every
        // action, so it also consumes other IME actions without reporting them.
        binding.minPriceEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewTouchKt.hideKeyboard(v);

                if (rangeListener != null) {
                    Long min = view.getData().getFirst();
                    String minText = min != null ? min.toString() : null;
                    Long max = view.getData().getSecond();
                    rangeListener.onRangeChanged(
                            minText,
                            max != null ? max.toString() : null
                    );
                }
            }
            return true;
        });

        // getData may swap the two values: finishing here with max 100 while min is 300 leaves the
        // fields showing 100 and 300.
        binding.maxPriceEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewTouchKt.hideKeyboard(v);

                if (rangeListener != null) {
                    Long min = view.getData().getFirst();
                    String minText = min != null ? min.toString() : null;
                    Long max = view.getData().getSecond();
                    rangeListener.onRangeChanged(
                            minText,
                            max != null ? max.toString() : null
                    );
                }
            }
            return true;
        });
    }

    public final void uncheckOthers(CompoundButton target,
                                    ArrayList<CheckBox> all) {
        // Comparing by equality keeps the target's own state. Every other box is unchecked whether
        // or not it was checked.
        all.forEach((cb) -> {
            if (!Intrinsics.areEqual(cb, target)) {
                cb.setChecked(false);
            }
        });
    }

    public void clearInputs() {
        binding.minPriceEditText.setText("");
        binding.maxPriceEditText.setText("");
    }

    /**
     * Starts from reset so no earlier preset stays checked, then checks at most one box. A min
     * below 50 with max 50 checks secondCheckBox, and min 50 with max 200 checks firstCheckBox.
     * Any min of 200 or more checks thirdCheckBox whatever the max. A null min checks nothing, but
     * both fields are still written.
     */
    public void restoreRange(Pair<Long, Long> from) {
        reset();

        Long minPriceNum = from.getFirst();
        Long maxPriceNum = from.getSecond();

        String minPrice = minPriceNum != null ? minPriceNum.toString() : null;
        String maxPrice = maxPriceNum != null ? maxPriceNum.toString() : null;

        // An upper bound of Integer.MAX_VALUE is shown as an open end ("-").
        Integer maxPriceInt = maxPrice != null ? StringsKt.toIntOrNull(maxPrice) : null;
        // A max beyond the int range fails toIntOrNull, so it is shown as its number rather than
        // "-".
        boolean distanceToMax = maxPriceInt != null && maxPriceInt == Integer.MAX_VALUE;
        maxPrice = distanceToMax ? "-" : maxPrice;

        if (minPriceNum != null) {
            if (minPriceNum < 50 && maxPriceNum != null && maxPriceNum == 50) {
                binding.secondCheckBox.setChecked(true);
            } else if (minPriceNum == 50 && maxPriceNum != null && maxPriceNum == 200) {
                binding.firstCheckBox.setChecked(true);
            } else if (minPriceNum >= 200) {
                binding.thirdCheckBox.setChecked(true);
            }
        }
        binding.minPriceEditText.setText(minPrice);
        binding.maxPriceEditText.setText(maxPrice);
    }

    @Nullable
    public final String textOrNull(EditText editText) {
        // Empty text and the open-end marker "-" both count as no value.
        if (!TextUtils.isEmpty((editText.getText().toString())) &&
                !Intrinsics.areEqual((editText.getText().toString()), "-")) {
            return editText.getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public Pair<Long, Long> getData() {
        // Text that is present but not a whole number, such as "12.5", parses to null here and is
        // caught by the logging check below.
        Long min = (textOrNull(binding.minPriceEditText) != null)
                ? StringsKt.toLongOrNull(textOrNull(binding.minPriceEditText))
                : null;
        Long max = (textOrNull(binding.maxPriceEditText) != null)
                ? StringsKt.toLongOrNull(textOrNull(binding.maxPriceEditText))
                : null;

        // Reversed bounds are swapped, so min 300 and max 100 become (100, 300). A single bound is
        // never swapped.
        if (min != null && max != null && min > max) {
            Long t = min;
            min = max;
            max = t;
        }

        // Fires when a field holds text that failed to parse. That bound is then reported as null,
        // and restoreRange empties its field.
        if ((textOrNull(binding.minPriceEditText) != null && min == null) ||
                (textOrNull(binding.maxPriceEditText) != null && max == null)) {
            GoodsManageLogger.INSTANCE.logWithThrowable(
                    "商品管理：筛选价格区间输入异常",
                    null,
                    MapsKt.mapOf(
                            new Pair<>(
                                    "from",
                                    textOrNull(binding.minPriceEditText) != null
                                            ? textOrNull(binding.minPriceEditText)
                                            : ""
                            ),
                            new Pair<>(
                                    "to",
                                    textOrNull(binding.maxPriceEditText) != null
                                            ? textOrNull(binding.maxPriceEditText)
                                            : ""
                            )
                    )
            );
        }

        Pair<Long, Long> r = new Pair<>(min, max);

        // Writes the normalized range back to the inputs and check boxes.
        restoreRange(r);
        return r;
    }


    /**
     * Unchecks all three presets and empties both fields. restoreRange relies on this to drop any
     * previous state.
     */
    public void reset() {
        Iterator i = checkBoxes.iterator();
        while (i.hasNext()) {
            ((CheckBox) i.next()).setChecked(false);
        }
        clearInputs();
    }

    /**
     * Passing -1 as max gives an open upper end, for which String.valueOf writes "-" instead of a
     * number.
     */
    public final void setRangeText(int min, int max) {
        binding.minPriceEditText.setText(String.valueOf(min));
        binding.maxPriceEditText.setText(String.valueOf(max == -1 ? "-" : max));
    }

    public final GoodsLayoutFilterItemPriceViewBinding getBinding() {
        return binding;
    }

    @Nullable
    public final ShowcaseFilterCommerceDrawerPopup.RangeListener getOnRangeListener() {
        return rangeListener;
    }

    public final void setOnRangeListener(@Nullable ShowcaseFilterCommerceDrawerPopup.RangeListener listener) {
        this.rangeListener = listener;
    }

    public FilterItemPriceView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
