/*
 * Callback taking a scale factor with focus x and y coordinates.
 */
package unnamed;

public interface ScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
