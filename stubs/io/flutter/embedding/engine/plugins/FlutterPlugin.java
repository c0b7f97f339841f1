package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.TextureRegistry;

/** Stand-in for the Flutter embedding's FlutterPlugin (not served): the members the app calls. */
public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    interface FlutterAssets {
        String getAssetFilePathByName(String assetFileName);
    }

    final class FlutterPluginBinding {
        private final Context applicationContext;
        private final BinaryMessenger binaryMessenger;
        private final TextureRegistry textureRegistry;
        private final PlatformViewRegistry platformViewRegistry;
        private final FlutterAssets flutterAssets;

        /**
         * Unlike the Flutter embedding's binding, whose constructor also takes the FlutterEngine
         * and hands it back through a getter, this binding holds no engine; each getter returns
         * what was passed here.
         */
        public FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger,
                TextureRegistry textureRegistry, PlatformViewRegistry platformViewRegistry, FlutterAssets flutterAssets) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
            this.textureRegistry = textureRegistry;
            this.platformViewRegistry = platformViewRegistry;
            this.flutterAssets = flutterAssets;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public TextureRegistry getTextureRegistry() {
            return textureRegistry;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }

        public FlutterAssets getFlutterAssets() {
            return flutterAssets;
        }
    }
}
