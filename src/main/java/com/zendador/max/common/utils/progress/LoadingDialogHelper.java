/*
 * Shows and hides one loading dialog per activity, cached in a shared map keyed by the activity's
 * hash code. showLoading reuses or creates the dialog and registers an observer that clears the
 * entry on destroy. dismissLoading only dismisses the dialog, so later calls for the same activity
 * reuse it.
 */
package com.zendador.max.common.utils.progress;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import unnamed.ContextUtils;
import unnamed.LoadingDialog;

public final class LoadingDialogHelper {

    /**
     * Values are weak, so a dialog nothing else holds can be collected; the next showLoading then
     * sees null and builds a new one.
     */
    public static final SparseArray<WeakReference<LoadingDialog>> dialogRefs = new SparseArray<>();

    public static final LoadingDialogHelper instance = new LoadingDialogHelper();

    public static final SparseArray<WeakReference<LoadingDialog>> getDialogRefs() {
        return dialogRefs;
    }

    public void showLoading(Context context, String msg) {
        final Activity activity = ContextUtils.getActivity(context);
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity knownActivity = (ComponentActivity) activity;
        Lifecycle lifecycle = knownActivity.getLifecycle();
        Lifecycle.State currentState = lifecycle.getCurrentState();
        // DESTROYED ranks below CREATED, so this returns early both before creation and after
        // destruction, and no dialog is attached then.
        boolean atLeast = currentState.isAtLeast(Lifecycle.State.CREATED);
        if (!atLeast) {
            return;
        }

        final int hashCode = (knownActivity).hashCode();
        WeakReference<LoadingDialog> reference = dialogRefs.get(hashCode);
        LoadingDialog dialog = reference != null ? reference.get() : null;

        if (dialog == null) {
            dialog = new LoadingDialog(knownActivity);
            dialogRefs.put(hashCode, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            // A call made while the dialog is visible leaves the shown message unchanged, and its
            // msg is not used.
            LoadingDialog.showStateDefault(dialog, 0, msg, 1, null).show();
        }
        // Activity 销毁时关闭弹窗并移除缓存的引用。
        knownActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    WeakReference<LoadingDialog> reference1 = dialogRefs.get(hashCode);
                    LoadingDialog dialog1 = reference1 != null ? reference1.get() : null;
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                    // The entry is removed even when the weak reference was already cleared, so a
                    // later activity with the same hash code starts without a stale entry.
                    dialogRefs.remove(hashCode);
                }
            }
        });
    }

    public void dismissLoading(Context context) {
        final Activity activity = ContextUtils.getActivity(context);
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        ComponentActivity knownActivity = (ComponentActivity) activity;
        final int hashCode = (knownActivity).hashCode();
        WeakReference<LoadingDialog> reference = dialogRefs.get(hashCode);
        // Contexts that are not a ComponentActivity, and missing or collected dialogs, are
        // ignored; the map entry stays until the activity is destroyed.
        LoadingDialog dialog = reference != null ? reference.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
