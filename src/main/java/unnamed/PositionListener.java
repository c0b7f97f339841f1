/*
 * A callback that receives the new left and top coordinates after a move.
 */
package unnamed;

public interface PositionListener {

    /**
     * 位置改变
     */
    void onPositionChanged(int newLeft, int newTop);

}
