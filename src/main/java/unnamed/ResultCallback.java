/*
 * Task callback that adds onSuccess to CallbackListener; DefaultImpls supplies static onError and
 * onStart that forward to CallbackListener.ListenerDefaults.
 */
package unnamed;

/**
 * 任务回调定义
 *
 */
public interface ResultCallback<T> extends CallbackListener {
    /**
     * 任务执行成功
     *
     * @param data 任务执行结果
     */
    void onSuccess(T data);

    /**
     * 默认实现
     */
    final class DefaultImpls {
        public static <T> void onError(ResultCallback<T> callback, CodedException exception) {
            CallbackListener.ListenerDefaults.onError(callback, exception);
        }

        public static <T> void onStart(ResultCallback<T> callback) {
            // onStart maps to ListenerDefaults.onStart2, not to a method named onStart.
            CallbackListener.ListenerDefaults.onStart2(callback);
        }
    }
}
