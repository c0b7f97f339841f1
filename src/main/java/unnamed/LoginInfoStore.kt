/*
 * save writes each part of a LoginInfo only when it is non-null, so a reply lacking, say, user
 * info leaves the stored user as it was. The carmen token goes to UserSession and also, with its
 * refresh token, scope and expiry, to the account SDK's store. Then the session save time is
 * refreshed and the event is logged as LOGIN, or as REFRESHTOKEN when isRefresh.
 */
package unnamed

import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.account.model.SignInModel
import com.zendador.log.Luke
import com.zendador.max.log.applog.LoginLog
import com.zendador.mobile.logincore.repo.data.LoginInfo
import com.zendador.max.log.applog.LoginEvent as LoginLogEvent

/**
 * Keeps what a login (or a session refresh) returned in UserSession: the sessions, the carmen
 * token (also in the account SDK's store) and the user, and logs the event as UserSession.logout
 * logs the logout.
 */
object LoginInfoStore {

    fun save(loginInfo: LoginInfo?, isRefresh: Boolean) {
        // A null LoginInfo returns at once: nothing is saved and no event is logged.
        loginInfo ?: return
        val session = UserSession.instance
        loginInfo.sessionInfo?.let { info ->
            info.guangSessionId?.let { session.saveGuangSessionId(it) }
            info.yzBusinessSessionId?.let { session.saveBusinessSessionId(it) }
            info.yzClientSessionId?.let { session.saveClientSessionId(it) }
        }
        loginInfo.maxBizCarmenSessionInfo?.accessToken?.let { session.saveCarmenToken(it) }
        // The IM signs in with the account store's token; logout clears that store.
        loginInfo.maxBizCarmenSessionInfo?.takeIf { it.accessToken != null }?.let { carmen ->
            ZanAccount.services().accountStore().save(SignInModel().apply {
                accessToken = carmen.accessToken
                refreshToken = carmen.refreshToken
                scope = carmen.scope
                // expires is taken as an epoch time in milliseconds, so an expiry 90,000 ms from
                // now gives an expiresIn of 90 seconds; a null expires counts as 0, which gives a
                // negative value.
                expiresIn = ((carmen.expires ?: 0L) - System.currentTimeMillis()) / 1000
            })
        }
        loginInfo.userInfo?.let { user ->
            session.saveUserInfo(user)
            session.saveGuangUserId(user.guangUserId)
            session.saveAccountUserId(user.yzUserId)
            user.mobile?.let { session.saveMobile(it) }
            user.registerTime?.let { session.saveGuangRegisterTime(it) }
        }
        // The session ids above each stamp their own save time; the session counts from now.
        session.refreshSessionSaveTime()
        val event = if (isRefresh) LoginLogEvent.REFRESHTOKEN else LoginLogEvent.LOGIN
        // A missing user logs 0 for both ids.
        Luke.info("Login", LoginLog(event.text, loginInfo.userInfo?.guangUserId ?: 0L, loginInfo.userInfo?.yzUserId ?: 0L))
    }
}
