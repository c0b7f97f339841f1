/*
 * Shows a small popup anchored below a view, whose radio group picks a goods status filter. A
 * checked button is turned into a GoodsStatus and passed to statusListener, then OooOOOo runs;
 * this class overrides OooOOOo to call dismissListener before the superclass step. What the
 * off-shelf button reports depends on channelType, which is fixed at construction. Callers go
 * through companion.show, which builds the popup and shows it with XPopup.
 */
package com.zendador.max.goods.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.goods.manager.data.GoodsChannelType;
import com.zendador.max.goods.manager.data.GoodsStatus;
import com.lxj.xpopup.core.AttachPopupView;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.ViewIds;

/**
 * 货源/橱窗 商品筛选popup
 */
@SuppressLint("ViewConstructor")
public final class GoodsStatusSelectPopup extends AttachPopupView {
    public static final Companion companion = new Companion(null);
    /**
     * Chooses the off-shelf status: COMMERCE gives OFF_SHELF, and any other value, null included,
     * gives OFF_SHELF_OWN.
     */
    public final GoodsChannelType channelType;

    /**
     * Both listeners are public and can be changed. Each is null-checked when it is used, so
     * either can be left null or cleared later.
     */
    public StatusListener statusListener;
    public DismissListener dismissListener;

    public interface StatusListener {
        void onStatusSelected(GoodsStatus status);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public GoodsStatusSelectPopup(Context context, GoodsChannelType channelType, StatusListener statusListener, DismissListener dismissListener) {
        super(context);
        this.channelType = channelType;
        this.statusListener = statusListener;
        this.dismissListener = dismissListener;
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds.statusSelectPopup;
    }

    @Override
    public void OooOoOO() {
        super.OooOoOO();
        ((RadioGroup) findViewById(ViewIds.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == ViewIds.radioAll) {
                if (statusListener != null) {
                    statusListener.onStatusSelected(GoodsStatus.ALL);
                }
            } else if (checkedId == ViewIds.radioSell) {
                if (statusListener != null) {
                    statusListener.onStatusSelected(GoodsStatus.SELL);
                }
            } else if (checkedId == ViewIds.radioOffShelf) {
                // Example: with channelType COMMERCE the callback gets OFF_SHELF; with any other
                // channel type it gets OFF_SHELF_OWN.
                if (channelType == GoodsChannelType.COMMERCE) {
                    if (statusListener != null) {
                        statusListener.onStatusSelected(GoodsStatus.OFF_SHELF);
                    }
                } else {
                    if (statusListener != null) {
                        statusListener.onStatusSelected(GoodsStatus.OFF_SHELF_OWN);
                    }
                }
            }
            OooOOOo();
        });
    }

    @Override
    public void OooOOOo() {
        // dismissListener is told before the superclass OooOOOo runs, so it fires both after a
        // radio selection and for any other call of this method.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.OooOOOo();
    }

    @Override
    public void OooOoo() {
        super.OooOoo();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // NoAnimation makes the popup appear and go without a transition.
        return new PopupAnimator(this, PopupAnimation.NoAnimation);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Anchors the popup below atView with no dimmed background, and a tap outside dismisses
         * it. The popup is returned so the caller keeps a reference.
         */
        public final GoodsStatusSelectPopup show(FragmentActivity activity, GoodsChannelType channelType, StatusListener statusListener, DismissListener dismissListener, View atView) {
            GoodsStatusSelectPopup popup = new GoodsStatusSelectPopup(activity, channelType, statusListener, dismissListener);
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(atView)
                    .asCustom(popup)
                    .show();
            return popup;
        }
    }
}
