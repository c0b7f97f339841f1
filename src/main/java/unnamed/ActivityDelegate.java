/*
 * Gives the whole process one ActivityDelegate. It forwards requestForActivity and the onCreate,
 * onStart, onResume and onDestroy calls unchanged to its single ActivityDelegateImpl. The static
 * getInstance and the Companion both end at InstanceHolder, so every caller shares one delegate
 * and whatever state it keeps.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDelegate {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final ActivityDelegateImpl delegate = new ActivityDelegateImpl();

    public static final class Companion {
        public Companion() {
        }

        public final ActivityDelegate getInstance() {
            return ActivityDelegate.InstanceHolder.INSTANCE.getInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Kotlin's parameter check rejects a null activity before the delegate sees it, and the
     * CounterInfo comes straight from the delegate.
     */
    public final CounterInfo requestForActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return this.delegate.requestForActivity(activity);
    }

    public final void onCreate() {
        this.delegate.onCreate();
    }

    public final void onStart() {
        this.delegate.onStart();
    }

    public final void onResume() {
        this.delegate.onResume();
    }

    public final void onDestroy() {
        this.delegate.onDestroy();
    }

    public static final ActivityDelegate getInstance() {
        return companion.getInstance();
    }

    /**
     * The JVM initializes this holder class once and thread-safely on first use, so getInstance
     * needs no locking.
     */
    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        public static final ActivityDelegate instance = new ActivityDelegate();

        public final ActivityDelegate getInstance() {
            return instance;
        }
    }
}
