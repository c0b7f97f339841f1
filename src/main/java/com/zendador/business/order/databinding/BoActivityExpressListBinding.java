/*
 * Binds the express list screen's layout to typed view fields. inflate or inflateWithParent
 * inflates LayoutIds.activityExpressList and hands the tree to bind, and bind can also be used on
 * a tree inflated elsewhere. bind looks up each required child by id and builds one object with
 * final view fields. Every lookup must succeed, otherwise bind throws a NullPointerException
 * naming the first id it could not find, so a finished binding never holds a null view.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ResIds;

public final class BoActivityExpressListBinding implements ViewBinding
{
    /**
     * Root of the inflated tree, returned by getRoot. bind casts rootView to this type, so the
     * layout's outer element must be a ConstraintLayout.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View placeholderView;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatImageView iconImage;
    @NonNull public final AppCompatEditText searchInput;

    public BoActivityExpressListBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView recyclerView,
        @NonNull View placeholderView,
        @NonNull
        ConstraintLayout headerLayout,
        @NonNull FrameLayout contentFrame,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatEditText searchInput
    )
    {
        this.root = root;
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull public static BoActivityExpressListBinding inflateWithParent( @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Inflates with attachToRoot false even when a parent is given, so the inflater still
        // builds layout params from parent for the new root. The explicit addView below then
        // attaches the view with those params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View view = inflater.inflate( LayoutIds.activityExpressList, parent, false );
        if( attachToParent )
        {
            parent.addView( view );
        }
        return bind( view );
    }

    public static @NonNull BoActivityExpressListBinding bind( @NonNull View rootView )
    {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, skipping the
        // return. id still holds the value set just before the failing lookup, so the message
        // names that view. For example, if recyclerView is found but placeholderView is not, id
        // equals ResIds.placeholderView when getResourceName runs.
        missingId:
        {
            id = ResIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById( rootView, id );
            if( recyclerView == null )
            {
                break missingId;
            }

            id = ResIds.placeholderView;
            View placeholderView = ViewBindings.findChildViewById( rootView, id );
            if( placeholderView == null )
            {
                break missingId;
            }

            id = ResIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById( rootView, id );
            if( headerLayout == null )
            {
                break missingId;
            }

            id = ResIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById( rootView, id );
            if( contentFrame == null )
            {
                break missingId;
            }

            id = ResIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById( rootView, id );
            if( titleText == null )
            {
                break missingId;
            }

            id = ResIds.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById( rootView, id );
            if( iconImage == null )
            {
                break missingId;
            }

            id = ResIds.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById( rootView, id );
            if( searchInput == null )
            {
                break missingId;
            }

            return new BoActivityExpressListBinding( ( ConstraintLayout ) rootView, recyclerView, placeholderView,
                headerLayout, contentFrame, titleText, iconImage, searchInput );
        }
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * Same as inflateWithParent with no parent and no attach, so the root gets no layout params
     * from a parent.
     */
    @NonNull public static BoActivityExpressListBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithParent( inflater, null, false );
    }
}
