/*
 * Binds the lucky bag screen, which holds a MagicIndicator and a ViewPager2. inflate or
 * inflateWithParent inflates LayoutIds.activityLuckybag and passes the tree to bind, which
 * requires both children to exist. Each missing view throws at once, with a NullPointerException
 * naming its resource.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.LayoutIds;
import unnamed.ResIds;

public final class BoActivityLuckybagBinding implements ViewBinding
{
    @NonNull public final ConstraintLayout root;
    @NonNull public final MagicIndicator indicator;
    @NonNull public final ViewPager2 pager;

    public BoActivityLuckybagBinding(
        @NonNull ConstraintLayout root,
        @NonNull MagicIndicator indicator,
        @NonNull ViewPager2 pager
    )
    {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull public static BoActivityLuckybagBinding inflateWithParent( @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent )
    {
        // parent is used only for layout params here. Attaching happens through addView when
        // attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate( LayoutIds.activityLuckybag, parent, false );
        if( attachToParent )
        {
            parent.addView( view );
        }
        return bind( view );
    }

    @NonNull public static BoActivityLuckybagBinding bind( @NonNull View rootView )
    {
        int id = ResIds.indicator;
        MagicIndicator indicator = ViewBindings.findChildViewById( rootView, id );
        if( indicator == null )
        {
            String missingId = rootView.getResources().getResourceName( id );
            throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
        }

        // id is reused so the same variable feeds getResourceName in whichever check fails.
        // indicator is checked first, so when both views are missing the message names the
        // indicator.
        id = ResIds.pager;
        ViewPager2 pager = ViewBindings.findChildViewById( rootView, id );
        if( pager == null )
        {
            String missingId = rootView.getResources().getResourceName( id );
            throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
        }

        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new BoActivityLuckybagBinding( ( ConstraintLayout ) rootView, indicator, pager );
    }

    @NonNull public static BoActivityLuckybagBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithParent( inflater, null, false );
    }
}
