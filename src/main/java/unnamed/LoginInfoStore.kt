package unnamed

import com.zendador.log.Luke
import com.zendador.max.log.applog.LoginLog
import com.zendador.mobile.logincore.repo.data.LoginInfo
import com.zendador.max.log.applog.LoginEvent as LoginLogEvent

/**
 * Keeps what a login (or a session refresh) returned in UserSession: the sessions, the carmen
 * token and the user, and logs the event as UserSession.logout logs the logout.
 */
object LoginInfoStore {

    fun save(loginInfo: LoginInfo?, isRefresh: Boolean) {
        loginInfo ?: return
        val session = UserSession.instance
        loginInfo.sessionInfo?.let { info ->
            info.guangSessionId?.let { session.saveGuangSessionId(it) }
            info.yzBusinessSessionId?.let { session.saveBusinessSessionId(it) }
            info.yzClientSessionId?.let { session.saveClientSessionId(it) }
        }
        loginInfo.maxBizCarmenSessionInfo?.accessToken?.let { session.saveCarmenToken(it) }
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
        Luke.info("Login", LoginLog(event.text, loginInfo.userInfo?.guangUserId ?: 0L, loginInfo.userInfo?.yzUserId ?: 0L))
    }
}
