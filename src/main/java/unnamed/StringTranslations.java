/*
 * Shared mutable HashMap of strings; lookup returns the mapped value, or null when the key is
 * absent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class StringTranslations {
    public static final Map<String, String> translations = new HashMap<>();
    
    public static String lookup(String key) {
        return translations.get(key);
    }
}
