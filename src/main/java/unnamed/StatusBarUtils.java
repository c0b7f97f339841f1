/*
 * Static helpers that change an Activity window's status bar across Android versions: color,
 * translucency, full-screen, root fitsSystemWindows and dark icons. Dark icons go through
 * setStatusBarDarkMode. It uses the API 23 light-status-bar flag, or below that a reflection path
 * for MIUI or Meizu, and returns false when neither applies. setStatusBarStyle and
 * setStatusBarMode chain these steps, and the status bar height is read from the system dimen
 * resource and cached in static fields.
 */
package unnamed;

import com.youzan.mobile.push.util.PlatformUtil;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("ObsoleteSdkInt")
public class StatusBarUtils {

    /**
     * Set only once a positive height is read, so a result of 0 is looked up again on the next
     * call.
     */
    public static boolean statusBarHeightKnown = false;

    /**
     * The initial 50 is replaced by the first lookup, even when that lookup yields 0.
     */
    public static int statusBarHeight = 50;

    public static int getDimenByName(Context context, String dimenName) {
        Resources resources = context.getResources();
        // Looks the dimen up by name in the framework package; getIdentifier returns 0 when the
        // name is absent, and 0 is returned then.
        int resourceId = resources.getIdentifier(dimenName, "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (!statusBarHeightKnown) {
            statusBarHeight = getDimenByName(context, "status_bar_height");
            if (statusBarHeight > 0) {
                statusBarHeightKnown = true;
            }
        }
        return statusBarHeight;
    }


    //    5.0及以上直接设置颜色，4.4使用着色视图
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
            return;
        }
        // Below KitKat neither branch runs, so the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity);

            SystemBarTint tintManager = new SystemBarTint(activity);
            tintManager.setStatusBarVisible(true);
            tintManager.setStatusBarColor(color);
        }
    }

    public static void setStatusBarStyle(Activity activity, boolean fitSystemWindows, boolean translucent, boolean setStatusIconDark) {
        setRootFitsSystemWindows(activity, fitSystemWindows);
        if (translucent) {
            setTranslucentStatus(activity);
        }
        if (setStatusIconDark) {
            // When no dark-icon path applies, the fallback color is set: directly from Lollipop
            // on, through the tint view on KitKat, and not at all below KitKat.
            if (!setStatusBarDarkMode(activity, true)) {
                //异常情况下，全部半透明
                setStatusBarColor(activity, 0x7c000000);
            }
        }
    }

    /**
     * Status bar of a page: move lays the content under a transparent bar, otherwise a white
     * background gives a white bar; darkText asks for dark icons.
     */
    public static void setStatusBarMode(Activity activity, boolean darkText, boolean whiteBackground, boolean move) {
        // move takes precedence, and whiteBackground is ignored with it; the icon mode is applied
        // in every case, and its boolean result is dropped.
        if (move) {
            setTranslucentStatus(activity);
        } else if (whiteBackground) {
            setStatusBarColor(activity, Color.WHITE);
        }
        setStatusBarDarkMode(activity, darkText);
    }

    public static void setRootFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The first child of the content frame is the activity's own layout; when the frame
            // has no children, nothing changes.
            ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
            if (rootView.getChildCount() > 0) {
                ViewGroup contentView = (ViewGroup) rootView.getChildAt(0);
                if (contentView != null) {
                    contentView.setFitsSystemWindows(fitSystemWindows);
                }
            }
        }
    }

    /** Shows or hides the status bar (a full-screen window has none). */
    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Full-screen pages such as the launcher: content is drawn under a transparent status bar.
     */
    public static void applyStatusBar(Activity activity) {
        setTranslucentStatus(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent status bar color to
            // take effect.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(localLayoutParams);
        }
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean darkMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        // From API 23 the platform flag is used for every vendor, and the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyDarkMode(activity, 3, darkMode);
            return true;
        }

        // Between KitKat and API 22, only MIUI and Meizu get dark icons through reflection; once a
        // vendor path is chosen, the method returns true.
        if (PlatformUtil.isMIUI()) {
            applyDarkMode(activity, 0, darkMode);

            return true;
        }
        if (PlatformUtil.isMeizu()) {
            applyDarkMode(activity, 1, darkMode);
            return true;
        }

        return false;
    }

    /**
     * type 0 selects MIUI, 1 selects Meizu, and any other value selects the API 23 flag; the
     * callers pass 0, 1 and 3.
     */
    public static boolean applyDarkMode(Activity activity, int type, boolean darkMode) {
        switch (type) {
            case 0:
                return setMiuiDarkMode(activity, darkMode);
            case 1:
                return setMeizuDarkMode(activity, darkMode);
            default:
                return setMarshmallowDarkMode(activity, darkMode);
        }
    }

    public static boolean setMiuiDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            // Any missing class, field or method in this reflection lands in the catch, prints the
            // trace and returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getDeclaredMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
            extraFlagField.setAccessible(true);
            // The second argument is the flag in both calls; the first is the flag to turn dark
            // icons on, or 0 to turn them off.
            if (dark) {
                extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
            } else {
                extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setMeizuDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The bit comes from a static field and the current flags from the per-instance
            // meizuFlags field; the bit is set or cleared, and the attributes are reapplied so the
            // window picks up the change.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= (~bit);
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setMarshmallowDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView == null) {
                return false;
            }
            // Only the light-status-bar bit is changed, other visibility flags are kept, and the
            // view is updated only when the value differs.
            int oldUiVisibility = decorView.getSystemUiVisibility();
            int newUiVisibility = oldUiVisibility;
            if (dark) {
                newUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                newUiVisibility &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            if (decorView.getSystemUiVisibility() != newUiVisibility) {
                decorView.setSystemUiVisibility(newUiVisibility);
                return true;
            }

            return true;
        }
        // Below API 23 this flag does not exist, so the method returns false.
        return false;
    }
}
