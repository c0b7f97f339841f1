/*
 * Confirms an application-not-responding event by polling the system's list of processes in error
 * state on a dedicated background thread. Once this process appears in that list, it rewrites the
 * event's first error message and hands the event to the crash reporter. watchForAnr is the entry
 * point: it posts a runnable to the collector thread, which calls readAnrState. readAnrState
 * fetches the ActivityManager and delegates the search to findAnrState. Polling ends on a match,
 * or when the retry budget runs out, in which case the event is not sent from here.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import androidx.annotation.VisibleForTesting;

import com.zendador.mobile.bugsnag.Event;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnrDetector {
    /**
     * Started once in the constructor, and every watchForAnr call posts to its looper, so polls
     * for several events take turns on this single thread.
     */
    public final HandlerThread collectorThread = new HandlerThread("bugsnag-anr-collector");

    public AnrDetector() {
        collectorThread.start();
    }

    /**
     * Takes the system's short message as the first error's message, removing the "ANR" text
     * through StringUtils2.replace when the message starts with it; an event with no errors is
     * left as it is.
     */
    public final void updateErrorMessage(Event event, ActivityManager.ProcessErrorStateInfo processErrorStateInfo) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(processErrorStateInfo, "anrState");
        String shortMsg = processErrorStateInfo.shortMsg;
        if (!event.getErrors().isEmpty()) {
            event.getErrors().get(0).setErrorMessage(StringUtils2.startsWith(shortMsg, "ANR", false, 2, (Object) null) ? StringUtils2.replace(shortMsg, "ANR", "", false, 4, (Object) null) : shortMsg);
        }
    }

    /**
     * Returns only an entry whose pid equals i and whose uid is this process's uid. A null
     * manager, a null list, no match, or a RuntimeException thrown while reading the list all give
     * null.
     */
    @VisibleForTesting
    public final ActivityManager.ProcessErrorStateInfo findAnrState(ActivityManager activityManager, int i) {
        int myUid = Process.myUid();
        try {
            Iterable iterable = activityManager == null ? null : activityManager.getProcessesInErrorState();
            Iterator it = (iterable == null ? CollectionsKt.emptyList() : iterable).iterator();
            // Looks for this process's entry in the not-responding state (condition 2)
            while (it.hasNext()) {
                ActivityManager.ProcessErrorStateInfo processErrorStateInfo = (ActivityManager.ProcessErrorStateInfo) it.next();
                if (processErrorStateInfo.pid == i && processErrorStateInfo.uid == myUid && processErrorStateInfo.condition == 2) {
                    return processErrorStateInfo;
                }
            }
            return null;
        } catch (RuntimeException unused) {
            return null;
        }
    }

    /**
     * A failure while getting the service, or a service that is not an ActivityManager, passes
     * null on, and findAnrState turns that into a null result; the pid searched for is always this
     * process's own.
     */
    public final ActivityManager.ProcessErrorStateInfo readAnrState(Context context) {
        Object r0;
        Intrinsics.checkNotNullParameter(context, "ctx");
        try {
            Object systemService = context.getSystemService("activity");
            if (!(systemService instanceof ActivityManager)) {
                systemService = null;
            }
            r0 = systemService;
        } catch (Throwable th) {
            r0 = null;
        }
        return findAnrState((ActivityManager) r0, Process.myPid());
    }

    public final void watchForAnr(CrashReporter2 crashReporter2, Event event) {
        Intrinsics.checkNotNullParameter(crashReporter2, "client");
        Intrinsics.checkNotNullParameter(event, "event");
        // A new Handler and counter are made for each call, so each event gets its own retry
        // budget.
        Handler handler = new Handler(this.collectorThread.getLooper());
        AtomicInteger atomicInteger = new AtomicInteger();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ActivityManager.ProcessErrorStateInfo info = AnrDetector.this.readAnrState(crashReporter2.getAppContext());
                // The first check runs right away, and with the retries spaced 100 ms apart the
                // polling gives up about 21 seconds later, after 211 checks in all.
                if (info == null) {
                    // Polls again every 100 ms, up to 210 more times
                    if (atomicInteger.getAndIncrement() < 210) {
                        handler.postDelayed(this, 100L);
                    }
                } else {
                    // The message is set before notifying, so the event that is sent carries the
                    // system's text.
                    AnrDetector.this.updateErrorMessage(event, info);
                    crashReporter2.attachMetadataAndNotify(event, true);
                }
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }
}
