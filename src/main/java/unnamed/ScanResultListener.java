/*
 * It has a single abstract method, so a lambda can serve as the listener.
 */
package unnamed;

/** Receives each decode result the capture fragment's view model posts. */
public interface ScanResultListener {
    void onScanResult(DecodeResult result);
}
