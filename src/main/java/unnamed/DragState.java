/*
 * Holds mutable state as public fields with no logic beyond defaults and one getter, so callers
 * read and write the fields directly.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public class DragState {
    /**
     * Object and int fields start as null and 0 until callers assign them.
     */
    public PopupPosition dragHelper;
    public View draggedView;
    public int initialLeft;
    public int initialTop;
    public PopupListener scroller;
    public ViewGroup parentView;
    public int dragRange;
    public int touchSlop;
    /**
     * These flags are boxed Boolean, so unlike the primitive boolean fields below they can also
     * hold null; unboxing a null one throws NullPointerException.
     */
    public Boolean dismissable = true;
    public Boolean interceptable = true;
    public Boolean enabled = true;
    public Boolean visible = true;
    public Boolean cancelled = false;
    public View anchorView = null;
    public Side animator = null;
    public Animator stateListener = null;
    public PointF lastPosition = null;
    public Boolean settling = false;
    public Boolean clickable = true;
    public DragCallback listener = null;
    public Boolean animating = false;
    public Boolean focusable = true;
    public Boolean snappable = true;
    public int dragDirection = 0;
    public Boolean pending = true;
    /**
     * Primitive flags start false except attached and restorable, which start true.
     */
    public boolean dragging = false;
    public boolean attached = true;
    public boolean restorable = true;
    public boolean consumed = false;
    public boolean released = false;
    public boolean locked = false;
    public boolean restored = false;
    public boolean flinging = false;

    public View getAnchorView() {
        return this.anchorView;
    }
}
