/*
 * Base activity that applies a status-bar style on create. It ties event-bus registration to the
 * BindEventBus annotation and builds a LoadingDialog lazily, closing it on destroy. Subclasses can
 * override setStatusBar to change the style.
 */
package com.zendador.max.common.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import unnamed.AppEventBus;
import unnamed.LoadingDialog;
import unnamed.BindEventBus;
import unnamed.StatusBarUtils;
import unnamed.ViewTouchKt;

public abstract class CommonActivity extends AppCompatActivity {
    /**
     * The LoadingDialog is created on the first getDialog() call and bound to this activity.
     */
    public final Lazy<LoadingDialog> dialog = LazyKt.lazy(new Function0<LoadingDialog>() {
        @Override
        public LoadingDialog invoke() {
            return new LoadingDialog(CommonActivity.this);
        }
    });

    public final LoadingDialog getDialog() {
        return this.dialog.getValue();
    }

    public void setStatusBar() {
        StatusBarUtils.setStatusBarStyle(this, true, false, true);
    }

    @Override
    @RequiresApi(21)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only subclasses annotated with BindEventBus are registered. onDestroy checks the same
        // annotation, so registration and unregistration pair up.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.register(this);
        }
        setStatusBar();
    }

    @Override
    public void onDestroy() {
        if (getDialog().isShowing()) {
            getDialog().dismiss();
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.unregister(this);
        }
        ViewTouchKt.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar up button; pressing it finishes the activity.
        if (16908332 == item.getItemId()) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
