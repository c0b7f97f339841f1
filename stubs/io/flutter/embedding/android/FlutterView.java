package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the Flutter embedding's FlutterView (not served): the members the app calls. */
public class FlutterView extends FrameLayout {

    public FlutterView(Context context, FlutterSurfaceView flutterSurfaceView) {
        super(context);
        addView(flutterSurfaceView);
    }

    public FlutterView(Context context, FlutterTextureView flutterTextureView) {
        super(context);
        addView(flutterTextureView);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        // Adds no surface; Flutter's constructor adds a FlutterSurfaceView.
        super(context, attrs);
    }

    protected WindowInfoRepositoryCallbackAdapterWrapper createWindowInfoRepo() {
        return null;
    }
}
