/*
 * Base for App Center models stored as a JSON object with a "type" discriminator and a "name".
 * Subclasses supply getType; read rejects data whose type differs, and write emits both keys.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.Model;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class JsonNamedEntity implements Model {
	public String name;

	public abstract String getType();

	@Override
	public void read(JSONObject data) throws JSONException {
		// getString throws JSONException when "type" is absent, so missing and mismatched types
		// both fail.
		if (!data.getString("type").equals(getType())) {
			throw new JSONException("Invalid type");
		}
		setName(data.getString("name"));
	}

	@Override
	public void write(JSONStringer writer) throws JSONException {
		writer.key("type").value(getType());
		writer.key("name").value(getName());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		JsonNamedEntity that = (JsonNamedEntity) o;

		// Two entities are equal only when they have the same runtime class and equal names, both
		// null counting as equal.
		return name != null ? name.equals(that.name) : that.name == null;
	}

	@Override
	public int hashCode() {
		return name != null ? name.hashCode() : 0;
	}
}
