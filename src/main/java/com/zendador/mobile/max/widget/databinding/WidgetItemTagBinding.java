/*
 * Wraps an inflated tag item layout and checks that it holds three required children, an image, a
 * text view and a RoundButton. The binding keeps the root, the image and the button in fields.
 * Both inflate paths hand the inflated root to bind. bind searches for each child by id in a fixed
 * order and throws a NullPointerException naming the first one absent.
 */
package com.zendador.mobile.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.button.RoundButton;
import com.youzan.yzimg.YzImgView;

import unnamed.MainLayoutIds;
import unnamed.MainResIds;

public final class WidgetItemTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final RoundButton tagButton;

    /**
     * The image argument is stored as imageView; the field names differ from the parameter names,
     * so renaming one side does not rename the other.
     */
    public WidgetItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull YzImgView iconImage,
            @NonNull AppCompatTextView titleText, @NonNull RoundButton tagButton) {
        this.rootView = rootView;
        this.imageView = iconImage;
        this.tagButton = tagButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemTagBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned root is the item itself; the parent,
        // when given, only shapes layout params.
        View root = inflater.inflate(MainLayoutIds.widget_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemTagBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path can still read the id of the lookup
        // that failed.
        int id;
        // A missing required child leaves this block for the error below.
        missingId: {
            id = MainResIds.mainResId15;
            // Yields null when no descendant has this id; if, say, only the button is missing, the
            // first two checks pass and the third breaks out.
            YzImgView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId37;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MainResIds.mainResId39;
            RoundButton tagButton = ViewBindings.findChildViewById(rootView, id);
            if (tagButton == null) {
                break missingId;
            }

            // All three lookups succeeded; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new WidgetItemTagBinding((ConstraintLayout) rootView, iconImage, titleText,
                    tagButton);
        }
        // The message uses the resource name of the missing id rather than its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a parentless item; the caller attaches getRoot wherever it is shown.
        return inflateWithParent(inflater, null, false);
    }
}
