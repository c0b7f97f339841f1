package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import com.zendador.flutter.live.GuangFlutterLivePlugin;

import unnamed.GuangFlutterPlugin;
import unnamed.MmkvPlugin;

/**
 * Stand-in for the plugin registrant a Flutter build generates from the Dart app (absent here):
 * the app's own plugins that its engines load.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        // A throw stops later plugins, while Flutter's generated one logs it, then continues.
        flutterEngine.getPlugins().add(new GuangFlutterPlugin());
        flutterEngine.getPlugins().add(new MmkvPlugin());
        flutterEngine.getPlugins().add(new GuangFlutterLivePlugin());
    }
}
