/*
 * Base for presenters that hold a host object and drive a toolbar, the soft keyboard and a Context
 * on the host's behalf. Subclasses bind these abstract operations to a concrete host type, and a
 * ToolbarListener receives toolbar navigation and menu clicks.
 */
package com.yanzhenjie.album.mvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;

public abstract class BasePresenter<Host> {

    public Host host;

    public BasePresenter(Host host) {
        this.host = host;
    }

    public Host getHost() {
        return host;
    }

    public abstract void setNavigationIcon(Drawable drawable);

    public abstract void setNavigationIconRes(@DrawableRes int drawable);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subTitle);

    public abstract void setListener(ToolbarListener listener);

    public abstract Menu getMenu();

    public abstract void initToolbar();

    public abstract void hideKeyboard();

    public abstract Context getContext();

    /**
     * Callback for toolbar events, passed in through setListener.
     */
    public interface ToolbarListener {
        void onNavigationClick();

        void onMenuClick(MenuItem item);
    }
}
