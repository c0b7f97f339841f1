package unnamed;

/**
 * 缩放变化回调
 */
public interface ScaleChangeListener2 {

    /**
     * Receives the center coordinates of the scale and its factor.
     */
    void onScaleChange(float centerX, float centerY, float scaleFactory);


}
