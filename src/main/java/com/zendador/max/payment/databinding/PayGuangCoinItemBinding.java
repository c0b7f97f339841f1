/*
 * Binds a layout with a ConstraintLayout root and two AppCompatTextView children: inflate inflates
 * SecondaryResIds.payGuangCoinItem and passes the root to bind, which looks up both children by
 * IdRes2 id and returns an object exposing them as final fields, or throws NullPointerException
 * naming the first missing one.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * 支付页面中光币物品项布局的视图绑定类，封装 pay_guang_coin_item.xml 布局
 */
public final class PayGuangCoinItemBinding implements ViewBinding {
    
    @NonNull 
    public final ConstraintLayout rootLayout;
    
    /**
     * Found under IdRes2.coinTextView1Id; textView2 likewise comes from coinTextView2Id.
     */
    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    public PayGuangCoinItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView2) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PayGuangCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayGuangCoinItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the result is the layout's own root, then attaches it by
        // hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(SecondaryResIds.payGuangCoinItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayGuangCoinItemBinding bind(@NonNull View view) {
        // Kept outside the labelled block so the throw can name the id whose lookup failed.
        int id;

        // leaving this block early means the view with the current id is missing
        bindFailed: {
        id = IdRes2.coinTextView1Id;
        AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
        if (textView1 == null) break bindFailed;

        id = IdRes2.coinTextView2Id;
        AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
        if (textView2 == null) break bindFailed;

        // Reached only when both text views were found; the cast fails with ClassCastException if
        // the root is not a ConstraintLayout.
        return new PayGuangCoinItemBinding(
                (ConstraintLayout) view,
                textView1,
                textView2);
        }

        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id));
    }
}
