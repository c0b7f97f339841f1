/*
 * Storage contract for the signed-in account. An implementation is given to
 * ZanAccount.Builder.store and handed to every account API that getService creates.
 */
package com.youzan.mobile.account;

import com.youzan.mobile.account.model.AccountModel;
import com.youzan.mobile.account.model.CountryCategoryModel;
import com.youzan.mobile.account.model.SignInModel;

import java.util.List;

/**
 * Where the account SDK keeps the signed-in account: the OAuth token and its times, the session
 * id, the account's name and number, and the cached country code list.
 */
public interface AccountStore {
    void save(SignInModel signInModel);

    void save(SignInModel signInModel, AccountModel accountModel);

    boolean isLogin();

    String token();

    String refreshToken();

    /**
     * Each kind of stored data has its own save-time getter (token, session id, country data), so
     * a caller can tell how old each one is.
     */
    long expiresInMillis();

    long tokenSaveTimeMillis();

    void clearToken();

    void clearAll();

    AccountModel getAccountModel();

    void saveSessionId(String sessionId);

    String sessionId();

    long sessionIdSaveTime();

    /**
     * Accepts a list of any CountryCategoryModel subtype, but getCountryData returns the items as
     * the base type.
     */
    void saveCountryData(List<? extends CountryCategoryModel> list);

    List<CountryCategoryModel> getCountryData();

    long getCountryDataSavedTime();
}
