/*
 * Implemented by the login config. buildPrivacyText receives the checkbox the text sits beside.
 * The two getters supply either a custom Configurator or a PrivacyDialogSpec for the default
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.CheckBox;

/**
 * Privacy part of the login SDK's config: the agreement text next to the login pages' checkbox,
 * and the dialog that asks for consent (a custom one, or the SDK's default dialog with the given
 * title and text). One of the two dialogs must be given.
 */
public interface StorageConfig {
    SpannableStringBuilder buildPrivacyText(Context context, CheckBox checkBox);

    Configurator getCustomPrivacyDialog();

    PrivacyDialogSpec getDefaultPrivacyDialog();
}
