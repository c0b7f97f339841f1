/*
 * Typed property with a long value, read from and written to JSON under the key value after the
 * base class's fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;

public class LongProperty extends TypedProperty {
   public long value;

   /**
    * getLong throws JSONException when the value key is missing or cannot be coerced to a long.
    */
   @Override
   public void read(JSONObject object) throws JSONException {
      super.read(object);
      this.setValue(object.getLong("value"));
   }

   @Override
   public void write(JSONStringer jsonStringer) throws JSONException {
      super.write(jsonStringer);
      jsonStringer.key("value").value(this.getValue());
   }

   public long getValue() {
      return this.value;
   }

   public void setValue(long value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && LongProperty.class == o.getClass()) {
         if(!super.equals(o)) {
            return false;
         } else {
            return this.value == ((LongProperty)o).value;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves; for example,
      // 0x100000005 gives 0x100000004, which casts to 4.
      return 31 * super.hashCode() + (int)(this.value ^ this.value >>> 32);
   }

   @Override
   public String getType() {
      return "long";
   }
}
