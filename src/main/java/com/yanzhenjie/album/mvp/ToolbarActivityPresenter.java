/*
 * Drives an Activity's toolbar: initToolbar finds the toolbar by id and setToolbar stores it,
 * copies the activity title onto it and wires menu and navigation clicks to the current
 * ToolbarListener. Title, subtitle, icon and menu calls check for a toolbar first, so they do
 * nothing until a toolbar has been set. hideKeyboard closes the soft keyboard for whichever view
 * has focus in the activity.
 */
package com.yanzhenjie.album.mvp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.ViewIds10;

public class ToolbarActivityPresenter extends BasePresenter<Activity> {
    public Toolbar toolbar;
    public BasePresenter.ToolbarListener listener;

    public ToolbarActivityPresenter(Activity host) {
        super(host);
        host.findViewById(android.R.id.content);
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Without a toolbar (before initToolbar, or when the layout has none) the title is
        // silently dropped.
        if (this.toolbar != null) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        if (this.toolbar != null) {
            this.toolbar.setSubtitle(subtitle);
        }
    }

    @Override
    public void setNavigationIcon(Drawable drawable) {
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(drawable);
        }
    }

    @Override
    public void setNavigationIconRes(@DrawableRes int res) {
        // Resolves the resource through the host activity, then reuses setNavigationIcon, which
        // keeps the same null-toolbar rule.
        setNavigationIcon(ContextCompat.getDrawable(getContext(), res));
    }

    @Override
    public void setListener(BasePresenter.ToolbarListener listener) {
        this.listener = listener;
    }

    @Override
    public Menu getMenu() {
        // Returns null while no toolbar is set, so callers must check before adding items.
        return this.toolbar == null ? null : this.toolbar.getMenu();
    }

    @Override
    public void initToolbar() {
        // Needs the activity's content view to be set first; if the layout lacks this id the
        // toolbar stays null and every toolbar call becomes a no-op.
        Toolbar toolbar = (Toolbar) getHost().findViewById(ViewIds10.album_toolbar);
        setToolbar(toolbar);
    }

    @Override
    public void hideKeyboard() {
        Activity activity = getHost();
        View focusedView = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focusedView != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // Flag 0 hides the keyboard unconditionally rather than only when it was shown
                // implicitly.
                manager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Accepts null, which detaches the presenter from any toolbar; the click handlers read the
     * listener field at click time, so setListener may run before or after this method.
     */
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        Activity activity = getHost();
        if (this.toolbar != null) {
            // The activity title is copied once; later changes to the activity title are not
            // mirrored.
            setTitle(activity.getTitle());
            this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (listener != null) {
                        listener.onMenuClick(item);
                    }
                    // Reports every menu click as handled, even when no listener is set.
                    return true;
                }
            });
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                @Override
                @AutoTrackInstrumented
                public void onClick(View v) {
                    // Records the click for analytics before passing it on to the listener.
                    AutoTrackHelper.trackViewOnClick(v);
                    if (listener != null) {
                        listener.onNavigationClick();
                    }
                }
            });
            this.toolbar.getNavigationIcon();
        }
    }
}
