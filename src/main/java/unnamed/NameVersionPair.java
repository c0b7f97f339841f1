/*
 * A model holding a name and a version, read from and written to JSON under the keys "name" and
 * "ver". equals and hashCode compare both fields and handle null, so two pairs with equal strings,
 * or with both fields null, match.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import com.microsoft.appcenter.ingestion.models.Model;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class NameVersionPair implements Model {
    public String name;
    public String version;

    @Override
    public void read(JSONObject jSONObject) {
        // Null is passed as the fallback, so a missing key leaves the field null.
        setName(jSONObject.optString("name", null));
        setVersion(jSONObject.optString("ver", null));
    }

    @Override
    public void write(JSONStringer jSONStringer) throws JSONException {
        JSONUtils.write(jSONStringer, "name", getName());
        JSONUtils.write(jSONStringer, "ver", getVersion());
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the exact class matches, so a subclass instance never equals a NameVersionPair.
        if (other != null && NameVersionPair.class == other.getClass()) {
            NameVersionPair nameVersionPair = (NameVersionPair) other;
            String str = this.name;
            if (str != null) {
                if (!str.equals(nameVersionPair.name)) {
                    return false;
                }
            } else if (nameVersionPair.name != null) {
                return false;
            }
            String str2 = this.version;
            String str3 = nameVersionPair.version;
            return str2 != null ? str2.equals(str3) : str3 == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // The hash is 31 times the name's hash plus the version's hash, with null counted as 0. A
        // pair with both fields null hashes to 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.version;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }
}
