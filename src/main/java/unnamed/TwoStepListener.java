package unnamed;

/**
 * 两段式事件
 */
public interface TwoStepListener {
    /**
     * 准备
     */
    void onPrepare();

    /**
     * 完成
     */
    void onComplete();
}
