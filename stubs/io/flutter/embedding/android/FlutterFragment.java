package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter embedding's FlutterFragment (not served): the members the app calls.
 * On attach it takes the engine from provideFlutterEngine (or makes one) and lets the subclass
 * configure it; its view is an empty container, since the Dart app is not in this build.
 */
public class FlutterFragment extends Fragment {
    private FlutterEngine flutterEngine;

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine of this fragment, once attached. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        flutterEngine = provideFlutterEngine(context);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
        }
        configureFlutterEngine(flutterEngine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * The system back: the Dart app would pop its route, and at its first route close the page;
     * with no Dart app here the page closes.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDetach() {
        // The engine is only dropped, never destroyed, even one this fragment made; Flutter
        // destroys an engine the fragment created itself when it detaches.
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterEngine = null;
        }
        super.onDetach();
    }

    /** Builds a fragment of the given class that runs its own engine. */
    public static class NewEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                // The arguments stay empty here; Flutter's builder fills them with the route,
                // entrypoint and render options.
                fragment.setArguments(new Bundle());
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
