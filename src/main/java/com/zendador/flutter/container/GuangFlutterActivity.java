/*
 * Hosts one GuangFlutterFragment in the content view. After a recreate, the fragment the manager
 * restored under FRAGMENT_TAG is reused rather than added again, so the page never holds two.
 * Otherwise the fragment is built from the intent's path and engine id and committed with
 * commitNow, so flutterFragment is attached when onCreate returns. getPath falls back to the
 * intent while no fragment is set. Back presses are ignored while the fragment reports its back
 * button disabled.
 */
package com.zendador.flutter.container;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.ContainerParams;

/**
 * Page that shows one Flutter route: the intent's "__gfl_path" (plus, optionally, the cached
 * engine "__gfl_engine_id") in a GuangFlutterFragment. With the extra background_mode
 * "transparent" the page has no background of its own.
 */
public class GuangFlutterActivity extends AppCompatActivity {
    public static final String FRAGMENT_TAG = "flutter_fragment";
    public GuangFlutterFragment flutterFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra or any other value keeps the default background.
        if ("transparent".equals(getIntent().getStringExtra("background_mode"))) {
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        Fragment existing = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof GuangFlutterFragment) {
            flutterFragment = (GuangFlutterFragment) existing;
        } else {
            ContainerParams params = new ContainerParams(getIntent().getStringExtra("__gfl_path"));
            params.setEngineId(getIntent().getStringExtra("__gfl_engine_id"));
            flutterFragment = GuangFlutterFragment.newInstance(params);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, flutterFragment, FRAGMENT_TAG).commitNow();
        }
    }

    /** The route this page shows. */
    public String getPath() {
        return flutterFragment != null ? flutterFragment.getPath() : getIntent().getStringExtra("__gfl_path");
    }

    @Override
    public void onBackPressed() {
        if (flutterFragment != null && flutterFragment.isBackButtonDisabled()) {
            return;
        }
        super.onBackPressed();
    }
}
