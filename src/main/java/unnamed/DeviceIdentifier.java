/*
 * Returns one random UUID per app install. It is created on the first request and saved to a
 * private shared-preferences file, so later processes read the same value back. The result is then
 * cached in a static field, so once it is set, later calls return it without reading preferences
 * again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.UUID;

@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceIdentifier {
    // Cached identifier. It is volatile so that a value set under the class lock is visible to
    // every thread that later reads the field.
    public volatile static UUID deviceId;

    public DeviceIdentifier() {
    }

    @NonNull
    public static UUID getDeviceId(Context context) {
        synchronized (DeviceIdentifier.class) {
            if (deviceId == null) {
                synchronized (DeviceIdentifier.class) {
                    if (deviceId == null) {
                        // The file name "device_id.xml" and key "device_id" must stay unchanged,
                        // or existing installs would lose their stored id and be given a new one.
                        final SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
                        final String id = prefs.getString("device_id", null);

                        if (id != null) {
                            // Use the id previously computed and stored in the prefs file
                            deviceId = UUID.fromString(id);

                        } else {
                            // Generate a new random ID and store it in the prefs file
                            deviceId = UUID.randomUUID();
                            // apply() writes in the background, but the field already holds the
                            // new UUID, so this call and later ones return it before the write
                            // finishes.
                            prefs.edit().putString("device_id", deviceId.toString()).apply();
                        }
                    }
                }
            }
            return deviceId;
        }
    }
}
