/*
 * Holds the logged-in user's session state in a key-value cache obtained from CacheManager:
 * session ids, user ids, token, mobile number, user info and registration time, each under its own
 * key. Saving a session id also stamps a save-time key a day or half a day ahead, and
 * isSessionExpired compares that stamp with a given time. logout records a logout event and
 * removes the stored ids, token, mobile and user info. It then clears web cookies, posts an event,
 * unbinds the push token, hides user state, and clears the account store and tracking session.
 */
package unnamed;

import android.text.TextUtils;

import com.zendador.log.Luke;
import com.zendador.max.log.applog.LoginEvent;
import com.zendador.max.log.applog.LoginLog;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.logincore.repo.data.UserInfo;
import com.youzan.mobile.account.ZanAccount;

public final class UserSession {
    public static final UserSession instance = new UserSession();
    /** The same instance, under the name most callers use. */
    public static final UserSession INSTANCE = instance;

    /**
     * Fetched once when the class loads; most other methods call CacheManager.instance.getCache()
     * on each use instead.
     */
    public static final KeyValueStore2 store = CacheManager.instance.getCache();


    public String getGuangSessionId() {
        return store.getString("guang_session_id");
    }

    /**
     * Null and the empty string both count as empty; isGuangSessionIdEmpty gives the same answer
     * through TextUtils.
     */
    public boolean isSessionIdEmpty() {
        String sessionId = getGuangSessionId();
        return sessionId == null || sessionId.length() == 0;
    }

    public String getBusinessSessionId() {
        return CacheManager.instance.getCache().getString("yz_business_session_id");
    }

    public String getClientSessionId() {
        return store.getString("yz_client_session_id");
    }

    public Long getAccountUserId() {
        return CacheManager.instance.getCache().getBoxedLong("yz_user_id");
    }

    public String getMobile() {
        return CacheManager.instance.getCache().getString("mobile");
    }

    public String getCarmenToken() {
        return CacheManager.instance.getCache().getString("yz_carmen_token");
    }

    /**
     * Returns 0 when no registration time has been saved.
     */
    public long getGuangRegisterTime() {
        return CacheManager.instance.getCache().getLong("guang_register_time", 0L);
    }

    /**
     * Reads back the object written by saveUserInfo under the same key.
     */
    public UserInfo getUserInfo() {
        return CacheManager.instance.getCache().getSerializable("user_info", UserInfo.class);
    }

    public void saveGuangSessionId(
            final String guangSessionId
    ) {
        CacheManager cacheManager = CacheManager.instance;
        cacheManager.getCache().putString("guang_session_id", guangSessionId);
        // Stamps an expiry one day (86,400,000 ms) ahead under guang_session_save_time, the key
        // isSessionExpired reads.
        cacheManager
                .getCache()
                .putLong(
                        "guang_session_save_time",
                        System.currentTimeMillis() + (24 * 60 * 60 * 1000L)
                );
    }

    public void saveBusinessSessionId(
            final String businesssSessionId
    ) {
        CacheManager cacheManager = CacheManager.instance;
        cacheManager.getCache().putString("yz_business_session_id", businesssSessionId);
        // Writes the same save-time key as the session id, but only half a day (43,200,000 ms)
        // ahead, overwriting any later stamp.
        cacheManager
                .getCache()
                .putLong(
                        "guang_session_save_time",
                        System.currentTimeMillis() + (24 * 60 * 60 * 1000L) / 2
                );
    }


    public void saveClientSessionId(
            final String clientSessionId
    ) {
        CacheManager cacheManager = CacheManager.instance;
        cacheManager.getCache().putString("yz_client_session_id", clientSessionId);
        // Also shares the guang_session_save_time key with a half-day stamp, so whichever save
        // runs last decides the expiry.
        cacheManager
                .getCache()
                .putLong(
                        "guang_session_save_time",
                        System.currentTimeMillis() + (24 * 60 * 60 * 1000L) / 2
                );
    }


    public void saveAccountUserId(
            final long accountUserId
    ) {
        CacheManager.instance.getCache().putLong("yz_user_id", accountUserId);
    }

    public void saveCarmenToken(
            final String carmenToken
    ) {
        CacheManager.instance.getCache().putString("yz_carmen_token", carmenToken);
    }

    public void saveUserInfo(
            final UserInfo userInfo
    ) {
        CacheManager.instance.getCache().putSerializable("user_info", userInfo);
    }

    public void saveGuangUserId(long guangUserId) {
        CacheManager.instance.getCache().putLong("guang_user_id", guangUserId);

    }

    public void saveMobile(String mobile) {
        CacheManager.instance.getCache().putString("mobile", mobile);

    }

    /**
     * Pushes the shared stamp a full day ahead without touching any id.
     */
    public void refreshSessionSaveTime() {
        CacheManager
                .instance
                .getCache()
                .putLong(
                        "guang_session_save_time",
                        System.currentTimeMillis() + (24 * 60 * 60 * 1000L)
                );

    }

    public void saveGuangRegisterTime(long maxRegisterTime) {
        CacheManager.instance.getCache()
                .putLong("guang_register_time", maxRegisterTime);
    }

    public long getGuangSessionSaveTime() {
        Long savedTime = CacheManager.instance.getCache().getBoxedLong("guang_session_save_time");
        // A missing stamp reads as 0, so isSessionExpired then sees a large negative difference
        // and reports expiry while a session id exists.
        return savedTime != null ? savedTime : 0;
    }

    // True when there is no session id or its stored save time lies less than six hours past the given time
    public boolean isSessionExpired(final long currentTime) {
        // With a one-day stamp this stays false for the first 18 hours after saving; with a
        // half-day stamp, for 6 hours.
        return TextUtils.isEmpty(getGuangSessionId()) ||
                getGuangSessionSaveTime() - currentTime < 6 * 60 * 60 * 1000L;
    }

    public boolean isGuangSessionIdEmpty() {
        return TextUtils.isEmpty(getGuangSessionId());
    }

    public Long getGuangUserId() {
        return CacheManager
                .instance
                .getCache()
                .getBoxedLong("guang_user_id");
    }

    public String getAccountUserIdString() {
        Long accountUserId = CacheManager
                .instance
                .getCache()
                .getBoxedLong("yz_user_id");
        // Null and 0 both give an empty string; e.g. a stored 42 gives "42".
        return accountUserId != null && accountUserId != 0
                ? accountUserId.toString() : "";
    }

    public void logout() {
        // Only a null id skips logout; an empty string still runs the full sequence.
        if (getGuangSessionId() == null) {
            return;
        }
        // The log is built before the clears below because it reads the account and guang user
        // ids, which those clears remove; a missing id is logged as 0.
        LoginLog loginLog = new LoginLog();
        Long accountUserId = getAccountUserId();
        loginLog.setYzUserId(accountUserId != null ? accountUserId : 0L);
        Long guangUserId = getGuangUserId();
        loginLog.setGuangUserId(guangUserId != null ? guangUserId : 0L);
        loginLog.setEvent(LoginEvent.LOGOUT.getText());
        Luke.INSTANCE.info("Login", loginLog, null, null);

        clearUserInfo();
        clearCarmenToken();
        clearGuangSessionId();
        clearGuangUserId();
        clearBusinessSessionId();
        clearClientSessionId();
        clearAccountUserId();
        clearMobile();
        WebviewManager.instance.clearCookies();
        // Notify
        AppEventBus.INSTANCE.post(new EventMessage<>(18, new Object()));
        // Reset
        Router router = Router.INSTANCE;
        // Each component is looked up through Router and skipped when the lookup returns null.
        ComponentLifecycle component = router.getComponent(ComponentLifecycle.class);
        if (component != null) {
            component.unbindPushToken(AppContextHolder.getContext());
        }
        UserStateComponent userStateComponent = router.getComponent(UserStateComponent.class);
        if (userStateComponent != null) {
            userStateComponent.hide();
        }
        ZanAccount.services().accountStore().clearAll();
        TrackingClient.INSTANCE.logout();
    }

    public void clearAccountUserId() {
        CacheManager.instance.getCache().remove("yz_user_id");
    }

    public void clearCarmenToken() {
        CacheManager.instance.getCache().remove("yz_carmen_token");
    }

    public void clearGuangSessionId() {
        CacheManager.instance.getCache().remove("guang_session_id");
    }

    public void clearGuangUserId() {
        CacheManager.instance.getCache().remove("guang_user_id");
    }

    public void clearMobile() {
        CacheManager.instance.getCache().remove("mobile");
    }

    public void clearUserInfo() {
        CacheManager.instance.getCache().remove("user_info");
    }

    public void clearBusinessSessionId() {
        CacheManager.instance.getCache().remove("yz_business_session_id");
    }

    public void clearClientSessionId() {
        CacheManager.instance.getCache().remove("yz_client_session_id");
    }
}
