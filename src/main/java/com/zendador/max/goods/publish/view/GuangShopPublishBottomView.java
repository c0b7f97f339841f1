/*
 * A bottom bar form view whose single button publishes the current GoodsSaleStatus: each throttled
 * click passes the stored status to the publish callback. The status starts as Sell and can be
 * changed through setStatus or updateStatus, which both write the same field, and it is also the
 * form value returned by getData. The publish callback starts as a shared no-op and is replaced
 * through setPublish. The field is not required, and its check returns whatever hasValidStatus
 * answers.
 */
package com.zendador.max.goods.publish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopBottomBinding;
import com.zendador.max.goods.publish.data.GoodsSaleStatus;

import unnamed.ClickUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GuangShopPublishBottomView extends GuangShopPublishBaseView<GoodsSaleStatus> {
    public final GoodsLayoutGuangShopBottomBinding binding;
    /**
     * The goods sale status.
     */
    public GoodsSaleStatus status;
    /**
     * The publish listener.
     */
    public Function1<? super GoodsSaleStatus, Unit> publish;

    public GuangShopPublishBottomView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
                                      DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GuangShopPublishBottomView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GuangShopPublishBottomView(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Until setStatus or updateStatus is called, a click publishes Sell.
        this.status = GoodsSaleStatus.Sell;
        this.publish = GuangShopPublishBottomView$DefaultPublishListener.INSTANCE;

        GoodsLayoutGuangShopBottomBinding inflateAndAttach =
                GoodsLayoutGuangShopBottomBinding.inflate(LayoutInflater.from(context), this, true);

        binding = inflateAndAttach;

        // The button's click goes through ClickUtils with 1000L as its interval argument instead
        // of a plain click listener.
        ClickUtils.setOnThrottleClickListener(binding.bottomButton, 1000L,
                v -> onButtonClick(this, v)
        );
    }

    public final GoodsSaleStatus getStatus() {
        return this.status;
    }

    public final void setStatus(GoodsSaleStatus goodsSaleStatus) {
        this.status = goodsSaleStatus;
    }

    public final Function1<GoodsSaleStatus, Unit> getPublish() {
        return (Function1<GoodsSaleStatus, Unit>) this.publish;
    }

    public final void setPublish(Function1<? super GoodsSaleStatus, Unit> function1) {
        this.publish = function1;
    }

    /**
     * Gets the data.
     *
     * @return the data
     */
    @Override
    public GoodsSaleStatus getData() {
        return this.status;
    }

    /**
     * Sets the status.
     */
    public void updateStatus(GoodsSaleStatus goodsSaleStatus) {
        this.status = goodsSaleStatus;
    }

    public static final void onButtonClick(GuangShopPublishBottomView view, View clicked) {
        // Reads status and publish at click time, so changes made after construction take effect
        // on the next click.
        view.publish.invoke(view.status);
    }

    public final void onVisibleChanged(boolean visible) {
    }

    public boolean hasValidStatus() {
        return false;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean checkWithToast() {
        // Returns false in every case, since hasValidStatus always answers false.
        boolean hasValidStatus = hasValidStatus();
        return hasValidStatus;
    }

}
