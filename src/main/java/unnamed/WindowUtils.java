/*
 * Sets navigation and status bar colors, or makes the navigation bar transparent, for an Activity
 * or a Window. The Activity methods do nothing below Lollipop. From Lollipop up they pass the
 * activity's window to the matching Window method, which needs Lollipop and calls the Window
 * bar-color APIs directly.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

public class WindowUtils {
    public static void makeActivityNavigationBarTransparent(Activity activity) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) makeWindowNavigationBarTransparent(activity.getWindow()); }
    /**
     * 512 and 256 are View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION and SYSTEM_UI_FLAG_LAYOUT_STABLE,
     * OR-ed into the existing flags so content lays out behind the navigation bar; color 0 is
     * fully transparent ARGB.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public static void makeWindowNavigationBarTransparent(Window window) { View decorView = window.getDecorView(); decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 512 | 256); window.setNavigationBarColor(0); }
    public static void setActivityNavigationBarColor(Activity paramActivity, int paramInt) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setWindowNavigationBarColor(paramActivity.getWindow(), paramInt); }
    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added before the color is set, since the window paints
     * bar colors only while it draws the system bar backgrounds.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public static void setWindowNavigationBarColor(Window window, int paramInt) { window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); window.setNavigationBarColor(paramInt); }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public static void setWindowStatusBarColor(Window window, int paramInt) { window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); window.setStatusBarColor(paramInt); }
    public static void setActivityStatusBarColor(Activity paramActivity, int paramInt) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setWindowStatusBarColor(paramActivity.getWindow(), paramInt); }
}
