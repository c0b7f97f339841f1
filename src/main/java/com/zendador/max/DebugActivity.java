/*
 * Builds a developer menu as a vertical list of tabs. Tapping a tab either opens its router string
 * through the navigator or runs its Runnable. initView creates the adapter over the shared tabs
 * list and must run before initData, which fills that list through addTabs and then notifies the
 * adapter. Two tabs open radio dialogs that store a boolean flag in the cache store: the
 * log-upload choice ends the process, and the mini-program choice dismisses a dialog.
 * onActivityResult passes every result to the QR scanner and reports a missing overlay permission
 * for request code 16.
 */
package com.zendador.max;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.databinding.AppActivityDebugBinding;

import java.util.ArrayList;

import unnamed.CacheManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyValueStore2;
import unnamed.Navigator2;
import unnamed.OverlayPermissionHelper;
import unnamed.QrScanner;
import unnamed.RulerWindowManager;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;

public final class DebugActivity extends GuangBaseActivity<AppActivityDebugBinding> {

    public static final DebugCompanion Companion = new DebugCompanion(null);
    /**
     * Null until initView runs; initData dereferences it, so initData depends on initView having
     * run first.
     */
    public BaseQuickAdapter<Tab, BaseViewHolder> adapter;
    /**
     * Backing list handed to TabAdapter; click positions are looked up in this same list.
     */
    public final ArrayList<Tab> tabs = new ArrayList<>();

    @Override
    public void initData() {
        // Appends unconditionally, so running initData twice would list every tab twice.
        addTabs();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TabAdapter(tabs);
        adapter.setOnItemClickListener((adapt, view, position) -> {
            // getOrNull yields null for an out-of-range position, so such a click does nothing
            // instead of throwing.
            Tab tab = CollectionsKt.getOrNull(tabs, position);
            if (tab != null) {
                // A non-empty router takes precedence; the runnable only runs when the router is
                // empty, as it is for every tab except "flutter".
                if (tab.getRouter().length() > 0) {
                    Navigator2.navigateWithDefaults(Navigator2.instance, this, tab.getRouter(), null, 0, 0, 0, 0, 124, null);
                } else {
                    Runnable runnable = tab.getRunnable();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }
        });
        getViewBinding().recyclerView.setAdapter(adapter);
    }

    public final void addTabs() {
        // Mask 4 has only the bit of value 4 set, so the defaulting constructor replaces the
        // runnable with null and keeps the name and router.
        tabs.add(new Tab("flutter", "agmax://dev?flutter=1", null, 4, null));
        tabs.add(new Tab("JsBridge测试页面", "", () -> openJsBridgeTestPage(this)));
        tabs.add(new Tab("扫码打开h5页面", "", () -> openQrScanner(this)));
        tabs.add(new Tab("标尺", "", () -> openRulerTool(this)));
        tabs.add(new Tab("Debug日志上传开关", "", () -> clickShowLogDialog(this)));
        tabs.add(new Tab("微信小程序体验版", "", () -> clickShowWechatDialog(this)));
    }

    public static final void openJsBridgeTestPage(DebugActivity debugActivity) {
        Navigator2.navigateWithDefaults(Navigator2.instance, debugActivity, "https://h5.shop.example/live/js-bridge/test-page", null, 0, 0, 0, 0, 124, null);
    }

    public static final void openQrScanner(DebugActivity debugActivity) {
        QrScanner.scanWithDefaults(QrScanner.instance, debugActivity, 0, 2, null);
    }

    public static final void openRulerTool(DebugActivity activity) {
        // Without overlay permission this only requests it; the ruler attaches on a later tap once
        // the check passes.
        if (!OverlayPermissionHelper.instance.canDrawOverlays(activity)) {
            OverlayPermissionHelper.instance.requestOverlay(activity);
        } else {
            RulerWindowManager.INSTANCE.attach(activity);
        }
    }

    /**
     * Static entry points called from the tab runnables built in addTabs.
     */
    public static final void clickShowLogDialog(DebugActivity debugActivity) {
        debugActivity.showLogDialog();
    }

    public static final void clickShowWechatDialog(DebugActivity debugActivity) {
        debugActivity.showWechatDialog();
    }

    public final void showLogDialog() {
        View viewInflate = LayoutInflater.from(this).inflate(com.zendador.max.R.layout.dialog_radio_btn, (ViewGroup) null);
        KeyValueStore2 cache = CacheManager.instance.getCache();
        // An unset key reads as true, so the report option starts checked.
        boolean uploadEnabled = cache.getBoolean("log_debug_upload", true);
        RadioGroup radioGroup = (RadioGroup) viewInflate.findViewById(com.zendador.max.R.id.rgGroup);
        if (uploadEnabled) {
            radioGroup.check(com.zendador.max.R.id.cbReport);
        } else {
            radioGroup.check(com.zendador.max.R.id.cbNotReport);
        }
        Dialog guangDialog = new Dialog(this, com.zendador.max.R.style.IgSweetAlertDialog);
        Window window = guangDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(com.zendador.max.R.drawable.ig_circle_bg);
        }
        guangDialog.setCanceledOnTouchOutside(true);
        // Height fits two 48 dp rows plus 2 dp; if 48 dp converts to 144 px and 2 dp to 6 px, that
        // is 144 * 2 + 6 = 294 px.
        int dpToPx = (DensityUtils.dpToPx(48) * 2) + DensityUtils.dpToPx(2);
        // Width is two thirds of the screen width with integer division; for example, 1080 px
        // gives 2160 / 3 = 720 px.
        guangDialog.setContentView(viewInflate, new ViewGroup.LayoutParams(((DensityUtils.getScreenSize(this).x * 2) / 3), dpToPx));
        // Both options store the flag and then call System.exit(0), so the process ends rather
        // than the dialog being dismissed.
        viewInflate.findViewById(com.zendador.max.R.id.cbReport).setOnClickListener(v -> enableLogUpload(cache, v));
        viewInflate.findViewById(com.zendador.max.R.id.cbNotReport).setOnClickListener(v -> disableLogUpload(cache, v));
        guangDialog.show();
    }

    public final void showWechatDialog() {
        View viewInflate = LayoutInflater.from(this).inflate(com.zendador.max.R.layout.dialog_wechat_btn, (ViewGroup) null);
        KeyValueStore2 cache = CacheManager.instance.getCache();
        // An unset key reads as false, so the release option starts checked.
        boolean previewEnabled = cache.getBoolean("wechat_mini_program_preview", false);
        RadioGroup radioGroup = (RadioGroup) viewInflate.findViewById(com.zendador.max.R.id.rgGroup);
        if (previewEnabled) {
            radioGroup.check(com.zendador.max.R.id.preview);
        } else {
            radioGroup.check(com.zendador.max.R.id.release);
        }
        Dialog guangDialog = new Dialog(this, com.zendador.max.R.style.IgSweetAlertDialog);
        Window window = guangDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(com.zendador.max.R.drawable.ig_circle_bg);
        }
        guangDialog.setCanceledOnTouchOutside(true);
        int dpToPx = (DensityUtils.dpToPx(48) * 2) + DensityUtils.dpToPx(2);
        guangDialog.setContentView(viewInflate, new ViewGroup.LayoutParams(((DensityUtils.getScreenSize(this).x * 2) / 3), dpToPx));
        // These handlers store the flag and then dismiss the dialog returned by the activity's
        // getDialog().
        viewInflate.findViewById(com.zendador.max.R.id.preview).setOnClickListener(v -> selectPreviewMiniProgram(cache, this, v));
        viewInflate.findViewById(com.zendador.max.R.id.release).setOnClickListener(v -> selectReleaseMiniProgram(cache, this, v));
        guangDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the QR scanner first, whatever its request code.
        QrScanner.instance.handleResult(this, requestCode, resultCode, data);
        // For request code 16, a granted overlay permission returns silently; otherwise a toast
        // reports the failure.
        if (requestCode == 16) {
            if (OverlayPermissionHelper.instance.canDrawOverlays(this)) {
                return;
            }
            ToastUtils.show("权限授予失败，无法开启悬浮窗");
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        TitleBarBuilder titleBuilder = TitleBarBuilder.Companion.create(this);
        return titleBuilder.setTitle("测试页面");
    }

    @Override
    public AppActivityDebugBinding initViewBinding() {
        return AppActivityDebugBinding.inflate(getLayoutInflater());
    }


    /**
     * Menu entry made of a display name, a router string and an optional Runnable; equality and
     * hash cover all three fields.
     */
    public static final class Tab {
        public String name;
        public String router;
        public Runnable runnable;

        public Tab(String name, String router, Runnable runnable) {
            this.name = name;
            this.router = router;
            this.runnable = runnable;
        }

        public final String getName() {
            return this.name;
        }

        public final String getRouter() {
            return this.router;
        }

        public final Runnable getRunnable() {
            return this.runnable;
        }

        // Each set bit in mask replaces the matching argument with its default value.
        public Tab(String name, String router, Runnable runnable, int mask, DefaultConstructorMarker marker) {
            // Example: mask 5 sets bits 1 and 4, giving name "", the given router and a null
            // runnable; mask 7 blanks all three.
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : router, (mask & 4) != 0 ? null : runnable);
        }

        /**
         * Yields name "", router "" and a null runnable, since mask 7 defaults every argument.
         */
        public Tab() {
            this(null, null, null, 7, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Tab)) {
                return false;
            }
            Tab tab = (Tab) other;
            if (!Intrinsics.areEqual(this.name, tab.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.router, tab.router)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.runnable, tab.runnable)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines as (name * 31 + router) * 31 + runnable hash, with a null runnable counting
            // as 0; name and router must be non-null here.
            int result = this.name.hashCode();
            int result2 = ((result * 31) + this.router.hashCode()) * 31;
            Runnable runnable = this.runnable;
            return result2 + (runnable == null ? 0 : runnable.hashCode());
        }

        @Override
        public String toString() {
            return "Tab(name=" + this.name + ", router=" + this.router + ", runnable=" + this.runnable + ")";
        }
    }

    /**
     * Holds no state; the marker-taking constructor only delegates to the no-argument one.
     */
    public static final class DebugCompanion {
        public DebugCompanion() {
        }

        public DebugCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Writes the log-upload flag as true, then terminates the process with exit status 0.
     */
    public static final void enableLogUpload(KeyValueStore2 cache, View v) {
        cache.putBoolean("log_debug_upload", true);
        System.exit(0);
    }

    /**
     * Same as enableLogUpload but stores false.
     */
    public static final void disableLogUpload(KeyValueStore2 cache, View v) {
        cache.putBoolean("log_debug_upload", false);
        System.exit(0);
    }

    /**
     * Stores true for the mini-program preview flag before dismissing the activity's dialog.
     */
    public static final void selectPreviewMiniProgram(KeyValueStore2 cache, DebugActivity debugActivity, View v) {
        cache.putBoolean("wechat_mini_program_preview", true);
        debugActivity.getDialog().dismiss();
    }

    /**
     * Stores false for the same flag, selecting release, then dismisses the dialog.
     */
    public static final void selectReleaseMiniProgram(KeyValueStore2 cache, DebugActivity debugActivity, View v) {
        cache.putBoolean("wechat_mini_program_preview", false);
        debugActivity.getDialog().dismiss();
    }
}
