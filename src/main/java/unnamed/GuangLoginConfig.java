/*
 * Holds seven configuration references, each as a public field with a getter and a setter.
 * Builder.build runs validate and then copies every builder field into a new object. The built
 * object's fields stay public and settable, so validation covers only the moment of building.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GuangLoginConfig {

    public NetConfig platformConfig;
    public EventTracker dialogConfig;
    public StorageConfig privacyConfig;
    public PushConfig thirdPartyConfig;
    public DialogController pageConfig;
    public ShareConfig hookConfig;
    public SecurityConfig callback;

    public final void setPlatformConfig(NetConfig platformConfig) {
        this.platformConfig = platformConfig;
    }

    public final void setDialogConfig(EventTracker dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    public final void setPrivacyConfig(StorageConfig privacyConfig) {
        this.privacyConfig = privacyConfig;
    }

    public final void setHookConfig(ShareConfig hookConfig) {
        this.hookConfig = hookConfig;
    }

    public final void setPageConfig(DialogController pageConfig) {
        this.pageConfig = pageConfig;
    }

    public final NetConfig getPlatformConfig() {
        return platformConfig;
    }

    public final StorageConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public final DialogController getPageConfig() {
        return pageConfig;
    }

    public final EventTracker getDialogConfig() {
        return dialogConfig;
    }

    public final ShareConfig getHookConfig() {
        return hookConfig;
    }

    public final SecurityConfig getCallback() {
        return callback;
    }

    public final void setCallback(SecurityConfig callback) {
        this.callback = callback;
    }

    public final void setThirdPartyConfig(PushConfig thirdPartyConfig) {
        this.thirdPartyConfig = thirdPartyConfig;
    }

    public final PushConfig getThirdPartyConfig() {
        return thirdPartyConfig;
    }

    public static final class Builder {
        /**
         * Builder fields are public and start null, and build copies them as they are.
         */
        public NetConfig platformConfig;
        public EventTracker dialogConfig;
        public StorageConfig privacyConfig;
        public DialogController pageConfig;
        public PushConfig thirdPartyConfig;
        public ShareConfig hookConfig;
        public SecurityConfig callback;

        /**
         * Throws IllegalArgumentException unless platformConfig is set and privacyConfig is set
         * with at least one non-null privacy dialog. No other field is checked, so a builder with
         * only those two set passes.
         */
        public final void validate() {
            if (platformConfig == null) {
                throw new IllegalArgumentException("GuangLogin: platformConfig must be not null");
            }

            // Example: a privacyConfig with a custom dialog and no default dialog passes, while
            // one with both dialogs null throws the message below.
            if (privacyConfig == null
                ||
                (privacyConfig.getCustomPrivacyDialog() == null && privacyConfig.getDefaultPrivacyDialog()==null)
            ) {
                throw new IllegalArgumentException("configPrivacy: One of the customPrivacyDialog and defaultPrivacyDialog must be implemented.");
            }

        }

        public final GuangLoginConfig build() {
            validate();
            // Each call makes a fresh object, so one builder can produce several. Only references
            // are copied, so every built config shares the same config objects the builder holds.
            GuangLoginConfig result = new GuangLoginConfig();
            result.setPlatformConfig(platformConfig);
            result.setDialogConfig(dialogConfig);
            result.setPageConfig(pageConfig);
            result.setPrivacyConfig(privacyConfig);
            result.setHookConfig(hookConfig);
            result.setThirdPartyConfig(thirdPartyConfig);
            result.setCallback(callback);
            return result;
        }

        public final Builder callback(@Nullable SecurityConfig callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The NonNull annotation is not enforced here; a null still reaches validate, which
         * rejects it at build time.
         */
        public final Builder platformConfig(@NonNull NetConfig platformConfig) {
            this.platformConfig = platformConfig;
            return this;
        }

        public final Builder dialogConfig(@Nullable EventTracker dialogConfig) {
            this.dialogConfig = dialogConfig;
            return this;
        }

        public final Builder privacyConfig(@Nullable StorageConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public final Builder pageConfig(@Nullable DialogController pageConfig) {
            this.pageConfig = pageConfig;
            return this;
        }

        public final Builder hookConfig(@Nullable ShareConfig hookConfig) {
            this.hookConfig = hookConfig;
            return this;
        }
    }
}
