/*
 * Generic base activity parameterized by a ViewBinding. onCreate runs a fixed sequence: inject
 * fragments, choose the display mode with the highest refresh rate, build the binding through
 * initViewBinding, and wrap it under a title bar if one is supplied. It then sets the content,
 * calls the superclass, merges tracking parameters from the intent, and runs the subclass hooks
 * initView, initData and startObserve. Coroutine, view-model and toolbar methods delegate to their
 * interfaces' DefaultImpls. Back presses go first to a Flutter container and then to
 * GuangBaseFragment children.
 */
package com.zendador.max.common.ui;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.zendador.flutter.container.GuangFlutterTransparentContainer;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.common.wxvideowindow.guide.GuideCode;
import com.youzan.mobile.growinganalytics.ITrackPage;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.CodedException;
import unnamed.ContentWrapper;
import unnamed.ContextUtils;
import unnamed.FragmentInjector;
import unnamed.GuideAuthHandler;
import unnamed.JsonTool;
import unnamed.LoadingDialog;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.ToolBarProvider;
import unnamed.ViewBindingHost;
import unnamed.ViewModelHost;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import unnamed.CoroutineEvent;

public abstract class GuangBaseActivity<T extends ViewBinding> extends CommonActivity implements ViewModelHost, ViewBindingHost, ToolBarProvider, View.OnClickListener, ITrackPage, TitleBarBuilder.TitleBarHost {
    public TitleBarBuilder titleBarBuilder;
    public T viewBinding;
    /**
     * Filled in onCreate from the "throughTrackParams" extra; setBaseTrackParams can replace the
     * whole map.
     */
    public HashMap<String, String> baseTrackParams = new HashMap<>();

    public static final void onTitleBarBackClick(GuangBaseActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Stacks the title bar above the content in a vertical layout. The content gets MATCH_PARENT
     * in both directions so it fills the remaining space.
     */
    public final View wrapWithTitleBar(View view, View titleBar) {
        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(view.getContext());
        linearLayoutCompat.setOrientation(LinearLayoutCompat.VERTICAL);
        linearLayoutCompat.addView(titleBar);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayoutCompat.addView(view);
        return linearLayoutCompat;
    }

    @Override
    public void commonError(CodedException codedException) {
        // Error codes 50000, 50001 and 50002 dispatch the GuideCode.WECHAT_CHANNEL_AUTH guide;
        // every other code is ignored here.
        switch (codedException.getErrorCode()) {
            case 50000:
            case 50001:
            case 50002:
                GuideAuthHandler.INSTANCE.dispatchGuide(this, GuideCode.WECHAT_CHANNEL_AUTH);
                return;
            default:
                return;
        }
    }

    public final HashMap<String, String> getBaseTrackParams() {
        return this.baseTrackParams;
    }

    @Override // com.youzan.mobile.growinganalytics.ITrackPage
    public String getPageName() {
        return "";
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

    /**
     * Uses the lifecycle scope, so coroutines started through it are cancelled when the activity
     * is destroyed.
     */
    @Override
    public CoroutineScope getLifecycleSupportedScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    @Override
    public LifecycleOwner getLLifecycleOwner() {
        return this;
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return CoroutineEvent.DefaultImpls.getMainDispatcher(this);
    }

    @Override
    public ViewModelStoreOwner getMViewModelStoreOwner() {
        return this;
    }

    public boolean getNeedAutoRotate() {
        return false;
    }

    /**
     * Returns the builder stored in onCreate. If onTitleBarCreate returned null, debuggable builds
     * also show a toast, and every build throws an Exception passed out unchecked through rethrow.
     * Callers may use this only when a title bar exists.
     */
    public final TitleBarBuilder getTitleBarBuilder() {
        try {
            TitleBarBuilder builder = this.titleBarBuilder;
            if (builder == null) {
                if (ContextUtils.isDebuggable(this)) {
                    ToastUtils.showMessage("\u5fc5\u987b\u5148\u5b9e\u73b0 onLoveBarCreate \u65b9\u6cd5");
                }
                throw new Exception("\u5f53\u524dtitlebar\u8bbe\u8ba1\u9650\u5236\uff0c\u5fc5\u987b\u5148\u5b9e\u73b0 onLoveBarCreate \u65b9\u6cd5");
            }
            return builder;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // com.youzan.mobile.growinganalytics.ITrackPage
    public Map<String, String> getTrackParams() {
        return null;
    }

    public final T getViewBinding() {
        T binding = this.viewBinding;
        if (binding != null) {
            return binding;
        }
        // A missing binding is reported as an uninitialized "viewBinding"; the null return follows
        // that report.
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        return null;
    }

    @Override
    public <T extends GuangBaseViewModel> Lazy<T> getViewModel(Class<T> cls, ViewModelStoreOwner viewModelStoreOwner, unnamed.Function2<? super T, ? super LifecycleOwner, Unit> block) {
        return ViewModelHost.DefaultImpls.getViewModelDelegate(this, cls, viewModelStoreOwner, block);
    }

    @Override
    public <T extends GuangBaseViewModel> T getViewModelFast(Class<T> cls, ViewModelStoreOwner viewModelStoreOwner, unnamed.Function2<? super T, ? super LifecycleOwner, Unit> block) {
        return ViewModelHost.DefaultImpls.getViewModelNow(this, cls, viewModelStoreOwner, block);
    }

    @Override
    public void observerActionEvent(GuangBaseViewModel guangBaseViewModel) {
        ViewModelHost.DefaultImpls.bindViewModel(this, guangBaseViewModel);
    }

    @Override // androidx.activity.ComponentActivity
    public void onBackPressed() {
        // A true result means a transparent Flutter container was closed, and the press is
        // consumed.
        if (!GuangFlutterTransparentContainer.Companion.tryDismissExisting(this)) {
            // Fragments are asked in fragment-manager order. The first GuangBaseFragment returning
            // true consumes the press, and later ones are not asked; if none does, default
            // handling runs.
            Iterator<Fragment> iterator = getSupportFragmentManager().getFragments().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Fragment fragment = iterator.next();
                if ((fragment instanceof GuangBaseFragment) && ((GuangBaseFragment) fragment).onBackPressed()) {
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.TitleBarHost.DefaultImpls.onTitleBarCreate(this);
    }

    @Override
    @RequiresApi(api = 21)
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onCreate(Bundle bundle) {
        FragmentInjector fragmentInjector = FragmentInjector.INSTANCE;
        fragmentInjector.inject(this);
        // Display.getSupportedModes and preferredDisplayModeId need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Display.Mode[] supportedModes = defaultDisplay.getSupportedModes();
            // Sorting by ascending refresh rate puts the fastest mode last; modes at 60, 90 and
            // 120 Hz select the 120 Hz mode id. A single mode needs no sort and is used directly.
            if (supportedModes.length > 1) {
                java.util.Arrays.sort(supportedModes, new RefreshRateComparator<>());
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            // pick the mode with the highest refresh rate
            attributes.preferredDisplayModeId = supportedModes[supportedModes.length - 1].getModeId();
            window.setAttributes(attributes);
        }
        // The binding must exist before the content is built, because both branches below read
        // getViewBinding().getRoot().
        setViewBinding(initViewBinding());
        TitleBarBuilder createdTitleBar = onTitleBarCreate();
        // The builder is stored before use because getTitleBarBuilder throws while the field is
        // null. Without a title bar, ContentWrapper wraps the bare root instead. Both paths pass
        // through fragmentInjector.wrapContentView.
        if (createdTitleBar != null) {
            this.titleBarBuilder = createdTitleBar;
            getTitleBarBuilder().setBackClickListener(view -> onTitleBarBackClick(this, view));
            View root = getViewBinding().getRoot();
            TitleBarBuilder builder = getTitleBarBuilder();
            setContentView(fragmentInjector.wrapContentView(wrapWithTitleBar(root, builder.getTitleBarView()), this));
        } else {
            setContentView(fragmentInjector.wrapContentView(ContentWrapper.INSTANCE.wrap(this, getViewBinding().getRoot()), this));
        }
        // The superclass onCreate runs only after setContentView here; that is where event-bus
        // registration and the status-bar style happen.
        super.onCreate(bundle);
        try {
            // The extra is parsed into a map and copied into baseTrackParams, with null values
            // stored as "". Any exception is printed and ignored, keeping whatever entries were
            // already copied.
            for (Map.Entry<String, String> entry : JsonTool.INSTANCE.fromJsonToMap(getIntent().getStringExtra("throughTrackParams")).entrySet()) {
                HashMap<String, String> trackParams = getBaseTrackParams();
                String key = entry.getKey();
                String value = entry.getValue();
                if (value == null) {
                    value = "";
                }
                trackParams.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The subclass hooks run only after the content and tracking parameters are in place, in
        // the order initView, initData, startObserve.
        initView();
        initData();
        startObserve();
        // Portrait is locked unless getNeedAutoRotate returns true. On API 26
        // (Build.VERSION_CODES.O), no orientation is requested at all.
        if (!getNeedAutoRotate() && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public View onCreateToolBar() {
        return ToolBarProvider.DefaultImpls.onCreateToolBar(this);
    }

    public final void setBaseTrackParams(HashMap<String, String> map) {
        this.baseTrackParams = map;
    }

    public final void setTitleBarBuilder(TitleBarBuilder builder) {
        this.titleBarBuilder = builder;
    }

    public final void setViewBinding(T binding) {
        this.viewBinding = binding;
    }

    @Override
    public void showLoading(String message) {
        // Does nothing while the dialog is already showing, so repeated calls do not re-show it;
        // hideLoading likewise dismisses only a showing dialog.
        if (!getDialog().isShowing()) {
            LoadingDialog.showStateDefault(getDialog(), 0, message, 1, null).show();
        }
    }

    public void startObserve() {
        // An override that skips super also skips this auto-injection.
        ViewBindingHost.DefaultImpls.autoInject(this);
    }

    public void handleErrorMsg(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void hideLoading() {
        if (getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public abstract void initData();

    @Override
    public abstract void initView();

    @Override
    public abstract T initViewBinding();

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
