/*
 * Provides a DialogFragment base whose subclasses supply a view binding and override small hooks
 * (theme, gravity, size, animations, background, outside-touch cancelling) that the lifecycle
 * callbacks apply to the dialog window. onCreate sets the style and onCreateDialog sets
 * outside-touch cancelling. onCreateView applies animations and background, builds the binding and
 * subscribes to the shared LoadingState. onStart sizes and positions the window, and onStop clears
 * the animations that onResume restores after a delay. View-model and coroutine calls go to
 * interface default implementations, and loading and error calls go to the hosting activity when
 * it is a LoadingHost.
 */
package com.zendador.max.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.zendador.log.Luke;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.CodedException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AppEventBus;
import unnamed.BindEventBus;
import unnamed.CoroutineEvent;
import unnamed.Function2;
import unnamed.LoadingHost;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoadingState;
import kotlin.Lazy;
import unnamed.StringResIds;
import kotlin.Unit;
import unnamed.ViewBindingHost;
import unnamed.ViewModelHost;

public abstract class GuangBaseDialogFragment<T extends ViewBinding> extends DialogFragment implements ViewModelHost, ViewBindingHost<T> {

    /**
     * Set in onCreateView and read through getViewBinding, which throws while this is still null,
     * so no binding access can happen before onCreateView.
     */
    public T viewBinding;

    public GuangBaseDialogFragment() {
    }

    /**
     * Passed to setStyle in onCreate, so an override changes the theme of every dialog built by
     * that subclass.
     */
    public int getThemeStyle() {
        return StringResIds.Max_Full_Screen_Dialog_Fragment_theme;
    }

    /**
     * Zero means the gravity from the theme is left alone, because onStart only writes a nonzero
     * value into the window params.
     */
    public int getGravity() {
        return 0;
    }

    /**
     * Written into the window params on every onStart together with getHeight; the defaults fill
     * the screen width and wrap the content height.
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Returning -1 turns off all animation handling, because onCreateView, onStop and
     * applyWindowAnimations each skip their work for that value.
     */
    public int getWindowAnimations() {
        return StringResIds.Max_Full_Screen_Dialog_Fragment_Animation;
    }

    /**
     * Returning null leaves the window background untouched; the transparent default means only
     * the bound layout's own drawing is visible.
     */
    public Drawable getWindowBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * When the field is null this throws Kotlin's uninitialized-property exception, so the
     * trailing return null is never reached.
     */
    public final T getViewBinding() {
        T binding = viewBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    public final void setViewBinding(T binding) {
        viewBinding = binding;
    }

    public void autoInject() {
        ViewBindingHost.DefaultImpls.autoInject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before the dialog is built, for STYLE_NO_TITLE and the theme
        // to apply to it.
        setStyle(STYLE_NO_TITLE, getThemeStyle());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getDialog is already non-null here because DialogFragment creates the dialog while
        // obtaining the layout inflater, before onCreateView runs.
        if (getWindowAnimations() != -1) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(getWindowAnimations());
                }
            }
        }

        if (getWindowBackground() != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(getWindowBackground());
                }
            }
        }


        viewBinding = initViewBinding();
        // observeForever is not bound to any lifecycle, so onDestroyView must remove this
        // observer, or the shared LoadingState would keep calling into this fragment after its
        // view is gone.
        LoadingState.Companion.getInstance().observeForever(loadingObserver);
        // Only classes carrying BindEventBus go on the event bus; onDestroyView checks the same
        // annotation, so registration and unregistration stay paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.register(this);
        }
        // The binding root becomes the dialog's content view.
        return getViewBinding().getRoot();
    }

    @Override
    public void observerActionEvent(GuangBaseViewModel viewModel) {
        ViewModelHost.DefaultImpls.bindViewModel(this, viewModel);
    }

    @Override
    public void onDestroyView() {
        // Uses the same annotation check as onCreateView, so unregistering happens only for
        // classes that were registered.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.unregister(this);
        }
        super.onDestroyView();
        // Pairs with the observeForever call in onCreateView.
        LoadingState.Companion.getInstance().removeObserver(loadingObserver);
    }

    @Override
    @AutoTrackInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The subclass hooks run after auto-tracking and after the binding exists, in the order
        // initView, initData, autoInject.
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        autoInject();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // The window params are rewritten on every start, so size and gravity overrides take
        // effect again each time the dialog returns to the foreground.
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = getWidth();
        params.height = getHeight();

        if (getGravity() != 0) {
            params.gravity = getGravity();
        }
        window.setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The animation is cleared while the fragment is stopped; it stays cleared until 300 ms
        // after the next onResume, when applyWindowAnimations sets it again.
        if (getWindowAnimations() != -1) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(0);
                }
            }
        }
    }

    /**
     * Applies the window animations again once the dialog is showing.
     */
    private static void applyWindowAnimations(final GuangBaseDialogFragment dialogFragment) {
        // This runs from the runnable posted in onResume and checks the dialog and window again,
        // so it does nothing if either is gone by then.
        if (dialogFragment.getWindowAnimations() != -1) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(dialogFragment.getWindowAnimations());
                }
            }
        }
    }

    @Override
    @AutoTrackInstrumented
    public void onResume() {
        AutoTrackHelper.trackFragmentResume(this);
        super.onResume();
        // The 300 ms delay means the dialog is already visible again before its animations are
        // restored.
        getViewBinding().getRoot()
                .postDelayed(() -> applyWindowAnimations(GuangBaseDialogFragment.this), 300L);
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so dismissing after the host's
        // state has been saved does not throw.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception thrown here, such as committing after the manager's state is saved, is
            // logged and swallowed, and the dialog is not shown.
            super.show(manager, tag);
        } catch (Exception exception) {
            Luke.e$default(Luke.INSTANCE, "GuangBaseDialogFragment", "show() error", exception, null, 8, null);
        }
    }

    @Override
    public CoroutineDispatcher getCpuDispatcher() {
        return CoroutineEvent.DefaultImpls.getCpuDispatcher(this);
    }

    @Override
    public CoroutineScope getGlobalScope() {
        return CoroutineEvent.DefaultImpls.getGlobalScope(this);
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return CoroutineEvent.DefaultImpls.getIoDispatcher(this);
    }

    @Override
    public CoroutineScope getLifecycleSupportedScope() {
        // This is the fragment's own lifecycleScope, which is cancelled when the fragment is
        // destroyed rather than when its view is.
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return CoroutineEvent.DefaultImpls.getMainDispatcher(this);
    }

    @Override
    public <T extends GuangBaseViewModel> Lazy<T> getViewModel(Class<T> modelClass, ViewModelStoreOwner owner,
            Function2<? super T, ? super LifecycleOwner, Unit> block) {
        return ViewModelHost.DefaultImpls.getViewModelDelegate(this, modelClass, owner, block);
    }

    @Override
    public <T extends GuangBaseViewModel> T getViewModelFast(Class<T> modelClass, ViewModelStoreOwner owner,
            Function2<? super T, ? super LifecycleOwner, Unit> block) {
        return ViewModelHost.DefaultImpls.getViewModelNow(this, modelClass, owner, block);
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        // View models are scoped to this dialog itself, unlike GuangBaseFragment, which prefers
        // the activity.
        return this;
    }

    @Override
    public LifecycleOwner getLLifecycleOwner() {
        // getViewLifecycleOwner throws when the fragment has no view, so this is usable only
        // between onCreateView and onDestroyView.
        return getViewLifecycleOwner();
    }

    /**
     * A null value fails checkNotNull; true hides the loading indicator and false does nothing.
     */
    public final Observer<Boolean> loadingObserver = b -> {
        Intrinsics.checkNotNull(b);
        if (b) {
            hideLoading();
        }
    };

    @Override
    public void showLoading(String message) {
        // The call is dropped silently when there is no activity, when it is destroyed or
        // finishing, or when it is not a LoadingHost; hideLoading and commonError follow the same
        // rule.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        LoadingHost loadingHost = (activity instanceof LoadingHost) ? (LoadingHost) activity : null;
        if (loadingHost != null) {
            loadingHost.showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        LoadingHost loadingHost = (activity instanceof LoadingHost) ? (LoadingHost) activity : null;
        if (loadingHost != null) {
            loadingHost.hideLoading();
        }
    }

    @Override
    public void commonError(CodedException exception) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        LoadingHost loadingHost = (activity instanceof LoadingHost) ? (LoadingHost) activity : null;
        if (loadingHost != null) {
            loadingHost.commonError(exception);
        }
    }
}
