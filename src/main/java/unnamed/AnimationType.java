package unnamed;

/**
 * 动画类型
 */

public enum AnimationType{
    /**
     * 动画改变控件宽
     */
    CHANGE_WIDTH,
    /**
     * 动画改变控件高
     */
    CHANGE_HEIGHT,
    /**
     * 无动画
     */
    CHANGE_NONE
}
