/*
 * Model holding a list of ticket keys plus a device make and model, exchanged as JSON through the
 * App Center model interface. read fills the three fields from a JSONObject, and write emits them
 * under the same keys. equals and hashCode compare all three fields, treating two nulls as equal.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import com.microsoft.appcenter.ingestion.models.Model;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TicketInfo implements Model {
    public List<String> ticketKeys;
    public String devMake;
    public String devModel;


    public List<String> getTicketKeys() {
        return ticketKeys;
    }

    public void setTicketKeys(List<String> ticketKeys) {
        this.ticketKeys = ticketKeys;
    }

    public String getDevMake() {
        return devMake;
    }

    public void setDevMake(String devMake) {
        this.devMake = devMake;
    }

    public String getDevModel() {
        return devModel;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Comparing exact classes means a subclass instance never equals a TicketInfo.
        if (o == null || TicketInfo.class != o.getClass())
            return false;

        TicketInfo that = (TicketInfo) o;

        // Two null lists count as equal; a null on only one side does not.
        if (ticketKeys != null ? !ticketKeys.equals(that.ticketKeys) : that.ticketKeys != null) {
            return false;
        }

        if (devMake != null ? !devMake.equals(that.devMake) : that.devMake != null) {
            return false;
        }

        return devModel != null ? devModel.equals(that.devModel) : that.devModel == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination with 0 for each null field, so an instance with all
        // three fields null hashes to 0.
        int result = ticketKeys != null ? ticketKeys.hashCode() : 0;
        result = 31 * result + (devMake != null ? devMake.hashCode() : 0);
        result = 31 * result + (devModel != null ? devModel.hashCode() : 0);
        return result;
    }

    /**
     * Populates the ticket info from a JSON object
     *
     * @param value The JSON object
     * @throws JSONException
     */
    @Override
    public void read(JSONObject value) throws JSONException {
        this.setTicketKeys(JSONUtils.readStringArray(value, "ticketKeys"));
        // The null fallback leaves the field null, rather than an empty string, when the key is
        // absent.
        this.setDevMake(value.optString("devMake", null));
        this.setDevModel(value.optString("devModel", null));
    }

    /**
     * Render the ticket info as a JSON string.
     *
     * @param stringer The JSONStringer.
     * @throws JSONException
     */
    @Override
    public void write(JSONStringer stringer) throws JSONException {
        // The key names match those that read() looks up.
        JSONUtils.writeStringArray(stringer, "ticketKeys", this.getTicketKeys());
        JSONUtils.write(stringer, "devMake", this.getDevMake());
        JSONUtils.write(stringer, "devModel", this.getDevModel());
    }
}
