/*
 * Binds the views of a single-course list item to typed final fields, built either by inflating
 * the layout or by binding an existing view tree. The inflate overloads always finish in bind,
 * which checks the required children in order and throws, naming the first missing id. Only a
 * successful pass through every check reaches the constructor. root and contentLayout refer to the
 * same root ConstraintLayout.
 */
package com.zendador.max.academy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.AcademyViewIds;
import unnamed.CourseLayouts;

public final class AcaListitemCourseSingleBinding implements ViewBinding {
    @NonNull
    public final YzImgView coverImg;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RoundButton primaryButton;

    @NonNull
    public final RoundButton secondaryButton;

    @NonNull
    public final LineSpaceTextView descriptionText;

    /**
     * Arguments come from bind after all checks succeed. headerBaseline is required to exist, but
     * no field keeps it.
     */
    public AcaListitemCourseSingleBinding(@NonNull ConstraintLayout root, @NonNull FlexboxLayout flexLayout, @NonNull YzImgView coverImg, @NonNull AppCompatImageView headerBaseline, @NonNull ConstraintLayout contentLayout, @NonNull RoundButton primaryButton, @NonNull RoundButton secondaryButton, @NonNull LineSpaceTextView descriptionText) {
        this.root = root;
        this.flexLayout = flexLayout;
        this.coverImg = coverImg;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that contentLayout holds.
        return root;
    }

    @NonNull
    public static AcaListitemCourseSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcaListitemCourseSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the branch below rather than to the inflater. The parent, if
        // given, is still used to build the root's layout params.
        View root = inflater.inflate(CourseLayouts.acaListitemCourseSingle, parent, false);
        // attachToParent true with a null parent fails on this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcaListitemCourseSingleBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        // id tracks the lookup in progress, so a break here reports the id that actually failed,
        // not a later or earlier one.
        missingId: {
            id = AcademyViewIds.flexLayout;
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = AcademyViewIds.coverImage;
            YzImgView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            // headerBaseline is checked for presence even though the constructor does not store
            // it, so a layout without it still makes bind throw.
            id = AcademyViewIds.headerBaseline;
            AppCompatImageView headerBaseline = ViewBindings.findChildViewById(rootView, id);
            if (headerBaseline == null) {
                break missingId;
            }

            // The root itself becomes contentLayout. The cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // primaryButton is found under the actionButton id, while secondaryButton is found
            // under its own id.
            id = AcademyViewIds.actionButton;
            RoundButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AcademyViewIds.secondaryButton;
            RoundButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AcademyViewIds.descriptionText;
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new AcaListitemCourseSingleBinding((ConstraintLayout) rootView, flexLayout,
                    coverImg, headerBaseline, contentLayout, primaryButton, secondaryButton,
                    descriptionText);
        }
        // Example: if flexLayout and coverImg are found but headerBaseline is not, id holds
        // AcademyViewIds.headerBaseline and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
