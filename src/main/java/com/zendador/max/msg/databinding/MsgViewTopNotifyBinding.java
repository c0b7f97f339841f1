/*
 * Wraps the top notification layout, exposing its root, content layout, avatar image and name
 * text. inflate loads the layout, attaches it to the parent only when asked, and forwards to bind.
 * bind first takes the root as the content layout, then requires the avatar, close icon and name
 * text in that order. It throws a NullPointerException naming the first ID it cannot find. Because
 * the root is also used as the content layout, rootView and contentLayout refer to the same
 * object.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youzan.yzimg.YzImgView;

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgViewTopNotifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YzImgView avatarImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView nameText;

    /**
     * contentLayout comes before avatarImage here although the fields are declared the other way
     * round; callers must follow this positional order.
     */
    public MsgViewTopNotifyBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout contentLayout,
                                   @NonNull YzImgView avatarImage,
                                   @NonNull ImageView closeIcon,
                                   @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgViewTopNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgViewTopNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root that bind casts; parent only
        // supplies layout params.
        View root = inflater.inflate(LayoutRes3.msg_view_top_notify, parent, false);
        if (attachToParent) {
            // A null parent here throws when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgViewTopNotifyBinding bind(@NonNull View rootView) {
        int id;
        // The cast inside this block runs before any lookup, so a root that is not a
        // ConstraintLayout fails with ClassCastException even if every child is present.
        missingId: {
            // The root view itself serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // From here on, id is set before each search so that a break reports the exact ID that
            // was missing.
            id = IdRes.avatar;
            YzImgView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = IdRes.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = IdRes.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; both fields end up holding the same
            // instance, so layout changes made through contentLayout also apply to rootView.
            return new MsgViewTopNotifyBinding((ConstraintLayout) rootView, contentLayout,
                    avatarImage, closeIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
