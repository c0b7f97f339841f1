package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * Stand-in for the Flutter embedding's FlutterEngine (not served): the members the app calls. It
 * runs no Dart code; its messenger answers nothing, and it registers the plugins the registrant
 * lists.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(this, context);
        // as the embedding does: the app's plugins are those its Flutter build's registrant lists
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, this);
        } catch (ReflectiveOperationException e) {
            // no registrant: an engine without plugins
        }
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /**
     * Does nothing here, so no plugin is detached; Flutter's destroy detaches every plugin and
     * frees the engine, which can't be used afterwards.
     */
    public void destroy() {
    }
}
