/*
 * Builds a binding for the layout behind layoutId18, either by inflating it or by wrapping a view
 * the caller passes in, and only after bind has found ten child views under fixed resource ids.
 * Both inflate paths end in inflateAndAttach, which inflates the layout and hands the view to
 * bind. bind checks the ids in a fixed order and either constructs the binding or throws for the
 * first id it cannot find.
 */
package com.zendador.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import unnamed.LayoutIds3;
import unnamed.ResourceIdsThree;

/**
 * Pair with 'R.layout.ig_layout_custom_pickerview_time' layout.
 */
public final class IgLayoutCustomPickerviewTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Only rootViews is assigned to a field; bind requires the ten child views to be non-null, but
     * they are not stored here.
     */
    public IgLayoutCustomPickerviewTimeBinding(@NonNull LinearLayoutCompat rootViews,
                                               @NonNull WheelView year,
                                               @NonNull WheelView mouth, @NonNull WheelView day,
                                               @NonNull WheelView hours, @NonNull WheelView mins,
                                               @NonNull LinearLayout timePickerview,
                                               @NonNull AppCompatTextView tvDay,
                                               @NonNull AppCompatTextView tvMonth,
                                               @NonNull AppCompatTextView tvYear,
                                               @NonNull WheelView year2) {
        this.root = rootViews;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /**
     * Inflates the view for the layout 'R.layout.ig_layout_custom_pickerview_time' with
     * {@code parent} optionally.
     *
     * @param inflater the LayoutInflater used to inflate views
     * @param parent   the parent to attach to
     * @param attach   whether the inflated view should be attached to {@code parent}
     */
    @NonNull
    public static IgLayoutCustomPickerviewTimeBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attach) {
        // Inflates with attachToRoot false, so a non-null parent still supplies layout params
        // while adding to the parent is left to the attach flag.
        View root = inflater.inflate(LayoutIds3.layoutId18, parent, false);
        // With attach true, parent must be non-null or addView throws a NullPointerException; the
        // view is added before bind runs, so a failing bind leaves it attached.
        if (attach) 
            parent.addView(root);
        
        return bind(root);
    }

    /**
     * Binds the {@link View} to a new instance of
     * {@link IgLayoutCustomPickerviewTimeBinding} with data from {@code rootView}.
     *
     * @param rootView the root View from which data is bound
     */
    @NonNull
    public static IgLayoutCustomPickerviewTimeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that the throw after the block can name the
        // missing view.
        int id;
        missingId: {
            // Each step sets id before it searches, so a break leaves id at the failing lookup;
            // for example, if resId11 and resId21 are found but resId56 is not, the message names
            // resId56's resource.
            id = ResourceIdsThree.resId11;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) break missingId;

            id = ResourceIdsThree.resId21;
            WheelView mouth = ViewBindings.findChildViewById(rootView, id);
            if (mouth == null) break missingId;

            id = ResourceIdsThree.resId56;
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) break missingId;

            id = ResourceIdsThree.resId57;
            WheelView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) break missingId;

            id = ResourceIdsThree.resId101;
            WheelView mins = ViewBindings.findChildViewById(rootView, id);
            if (mins == null) break missingId;

            id = ResourceIdsThree.resId98;
            // findChildViewById returns whatever type the variable asks for, so a view with this
            // id that is not a LinearLayout fails with a ClassCastException, not the missing-view
            // exception.
            LinearLayout timePickerview = ViewBindings.findChildViewById(rootView, id);
            if (timePickerview == null) break missingId;

            id = ResourceIdsThree.resId76;
            AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) break missingId;

            id = ResourceIdsThree.resId81;
            AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) break missingId;

            id = ResourceIdsThree.resId77;
            AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) break missingId;

            id = ResourceIdsThree.resId78;
            WheelView year2 = ViewBindings.findChildViewById(rootView, id);
            if (year2 == null) break missingId;

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayoutCompat.
            return new IgLayoutCustomPickerviewTimeBinding((LinearLayoutCompat) rootView, year,
                    mouth, day, hours, mins, timePickerview, tvDay, tvMonth, tvYear, year2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the layout with the given {@link LayoutInflater}, without a parent.
     */
    @NonNull
    public static IgLayoutCustomPickerviewTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The null parent gives the root no parent layout params, and with attach false addView is
        // never called.
        return inflateAndAttach(layoutInflater, null, false);
    }
}
