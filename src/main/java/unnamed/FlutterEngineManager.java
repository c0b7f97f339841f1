/*
 * Creates Flutter engines on the main thread from one shared, lazily built engine group, numbers
 * them with a static counter, and hands them out through the global engine cache. cacheEngine
 * builds an engine through createEngine and stores it under the counter's new value as a string;
 * takeCachedEngine later pulls it out once and removes it. The first engine request also builds
 * the group, starts an engine on route "/dev" and registers FlutterActivityTracker for activity
 * lifecycle callbacks. Attaching and detaching containers only passes through to a shared
 * registry.
 */
package unnamed;

import android.os.Looper;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;

import java.util.List;
import java.util.Objects;

public final class FlutterEngineManager {
    public static final FlutterEngineManager INSTANCE = new FlutterEngineManager();
    public static final FlutterContainerRegistry containers = new FlutterContainerRegistry();
    public static FlutterEngineGroup engineGroup;
    public static int engineCounter;

    public final void attachContainer(String containerId, ContainerHost host, EngineDelegate delegate) {
        containers.add(containerId, host, delegate);
    }

    public final String cacheEngine(String path, String dartEntrypointFunctionName, List<String> args) {
        FlutterEngine flutterEngine = createEngine(path, dartEntrypointFunctionName, args);
        // createEngine has already incremented the counter, so the first call returns "1". If no
        // engine was made, the id is still returned but nothing is cached under it.
        String id = String.valueOf(engineCounter);
        if (flutterEngine != null) {
            FlutterEngineCache flutterEngineCache = FlutterEngineCache.getInstance();
            flutterEngineCache.put(id, flutterEngine);
        }
        return id;
    }

    public final FlutterEngine createEngine(String path, String entrypoint, List<String> args) {
        // Any call off the main thread throws IllegalStateException before the counter or the
        // group is touched.
        if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("Check failed.".toString());
        }
        ensureEngineGroup();
        engineCounter++;
        FlutterEngineGroup.Options options = new FlutterEngineGroup.Options(AppInfoProvider.getApplication());
        options.setInitialRoute(path);
        options.setDartEntrypointArgs(args);
        // A null or empty entrypoint leaves the default entrypoint set by Options.
        if (entrypoint != null && entrypoint.length() != 0) {
            FlutterLoader flutterLoader = FlutterInjector.instance().flutterLoader();
            options.setDartEntrypoint(new DartExecutor.DartEntrypoint(flutterLoader.findAppBundlePath(), entrypoint));
        }
        FlutterEngineGroup flutterEngineGroup = engineGroup;
        if (flutterEngineGroup != null) {
            return flutterEngineGroup.createAndRunEngine(options);
        }
        return null;
    }

    // Returns the cached engine for the id and removes it from the cache.
    public final FlutterEngine takeCachedEngine(String id) {
        if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // A null or empty id returns null without touching the cache.
        if (id == null || id.length() == 0) {
            return null;
        }
        FlutterEngineCache cache = FlutterEngineCache.getInstance();
        FlutterEngine flutterEngine = cache.get(id);
        FlutterEngineCache flutterEngineCache = FlutterEngineCache.getInstance();
        // Removing the entry lets each cached engine be taken only once; a second take with the
        // same id gets whatever the cache holds then.
        flutterEngineCache.remove(id);
        return flutterEngine;
    }

    public final void detachContainer(String containerId) {
        containers.remove(containerId);
    }

    public final void ensureEngineGroup() {
        if (engineGroup == null) {
            engineGroup = new FlutterEngineGroup(AppInfoProvider.getApplication());
            FlutterEngineGroup flutterEngineGroup = engineGroup;
            if (flutterEngineGroup != null) {
                flutterEngineGroup.createAndRunEngine(AppInfoProvider.getApplication(), null, "/dev");
            }
            // This sits inside the null check, so the tracker is registered only once.
            AppInfoProvider.getApplication().registerActivityLifecycleCallbacks(FlutterActivityTracker.INSTANCE);
        }
    }
}
