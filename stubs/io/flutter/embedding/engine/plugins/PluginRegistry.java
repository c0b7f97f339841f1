package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's PluginRegistry (not served): the members the app calls. A
 * plugin added is attached to the engine's messenger and platform views at once and found again by
 * its class.
 */
public final class PluginRegistry {
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterEngine engine;
    private final Context context;
    private final PlatformViewRegistry platformViews = new PlatformViewRegistry();

    public PluginRegistry(FlutterEngine engine, Context context) {
        this.engine = engine;
        this.context = context;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        // The binding below gives plugins a null texture registry, unlike Flutter, which passes
        // the engine's renderer.
        plugins.put(plugin.getClass(), plugin);
        // assets of a Flutter build sit under flutter_assets/ in the app's assets
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
                context == null ? null : context.getApplicationContext(), engine.getDartExecutor(), null, platformViews,
                assetFileName -> "flutter_assets/" + assetFileName));
    }

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return plugins.get(pluginClass);
    }
}
