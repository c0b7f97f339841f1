/*
 * Wraps the message fragment layout, whose root is a LinearLayoutCompat, and exposes the notice
 * cell and the refresh layout. inflate loads the layout detached, adds it to the parent only when
 * asked, and calls bind. bind requires the notice container, the notice cell and the refresh
 * layout in that order. It throws a NullPointerException naming the first missing resource, and
 * otherwise casts the root and builds the holder.
 */
package com.zendador.max.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.msg.widget.NoticeMsgCell;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.LayoutRes3;
import unnamed.IdRes;

public final class MsgZanImFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final NoticeMsgCell noticeCell;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments follow the order of the lookups in bind; the constructor performs no checks of its
     * own, so callers that bypass bind must supply non-null views themselves.
     */
    public MsgZanImFragmentBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull FrameLayout noticeContainer,
                                   @NonNull NoticeMsgCell noticeCell,
                                   @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.noticeCell = noticeCell;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgZanImFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgZanImFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the fragment root itself, which bind casts to
        // LinearLayoutCompat.
        View root = inflater.inflate(LayoutRes3.msg_zan_im_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgZanImFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID first, so after a break id names the view that failed; for
        // example, a missing notice_cell is reported even if refresh_layout is also absent.
        missingId: {
            id = IdRes.notice_container;
            FrameLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (noticeContainer == null) {
                break missingId;
            }

            id = IdRes.notice_cell;
            NoticeMsgCell noticeCell = ViewBindings.findChildViewById(rootView, id);
            if (noticeCell == null) {
                break missingId;
            }

            id = IdRes.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; a different root type fails here only after
            // all three children were found.
            return new MsgZanImFragmentBinding((LinearLayoutCompat) rootView, noticeContainer,
                    noticeCell, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
