/*
 * Gson type token for a list of CountryCategoryModel, used to parse stored country data.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.youzan.mobile.account.model.CountryCategoryModel;

import java.util.List;

public final class CountryListTypeToken extends TypeToken<List<? extends CountryCategoryModel>> {
}
