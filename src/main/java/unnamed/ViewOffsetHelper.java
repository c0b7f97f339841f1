/*
 * Keeps a view shifted by a target offset from the position stored in layoutTop and layoutLeft.
 * Callers must set those fields to the laid-out position before offsets are applied. setTopOffset
 * changes the target, and applyOffsets moves the view to it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public boolean offsetEnabled = true;
    public int targetLeft;
    public int targetTop;
    public final View view;

    public int layoutTop;

    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // Moves the view so that it sits at the target offsets relative to its layout position.
    public void applyOffsets() {
        // Subtracting the offset already applied makes the move relative. With layoutTop 100,
        // current top 110 and target 20, the view moves by 10.
        ViewCompat.offsetTopAndBottom(this.view, this.targetTop - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.targetLeft - (this.view.getLeft() - this.layoutLeft));
    }

    public boolean setTopOffset(int offset) {
        // Returns false and leaves the view alone when offsets are disabled or the target is
        // unchanged.
        if (!this.offsetEnabled || this.targetTop == offset) {
            return false;
        }
        this.targetTop = offset;
        applyOffsets();
        return true;
    }
}
