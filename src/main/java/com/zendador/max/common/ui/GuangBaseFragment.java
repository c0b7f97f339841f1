/*
 * Provides a Fragment base for screens built from a view binding, with an optional title bar.
 * onCreate runs FragmentInjector. onCreateView builds the binding, observes LoadingState under the
 * view lifecycle, registers classes marked with BindEventBus on the app event bus, stacks a title
 * bar above the binding root when a builder exists, and passes the result through
 * FragmentInjector.wrapContentView. onViewCreated runs initView, initData and autoInject before
 * calling super. View models are scoped to the activity when attached, and loading and error calls
 * go to the activity when it is a LoadingHost.
 */
package com.zendador.max.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.youzan.mobile.growinganalytics.ITrackPage;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.Map;

import unnamed.CodedException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import unnamed.AppEventBus;
import unnamed.BindEventBus;
import unnamed.CoroutineEvent;
import unnamed.FragmentInjector;
import unnamed.LoadingHost;
import unnamed.LoadingState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.TitleBarBuilder;
import unnamed.ViewBindingHost;
import unnamed.ViewModelHost;

public abstract class GuangBaseFragment<T extends ViewBinding> extends Fragment implements ViewModelHost, ViewBindingHost<T>, ITrackPage, TitleBarBuilder.Factory {

    public TitleBarBuilder titleBarBuilder;

    public T viewBinding;

    public View rootView;

    /**
     * These defaults report back presses, key events and motion events as not handled; subclasses
     * return true to consume them.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onMotionEvent(MotionEvent event) {
        return false;
    }

    /**
     * By default this reports an empty page name and null track params to the tracking interface.
     */
    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public Map<String, String> getTrackParams() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so it sees a fragment that is already created and
        // attached.
        FragmentInjector.INSTANCE.inject(this);
    }

    @RequiresApi(17)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewBinding = initViewBinding();
        // The observer is tied to the view lifecycle here, so LiveData would drop it when the view
        // is destroyed; onDestroyView also removes it explicitly.
        LoadingState.Companion.getInstance().observe(getViewLifecycleOwner(), loadingObserver);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.register(this);
        }
        View view;
        // A null from createTitleBarBuilder means no title bar. Otherwise the factory is called
        // again and only that second result is stored and shown.
        if (createTitleBarBuilder() != null) {
            titleBarBuilder = createTitleBarBuilder();
            Intrinsics.checkNotNull(titleBarBuilder);
            // The back button finishes the whole activity, not just this fragment.
            getTitleBarBuilder().setOnBackClickListener(backView -> requireActivity().finish());
            View root = getViewBinding().getRoot();
            Intrinsics.checkNotNull(titleBarBuilder);
            view = wrapWithTitleBar(root, getTitleBarBuilder().getTitleBar());
        } else {
            view = getViewBinding().getRoot();
        }
        this.rootView = view;
        if (rootView != null) {
            // wrapContentView may return a different view, and whatever it returns is what the
            // fragment displays.
            rootView = FragmentInjector.INSTANCE.wrapContentView(rootView, this);
        }
        return rootView;
    }

    @RequiresApi(17)
    @Override
    public void onDestroyView() {
        // This check matches the one in onCreateView, so only registered classes are unregistered.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            AppEventBus.INSTANCE.unregister(this);
        }
        super.onDestroyView();
        LoadingState.Companion.getInstance().removeObserver(loadingObserver);
    }

    @Override
    @AutoTrackInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        initView();
        initData();
        autoInject();
        // Unlike GuangBaseDialogFragment, the subclass hooks here run before super.onViewCreated.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @AutoTrackInstrumented
    public void onResume() {
        AutoTrackHelper.trackFragmentResume(this);
        super.onResume();
    }

    /**
     * This throws Kotlin's uninitialized-property exception when no title bar was built, for
     * example when createTitleBarBuilder returned null.
     */
    public final TitleBarBuilder getTitleBarBuilder() {
        TitleBarBuilder builder = titleBarBuilder;
        if (builder != null) {
            return builder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleBarBuilder");
        return null;
    }

    public final void setTitleBarBuilder(TitleBarBuilder titleBarBuilder) {
        this.titleBarBuilder = titleBarBuilder;
    }

    /**
     * Overriding this to return null removes the title bar, and onCreateView then uses the bare
     * binding root.
     */
    public TitleBarBuilder createTitleBarBuilder() {
        return TitleBarBuilder.Factory.DefaultImpls.createTitleBarBuilder(this);
    }

    @Override
    public void observerActionEvent(GuangBaseViewModel viewModel) {
        ViewModelHost.DefaultImpls.bindViewModel(this, viewModel);
    }

    public void autoInject() {
        ViewBindingHost.DefaultImpls.autoInject(this);
    }

    public final T getViewBinding() {
        T binding = viewBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    public final void setViewBinding(T viewBinding) {
        this.viewBinding = viewBinding;
    }

    /**
     * These take an explicit Continuation so that Java subclasses can call the suspending withMain
     * and withIO helpers.
     */
    public Object withMainContext(Function2<? super CoroutineScope,
            ? super Continuation<? super Unit>, ?> function2,
                                  Continuation<? super Unit> continuation2) {
        return CoroutineEvent.DefaultImpls.withMain(this, function2, continuation2);
    }

    public Object withIoContext(Function2<? super CoroutineScope,
            ? super Continuation<? super Unit>, ?> function2,
                                Continuation<? super Unit> continuation2) {
        return CoroutineEvent.DefaultImpls.withIO(this, function2, continuation2);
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
        // This scope follows the fragment's lifecycle, not its view's, so work launched here can
        // outlive the view.
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return CoroutineEvent.DefaultImpls.getMainDispatcher(this);
    }

    @Override
    public <T extends GuangBaseViewModel> Lazy<T> getViewModel(Class<T> modelClass, ViewModelStoreOwner owner,
            unnamed.Function2<? super T, ? super LifecycleOwner, Unit> block) {
        return ViewModelHost.DefaultImpls.getViewModelDelegate(this, modelClass, owner, block);
    }

    @Override
    public <T extends GuangBaseViewModel> T getViewModelFast(Class<T> modelClass, ViewModelStoreOwner owner,
            unnamed.Function2<? super T, ? super LifecycleOwner, Unit> block) {
        return ViewModelHost.DefaultImpls.getViewModelNow(this, modelClass, owner, block);
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        // When attached, view models come from the activity's store and are shared with other
        // fragments of that activity; this fragment is used only when there is no activity.
        ViewModelStoreOwner activity = getActivity();
        return activity == null ? this : activity;
    }

    @Override
    public LifecycleOwner getLLifecycleOwner() {
        // getViewLifecycleOwner throws when there is no view, so this is usable only while the
        // view exists.
        return getViewLifecycleOwner();
    }

    @RequiresApi(17)
    public final Observer<Boolean> loadingObserver = b -> {
        Intrinsics.checkNotNull(b);
        if (b) {
            hideLoading();
        }
    };

    @RequiresApi(17)
    @Override
    public void showLoading(String message) {
        // The call is skipped silently when the activity is missing, finishing, destroyed or not a
        // LoadingHost; hideLoading and commonError use the same guard.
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

    @RequiresApi(17)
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

    @RequiresApi(17)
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

    /**
     * Puts the title bar on top in a vertical LinearLayoutCompat and gives the content
     * MATCH_PARENT params for the remaining space, replacing any layout params it had.
     */
    private View wrapWithTitleBar(View contentView, View titleBarView) {
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(contentView.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(titleBarView);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(contentView);
        return linearLayout;
    }
}
