package io.flutter.view;

/** Stand-in for the Flutter embedding's TextureRegistry (not served); the app only passes it on. */
public interface TextureRegistry {
}
