/*
 * Runnable that defers one upload: it stores the Uploader, transport context, priority and
 * callback and, when run, passes them unchanged to Uploader.runUpload.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

public final class DeferredTask implements Runnable {
    public final Uploader owner;
    public final TransportContext request;
    public final int priority;
    public final Runnable callback;

    public DeferredTask(Uploader uploader, TransportContext request, int priority, Runnable callback) {
        this.owner = uploader;
        this.request = request;
        this.priority = priority;
        this.callback = callback;
    }

    /**
     * Static factory returning the same task typed as a plain Runnable.
     */
    public static Runnable get$Lambda(Uploader owner, TransportContext request, int priority, Runnable callback) {
        return new DeferredTask(owner, request, priority, callback);
    }

    @Override // java.lang.Runnable
    public void run() {
        Uploader.runUpload(this.owner, this.request, this.priority, this.callback);
    }
}
