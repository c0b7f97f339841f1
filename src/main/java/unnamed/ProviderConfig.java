/*
 * App Center JSON model with one optional string, provider. read takes it from a JSONObject and
 * write emits it to a JSONStringer, so the two must use the same "provider" key. equals and
 * hashCode depend on that value alone.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import com.microsoft.appcenter.ingestion.models.Model;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ProviderConfig implements Model {

    public String provider;

    @Override
    public void read(JSONObject object) {
        // optString with a null fallback leaves provider null when the key is missing, instead of
        // setting an empty string.
        setProvider(object.optString("provider", null));
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        JSONUtils.write(stringer, "provider", getProvider());
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes means a subclass instance never equals a ProviderConfig, which
        // keeps equals symmetric.
        if (o == null || ProviderConfig.class != o.getClass()) {
            return false;
        }

        ProviderConfig that = (ProviderConfig) o;

        return provider != null ? provider.equals(that.provider) : that.provider == null;
    }

    @Override
    public int hashCode() {
        // A null provider hashes to 0, which agrees with equals treating two null providers as
        // equal.
        return provider != null ? provider.hashCode() : 0;
    }
}
