/*
 * Stand-in for XPopup (com.lxj:xpopup), which no registry serves; written from the app's callers,
 * with the members they call only (some under the short names the app's code uses).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup shown over its activity: a full-screen layer (dimmed when hasShadowBg) holding a
 * content container into which the popup's own layout (getImplLayoutId) is inflated. On first
 * show the content is built, then OooOoO, OooOoOO (init) and onCreate run once; each show then
 * places the content (doAttach) and runs the show animation. Dismissing removes the layer and
 * runs OooOoo and onDismiss.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View implView;
    private boolean created;
    private boolean showing;
    private PopupAnimator animator;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The largest width (px) of the content; 0 leaves it free. */
    public int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** The largest height (px) of the content; 0 leaves it free. */
    public int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** The popup's own layout, once shown. */
    public View getPopupImplView() {
        return implView;
    }

    /** The container the popup's layout sits in; subclasses give their own. */
    public ViewGroup getPopupContentView() {
        return this;
    }

    /** The content's animation; null for none. */
    public PopupAnimator getPopupAnimator() {
        return null;
    }

    public boolean isShow() {
        return showing;
    }

    protected void onCreate() {
    }

    /** Sets up the content after it is inflated (once). */
    public void OooOoOO() {
    }

    /** Builds a subclass's own container (once, before OooOoOO). */
    public void OooOoO() {
    }

    /** After the popup has been dismissed. */
    public void OooOoo() {
    }

    /** The content was closed by dragging: finishes the dismissal. */
    public void doAfterDismiss() {
        OooOOOo();
    }

    /** The content has been opened. */
    public void doAfterShow() {
    }

    protected void onDismiss() {
    }

    /** Places the content; attached popups put it by their anchor. */
    protected void doAttach() {
    }

    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        ViewGroup root = decor();
        if (root == null || showing) {
            return this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            ViewGroup container = getPopupContentView();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                container.addView(implView);
            }
            OooOoO();
            OooOoOO();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        post(new Runnable() {
            @Override
            public void run() {
                doAttach();
                animator = getPopupAnimator();
                if (animator != null) {
                    animator.initAnimator();
                    animator.animateShow();
                }
                doAfterShow();
            }
        });
        return this;
    }

    public void dismiss() {
        OooOOOo();
    }

    /** Dismisses the popup. */
    public void OooOOOo() {
        if (!showing) {
            return;
        }
        showing = false;
        if (animator != null) {
            animator.animateDismiss();
        }
        // The layer is removed at once, right after animateDismiss is called. XPopup instead waits
        // for the dismiss animation to end before it removes the popup and runs its after-dismiss
        // callbacks.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        OooOoo();
        onDismiss();
    }

    private ViewGroup decor() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (ViewGroup) ((Activity) c).getWindow().getDecorView() : null;
    }
}
