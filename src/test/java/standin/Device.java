/*
 * Registers a single display mode sized from the system display metrics; AppStart calls it before
 * the app starts so its pages find a mode to pick.
 */
package standin;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * The device the host (Robolectric) stands for: its display reports no modes, where a phone's
 * reports at least the one it runs at; the base pages pick their refresh rate from that list.
 */
public final class Device {

  private Device() {}

  /** Gives the default display the one mode a phone's has: its size at 60 Hz. */
  public static void prepare() {
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
        new Display.Mode(metrics.widthPixels, metrics.heightPixels, 60f));
  }
}
