/*
 * Defines a log of type "startService" that carries a list of service names and an optional
 * boolean, adding them to the base log's JSON. read and write run the superclass first, then
 * handle the keys "services" and "isOneCollectorEnabled". Equality and hashing combine the
 * superclass result with the services list only, so two logs that differ just in the boolean
 * compare equal.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.AbstractLog;
import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

public class ServicesConfig extends AbstractLog {

    public List<String> services;

    /**
     * Starts null and is replaced on read by whatever JSONUtils.readBoolean returns for its key.
     */
    public Boolean oneCollectorEnabled = null;

    @Override
    public String getType() {
        return "startService";
    }

    @Override
    public void read(JSONObject jSONObject) throws JSONException {
        super.read(jSONObject);
        setServices(JSONUtils.readStringArray(jSONObject, "services"));
        setOneCollectorEnabled(JSONUtils.readBoolean(jSONObject, "isOneCollectorEnabled"));
    }

    @Override
    public void write(JSONStringer jSONStringer) throws JSONException {
        super.write(jSONStringer);
        JSONUtils.writeStringArray(jSONStringer, "services", getServices());
        JSONUtils.write(jSONStringer, "isOneCollectorEnabled", getOneCollectorEnabled());
    }

    public List<String> getServices() {
        return services;
    }

    public Boolean getOneCollectorEnabled() {
        return oneCollectorEnabled;
    }

    public void setServices(List<String> list) {
        services = list;
    }

    public void setOneCollectorEnabled(Boolean bool) {
        oneCollectorEnabled = bool;
    }

    @Override
    public boolean equals(Object other) {
        // Starts true so that two null service lists count as equal; only the branches below can
        // turn it false.
        boolean servicesEqual = true;

        if (this == other) {
            return true;
        }
        if (other == null || ServicesConfig.class != other.getClass()) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        ServicesConfig servicesConfig = (ServicesConfig) other;
        List<String> list = services;
        List<String> list2 = servicesConfig.services;
        if (list != null) {
            servicesEqual = list.equals(list2);
        } else if (list2 != null) {
            servicesEqual = false;
        }
        return servicesEqual;
    }

    @Override
    public int hashCode() {
        int superHash = super.hashCode();
        List<String> list = services;
        int hashCode = list != null ? list.hashCode() : 0;
        // Mixes in the list hash, or 0 for a null list: a superclass hash of 7 with a list hash of
        // 5 gives 7 * 31 + 5 = 222.
        return (superHash * 31) + hashCode;
    }
}
