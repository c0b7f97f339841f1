/*
 * Holds typed references to the views of one course-series list item, so callers do not need to
 * repeat lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each required child in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it could not find. Every field is final and set once in the constructor.
 * root and contentLayout end up as the same ConstraintLayout, because bind passes the root view
 * for both.
 */
package com.zendador.max.academy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.button.RoundButton;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.AcademyViewIds;
import unnamed.CourseLayouts;

public final class AcaListitemCourseSeriesBinding implements ViewBinding {
    @NonNull
    public final YzImgView coverImage;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FlexboxLayout flexLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    @NonNull
    public final YzImgView thumbImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RoundButton actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    /**
     * bind calls this only after every lookup has returned a view, so all arguments arrive
     * non-null. mask is accepted but no field keeps it, so callers reach it only through the view
     * tree.
     */
    public AcaListitemCourseSeriesBinding(@NonNull ConstraintLayout root, @NonNull FlexboxLayout flexLayout, @NonNull Group group, @NonNull YzImgView coverImage, @NonNull YzImgView thumbImage, @NonNull View mask, @NonNull ConstraintLayout contentLayout, @NonNull RoundButton actionButton, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull LineSpaceTextView descriptionText) {
        this.root = root;
        this.flexLayout = flexLayout;
        this.group = group;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AcaListitemCourseSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have no container to build layout
        // params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcaListitemCourseSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. Passing
        // parent still lets it build layout params for the root.
        View root = inflater.inflate(CourseLayouts.acaListitemCourseSeries, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcaListitemCourseSeriesBinding bind(@NonNull View rootView) {
        // Any missing required child breaks out to the error below.
        int id;
        // Each lookup first writes its id into id, so when a break lands after this block, id
        // names exactly the lookup that returned null.
        missingId: {
            id = AcademyViewIds.flexLayout;
            FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }

            id = AcademyViewIds.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = AcademyViewIds.coverImage;
            YzImgView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = AcademyViewIds.thumbImage;
            YzImgView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = AcademyViewIds.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            // This step does no lookup: the root view itself serves as contentLayout. The cast
            // throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = AcademyViewIds.actionButton;
            RoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AcademyViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AcademyViewIds.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AcademyViewIds.descriptionText;
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new AcaListitemCourseSeriesBinding((ConstraintLayout) rootView, flexLayout, group,
                    coverImage, thumbImage, mask, contentLayout, actionButton, titleText,
                    subtitleText, descriptionText);
        }
        // Example: if thumbImage is absent, flexLayout, group and coverImage were found and id
        // still holds AcademyViewIds.thumbImage. The message then carries that resource's full
        // name, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
