/*
 * Callback that receives drag coordinates as X and Y floats.
 */
package unnamed;

/**
 * 拖拽监听
 */
public interface OnDragListener {

    void onDrag(float mDragX, float mDragY);

}
