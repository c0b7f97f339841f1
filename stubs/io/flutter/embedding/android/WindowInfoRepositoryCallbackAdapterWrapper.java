package io.flutter.embedding.android;

/** Stand-in for the Flutter embedding's WindowInfoRepositoryCallbackAdapterWrapper (not served). */
public class WindowInfoRepositoryCallbackAdapterWrapper {
}
