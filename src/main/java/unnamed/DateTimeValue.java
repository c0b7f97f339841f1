/*
 * Wraps a Date as a typed property stored under the "value" key. On both read and write, the
 * superclass handles its own fields before the date. Equality needs the exact same class, equal
 * superclass state, and dates that are equal or both null. hashCode combines the same parts.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.json.JSONDateUtils;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

/**
 * A value of type "dateTime".
 */
public class DateTimeValue extends TypedProperty {

    public Date date;

    @Override
    public void read(JSONObject jo) throws JSONException {
        super.read(jo);
        // getString throws JSONException when "value" is absent.
        setDate(JSONDateUtils.toDate(jo.getString("value")));
    }
    @Override
    public void write(JSONStringer w) throws JSONException {
        super.write(w);
        w.key("value").value(JSONDateUtils.toString(getDate()));
    }
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if( this == o ){
            return true;
        }
        // The exact class check keeps subclasses from ever being equal to this class.
        if ( o == null || DateTimeValue.class != o.getClass() ){
            return false;
        }
        boolean isEqual = super.equals(o);
        if( !isEqual ){
            return false;
        }
        DateTimeValue that = (DateTimeValue) o;

        return date != null ? date.equals(that.date) : that.date == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }
    @Override
    public String getType(){
        return "dateTime";
    }

}
