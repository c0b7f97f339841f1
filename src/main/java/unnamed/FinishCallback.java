/*
 * Has a single method, so a lambda can implement it.
 */
package unnamed;

/**
 * Told once start-up has finished (AppInitializer.addListener).
 */
public interface FinishCallback {
    void onFinish();
}
