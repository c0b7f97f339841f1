/*
 * Extends TypedProperty with a single string value. read and write handle the inherited fields
 * first and then the "value" key. equals and hashCode combine the inherited state with the value,
 * and getType reports "string".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

public class JsonStringValue extends TypedProperty {
    public String value;

    @Override
    public void read(JSONObject jSONObject) throws JSONException {
        super.read(jSONObject);
        // getString throws JSONException when "value" is absent, so such an object cannot be read.
        setValue(jSONObject.getString("value"));
    }

    @Override
    public void write(JSONStringer jSONStringer) throws JSONException {
        super.write(jSONStringer);
        jSONStringer.key("value").value(getValue());
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String str) {
        this.value = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so a subclass instance never equals a
        // JsonStringValue and equals stays symmetric.
        if (obj == null || JsonStringValue.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        String str = this.value;
        String other = ((JsonStringValue) obj).value;
        // Two null values count as equal.
        return str != null ? str.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        // Computed as the inherited hash times 31 plus the value's hash, with 0 for null, matching
        // the two parts equals compares.
        return super.hashCode() * 31 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String getType() {
        return "string";
    }
}
