package unnamed;

/**
 * 可释放资源接口
 */
public interface Disposable2 {
    /**
     * 释放占用的资源
     */
    void dispose();
}
