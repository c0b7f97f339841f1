/*
 * App Center JSON model holding the library version, epoch, sequence and install id. read and
 * write use the keys libVer, epoch, seq and installId. equals and hashCode cover all four fields,
 * and a null field matches only null.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import com.microsoft.appcenter.ingestion.models.Model;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class SessionInfo implements Model {
    public String epoch;
    public UUID installId;
    public String libVersion;
    public Long sequence;

    @Override
    public void read(JSONObject jSONObject) throws JSONException {
        // Passing a null fallback to optString leaves absent keys null instead of empty.
        setLibVersion(jSONObject.optString("libVer", null));
        setEpoch(jSONObject.optString("epoch", null));
        setSequence(JSONUtils.readLong(jSONObject, "seq"));
        // installId is parsed only when present; a malformed value makes UUID.fromString throw
        // IllegalArgumentException.
        if (jSONObject.has("installId")) {
            setInstallId(UUID.fromString(jSONObject.getString("installId")));
        }
    }

    @Override
    public void write(JSONStringer jSONStringer) throws JSONException {
        // Keys mirror those used by read, so a written object can be read back into the same
        // fields.
        JSONUtils.write(jSONStringer, "libVer", getLibVersion());
        JSONUtils.write(jSONStringer, "epoch", getEpoch());
        JSONUtils.write(jSONStringer, "seq", getSequence());
        JSONUtils.write(jSONStringer, "installId", getInstallId());
    }

    public String getEpoch() {
        return this.epoch;
    }

    public UUID getInstallId() {
        return this.installId;
    }

    public String getLibVersion() {
        return this.libVersion;
    }

    public void setEpoch(String str) {
        this.epoch = str;
    }

    public Long getSequence() {
        return this.sequence;
    }

    public void setInstallId(UUID uuid) {
        this.installId = uuid;
    }

    public void setSequence(Long l) {
        this.sequence = l;
    }

    public void setLibVersion(String str) {
        this.libVersion = str;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals a
        // SessionInfo.
        if (other == null || SessionInfo.class != other.getClass()) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;
        String str = this.libVersion;
        if (str != null ? !str.equals(sessionInfo.libVersion) : sessionInfo.libVersion != null) {
            return false;
        }
        String str2 = this.epoch;
        if (str2 != null ? !str2.equals(sessionInfo.epoch) : sessionInfo.epoch != null) {
            return false;
        }
        Long l = this.sequence;
        if (l != null ? !l.equals(sessionInfo.sequence) : sessionInfo.sequence != null) {
            return false;
        }
        UUID uuid = this.installId;
        UUID uuid2 = sessionInfo.installId;
        return uuid != null ? uuid.equals(uuid2) : uuid2 == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.libVersion;
        // This is a 31-multiplier chain in which a null field adds 0. For example, with only epoch
        // set the result is epoch.hashCode() * 31 * 31.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.epoch;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Long l = this.sequence;
        int hashCode3 = (hashCode2 + (l != null ? l.hashCode() : 0)) * 31;
        UUID uuid = this.installId;
        return hashCode3 + (uuid != null ? uuid.hashCode() : 0);
    }
}
