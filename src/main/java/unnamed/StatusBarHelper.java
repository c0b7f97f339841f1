/*
 * Places tinted placeholder views under a translucent status bar and navigation bar. The
 * constructor first learns which bars are translucent from the theme attributes and the window
 * flags. It then builds a SystemBarConfig, which measures the bars from framework dimension
 * resources. Only after that does it add the views to the decor view, because their sizes and
 * margins come from that config. Both views start hidden, and the color and visibility methods act
 * only when the status bar is translucent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * 沉浸式状态栏
 */
public class StatusBarHelper {

    /**
     * Value of the qemu.hw.mainkeys system property, read once when the class loads; it is null
     * when reflection fails. isNavBarShown treats "1" as hiding the navigation bar and "0" as
     * showing it.
     */
    public static String sNavBarOverride;

    static {
        // A system property can override the presence of the navigation bar.
        try {
            // SystemProperties is looked up by name and its get method is made accessible. Any
            // Throwable, including a missing class or method, falls through to the catch.
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
            sNavBarOverride = null;
        }
    }

    public static String getNavBarOverride() {
        return sNavBarOverride;
    }

    public final SystemBarConfig config;
    public boolean translucentStatus;
    public boolean translucentNavigation;
    public View statusBarView;
    public View navBarView;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("ResourceType")
    public StatusBarHelper(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Indexes 0 and 1 of the TypedArray follow the order of this attribute array, and the
            // finally block recycles it even if a read throws.
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // Window flags can turn translucency on when the theme leaves it off, but never turn
            // it off.
            WindowManager.LayoutParams attrs = window.getAttributes();
            int fullFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((attrs.flags & fullFlag) != 0) {
                translucentStatus = true;
            }

            fullFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((attrs.flags & fullFlag) != 0) {
                translucentNavigation = true;
            }
        }

        // The config is built before either view is installed, because the install methods read
        // its sizes.
        config = new SystemBarConfig(activity, translucentStatus, translucentNavigation);
        // Clearing the flag here keeps both the nav view and the status view's right margin from
        // being laid out for a bar that measured 0 high.
        if (!config.hasNavBar()) {
            translucentNavigation = false;
        }

        if (translucentStatus) {
            installStatusBarView(activity, decorViewGroup);
        }
        if (translucentNavigation) {
            installNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * statusBarView exists only when translucentStatus was true at construction, so the check
     * keeps this from touching a view that was never created.
     */
    public void setStatusBarColor(int color) {
        if (translucentStatus)
            statusBarView.setBackgroundColor(color);
    }

    public void setStatusBarVisible(boolean visible) {
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void installStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        // The height is the framework status_bar_height dimension, or 0 when that resource is
        // missing.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the navigation bar sits on the right side, the margin stops the status tint from
        // running over it.
        if (translucentNavigation && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        // Black at alpha 0x99, which is 153 of 255, or 60 percent opaque.
        statusBarView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    public final void installNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // When isTablet is true, the bar is at the bottom: full width and navBarHeight tall.
        // Otherwise it is a column navBarWidth wide on the right.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    public static class SystemBarConfig {

        public final int statusBarHeight;
        public final int navBarHeight;
        public final int navBarWidth;
        public final boolean hasNavBar;
        public final float smallestWidthDp;
        public final boolean portrait;

        /**
         * portrait is assigned first because resolveNavBarHeight reads it to pick its dimension
         * key.
         */
        public SystemBarConfig(Activity activity, boolean statusBarEnable, boolean navBarEnable) {
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            portrait = (configuration.orientation == Configuration.ORIENTATION_PORTRAIT);
            smallestWidthDp = computeSmallestWidthDp(activity);
            statusBarHeight = getDimenPixelSize(resources, "status_bar_height");
            getActionBarSize(activity);
            navBarHeight = resolveNavBarHeight(activity);
            navBarWidth = resolveNavBarWidth(activity);
            // hasNavBar depends only on the height, so a device that hides the bar or lacks the
            // height dimension reports no bar, even if a width resource exists.
            hasNavBar = (navBarHeight > 0);
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final int getActionBarSize(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        public boolean hasNavBar() {
            return hasNavBar;
        }

        /**
         * Should a navigation bar appear at the bottom of the screen in the current
         * device configuration? A navigation bar may appear on the right side of
         * the screen in certain configurations.
         *
         * @return True if navigation should appear at the bottom of the screen, False otherwise.
         */
        public boolean isTablet() {
            // Example: a phone whose smallest width is 392 dp returns false in landscape, so the
            // bar is treated as a right-hand column. The same phone in portrait, or any device of
            // 600 dp or more, returns true.
            return smallestWidthDp >= 600 || portrait;
        }

        public final int getDimenPixelSize(Resources resources, String name) {
            // Looks up a framework dimension by name. getIdentifier returns 0 when no such
            // resource exists, and the method then returns 0 instead of throwing.
            int resourceId = resources.getIdentifier(name, "dimen", "android");
            if (resourceId > 0) return resources.getDimensionPixelSize(resourceId);
            return 0;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final int resolveNavBarHeight(Context context) {
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                boolean show = isNavBarShown(context);
                if (show) {
                    String key;
                    if (portrait) {
                        key = "navigation_bar_height";
                    } else {
                        key = "navigation_bar_height_landscape";
                    }
                    return getDimenPixelSize(resources, key);
                } else {
                    return 0;
                }
            }
            return 0;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final int resolveNavBarWidth(Context context) {
            Resources resources = context.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                boolean show = isNavBarShown(context);
                if (show) {
                    return getDimenPixelSize(resources, "navigation_bar_width");
                } else {
                    return 0;
                }
            }
            return 0;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public final boolean isNavBarShown(Context context) {
            boolean show = true;
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id != 0) {
                boolean configShow = resources.getBoolean(id);
                // Check override for the navigation bar.
                if ("1".equals(getNavBarOverride())) {
                    show = false;
                } else if (!"0".equals(getNavBarOverride())) {
                    show = configShow;
                }
                return show;
            }
            // No resource found for the navigation bar, so fall back to checking
            // whether a permanent menu key is present.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        /**
         * Smallest screen dimension in dp, measured on the default display.
         */
        @SuppressLint("NewApi")
        public final float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            display.getRealMetrics(dm);
            float widthDp = (dm.widthPixels / dm.density);
            float heightDp = (dm.heightPixels / dm.density);
            // Example: 1080 x 2340 pixels at density 2.75 gives 392.7 x 850.9 dp, so 392.7 is
            // returned whatever the orientation, since getRealMetrics measures the whole display.
            return Math.min(widthDp, heightDp);
        }
    }


}
