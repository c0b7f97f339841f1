/*
 * Implements the App Center Model interface over a raw JSONObject. read replaces the held object,
 * write copies its pairs into a stringer, and equality is based on the serialized text.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.Model;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonHolder implements Model {
    // this is the raw json object
    public JSONObject json;

    public JsonHolder() {
        this.json = new JSONObject();
    }

    @Override
    public void read(JSONObject json) {
        // The passed object is kept by reference. read(null) leaves json null, after which write,
        // equals and hashCode throw NullPointerException.
        this.json = json;
    }

    @Override
    public void write(JSONStringer stringer) throws JSONException {
        // Only key/value pairs are emitted, so the caller must already have opened an object on
        // the stringer; otherwise JSONStringer.key throws.
        Iterator<String> iter = json.keys();

        while (iter.hasNext()) {
            String key = iter.next();
            stringer.key(key).value(json.get(key));
        }
    }

    /**
     * Returns the json object
     *
     * @return JSONObject
     */
    public JSONObject getJson() {
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || JsonHolder.class != o.getClass()) {
            return false;
        }
        JsonHolder that = (JsonHolder) o;
        // Equality compares the two toString outputs, which keeps it consistent with hashCode.
        return this.json.toString().equals(that.json.toString());
    }

    @Override
    public int hashCode() {
        return this.json.toString().hashCode();
    }
}
