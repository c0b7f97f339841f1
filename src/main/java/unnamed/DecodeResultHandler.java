/*
 * Forwards a decode result unchanged to ScanTracker's success report.
 */
package unnamed;

/** Reports the first successful decode of a scan to the tracker. */
public final class DecodeResultHandler {
    public static void handle(DecodeResult result) {
        ScanTracker.trackScanSuccess(result);
    }
}
