package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.recycleview.MaxHeightRecyclerView;

import android.view.View;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/**
 * Pair with 'R.layout.ig_layout_edit_notice_dialog_view' layout.
 */
public final class IgLayoutEditNoticeDialogViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The four children only have to exist at bind time, and none of them is kept on the instance.
     */
    public IgLayoutEditNoticeDialogViewBinding(@NonNull LinearLayout rootViews,
                                               @NonNull AppCompatEditText editView,
                                               @NonNull MaxHeightRecyclerView recycleView,
                                               @NonNull RoundButton sendButton,
                                               @NonNull AppCompatTextView tvBottom) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_layout_edit_notice_dialog_view' with {@code parent}
     * optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgLayoutEditNoticeDialogViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attach) {
        // Inflation never attaches, so bind always receives the inflated root view.
        View root = inflater.inflate(LayoutIds3.layoutId20, parent, false);
        // attach == true with a null parent throws a NullPointerException.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgLayoutEditNoticeDialogViewBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgLayoutEditNoticeDialogViewBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup and is used in the failure message.
        int id;
        // The lookups run in order, and any missing child ends in the throw below.
        missingId: {
            id = ResourceIdsThree.resId13;
            AppCompatEditText editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) break missingId;

            id = ResourceIdsThree.resId87;
            // If the child with this ID is not a MaxHeightRecyclerView, the assignment throws
            // ClassCastException.
            MaxHeightRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) break missingId;

            id = ResourceIdsThree.resId80;
            RoundButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) break missingId;

            id = ResourceIdsThree.resId73;
            AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) break missingId;

            return new IgLayoutEditNoticeDialogViewBinding((LinearLayout) rootView, editView,
                    recycleView, sendButton, tvBottom);
        }
        // Resources.getResourceName resolves the failing ID to its entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgLayoutEditNoticeDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }
}
