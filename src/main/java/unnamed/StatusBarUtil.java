/*
 * Static helpers that change an Activity's status bar across Android versions and vendor systems.
 * applyStatusBar sets fitsSystemWindows on the first child of the view with id 16908290 and can
 * make the bar translucent. When a light bar is asked for, it tries an OS route and falls back to
 * a fixed bar colour if no route applies. setLightStatusBarByOs chooses the route: the platform
 * flag from Android M, and otherwise MIUI or Meizu window flags set through reflection.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.youzan.mobile.push.util.PlatformUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static void applyStatusBar(Activity activity, boolean fitSystemWindows, boolean translucent, boolean lightStatusBar) {
        setRootFitsSystemWindows(activity, fitSystemWindows);
        if (translucent) {
            setTranslucentStatusBar(activity);
        }
        // The colour fallback runs only when setLightStatusBarByOs returns false, which happens
        // below KitKat or on a pre-M device that is neither MIUI nor Meizu.
        if (lightStatusBar && !setLightStatusBarByOs(activity, true)) {
            setStatusBarColorCompat(activity, 2080374784);
        }
    }

    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // These layout flags let content draw under the status bar, and with the transparent
            // colour below they make the bar see-through from Lollipop on.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor only takes effect when the window draws system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            return;
        }
        // KitKat has only the translucent-status flag, so the bar gets the system's translucent
        // look instead of full transparency.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window2 = activity.getWindow();
            WindowManager.LayoutParams attributes = window2.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window2.setAttributes(attributes);
        }
    }

    public static void setRootFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(16908290);
        // Nothing is changed when that view has no children yet, for example before setContentView
        // has run.
        if (viewGroup.getChildCount() <= 0) {
            return;
        }
        // The cast assumes the first child is a ViewGroup; any other view type throws
        // ClassCastException.
        ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(0);
        if (viewGroup2 != null) {
            viewGroup2.setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static boolean setLightStatusBarByOs(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // From M the platform flag is used whatever the vendor, so the MIUI and Meizu reflection
        // only runs from KitKat up to before M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBarByType(activity, 3, light);
            return true;
        }
        if (PlatformUtil.isMIUI()) {
            setLightStatusBarByType(activity, 0, light);
            return true;
        }
        if (PlatformUtil.isMeizu()) {
            setLightStatusBarByType(activity, 1, light);
            return true;
        }
        return false;
    }

    public static boolean setLightStatusBarByType(Activity activity, int i, boolean light) {
        // Type 0 selects MIUI and 1 selects Meizu; any other value, such as the 3 used above,
        // selects the platform M flag. The result says whether that route succeeded.
        if (i != 0) {
            return i != 1 ? setLightStatusBarM(activity, light) : setLightStatusBarMeizu(activity, light);
        }
        return setLightStatusBarMiui(activity, light);
    }

    public static boolean setLightStatusBarM(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null) {
            return false;
        }
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Sets or clears only the light-status-bar bit and keeps every other visibility flag.
        int systemUiVisibility2 = light ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (decorView.getSystemUiVisibility() != systemUiVisibility2) {
            decorView.setSystemUiVisibility(systemUiVisibility2);
        }
        return true;
    }

    public static boolean setLightStatusBarMeizu(Activity activity, boolean light) {
        try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // These fields exist only on Meizu builds; elsewhere getDeclaredField throws and the
            // method returns false.
            Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            int i = declaredField.getInt(null);
            int meizuFlags = declaredField2.getInt(attributes);
            // Sets the dark-icon bit when light is true and clears it otherwise, leaving the other
            // Meizu flags as they were.
            declaredField2.setInt(attributes, light ? i | meizuFlags : meizuFlags & (~i));
            // The changed flags reach the window only once the attributes are set again.
            activity.getWindow().setAttributes(attributes);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setLightStatusBarMiui(Activity activity, boolean light) {
        try {
            Window window = activity.getWindow();
            Class<?> cls = activity.getWindow().getClass();
            // This class lookup fails off MIUI, which lands in the catch and returns false.
            Class<?> cls2 = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int i = cls2.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls2);
            Class<?> cls3 = Integer.TYPE;
            Method declaredMethod = cls.getDeclaredMethod("setExtraFlags", cls3, cls3);
            declaredMethod.setAccessible(true);
            // Both calls pass i as the second argument. Only the first changes: i when light is true,
            // 0 otherwise.
            if (light) {
                declaredMethod.invoke(window, Integer.valueOf(i), Integer.valueOf(i));
            } else {
                declaredMethod.invoke(window, 0, Integer.valueOf(i));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void setStatusBarColorCompat(Activity activity, int i) {
        // From Lollipop the window colours the bar directly, and below KitKat the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(i);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        } else {
            // On KitKat the bar is first made translucent, and StatusBarHelper is then told to
            // show the bar and give it colour i.
            setTranslucentStatusBar(activity);
            StatusBarHelper statusBarHelper = new StatusBarHelper(activity);
            statusBarHelper.setStatusBarVisible(true);
            statusBarHelper.setStatusBarColor(i);
        }
    }
}
