/*
 * Holds a local id and a locale as a JSON model: read fills both fields from an object and write
 * emits them under the same keys. equals and hashCode compare the two values and allow nulls.
 */
package unnamed;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import com.microsoft.appcenter.ingestion.models.Model;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A local id and a locale, read from and written to JSON.
 */
public class LocalePrefs implements Model {
	public String localId;
	public String locale;
	
	/* (non-Javadoc)
	 * @see unnamed.JsonSerializable#fromJson(org.json.JSONObject)
	 */
	@Override
	public void read(JSONObject json) {
		// A missing key leaves the field null.
		setLocalId(json.optString("localId", null));
		setLocale(json.optString("locale", null));
	}

	/* (non-Javadoc)
	 * @see unnamed.JsonSerializable#toJson(org.json.JSONStringer)
	 */
	@Override
	public void write(JSONStringer writer) throws JSONException {
		JSONUtils.write(writer, "localId", getLocalId());
		JSONUtils.write(writer, "locale", getLocale());
	}

	public String getLocalId() {
		return localId;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Requires the exact class, so an instance of a subclass never equals a LocalePrefs.
		if (obj == null || obj.getClass() != LocalePrefs.class)
			return false;
		LocalePrefs other = (LocalePrefs) obj;
		if (localId != null ? !localId.equals(other.localId) : other.localId != null)
			return false;
		if (locale != null ? !locale.equals(other.locale) : other.locale != null)
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int result = 0;
		// Starting from zero, both fields null gives 0; otherwise the result is 31 times the
		// localId hash plus the locale hash, matching equals field for field.
		result = 31 * result + (localId != null ? localId.hashCode() : 0);
		result = 31 * result + (locale != null ? locale.hashCode() : 0);
		return result;
	}
}
