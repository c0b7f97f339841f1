/*
 * Forwards to PlatformUtil. isOldEmui first turns spaces in the version string into underscores,
 * so "EmotionUI 3.1" and "EmotionUI_3.1" both match the same prefix.
 */
package unnamed;

import com.youzan.mobile.push.util.PlatformUtil;

/**
 * Which vendor ROM the phone runs, read from the ROM's version properties through PlatformUtil.
 */
public final class RomUtils {

    public static boolean isMiui() {
        return PlatformUtil.isMIUI();
    }

    public static boolean isEmui() {
        return PlatformUtil.isEMUI();
    }

    /**
     * EMUI 3.x ("EmotionUI_3.0", "EmotionUI_3.1", ...), which keeps its navigation-bar setting in
     * Settings.System rather than Settings.Global.
     */
    public static boolean isOldEmui() {
        return PlatformUtil.getEMUIVersion().replace(' ', '_').startsWith("EmotionUI_3");
    }
}
