package unnamed;

/**
 * What to do when a bounded buffer is full: wait, or drop one element.
 */
public enum OverflowMode {

    /**
     * 挂起.
     */
    SUSPEND,

    /**
     * 丢弃最旧的元素.
     */
    DROP_OLDEST,

    /**
     * 丢弃最新的元素.
     */
    DROP_LATEST

}
