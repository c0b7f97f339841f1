/*
 * Callbacks that report drag offsets, a scale factor around a focus point, and a fling's start
 * point and velocity.
 */
package unnamed;

public interface GestureListener2 {
    void onDrag(float dx, float dy);
    void onScale(float scaleFactor, float focusX, float focusY);
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
