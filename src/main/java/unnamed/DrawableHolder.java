/*
 * Holds a background and a foreground drawable with visible and dirty flags. Setting either
 * drawable marks the holder dirty, copyTo merges this holder into another, and reset clears all
 * four fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class DrawableHolder{
    public Drawable background=null;
    public Drawable foreground=null;
    public boolean visible=false;
    public boolean dirty=false;

    /**
     * A null drawable here leaves the target's drawable in place rather than clearing it.
     */
    public void copyTo(DrawableHolder target){
        if(this.foreground!=null){
            target.setForeground(this.foreground);
        }
        if(this.background!=null){
            target.setBackground(this.background);
        }
        // Dirty is OR-ed, so a target that was already dirty stays dirty even when this holder is
        // clean, while visible is overwritten.
        target.dirty|=this.dirty;
        target.visible=this.visible;
    }

    public boolean isVisible(){
        return visible;
    }

    public Drawable getBackground(){
        return background;
    }

    public Drawable getForeground(){
        return foreground;
    }

    public void reset(){
        background=null;
        foreground=null;
        dirty=false;
        visible=false;
    }

    public boolean isDirty(){
        return dirty;
    }

    public void setBackground(@NonNull Drawable background){
        this.background=background;
        dirty=true;
    }

    public void setForeground(@NonNull Drawable foreground){
        this.foreground=foreground;
        dirty=true;
    }
}
