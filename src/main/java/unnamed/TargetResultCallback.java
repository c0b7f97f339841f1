/*
 * Callback that delivers a result together with the KeyedTarget it belongs to.
 */
package unnamed;

public interface TargetResultCallback {
    void onResult(KeyedTarget target, Object result);
}
