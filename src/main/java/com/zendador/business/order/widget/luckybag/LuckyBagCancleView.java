/*
 * A small popup attached to an anchor view that offers one action: cancelling a lucky-bag order.
 * Companion.show builds it through XPopup's builder, anchored to the given view with a negative
 * offset, no shadow background, no focus request and no dismissal on outside touch. When OooOoOO
 * runs, it binds the layout and registers the popup as the click listener of its text view. A tap
 * there reports the order to the caller's callback, records a click event and then calls OooOOOo.
 * The popup content fades in and out through FadeAnimator.
 */
package com.zendador.business.order.widget.luckybag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.databinding.BoLuckyBagCancleViewBinding;
import com.zendador.business.order.ui.luckybag.WaitPaymentActivity;
import com.lxj.xpopup.core.AttachPopupView;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import kotlin.jvm.functions.Function2;
import unnamed.ContextUtils;
import unnamed.DensityUtils;
import unnamed.LayoutIds;
import kotlin.Pair;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.XPopup;
import unnamed.TrackingClient;

/**
 * The lint warning is suppressed because the popup is built only from code through its own
 * constructor, as Companion.show does.
 */
@SuppressLint("ViewConstructor")
public final class LuckyBagCancleView extends AttachPopupView implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    public final BusinessOrder order;
    /**
     * Null until OooOoOO runs; onClick reads it, so clicks can only be handled after that binding
     * step.
     */
    public BoLuckyBagCancleViewBinding binding;
    public final Context hostContext;
    /**
     * Receives an event code and a payload. The cancel action sends 1102 as the code, plus a Pair
     * whose first item is 1102 and whose second item is the order.
     */
    public final Function2<? super Integer, Object, kotlin.Unit> callback;

    /**
     * The anchor is applied by the builder in Companion.show through atView, not by this
     * constructor.
     */
    public LuckyBagCancleView(Context context, View attachView, BusinessOrder order, @NonNull Function2<? super Integer, Object, kotlin.Unit> callback) {
        super(context);
        this.hostContext = context;
        this.order = order;
        this.callback = callback;
    }

    public final Context getC() {
        return this.hostContext;
    }

    public final BusinessOrder getOrder() {
        return this.order;
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds.luckyBagCancelView;
    }

    @Override
    public void OooOoOO() {
        super.OooOoOO();
        // The binding is built from getPopupImplView, which holds the layout named by
        // getImplLayoutId, and the click listener is registered only after the binding exists.
        this.binding = BoLuckyBagCancleViewBinding.bind(getPopupImplView());

        this.binding.textView.setOnClickListener(this);
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // Replaces the library's default show and dismiss animation with the fade below, applied
        // to the popup content view.
        return new FadeAnimator(getPopupContentView());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger movement over the popup calls OooOOOo and consumes the event; all other
        // actions go to the default touch handling.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            OooOOOo();
            return true;
        } else return super.onTouchEvent(event);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);

        // Only the cancel text view is handled. The callback runs before the tracking event and
        // before OooOOOo, so the caller receives the order first.
        if (view == this.binding.textView) {
            // 通知外部取消该订单
            this.callback.invoke(1102, new Pair<>(1102, this.order));
            // The page name depends on the host: LuckyBagWaitingPayment when the context resolves
            // to a WaitPaymentActivity, and LuckyBagOrderPage otherwise.
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "CancelLuckyBagOrder", ContextUtils.findActivity(this.hostContext) instanceof WaitPaymentActivity ? "LuckyBagWaitingPayment" : "LuckyBagOrderPage", null, null, null, null, 60, null);
            OooOOOo();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void show(FragmentActivity activity, View view, BusinessOrder order, Function2<? super Integer, Object, kotlin.Unit> callback) {
            // The negative offsets move the popup 23 dp left and 20 dp up from where XPopup would
            // otherwise place it next to the anchor. Setting dismissOnTouchOutside to false means
            // a tap outside does not dismiss it.
            new XPopup.Builder(activity).atView(view).offsetX(-DensityUtils.dp2px(23)).offsetY(-DensityUtils.dp2px(20)).isViewMode(true)
                    .hasShadowBg(false).isRequestFocus(false).dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new LuckyBagCancleView(activity, view, order, callback)).show();
        }
    }


    /**
     * Fades over 200ms in both directions. initAnimator sets alpha to 0 so each show starts fully
     * transparent.
     */
    public static final class FadeAnimator extends PopupAnimator {

        public FadeAnimator(View targetView) {
            super(targetView);
        }

        @Override
        public void animateShow() {
            this.targetView.animate().alpha(1.0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(200L).start();
        }

        @Override
        public void animateDismiss() {
            this.targetView.animate().alpha(0.0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(200L).start();
        }

        @Override
        public void initAnimator() {
            this.targetView.setAlpha(0.0f);
        }
    }
}
