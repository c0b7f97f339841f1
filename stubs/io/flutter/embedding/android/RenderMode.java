package io.flutter.embedding.android;

/** Stand-in for the Flutter embedding's RenderMode (not served). */
public enum RenderMode {
    surface,
    texture,
    image
}
