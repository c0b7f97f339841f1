package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonStringValue extends JsonProperty {
    public String value;

    @Override
    public void readFromJson(JSONObject jSONObject) throws JSONException {
        super.readFromJson(jSONObject);
        setValue(jSONObject.getString("value"));
    }

    @Override
    public void writeToJson(JSONStringer jSONStringer) throws JSONException {
        super.writeToJson(jSONStringer);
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
        if (obj == null || JsonStringValue.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        String str = this.value;
        String other = ((JsonStringValue) obj).value;
        return str != null ? str.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        String str = this.value;
        return super.hashCode() * 31 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String getType() {
        return "string";
    }
}
