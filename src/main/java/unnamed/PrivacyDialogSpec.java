/*
 * title() gives the dialog's title; buildText gives its body, built for the given activity.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentActivity;

/**
 * Title and text of the login SDK's default privacy dialog.
 */
public interface PrivacyDialogSpec {
    String title();

    SpannableStringBuilder buildText(FragmentActivity activity);
}
