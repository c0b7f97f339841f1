/*
 * Adds tintable overlay views for the status bar and navigation bar to an activity's decor view
 * when the window draws behind them. The constructor works out translucency from the theme and
 * window flags. It measures the bars through the nested Config, then adds each view hidden with a
 * translucent black background. The status and navigation views exist only when the matching flag
 * is still true after that check. The static block reads the qemu.hw.mainkeys system property once
 * through reflection, and Config uses it to override whether a navigation bar is present.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

@SuppressLint("ObsoleteSdkInt")
public class SystemBarTint {
    public final Config config;
    public boolean translucentStatus;

    public View statusBarView;
    public boolean translucentNavigation;
    public View navigationBarView;

    public static String mainKeysProperty;

    static {
        // android.os.SystemProperties is not public API, so it is reached through reflection. Any
        // failure leaves mainKeysProperty null, meaning no override.
        try {
            Method getInt = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class);
            getInt.setAccessible(true);
            mainKeysProperty = (String) getInt.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable ignore) {
            mainKeysProperty = null;
        }
    }

    @SuppressLint("ResourceType")
    @TargetApi(19)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        // 判断系统版本是否KITKAT以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Index 0 of the TypedArray is windowTranslucentStatus and index 1 is
            // windowTranslucentNavigation, matching the order of the attribute array. Both default
            // to false.
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
            try {
                // 通过透明状态设置属性设置透明状态
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                // 释放a资源
                a.recycle();
            }
            // Window flags can turn translucency on even when the theme does not, but never turn
            // it off.
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                translucentNavigation = true;
            }
        }
        // 管理类对象
        config = new Config(activity, translucentStatus, translucentNavigation);
        // 透明导航栏
        if (!config.hasNavigationBarFlag()) {
            // Without a navigation bar there is nothing to tint. Clearing this flag before
            // addStatusBar also stops the status bar from reserving a right margin.
            translucentNavigation = false;
        }
        // statusBarView and navigationBarView stay null unless their flag is true here. The
        // setters below depend on that.
        if (translucentStatus) {
            addStatusBar(activity, decorViewGroup); //添加状态栏描边view
        }
        if (translucentNavigation) {
            addNavigationBar(activity, decorViewGroup); //添加虚拟导航bar
        }
    }

    @SuppressWarnings("unused")
    public void setStatusBarColor(int color) {
        // The guard prevents a NullPointerException, because statusBarView exists only when
        // translucentStatus was true at construction.
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    @SuppressWarnings("unused")
    public void setStatusBarVisible(boolean visible) {
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void addNavigationBar(Context context, ViewGroup container) {
        navigationBarView = new View(context);
        FrameLayout.LayoutParams params;
        // Here isTablet means the navigation bar sits at the bottom: full width,
        // navigationBarHeight tall. Otherwise it sits on the right edge: navigationBarWidth wide
        // and full height.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            //添加到右边
            params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navigationBarView.setLayoutParams(params); //设置导航条局部
        // 0x99000000 is ARGB black at alpha 0x99, about 60% opacity.
        navigationBarView.setBackgroundColor(0x99000000); //设置阴影颜色
        // Both views start GONE, so nothing is drawn until a caller makes them visible.
        navigationBarView.setVisibility(View.GONE);
        container.addView(navigationBarView);
    }

    public final void addStatusBar(Context context, ViewGroup container) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar sits on the right, this margin keeps the status bar from running
        // under it.
        if (translucentNavigation && !config.isTablet()) {
            params.rightMargin = config.getNavigationBarWidth();
        }
        statusBarView.setLayoutParams(params); //设置状态条局部
        statusBarView.setBackgroundColor(0x99000000);
        statusBarView.setVisibility(View.GONE);
        container.addView(statusBarView);
    }

    /**
     * 透明状态栏下系统信息的提取
     */
    public static class Config {
        public final boolean portrait;
        public final float smallestWidthDp;
        public final int statusBarHeight;

        public final boolean hasNavigationBar;
        public final int navigationBarHeight;
        public final int navigationBarWidth;

        /**
         * Field order matters: portrait must be set before computeNavigationBarHeight reads it.
         * hasNavigationBar is derived last, from the computed height.
         */
        public Config(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            // 获取资源
            Resources res = activity.getResources();
            // 获取最小宽度DP
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestWidthDp(activity);
            // The status bar height comes from the platform dimen and is 0 if that resource is
            // missing.
            statusBarHeight = getDimensionByName(res, "status_bar_height");
            getActionBarHeight(activity);

            this.navigationBarHeight = computeNavigationBarHeight(activity);
            this.navigationBarWidth = computeNavigationBarWidth(activity);
            this.hasNavigationBar = (this.navigationBarHeight > 0);
        }

        /**
         * Does the device show a navigation bar?
         *
         * @return True if a navigation bar is shown, False otherwise
         */
        @TargetApi(14)
        public final boolean checkNavigationBar(Context context) {
            Resources res = context.getResources();
            // The platform bool config_showNavigationBar is looked up by name; an id of 0 means it
            // does not exist.
            int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            if (resourceId != 0) {
                boolean hasNavigationBar = res.getBoolean(resourceId);
                // Check for override from the qemu.hw.mainkeys property
                String navBarOverride = mainKeysProperty;

                // The property value "1" forces no navigation bar and "0" forces one. Any other
                // value, or null, keeps the resource value.
                if ("1".equals(navBarOverride)) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
                return hasNavigationBar;
            } else { // 没有找到资源，使用默认方式处理
                // Without the resource, a navigation bar is assumed when the device has no
                // permanent menu key.
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /**
         * @param context 信息
         * @return 获取操作栏的高度
         */
        @TargetApi(14)
        public final int getActionBarHeight(Context context) {
            // Below API 14 the result stays 0. Otherwise the theme's actionBarSize is converted
            // from a complex dimension to pixels using the display metrics.
            int result = 0;
            // API 14 以上获取操作栏的高度
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();

                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);

                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * @param res  资源文件
         * @param name 资源名称
         * @return 获取维度和不同资源的值
         */
        public final int getDimensionByName(Resources res, String name) {
            int result = 0;
            // The lookup is in the "android" package. A missing name gives id 0 and a result of 0.
            int resourceId = res.getIdentifier(name, "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        /**
         * @return 获得导航栏高度
         */
        public int getNavigationBarHeight() {
            return this.navigationBarHeight;
        }

        /**
         * @return 获取导航栏的高度
         */
        @TargetApi(14)
        public final int computeNavigationBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            // Returns 0 when there is no navigation bar. Otherwise the height key depends on
            // orientation: navigation_bar_height in portrait, navigation_bar_height_landscape
            // otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (checkNavigationBar(context)) {
                    String key;
                    if (portrait) {
                        key = "navigation_bar_height";
                    } else {
                        key = "navigation_bar_height_landscape";
                    }
                    result = getDimensionByName(res, key);
                }
            }
            return result;
        }

        /**
         * @return 获得导航栏的宽度
         */
        @TargetApi(14)
        public final int computeNavigationBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The width is read from navigation_bar_width only when a navigation bar is
                // present, otherwise it is 0.
                if (checkNavigationBar(context)) {
                    result = getDimensionByName(res, "navigation_bar_width");
                }
            }
            return result;
        }

        /**
         * @return 获得导航栏的宽度
         */
        public int getNavigationBarWidth() {
            return navigationBarWidth;
        }

        /**
         * @return 屏幕较短一边的 dp 值
         */
        @SuppressLint("NewApi")
        public final float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics measures the full display, including the areas the system bars cover.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

            // Example: 1080x2340 pixels at density 3.0 give 360x780 dp, so the result is 360.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;

            return Math.min(widthDp, heightDp);
        }

        /**
         * @return The height of the status bar (in pixels)
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * @return True if this device uses soft key navigation
         */
        public boolean hasNavigationBarFlag() {
            return hasNavigationBar;
        }

        /**
         * @return 导航栏位于底部时为真（最短边不小于 600dp 或竖屏）
         */
        public boolean isTablet() {
            // Example: a phone at 360 dp in landscape gives false, so the navigation bar goes on
            // the right. The same phone in portrait, or any display of 600 dp or more, gives true,
            // so it goes at the bottom.
            return (smallestWidthDp >= 600) || portrait;
        }
    }
}
