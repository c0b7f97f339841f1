package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Sends stored event batches to their backend and reschedules the table according to the result.
 */
public class Uploader {
    public final BackendRegistry backendRegistry;
    public final Context context;
    public final TimeSource eventStore;
    public final Executor executor;
    public final RetryPolicy synchronizer;
    public final TaskStore scheduler;
    public final Clock clock;

    public Uploader(Context context, BackendRegistry backendRegistry, TimeSource timeSource, TaskStore taskStore, Executor executor, RetryPolicy retryPolicy, Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = timeSource;
        this.scheduler = taskStore;
        this.executor = executor;
        this.synchronizer = retryPolicy;
        this.clock = clock;
    }

    public static Iterable loadBatch(Uploader uploader, TableInfo tableInfo) {
        return uploader.eventStore.loadEvents(tableInfo);
    }

    public static Object handleResponse(Uploader uploader, com.google.android.datatransport.runtime.backends.OooO0o response, Iterable iterable, TableInfo tableInfo, int i) {
        // A transient error passes the batch to deleteEvents and reschedules with i + 1, skipping
        // the steps below.
        if (response.OooO0OO() == com.google.android.datatransport.runtime.backends.OooO0o.OooO00o.TRANSIENT_ERROR) {
            uploader.eventStore.deleteEvents(iterable);
            uploader.scheduler.onIndexSelected(tableInfo, i + 1);
            return null;
        }
        // Every other status reaches recordSuccess. Only OK also sets the next call time, e.g.
        // clock 1000 plus 500 gives 1500.
        uploader.eventStore.recordSuccess(iterable);
        if (response.OooO0OO() == com.google.android.datatransport.runtime.backends.OooO0o.OooO00o.OK) {
            uploader.eventStore.setNextCallTime(tableInfo, uploader.clock.getTime() + response.OooO0O0());
        }
        // Events still pending restart the schedule with 1 instead of i + 1.
        if (uploader.eventStore.hasPendingEvents(tableInfo)) {
            uploader.scheduler.onIndexSelected(tableInfo, 1);
        }
        return null;
    }

    public static Object reschedule(Uploader uploader, TableInfo tableInfo, int i) {
        uploader.scheduler.onIndexSelected(tableInfo, i + 1);
        return null;
    }

    public static void runUpload(Uploader uploader, TableInfo tableInfo, int i, Runnable runnable) {
        try {
            // EventStoreTask runs before the network check, whether or not an upload follows.
            uploader.synchronizer.execute(EventStoreTask.create(uploader.eventStore));
            if (uploader.isNetworkAvailable()) {
                uploader.upload(tableInfo, i);
            } else {
                uploader.synchronizer.execute(RescheduleTask.create(uploader, tableInfo, i));
            }
        } catch (WrappedException e) {
            uploader.scheduler.onIndexSelected(tableInfo, i + 1);
        } finally {
            runnable.run();
        }
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void upload(TableInfo tableInfo, int i) {
        com.google.android.datatransport.runtime.backends.OooO0o response;
        Backend backend = this.backendRegistry.get(tableInfo.getBackendName());
        Iterable<StoredEvent> iterable = (Iterable) this.synchronizer.execute(LoadBatchTask.create(this, tableInfo));
        // An empty batch returns with nothing dispatched or rescheduled.
        if (!iterable.iterator().hasNext()) {
            return;
        }
        // A missing backend still produces a response, so the batch goes through the same dispatch
        // step.
        if (backend == null) {
            Logging.log("Uploader", "Unknown backend for %s, deleting event batch for it...", tableInfo);
            response = com.google.android.datatransport.runtime.backends.OooO0o.OooO00o();
        } else {
            List<Event> arrayList = new ArrayList<>();
            for (StoredEvent storedEvent : iterable) {
                arrayList.add(storedEvent.getEvent());
            }
            response = backend.send(com.google.android.datatransport.runtime.backends.OooO0OO.OooO00o().OooO0O0(arrayList).OooO0OO(tableInfo.getExtras()).OooO00o());
        }
        this.synchronizer.execute(DispatchTask.create(this, response, iterable, tableInfo, i));
    }

    public void uploadAsync(TableInfo tableInfo, int i, Runnable runnable) {
        this.executor.execute(DeferredTask.create(this, tableInfo, i, runnable));
    }
}
