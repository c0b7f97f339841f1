/*
 * Runnable that stores a LatencyMonitor, a listener and a result. When run on any thread or
 * executor, it calls sendEvent on the monitor with that listener and result.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final LatencyMonitor owner;
    public final ReportEvent listener;
    public final com.google.android.gms.internal.mlkit_vision_barcode.o0OO000 result;

    public DispatchRunnable(LatencyMonitor eventDispatcher, ReportEvent listener,
                     com.google.android.gms.internal.mlkit_vision_barcode.o0OO000 result, byte[] bytes) {
        this.owner = eventDispatcher;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        owner.sendEvent(listener, result);
    }
}
