package io.flutter.embedding.engine.loader;

/** Stand-in for the Flutter embedding's FlutterLoader (not served): the members the app calls. */
public final class FlutterLoader {
    /** The folder the Dart bundle would be read from; the build ships none. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
