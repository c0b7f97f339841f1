/*
 * Typed property carrying one double. It is read from and written to JSON under the key "value"
 * after the superclass handles its own fields, and equality and hashing combine the superclass
 * state with that double.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

/**
 * Record holding a double value.
 */
public class DoubleValueRecord extends TypedProperty {

    /**
     * The value.
     */
    public double value;

    /**
     * {@inheritDoc}
     */
    @Override
    public void read(JSONObject json) throws JSONException {
        super.read(json);
        // getDouble throws JSONException when "value" is absent or can't be turned into a number,
        // leaving only the superclass fields read.
        setValue(json.getDouble("value"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(JSONStringer json) throws JSONException {
        super.write(json);
        json.key("value").value(getValue());
    }

    /**
     * <p>Getter for the field <code>value</code>.</p>
     *
     * @return a double.
     */
    public double getValue() {
        return value;
    }

    /**
     * <p>Setter for the field <code>value</code>.</p>
     *
     * @param value a double.
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal to a DoubleValueRecord.
        if (obj == null || obj.getClass() != DoubleValueRecord.class) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DoubleValueRecord other = (DoubleValueRecord) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return Double.compare(other.value, value) == 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        long temp = Double.doubleToLongBits(value);
        return 31 * result + (int) (temp ^ (temp >>> 32));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getType() {
        return "double";
    }
}
