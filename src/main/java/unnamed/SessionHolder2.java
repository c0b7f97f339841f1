/*
 * Process-wide holder for one GuangLoginConfig kept in a static field, so every caller sees
 * whatever setConfig stored last. Each getter reads the config once into a local, so the null
 * check and the accessor call see the same object. Every getter returns null until setConfig has
 * run.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionHolder2 {
  public static GuangLoginConfig config;
  public static final SessionHolder2 INSTANCE;

  static {
    INSTANCE = new SessionHolder2();
  }

  /**
   * Rejects null, so through this method the config can be replaced but never cleared.
   */
  public final void setConfig(@NonNull GuangLoginConfig config) {
    Intrinsics.checkNotNullParameter(config, "config");
    SessionHolder2.config = config;
  }

  @Nullable
  public final SecurityConfig getLogConfig() {
    GuangLoginConfig current = config;
    // Getter names differ from the accessors they read. This one returns getCallback(), and each
    // getter below maps to the single accessor shown in its body.
    return current != null ? current.getCallback() : null;
  }

  @Nullable
  public final NetConfig getNetConfig() {
    GuangLoginConfig current = config;
    return current != null ? current.getPlatformConfig() : null;
  }

  @Nullable
  public final StorageConfig getStorageConfig() {
    GuangLoginConfig current = config;
    return current != null ? current.getPrivacyConfig() : null;
  }

  @Nullable
  public final EventTracker getTrackConfig() {
    GuangLoginConfig current = config;
    return current != null ? current.getDialogConfig() : null;
  }

  @Nullable
  public final PushConfig getPushConfig() {
    GuangLoginConfig current = config;
    return current != null ? current.getThirdPartyConfig() : null;
  }

  @Nullable
  public final DialogController getImageConfig() {
    GuangLoginConfig current = config;
    return current != null ? current.getPageConfig() : null;
  }

  @Nullable
  public final ShareConfig getShareConfig() {
    GuangLoginConfig current = config;
    return current != null ? current.getHookConfig() : null;
  }
}
