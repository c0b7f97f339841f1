/*
 * A Gson type token that AppConfigInitTask uses to parse the H5 domain whitelist as a list of
 * strings.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WhitelistTypeToken extends TypeToken<List<? extends String>> {
}
