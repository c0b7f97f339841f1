/*
 * Keeps one process-wide holder around a Firebase ComponentRuntime that is built from the
 * registrars discovered for MlKitComponentDiscoveryService. initialize must run first: it builds
 * the runtime and stores the holder in the shared AtomicReference, and until then getInstance and
 * get throw IllegalStateException. After that, components are looked up by class, including the
 * Context and this holder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AppContextHolder2 {
    public static final AtomicReference<AppContextHolder2> instance = new AtomicReference<>();
    @Nullable
    public ComponentRuntime componentRegistry;

    @RecentlyNonNull
    public static AppContextHolder2 getInstance() {
        AppContextHolder2 appContextHolder2 = instance.get();
        com.google.android.gms.common.internal.Preconditions.checkState(appContextHolder2 != null, "MlKitContext has not been initialized");
        return appContextHolder2;
    }

    @RecentlyNonNull
    public static AppContextHolder2 initialize(@RecentlyNonNull Context context) {
        AppContextHolder2 appContextHolder2 = new AppContextHolder2();
        // The application context is used whenever one exists, so discovery and the registered
        // Context component do not keep the passed-in context; a null application context falls
        // back to the argument.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        List<ComponentRegistrar> components = ComponentDiscovery.forContext(context, MlKitComponentDiscoveryService.class).discover();
        // Registering the Context and this holder as components lets discovered components depend
        // on them, and work is dispatched on the main-thread executor.
        appContextHolder2.componentRegistry = new ComponentRuntime(MainExecutors.mainThreadExecutor, components, Component.of(context, Context.class), Component.of(appContextHolder2, AppContextHolder2.class));
        appContextHolder2.componentRegistry.initializeEagerComponents(true);
        // The shared slot is filled only after the runtime is ready, and a second initialize call
        // throws IllegalStateException.
        com.google.android.gms.common.internal.Preconditions.checkState(instance.getAndSet(appContextHolder2) == null, "MlKitContext is already initialized");
        return appContextHolder2;
    }

    @RecentlyNonNull
    public <T> T get(@RecentlyNonNull Class<T> cls) {
        // get only works while this object is the one stored in instance.
        com.google.android.gms.common.internal.Preconditions.checkState(instance.get() == this, "MlKitContext has been deleted");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.componentRegistry);
        return this.componentRegistry.get(cls);
    }

    @RecentlyNonNull
    public Context getApplicationContext() {
        return get(Context.class);
    }
}
