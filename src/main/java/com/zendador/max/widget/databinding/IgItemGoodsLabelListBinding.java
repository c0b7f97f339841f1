package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.widget.button.RoundButton;

import unnamed.LayoutIds3;

/**
 * Pair with 'R.layout.ig_item_goods_label_list' layout.
 */
public final class IgItemGoodsLabelListBinding implements ViewBinding {
    /**
     * The root and the button are one RoundButton, so both fields refer to the same view.
     */
    @NonNull
    public final RoundButton root;

    @NonNull
    public final RoundButton button;

    public IgItemGoodsLabelListBinding(@NonNull RoundButton rootViews,
                                       @NonNull RoundButton buttons) {
        this.root = rootViews;
        this.button = buttons;
    }

    @NonNull
    @Override
    public RoundButton getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_item_goods_label_list' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgItemGoodsLabelListBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attach) {
        // The view is inflated with attachToRoot false so the returned root is the inflated view
        // itself. The parent is used only for layout params.
        View root = inflater.inflate(LayoutIds3.layoutId15, parent, false);
        // A null parent combined with attach == true throws a NullPointerException here.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgItemGoodsLabelListBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgItemGoodsLabelListBinding bind(@NonNull View rootView) {
        // A null root is rejected up front with the name "rootView" in the message.
        if (rootView == null) 
            throw new NullPointerException("rootView");
        
        // The layout root must itself be a RoundButton, otherwise this cast throws
        // ClassCastException.
        RoundButton view = (RoundButton) rootView;
        RoundButton button = view;
        return new IgItemGoodsLabelListBinding((RoundButton) rootView, button);
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgItemGoodsLabelListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
