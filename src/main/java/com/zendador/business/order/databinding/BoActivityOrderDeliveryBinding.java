/*
 * Binds the order delivery screen. inflate or inflateWithParent inflates
 * LayoutIds.activityOrderDelivery and passes the tree to bind, which requires a RecyclerView and a
 * delivery text view beneath a ConstraintLayout root. The resulting object exposes those views
 * through final fields and getRoot.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ResIds;

public final class BoActivityOrderDeliveryBinding implements ViewBinding
{
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView deliveryText;

    public BoActivityOrderDeliveryBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull AppCompatTextView deliveryText
    )
    {
        this.root = root;
        this.recyclerView = recyclerView;
        this.deliveryText = deliveryText;
    }

    @Override
    @NonNull public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull public static BoActivityOrderDeliveryBinding inflateWithParent( @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Inflates with attachToRoot false, so parent supplies only layout params. addView
        // attaches the view when attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate( LayoutIds.activityOrderDelivery, parent, false );
        if( attachToParent )
        {
            parent.addView( view );
        }
        return bind( view );
    }

    public static @NonNull BoActivityOrderDeliveryBinding bind( @NonNull View rootView )
    {
        int id;
        // A failed lookup breaks to the throw after this block with id still set to that lookup.
        // So if recyclerView is present but deliveryText is not, the message names the resource
        // for ResIds.deliveryText.
        missingId:
        {
            id = ResIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById( rootView, id );
            if( recyclerView == null )
            {
                break missingId;
            }

            id = ResIds.deliveryText;
            AppCompatTextView deliveryText = ViewBindings.findChildViewById( rootView, id );
            if( deliveryText == null )
            {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout.
            return new BoActivityOrderDeliveryBinding( ( ConstraintLayout ) rootView, recyclerView, deliveryText );
        }
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    @NonNull public static BoActivityOrderDeliveryBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithParent( inflater, null, false );
    }
}
