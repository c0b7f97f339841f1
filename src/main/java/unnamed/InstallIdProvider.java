/*
 * Returns the install UUID kept in shared preferences, generating and saving a random one when the
 * stored value cannot be parsed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.UUID;

import com.microsoft.appcenter.utils.storage.SharedPreferencesManager;

public class InstallIdProvider {

    @NonNull
    public static UUID getInstallId()
    {
        final String INSTALL_ID_KEY = "installId";
        final String installIdString = SharedPreferencesManager.getString(INSTALL_ID_KEY, "");
        UUID result;
        try {
            // Any parse failure, including a missing key, stores a new ID, so later calls return
            // that same value.
            result = UUID.fromString(installIdString);
        } catch (Exception e) {
            LogHelper.warn("AppCenter", "Unable to get installID from Shared Preferences");
            result = UUID.randomUUID();
            SharedPreferencesManager.putString(INSTALL_ID_KEY, result.toString());
        }
        return result;
    }
}
