/*
 * A form field view that inflates a layout with two tappable text views and forwards their taps to
 * two replaceable callbacks: the second text view runs specListener and the first runs
 * detailListener. Both callbacks start as shared no-op instances and can be swapped through their
 * setters at any time, because each click reads the current field. Its form value is a
 * VisibilityState snapshot of which of the two text views are visible. The field is not required,
 * and its check returns whatever hasValidSelection answers.
 */
package com.zendador.max.goods.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishAddBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class GuangShopPublishAddView extends GuangShopPublishBaseView<GuangShopPublishAddView.VisibilityState> {
    public final GoodsLayoutGuangShopPublishAddBinding binding;

    public ResultProducer<Unit> specListener;

    public ResultProducer<Unit> detailListener;

    /**
     * Default-argument bridge: for example, mask 6 passes a null attribute set and a style of 0,
     * while mask 0 passes both arguments through unchanged.
     */
    public GuangShopPublishAddView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
                                   DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Passes mask 4, so attributeSet is kept because (4 & 2) is 0, and defStyleAttr becomes 0
     * because (4 & 4) is 4.
     */
    public GuangShopPublishAddView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GuangShopPublishAddView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listeners are assigned here rather than left null, so a tap before any setter call
        // runs a no-op.
        this.specListener = GuangShopPublishAddView$DefaultSpecListener.INSTANCE;
        this.detailListener = GuangShopPublishAddView$DefaultDetailListener.INSTANCE;
        GoodsLayoutGuangShopPublishAddBinding inflateAndAttach =
                GoodsLayoutGuangShopPublishAddBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflateAndAttach;
        // The lambdas call the getters at click time, so listeners set after construction are the
        // ones invoked.
        binding.addSecondTextView.setOnClickListener(v -> getSpecListener().invoke());
        binding.addFirstTextView.setOnClickListener(v -> getDetailListener().invoke());
    }

    public final GoodsLayoutGuangShopPublishAddBinding getBinding() {
        return this.binding;
    }

    public final ResultProducer<Unit> getSpecListener() {
        return this.specListener;
    }

    public final void setSpecListener(ResultProducer<Unit> resultProducer) {
        this.specListener = resultProducer;
    }

    public final ResultProducer<Unit> getDetailListener() {
        return this.detailListener;
    }

    public final void setDetailListener(ResultProducer<Unit> resultProducer) {
        this.detailListener = resultProducer;
    }

    @Override
    public VisibilityState getData() {
        // Example: spec text view VISIBLE and detail text view GONE gives VisibilityState(true,
        // false); INVISIBLE counts as not visible, the same as GONE.
        return new VisibilityState(
                this.binding.addSecondTextView.getVisibility()
                        == View.VISIBLE, this.binding.addFirstTextView.getVisibility() == View.VISIBLE
        );
    }

    public boolean hasValidSelection() {
        return false;
    }

    public static final class VisibilityState {
        public final boolean isSpecVisible;
        public final boolean isDetailVisible;

        public VisibilityState(boolean specVisible, boolean detailVisible) {
            this.isSpecVisible = specVisible;
            this.isDetailVisible = detailVisible;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VisibilityState)) {
                return false;
            }
            VisibilityState visibilityState = (VisibilityState) other;
            if (this.isSpecVisible != visibilityState.isSpecVisible) {
                return false;
            }
            if (this.isDetailVisible != visibilityState.isDetailVisible) {
                return false;
            }
            return true;
        }

        public String toString() {
            return "Entry(isSpecVisible=" + this.isSpecVisible + ", isDetailVisible=" + this.isDetailVisible + ')';
        }

        public int hashCode() {
            // Example: (true, false) hashes to 31, (false, true) to 1, (true, true) to 32 and
            // (false, false) to 0, so the four states hash apart.
            return ((this.isSpecVisible ? 1 : 0) * 31) + (this.isDetailVisible ? 1 : 0);
        }
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean checkWithToast() {
        // Returns false in every case, since hasValidSelection always answers false.
        boolean hasValidSelection = hasValidSelection();
        return hasValidSelection;
    }

}
