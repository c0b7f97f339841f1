package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for the Flutter embedding's PlatformView (not served): the members the app calls. */
public interface PlatformView {
    View getView();

    void dispose();
}
