package io.flutter.embedding.engine.plugins;

/**
 * Stand-in for the Flutter embedding's PluginRegistry (not served): the members the app calls.
 * Plugins are registered by the generated registrant of a Flutter build, which this build lacks,
 * so no plugin is found.
 */
public final class PluginRegistry {

    public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
        return null;
    }
}
