/*
 * Keeps sign-in tokens, the session id, account fields and a country list. Every save writes only
 * to the store from CacheManager.INSTANCE.getCache(). Every read checks that store first and falls
 * back to the SharedPreferences file, using firstNonEmpty for strings and firstNonZero for longs.
 * Writes store null strings as empty strings, and each save also records the current time under a
 * timestamp key that the matching save-time getter reads back. The preferences file and Gson come
 * from prefsLazy and gsonLazy.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.model.AccountModel;
import com.youzan.mobile.account.model.CountryCategoryModel;
import com.youzan.mobile.account.model.SignInModel;

import java.util.List;
import kotlin.Lazy;

/**
 * {@link AccountStore} that writes account data to the cache store and, when reading,
 * falls back to {@link SharedPreferences} for values missing from the cache.
 */
public final class PrefsAccountStore implements AccountStore {
    
    /**
     * These keys are the same in the cache store and SharedPreferences, so a read finds in either
     * place what a write stored.
     */
    public static final String accessTokenKey = "access_token";

    public static final String expiresInKey = "expires_in";

    public static final String refreshTokenKey = "refresh_token";

    public static final String scopeKey = "scope";

    public static final String sessionIdKey = "session_id";

    public static final String tokenTypeKey = "token_type";

    public static final String latestRetrieveTokenTimeKey = "latest_retrieve_token_in_millis";

    public static final String latestSessionIdTimeKey = "latest_session_id_in_millis";

    public static final String usernameKey = "username";

    public static final String countryCodeListKey = "country_code_list";

    public static final String countryCodeListTimeKey = "country_code_list_last_time";

    public static final PrefsAccountStore INSTANCE = new PrefsAccountStore();

    public static final String prefsName = "tokenInfoPreferences";

    public static final Lazy prefsLazy = LazyFactory.lazy(PreferencesProvider.INSTANCE);

    public static final Lazy gsonLazy = LazyFactory.lazy(GsonProvider.INSTANCE);

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public static final String getPrefsName() {
        return prefsName;
    }

    public final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    public final String firstNonEmpty(String first, String second) {
        // Treats null and "" alike: firstNonEmpty("", "x") and firstNonEmpty(null, "x") both give
        // "x", while firstNonEmpty("a", "x") gives "a". Because writes store "" for null, an empty
        // cache entry still defers to SharedPreferences.
        return first == null || first.length() == 0 ? second : first;
    }

    public final long firstNonZero(long first, long second) {
        // Zero counts as missing because the cache reads pass 0 as their default, so a stored 0
        // also falls through to SharedPreferences.
        return first == 0 ? second : first;
    }

    /**
     * Clears the SharedPreferences file and every key this store wrote to the cache store, so no
     * getter finds the signed-out account in either place.
     */
    @Override
    public void clearAll() {
        // apply empties the in-memory preferences at once and writes the file in the background,
        // so the getters stop falling back to old values straight away.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.apply();
        clearToken();
        // Removes the timestamp, account and country-list keys; clearToken above has already
        // removed the token keys.
        for (String key : new String[]{latestRetrieveTokenTimeKey, latestSessionIdTimeKey, usernameKey, "countryCode", "phoneNumber", countryCodeListKey, countryCodeListTimeKey}) {
            CacheManager.INSTANCE.getCache().remove(key);
        }
    }

    @Override
    public void clearToken() {
        // Only cache entries are removed here; any token values in SharedPreferences remain, and
        // the getters still fall back to them.
        CacheManager.INSTANCE.getCache().remove(accessTokenKey);
        CacheManager.INSTANCE.getCache().remove(expiresInKey);
        CacheManager.INSTANCE.getCache().remove(refreshTokenKey);
        CacheManager.INSTANCE.getCache().remove(scopeKey);
        CacheManager.INSTANCE.getCache().remove(sessionIdKey);
        CacheManager.INSTANCE.getCache().remove(tokenTypeKey);
    }

    @Override
    public long expiresInMillis() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = expiresInKey;
        // Returns what save stored, which is expiresIn times 1000, e.g. 7200 becomes 7200000; 0
        // means neither store has a value.
        return firstNonZero(cache.getLong(key, 0L), getPrefs().getLong(key, 0L));
    }

    @Override
    public AccountModel getAccountModel() {
        String username = firstNonEmpty(CacheManager.INSTANCE.getCache().getString(usernameKey),
                getPrefs().getString(usernameKey, null));
        String code =
                firstNonEmpty(CacheManager.INSTANCE.getCache().getString("countryCode"), getPrefs().getString("countryCode", null));
        String localNumber =
                firstNonEmpty(CacheManager.INSTANCE.getCache().getString("phoneNumber"), getPrefs().getString("phoneNumber", null));

        // The constructor takes username, phone number, country code, which differs from the order
        // the values are read above.
        return new AccountModel(
                username,
                localNumber,
                code
        );
    }

    @Override
    public List<CountryCategoryModel> getCountryData() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = countryCodeListKey;
        String json = firstNonEmpty(cache.getString(key),
                getPrefs().getString(key, null));
        // json is null when neither store has the key, and Gson's fromJson returns null for a null
        // string, so the result can be null.
        return getGson().fromJson(json, new CountryListTypeToken().getType());
    }

    @Override
    public long getCountryDataSavedTime() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = countryCodeListTimeKey;
        return firstNonZero(cache.getLong(key, 0L),
                getPrefs().getLong(key, 0L));
    }

    @Override
    public boolean isLogin() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = accessTokenKey;
        String token = firstNonEmpty(cache.getString(key), getPrefs().getString(key, null));
        // Login depends only on an access token being found; a cached "" still defers to
        // SharedPreferences, so a missing value there yields false.
        return token != null;
    }

    @Override
    public String refreshToken() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = refreshTokenKey;
        String token = firstNonEmpty(cache.getString(key), getPrefs().getString(key, null));
        return token;
    }

    @Override
    public void save(SignInModel signInModel, AccountModel accountModel) {
        // A null sign-in model stops the whole save, so the account fields are left untouched too.
        if (signInModel == null) return;
        INSTANCE.save(signInModel);

        // Each account field is written even when accountModel is null, as "", so older cached
        // values are overwritten rather than kept.
        if (accountModel == null || accountModel.getUsername() == null) {
            CacheManager.INSTANCE.getCache().putString(usernameKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(usernameKey, accountModel.getUsername());
        }
        if (accountModel == null || accountModel.getCountryCode() == null) {
            CacheManager.INSTANCE.getCache().putString("countryCode", "");
        } else {
            CacheManager.INSTANCE.getCache().putString("countryCode", accountModel.getCountryCode());
        }
        if (accountModel == null || accountModel.getPhoneNumber() == null) {
            CacheManager.INSTANCE.getCache().putString("phoneNumber", "");
        } else {
            CacheManager.INSTANCE.getCache().putString("phoneNumber", accountModel.getPhoneNumber());
        }
    }

    @Override
    public void saveCountryData(List<? extends CountryCategoryModel> list) {
        String json = getGson().toJson(list);

        if (json == null) {
            CacheManager.INSTANCE.getCache().putString(countryCodeListKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(countryCodeListKey, json);
        }

        // The timestamp is written on every call, whatever the list holds, and
        // getCountryDataSavedTime reads it back.
        CacheManager.INSTANCE.getCache().putLong(countryCodeListTimeKey, System.currentTimeMillis());
    }

    @Override
    public void saveSessionId(String sessionId) {
        if (sessionId == null) {
            CacheManager.INSTANCE.getCache().putString(sessionIdKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(sessionIdKey, sessionId);
        }
        // The session timestamp is refreshed even when sessionId is null and "" is stored.
        CacheManager.INSTANCE.getCache().putLong(latestSessionIdTimeKey, System.currentTimeMillis());
    }

    @Override
    public String sessionId() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = sessionIdKey;
        // Passes "" as the SharedPreferences default, and the next line maps any null to "", so
        // callers get "" rather than null when no session id is stored.
        String sessionId = firstNonEmpty(cache.getString(key), getPrefs().getString(key, ""));
        return sessionId != null ? sessionId : "";
    }

    @Override
    public long sessionIdSaveTime() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = latestSessionIdTimeKey;
        return firstNonZero(cache.getLong(key, 0L), getPrefs().getLong(key, 0L));
    }

    @Override
    public String token() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = accessTokenKey;
        String token = firstNonEmpty(cache.getString(key), getPrefs().getString(key, null));
        return token;
    }

    @Override
    public long tokenSaveTimeMillis() {
        KeyValueStore2 cache = CacheManager.INSTANCE.getCache();
        String key = latestRetrieveTokenTimeKey;
        return firstNonZero(cache.getLong(key, 0L), getPrefs().getLong(key, 0L));
    }

    @Override
    public void save(SignInModel signInModel) {
        // A null signInModel throws NullPointerException here; the two-argument save avoids that
        // by returning early.
        String accessToken = signInModel.accessToken;
        long expiresInMillis = signInModel.expiresIn;
        String refreshToken = signInModel.refreshToken;
        String scope = signInModel.scope;
        String sessionId = signInModel.sessionId;
        String tokenType = signInModel.tokenType;

        if (accessToken == null) {
            CacheManager.INSTANCE.getCache().putString(accessTokenKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(accessTokenKey, accessToken);
        }

        // Stores expiresIn times 1000, e.g. 3600 becomes 3600000, and expiresInMillis returns this
        // product.
        CacheManager.INSTANCE.getCache().putLong(expiresInKey, expiresInMillis * 1000);

        if (refreshToken == null) {
            CacheManager.INSTANCE.getCache().putString(refreshTokenKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(refreshTokenKey, refreshToken);
        }

        if (scope == null) {
            CacheManager.INSTANCE.getCache().putString(scopeKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(scopeKey, scope);
        }

        if (tokenType == null) {
            CacheManager.INSTANCE.getCache().putString(tokenTypeKey, "");
        } else {
            CacheManager.INSTANCE.getCache().putString(tokenTypeKey, tokenType);
        }

        // This timestamp feeds tokenSaveTimeMillis; saveSessionId then writes the session id and
        // its own timestamp.
        CacheManager.INSTANCE.getCache().putLong(latestRetrieveTokenTimeKey, System.currentTimeMillis());

        saveSessionId(sessionId);
    }
}
