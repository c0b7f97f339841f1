/*
 * Shows a small popup anchored below a view, with edit and delete radio buttons for a custom
 * group. A checked button fires one callback on the shared ActionCallback and then calls OooOOOo.
 * Edit calls onStop and delete calls onStart, so the receiver's onStop and onStart stand for edit
 * and delete here.
 */
package com.zendador.max.goods.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.AttachPopupView;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.LayoutIds;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.ActionCallback;
import unnamed.ViewIds;

/**
 * 自定义分组 编辑、删除popup
 */
@SuppressLint("ViewConstructor")
public final class GoodsTagModifyPopup extends AttachPopupView {
    public static final Companion companion = new Companion(null);

    /**
     * The listener is read again and null-checked on each selection, so it may be null or be
     * replaced after construction.
     */
    public ActionCallback listener;

    public GoodsTagModifyPopup(Context context, ActionCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return LayoutIds.tagModifyPopup;
    }

    @Override
    public void OooOoOO() {
        super.OooOoOO();
        ((RadioGroup) findViewById(ViewIds.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == ViewIds.radioEdit) {
                ActionCallback tagListener = GoodsTagModifyPopup.this.listener;
                if (tagListener != null) {
                    tagListener.onStop();
                }
            } else if (checkedId == ViewIds.radioDelete) {
                ActionCallback tagListener = GoodsTagModifyPopup.this.listener;
                if (tagListener != null) {
                    tagListener.onStart();
                }
            }
            OooOOOo();
        });
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // The popup appears and disappears without a transition.
        return new PopupAnimator(this, PopupAnimation.NoAnimation);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This is an anchored popup below atView, shifted by -10 dp horizontally and -6 dp
         * vertically; DensityUtils.dp converts each offset. There is no dimmed background, and a
         * tap outside dismisses it.
         */
        public final GoodsTagModifyPopup show(FragmentActivity activity, View atView, ActionCallback listener) {
            GoodsTagModifyPopup popup = new GoodsTagModifyPopup(activity, listener);
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .offsetX(DensityUtils.dp(-10))
                    .offsetY(DensityUtils.dp(-6))
                    .popupPosition(PopupPosition.Bottom)
                    .atView(atView)
                    .asCustom(popup)
                    .show();
            return popup;
        }
    }
}
