/*
 * Builds privacy text and shows a privacy dialog using a StorageConfig taken from SessionHolder2
 * once, when the class loads. A custom dialog from that config is preferred. Otherwise the
 * config's default dialog is shown through PrivacyManager, with the caller's callback adapted to
 * PrivacyListener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyTextBuilder {
    /**
     * Read once in the static block and never read again. If it is null at that point, the methods
     * below fall back for the life of the class.
     */
    public static final StorageConfig dialogProvider;
    public static final PrivacyTextBuilder INSTANCE = new PrivacyTextBuilder();

    static {
        SessionHolder2 companion = SessionHolder2.INSTANCE;
        dialogProvider = companion.getStorageConfig();
    }

    public final SpannableStringBuilder createPrivacyText(Context context, CheckBox checkBox) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(checkBox, "checkBox");
        StorageConfig storageConfig = dialogProvider;
        // When there is no config, or the config returns null, an empty builder is returned, so
        // callers never get null.
        SpannableStringBuilder buildPrivacyText = storageConfig != null ? storageConfig.buildPrivacyText(context, checkBox) : null;
        return buildPrivacyText == null ? new SpannableStringBuilder() : buildPrivacyText;
    }

    public final void showPrivacyDialog(FragmentActivity activity, PrivacyCallback callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Any exception is logged and not passed to the caller. This includes the one thrown when
        // neither dialog is provided.
        try {
            StorageConfig dialogProvider2 = dialogProvider;
            PrivacyDialogSpec defaultPrivacyDialog = null;
            if ((dialogProvider2 != null ? dialogProvider2.getCustomPrivacyDialog() : null) == null) {
                if (dialogProvider2 != null) {
                    defaultPrivacyDialog = dialogProvider2.getDefaultPrivacyDialog();
                }
                if (defaultPrivacyDialog == null) {
                    throw new IllegalArgumentException("GuangLogin: One of the customPrivacyDialog and defaultPrivacyDialog must be implemented.".toString());
                }
                showDefaultPrivacyDialog(activity, defaultPrivacyDialog.title(), defaultPrivacyDialog.buildText(activity), callBack);
                return;
            }
            // The custom dialog is fetched a second time, and if it is null on this call nothing
            // is shown.
            Configurator customPrivacyDialog = dialogProvider2.getCustomPrivacyDialog();
            if (customPrivacyDialog == null) {
                return;
            }
            customPrivacyDialog.configure(activity, callBack);
        } catch (Exception e) {
            AppLogger.INSTANCE.error("login", "PrivacyDialog 初始化失败", e, null);
        }
    }

    public final void showDefaultPrivacyDialog(FragmentActivity fragmentActivity, String title, SpannableStringBuilder spannableStringBuilder, PrivacyCallback privacyCallback) {
        PrivacyManager privacyManager = PrivacyManager.INSTANCE;
        // The listener is set only after the dialog has been shown.
        privacyManager.showPrivacyDialog(fragmentActivity, title, spannableStringBuilder);
        privacyManager.setListener(new PrivacyCallbackWrapper(privacyCallback));
    }
}
