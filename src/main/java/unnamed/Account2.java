/*
 * Contract for an ingestion model that holds a token, a UUID, a device-typed session, a creation
 * date, a device id, a set of tags and an untyped extra value.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.Device;
import com.microsoft.appcenter.ingestion.models.Model;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

public interface Account2
        extends Model {
    void setToken(String token);

    UUID getUuid();

    Device getSession();

    void setSession(Device session);

    void setCreatedAt(Date createdAt);

    String getDeviceId();

    void setUuid(UUID uuid);

    Date getCreatedAt();

    Object getExtra();

    Set<String> getTags();

    String getToken();
}
