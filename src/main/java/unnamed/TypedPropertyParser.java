/*
 * Turns a JSON array of typed properties into property objects, picking each class by its exact
 * "type" string and letting the object read its own values.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.microsoft.appcenter.ingestion.models.properties.BooleanTypedProperty;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

public class TypedPropertyParser {
  public static TypedProperty createType(@NonNull String type) throws JSONException {
    if ("boolean".equals(type)) return new BooleanTypedProperty();
    if ("dateTime".equals(type)) return new DateTimeValue();
    if ("double".equals(type)) return new DoubleValueRecord();
    if ("long".equals(type)) return new LongProperty();
    if ("string".equals(type)) return new JsonStringValue();
    // Matching is case-sensitive, so "Boolean" or any unlisted name ends here with a
    // JSONException.
    throw new JSONException("Unsupported type: " + type);
  }

  public static List<TypedProperty> parseTypedProperties(JSONObject source) throws JSONException {
    JSONArray arr = source.optJSONArray("typedProperties");
    if (arr != null) {
      List<TypedProperty> properties = new ArrayList<>(arr.length());
      for (int i = 0; i < arr.length(); i++) {
        // An element that is not an object, or has no "type", throws JSONException and abandons
        // the whole list.
        JSONObject property = arr.getJSONObject(i);
        TypedProperty parsed = createType(property.getString("type"));
        parsed.read(property);
        properties.add(parsed);
      }
      return properties;
    } else {
      // A missing "typedProperties" key or a non-array value yields null, not an empty list; an
      // empty array yields an empty list.
      return null;
    }
  }
}
