package com.zendador.max.msg.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import unnamed.IdRes;
import unnamed.LayoutRes3;
import unnamed.StatusBarUtils;

public final class ConversationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        StatusBarUtils.setStatusBarStyle(this, false, false, true);
        this.setContentView(LayoutRes3.conversationLayout);
        Bundle bundle = this.getIntent().getExtras();
        // Without intent extras, no conversation fragment is added and the container stays empty;
        // on recreation the restored one is kept.
        if (bundle != null && savedInstanceState == null) {
            // The extras are handed to the fragment as its arguments.
            this.getSupportFragmentManager().beginTransaction().add(IdRes.fragmentContainer, IGDkfConversationFragment.newInstance(bundle)).commit();
        }
    }
}
