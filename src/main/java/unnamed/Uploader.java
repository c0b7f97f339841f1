package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Sends stored events to their backend and decides when the next attempt happens. uploadAsync
 * queues runUpload on the executor. runUpload first runs an event-store task under the
 * synchronization guard, then either uploads or reschedules, depending on connectivity. upload
 * loads a batch for the TransportContext, sends it to the backend looked up by name, and hands the
 * response to a critical-section task. handleResponse records the outcome in the EventStore and
 * asks the TaskStore to schedule again with an attempt number, which grows after failures and
 * restarts at 1 after a handled response.
 */
public class Uploader {
    public final BackendRegistry backendRegistry;
    public final Context context;
    public final EventStore eventStore;
    public final Executor executor;
    public final SynchronizationGuard synchronizer;
    public final TaskStore scheduler;
    public final Clock clock;

    public Uploader(Context context, BackendRegistry backendRegistry, EventStore timeSource, TaskStore taskStore, Executor executor, SynchronizationGuard retryPolicy, Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = timeSource;
        this.scheduler = taskStore;
        this.executor = executor;
        this.synchronizer = retryPolicy;
        this.clock = clock;
    }

    public static Iterable loadBatch(Uploader uploader, TransportContext tableInfo) {
        return uploader.eventStore.loadBatch(tableInfo);
    }

    public static Object handleResponse(Uploader uploader, BackendResponse response, Iterable iterable, TransportContext tableInfo, int i) {
        // A transient error passes the batch to recordFailure and reschedules with i + 1, skipping
        // the steps below.
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            uploader.eventStore.recordFailure(iterable);
            uploader.scheduler.onIndexSelected(tableInfo, i + 1);
            return null;
        }
        uploader.eventStore.recordSuccess(iterable);
        if (response.getStatus() == BackendResponse.Status.OK) {
            // Example: a clock time of 1000 and a wait of 500 store 1500 as the earliest next
            // call.
            uploader.eventStore.recordNextCallTime(tableInfo, uploader.clock.getTime() + response.getNextRequestWaitMillis());
        }
        if (uploader.eventStore.hasPendingEventsFor(tableInfo)) {
            // Events left over after a handled response are scheduled again with the attempt
            // number reset to 1.
            uploader.scheduler.onIndexSelected(tableInfo, 1);
        }
        return null;
    }

    public static Object reschedule(Uploader uploader, TransportContext tableInfo, int i) {
        // Always moves on to the next attempt number.
        uploader.scheduler.onIndexSelected(tableInfo, i + 1);
        return null;
    }

    public static void runUpload(Uploader uploader, TransportContext tableInfo, int i, Runnable runnable) {
        try {
            uploader.synchronizer.runCriticalSection(EventStoreTask.create(uploader.eventStore));
            if (uploader.isNetworkAvailable()) {
                uploader.upload(tableInfo, i);
            } else {
                uploader.synchronizer.runCriticalSection(RescheduleTask.create(uploader, tableInfo, i));
            }
        } catch (SynchronizationException e) {
            // If the guard cannot be entered, the work is deferred to attempt i + 1 instead of
            // being dropped.
            uploader.scheduler.onIndexSelected(tableInfo, i + 1);
        } finally {
            // Runs in every case, including on exceptions other than SynchronizationException, so
            // the caller's completion callback always fires.
            runnable.run();
        }
    }

    public boolean isNetworkAvailable() {
        // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE. When there is no
        // active network, the result is null, which counts as unavailable.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void upload(TransportContext tableInfo, int i) {
        BackendResponse response;
        TransportBackend backend = this.backendRegistry.get(tableInfo.getBackendName());
        Iterable<PersistedEvent> iterable = (Iterable) this.synchronizer.runCriticalSection(LoadBatchTask.create(this, tableInfo));
        // An empty batch returns before any send or dispatch, so nothing is recorded and nothing
        // is rescheduled.
        if (!iterable.iterator().hasNext()) {
            return;
        }
        if (backend == null) {
            Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", tableInfo);
            // When no backend is registered under the name, a fatal-error response is built. That
            // response takes the non-transient path when it is handled.
            response = BackendResponse.fatalError();
        } else {
            List<EventInternal> arrayList = new ArrayList<>();
            for (PersistedEvent storedEvent : iterable) {
                arrayList.add(storedEvent.getEvent());
            }
            // The persisted wrappers are unwrapped into plain events, and the context's extras go
            // into the same request.
            response = backend.send(BackendRequest.builder().setEvents(arrayList).setExtras(tableInfo.getExtras()).build());
        }
        this.synchronizer.runCriticalSection(DispatchTask.create(this, response, iterable, tableInfo, i));
    }

    public void uploadAsync(TransportContext tableInfo, int i, Runnable runnable) {
        // Returns at once. The upload runs later on the executor, and runnable is called when that
        // work finishes.
        this.executor.execute(DeferredTask.get$Lambda(this, tableInfo, i, runnable));
    }
}
