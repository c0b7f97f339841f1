/*
 * Binds the lucky bag order screen shown while payment is pending. inflate or inflateWithParent
 * inflates LayoutIds.activityLuckybagOrderWaitpayment and passes the tree to bind, which looks up
 * every required id in a fixed order. The view found under ResIds.loadingView is wrapped in its
 * own binding type through BoLuckybagDetailLoadingViewBinding.bind, so loadingView gives access to
 * that nested layout rather than a plain View. Any missing id ends the chain with a
 * NullPointerException naming it.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.business.order.widget.OrderDetailAddress;
import com.zendador.business.order.widget.OrderDetailExtra;
import com.zendador.business.order.widget.OrderDetailGoods;
import com.zendador.business.order.widget.OrderDetailRemark;

import unnamed.LayoutIds;
import unnamed.ResIds;

public final class BoActivityLuckybagOrderWaitpaymentBinding implements ViewBinding
{
    @NonNull public final ConstraintLayout root;
    @NonNull public final Space spacer;
    @NonNull public final OrderDetailAddress addressView;
    @NonNull public final OrderDetailExtra extraView;
    @NonNull public final View dividerView;
    @NonNull public final FlexboxLayout tagsLayout;
    @NonNull public final TextView statusText;
    @NonNull public final OrderDetailGoods goodsView;
    @NonNull public final Space bottomSpacer;
    @NonNull public final OrderDetailRemark remarkView;
    @NonNull public final View footerView;
    @NonNull public final AppCompatTextView totalText;
    /**
     * Nested binding for the included loading layout; its root is the view found under
     * ResIds.loadingView.
     */
    @NonNull public final BoLuckybagDetailLoadingViewBinding loadingView;
    @NonNull public final AppCompatTextView actionText;

    /**
     * Takes the root plus every view bind looks up, in bind's lookup order. Arguments must keep
     * this exact order because several share a type, such as the three Space and several View
     * parameters. A swap would still compile but would bind the wrong views.
     */
    public BoActivityLuckybagOrderWaitpaymentBinding(
        @NonNull ConstraintLayout root,
        @NonNull Space spacer,
        @NonNull OrderDetailAddress addressView,
        @NonNull CardView primaryCard,
        @NonNull CardView secondaryCard,
        @NonNull Space cardSpacer,
        @NonNull OrderDetailExtra extraView,
        @NonNull View dividerView,
        @NonNull FlexboxLayout tagsLayout,
        @NonNull TextView statusText,
        @NonNull ConstraintLayout layout,
        @NonNull OrderDetailGoods goodsView,
        @NonNull Space bottomSpacer,
        @NonNull OrderDetailRemark remarkView,
        @NonNull View footerView,
        @NonNull AppCompatTextView totalText,
        @NonNull BoLuckybagDetailLoadingViewBinding loadingView,
        @NonNull View view,
        @NonNull AppCompatTextView actionText
    )
    {
        this.root = root;
        this.spacer = spacer;
        this.addressView = addressView;
        this.extraView = extraView;
        this.dividerView = dividerView;
        this.tagsLayout = tagsLayout;
        this.statusText = statusText;
        this.goodsView = goodsView;
        this.bottomSpacer = bottomSpacer;
        this.remarkView = remarkView;
        this.footerView = footerView;
        this.totalText = totalText;
        this.loadingView = loadingView;
        this.actionText = actionText;
    }

    @Override
    @NonNull public ConstraintLayout getRoot()
    {
        return root;
    }

    @NonNull public static BoActivityLuckybagOrderWaitpaymentBinding inflateWithParent( @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent )
    {
        // Inflates against parent without attaching, so the root receives layout params generated
        // by parent. It then adds the view explicitly when attachToParent is true, and in that
        // case parent must not be null.
        View view = inflater.inflate( LayoutIds.activityLuckybagOrderWaitpayment, parent, false );
        if( attachToParent )
        {
            parent.addView( view );
        }
        return bind( view );
    }

    public static @NonNull BoActivityLuckybagOrderWaitpaymentBinding bind( @NonNull View rootView )
    {
        int id;
        // Every failed lookup breaks out of this block, skipping the return, to the shared throw
        // below. id is reassigned before each lookup so it holds the failing one. Of the 17
        // lookups, the first missing id in this sequence is the one reported; a layout lacking
        // both extraView and actionText reports extraView.
        missingId:
        {
            id = ResIds.spacer;
            Space spacer = ViewBindings.findChildViewById( rootView, id );
            if( spacer == null )
            {
                break missingId;
            }

            id = ResIds.addressView;
            OrderDetailAddress addressView = ViewBindings.findChildViewById( rootView, id );
            if( addressView == null )
            {
                break missingId;
            }

            id = ResIds.primaryCard;
            CardView primaryCard = ViewBindings.findChildViewById( rootView, id );
            if( primaryCard == null )
            {
                break missingId;
            }

            id = ResIds.secondaryCard;
            CardView secondaryCard = ViewBindings.findChildViewById( rootView, id );
            if( secondaryCard == null )
            {
                break missingId;
            }

            id = ResIds.cardSpacer;
            Space cardSpacer = ViewBindings.findChildViewById( rootView, id );
            if( cardSpacer == null )
            {
                break missingId;
            }

            id = ResIds.extraView;
            OrderDetailExtra extraView = ViewBindings.findChildViewById( rootView, id );
            if( extraView == null )
            {
                break missingId;
            }

            id = ResIds.dividerView;
            View dividerView = ViewBindings.findChildViewById( rootView, id );
            if( dividerView == null )
            {
                break missingId;
            }

            id = ResIds.tagsLayout;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById( rootView, id );
            if( tagsLayout == null )
            {
                break missingId;
            }

            id = ResIds.statusText;
            TextView statusText = ViewBindings.findChildViewById( rootView, id );
            if( statusText == null )
            {
                break missingId;
            }

            // The root itself is passed again as the layout argument. The cast requires rootView
            // to be a ConstraintLayout, so a different root type fails here with
            // ClassCastException before goodsView is looked up.
            ConstraintLayout layout = ( ConstraintLayout ) rootView;

            id = ResIds.goodsView;
            OrderDetailGoods goodsView = ViewBindings.findChildViewById( rootView, id );
            if( goodsView == null )
            {
                break missingId;
            }

            id = ResIds.bottomSpacer;
            Space bottomSpacer = ViewBindings.findChildViewById( rootView, id );
            if( bottomSpacer == null )
            {
                break missingId;
            }

            id = ResIds.remarkView;
            OrderDetailRemark remarkView = ViewBindings.findChildViewById( rootView, id );
            if( remarkView == null )
            {
                break missingId;
            }

            id = ResIds.footerView;
            View footerView = ViewBindings.findChildViewById( rootView, id );
            if( footerView == null )
            {
                break missingId;
            }

            id = ResIds.totalText;
            AppCompatTextView totalText = ViewBindings.findChildViewById( rootView, id );
            if( totalText == null )
            {
                break missingId;
            }

            id = ResIds.loadingView;
            // The included layout is first found as a plain View, so a missing include is reported
            // by id like the other views. Only after that is it handed to the nested binding's
            // bind.
            View view = ViewBindings.findChildViewById( rootView, id );
            if( view == null )
            {
                break missingId;
            }
            BoLuckybagDetailLoadingViewBinding loadingView = BoLuckybagDetailLoadingViewBinding.bind( view );

            // overlayView is required like the others; a layout without it fails here even when
            // every earlier view was found.
            id = ResIds.overlayView;
            View view2 = ViewBindings.findChildViewById( rootView, id );
            if( view2 == null )
            {
                break missingId;
            }

            id = ResIds.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById( rootView, id );
            if( actionText == null )
            {
                break missingId;
            }

            return new BoActivityLuckybagOrderWaitpaymentBinding( ( ConstraintLayout ) rootView, spacer, addressView,
                primaryCard, secondaryCard, cardSpacer, extraView, dividerView, tagsLayout, statusText, layout, goodsView,
                bottomSpacer, remarkView, footerView, totalText, loadingView, view2, actionText );
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId ) );
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is not
     * attached.
     */
    @NonNull public static BoActivityLuckybagOrderWaitpaymentBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflateWithParent( inflater, null, false );
    }
}
