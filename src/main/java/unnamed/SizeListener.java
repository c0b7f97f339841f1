/*
 * A callback that receives the new width and height after a resize.
 */
package unnamed;

public interface SizeListener {

    /**
     * 尺寸变化
     */
    void onSizeChanged(int newWidth, int newHeight);

}
