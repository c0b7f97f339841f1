/*
 * Collects request parameters in a HashMap. Values are converted to text to decide whether to keep
 * them, but the original objects are what get stored.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ParamMap {

   public HashMap<String, Object> params = new HashMap();

   // Bit 0 of mask replaces defaultText with null.
   public static  String toTextWithDefault(ParamMap paramMap, Object value,String defaultText,int mask, Object marker)
   {
      return paramMap.toText(value, (mask & 1) != 0 ? null : defaultText);
   }

   public final HashMap<String, Object> getParams() {
      return this.params;
   }

   /**
    * Returns the value's string when it is a Number, Boolean or CharSequence, and defaultText for
    * any other type. For example, toText(5, "x") gives "5" and toText(new Object(), "x") gives
    * "x".
    */
   public final String toText(Object value, String defaultText) {
      if (value instanceof Number) {
         defaultText = value.toString();
      } else if (value instanceof Boolean) {
         defaultText = value.toString();
      } else if (value instanceof CharSequence) {
         defaultText = value.toString();
      }

      return defaultText;
   }

   /**
    * A null map is replaced with an empty one, so putAll adds nothing.
    */
   public final void putAllParams(Map<String, ? extends Object> params) {
      if (params == null) {
         params = new LinkedHashMap();
      }

      this.params.putAll(params);
   }

   public final void putIfNotEmpty(String key, Object value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // Mask 1 forces a null default, so values of any other type give null and are skipped, and
      // so are values whose text is empty. For example, 0 is stored because its text "0" is not
      // empty.
      CharSequence text = toTextWithDefault(this, value, null, 1, null);
      boolean isEmpty = text == null || text.length() == 0;
      if (!isEmpty) {
         this.params.put(key, value);
      }
   }
}
