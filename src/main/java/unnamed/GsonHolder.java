/*
 * Holds one Gson instance shared by callers; the field can be reassigned.
 */
package unnamed;

import com.google.gson.Gson;

public class GsonHolder {
    public static Gson gson = new Gson();
}
