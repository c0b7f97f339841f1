package com.zendador.max.goods.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.AttachPopupView;

import unnamed.AnimationConfig;
import unnamed.AnimationDefaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.LayoutIds;
import unnamed.PopupAnimator;
import unnamed.PopupPosition;
import unnamed.PresetAnimator;
import unnamed.TagModifyListener;
import unnamed.ViewIds;

/**
 * 自定义分组 编辑、删除popup
 */
@SuppressLint("ViewConstructor")
public final class GoodsTagModifyPopup extends AttachPopupView {
    public static final Companion companion = new Companion(null);

    public TagModifyListener listener;

    public GoodsTagModifyPopup(Context context, TagModifyListener listener) {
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
                TagModifyListener tagListener = GoodsTagModifyPopup.this.listener;
                if (tagListener != null) {
                    tagListener.onEdit();
                }
            } else if (checkedId == ViewIds.radioDelete) {
                TagModifyListener tagListener = GoodsTagModifyPopup.this.listener;
                if (tagListener != null) {
                    tagListener.onDelete();
                }
            }
            // Any check change closes the popup, including ids other than edit or delete.
            OooOOOo();
        });
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new PresetAnimator(this, AnimationConfig.NoAnimation);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Offsets shift the popup 10dp left and 6dp up from its bottom-anchored spot under atView.
         */
        public final GoodsTagModifyPopup show(FragmentActivity activity, View atView, TagModifyListener listener) {
            GoodsTagModifyPopup popup = new GoodsTagModifyPopup(activity, listener);
            new AnimationDefaults.Builder(activity)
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
