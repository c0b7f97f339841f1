/*
 * Full-screen Dialog that hosts a BasePopupView and configures its window: transparent background,
 * size, window type, status and navigation bar appearance, and a touch offset on some devices.
 * setPopupView must be called before the dialog is created, because onCreate reads the popup's
 * popupInfo and finally makes the popup the content view. hasNotch is the single check that both
 * onCreate, which shifts the decor up by the status bar height, and dispatchTouchEvent, which
 * shifts touches down by the same height, rely on.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PopupDialog extends Dialog {
    /**
     * Must be set through setPopupView before the dialog is created; onCreate reads its popupInfo,
     * and the status bar helpers cast its context to Activity.
     */
    public BasePopupView popupView;

    public PopupDialog(@NonNull Context context) {
        super(context, R.style.xpopup_fullscreen_dialog);
    }

    /**
     * When popupInfo.OooOo00 is false, the window gets flag 1024; otherwise, on SDK 23 and up, the
     * dialog's decor copies bit 8192 from the host activity, setting or clearing it to match.
     * -8193 is the complement of 8192, so only that bit changes.
     */
    public void applyLightStatusBar() {
        if (!this.popupView.popupInfo.OooOo00) {
            getWindow().setFlags(1024, 1024);
        } else if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (isLightStatusBar()) {
                decorView.setSystemUiVisibility(systemUiVisibility | 8192);
            } else {
                decorView.setSystemUiVisibility(systemUiVisibility & -8193);
            }
        }
    }

    /**
     * Returns an empty string when the id cannot be resolved or any other exception occurs, so
     * callers can compare names without catching.
     */
    public final String getResourceName(int id) {
        try {
            return getContext().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hides each direct child of the decor whose id resolves to the entry name
     * navigationBarBackground; children with id -1 are skipped without a lookup. Nothing happens
     * below SDK 19.
     */
    public void hideNavigationBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                int id = childAt.getId();
                if (!(id == -1 || !"navigationBarBackground".equals(getResourceName(id)))) {
                    childAt.setVisibility(4);
                }
            }
            getWindow().setFlags(8, 8);
            // ORs in 3846 so the visibility bits already set in onCreate are kept.
            viewGroup.setSystemUiVisibility(viewGroup.getSystemUiVisibility() | 3846);
        }
    }

    /**
     * Below SDK 23 this returns false without touching the context; from 23 up, the popup's
     * context must be an Activity or the cast throws.
     */
    public boolean isLightStatusBar() {
        return Build.VERSION.SDK_INT >= 23 && (((Activity) this.popupView.getContext()).getWindow().getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    /**
     * Forwards the event only when a popup view is set and its context is an Activity; otherwise
     * it does nothing.
     */
    public void dispatchTouchToActivity(MotionEvent motionEvent) {
        BasePopupView basePopupView = this.popupView;
        if (basePopupView != null && (basePopupView.getContext() instanceof Activity)) {
            ((Activity) this.popupView.getContext()).dispatchTouchEvent(motionEvent);
        }
    }

    /**
     * True only when RomUtils.isSpecialRom() holds, the SDK is 26 or 27, and the model name
     * contains no X or x.
     */
    public boolean hasNotch() {
        int sdkInt = Build.VERSION.SDK_INT;
        String model = Build.MODEL;
        boolean result = false;
        boolean modelHasX = model.contains("X") || model.contains("x");
        if (RomUtils.isSpecialRom() && (sdkInt == 26 || sdkInt == 27) && !modelHasX) {
            result = true;
        }
        return result;
    }

    public PopupDialog setPopupView(BasePopupView basePopupView) {
        this.popupView = basePopupView;
        return this;
    }

    /**
     * Example: flags 6 (0110) on attributes 15 (1111); enabling gives 15, and disabling ANDs with
     * the complement of 6 to give 9 (1001). The attributes are written back so the window applies
     * the change.
     */
    public void setWindowFlag(int flags, boolean enable) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (enable) {
            attributes.flags = flags | attributes.flags;
        } else {
            attributes.flags = (flags ^ -1) & attributes.flags;
        }
        getWindow().setAttributes(attributes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // onCreate shifts the decor up by the status bar height in this case, so adding the same
        // height to Y maps the touch back onto the shifted content.
        if (hasNotch()) {
            motionEvent.setLocation(motionEvent.getX(), motionEvent.getY() + ((float) ScreenUtils.getStatusBarHeight()));
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            BasePopupView basePopupView = this.popupView;
            // The window type changes only when popupInfo.OooOooo asks for it, to 2038 on SDK 26
            // and up and to 2003 before that.
            if (basePopupView != null && basePopupView.popupInfo.OooOooo) {
                if (Build.VERSION.SDK_INT >= 26) {
                    getWindow().setType(2038);
                } else {
                    getWindow().setType(2003);
                }
            }
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setFlags(16777216, 16777216);
            getWindow().setSoftInputMode(16);
            // On these devices the decor is moved up by the status bar height, and its height is
            // the larger of the window height and the screen height.
            if (hasNotch()) {
                getWindow().getDecorView().setTranslationY(-((float) ScreenUtils.getStatusBarHeight()));
                getWindow().setLayout(-1, Math.max(ScreenUtils.getWindowHeight(getWindow()), ScreenUtils.getScreenHeight(getContext())));
            } else {
                getWindow().setLayout(-1, -1);
            }
            getWindow().getDecorView().setSystemUiVisibility(1280);
            int sdkInt = Build.VERSION.SDK_INT;
            // 201326592 is 67108864 plus 134217728: SDK 19 and 20 set both bits, SDK 21 and up
            // clear both, and on SDK 19 the later clear of 67108864 leaves only 134217728 set.
            if (sdkInt >= 19 && sdkInt < 21) {
                setWindowFlag(201326592, true);
            }
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().getDecorView().setSystemUiVisibility(1280);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                setWindowFlag(201326592, false);
                getWindow().setStatusBarColor(0);
                // The status bar becomes color 0, while the navigation bar color comes from
                // popupInfo.
                getWindow().setNavigationBarColor(this.popupView.popupInfo.navigationBarColor);
                getWindow().addFlags(Integer.MIN_VALUE);
            }
            if (Build.VERSION.SDK_INT == 19) {
                getWindow().clearFlags(67108864);
            }
            // hideNavigationBar runs before applyLightStatusBar; both adjust the decor's system UI
            // visibility, and the latter changes only bit 8192 on top of what was set here.
            if (!this.popupView.popupInfo.hasNavigationBar) {
                hideNavigationBar();
            }
            applyLightStatusBar();
            // The popup becomes the content only after every window setting above is in place.
            setContentView(this.popupView);
        }
    }
}
