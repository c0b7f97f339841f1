package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import unnamed.LayoutIds3;

/**
 * Pair with 'R.layout.ig_item_edit_notice_text' layout.
 */
public final class IgItemEditNoticeTextBinding implements ViewBinding {
    /**
     * The layout root and the text view are the same instance, so any change made through one
     * field shows through the other.
     */
    @NonNull
    public final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView textView;

    public IgItemEditNoticeTextBinding(@NonNull AppCompatTextView rootViews,
                                       @NonNull AppCompatTextView textViews) {
        // Both fields are set as given, and nothing here checks that the two arguments are the
        // same view.
        this.root = rootViews;
        this.textView = textViews;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_item_edit_notice_text' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgItemEditNoticeTextBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attach) {
        // The view is always inflated unattached so that bind runs on the bare view. Attaching is
        // done by hand below.
        View root = inflater.inflate(LayoutIds3.layoutId14, parent, false);
        // When attach is true a null parent throws a NullPointerException, because parent is only
        // @Nullable for the attach == false case.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgItemEditNoticeTextBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgItemEditNoticeTextBinding bind(@NonNull View rootView) {
        // This explicit check makes a null root fail with a named exception instead of failing
        // later on the cast.
        if (rootView == null) 
            throw new NullPointerException("rootView");
        
        // The whole layout is a single AppCompatTextView. Any other root type throws
        // ClassCastException here.
        AppCompatTextView view = (AppCompatTextView) rootView;
        AppCompatTextView textView = view;
        return new IgItemEditNoticeTextBinding((AppCompatTextView) rootView, textView);
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgItemEditNoticeTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
