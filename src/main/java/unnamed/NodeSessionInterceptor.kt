/*
 * Before each outgoing request that carries a token, checks whether the shared session has expired
 * and, if so, refreshes it synchronously before proceeding. refreshSid calls the login API inside
 * runBlocking. On success it saves the returned data; on failure it logs out.
 */
package unnamed

import com.zendador.log.Luke
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import java.io.IOException

// Refreshes the node session before outgoing requests that carry a token
object NodeSessionInterceptor : okhttp3.Interceptor {
    /**
     * Created on the first refresh, not at object init.
     */
    private lateinit var loginApi: LoginApi

    fun ensureSessionValid() {
        if (UserSession.instance
                .isSessionExpired(System.currentTimeMillis())
        ) {
            refreshSid()
        }
    }

    fun refreshSid() {
        if (!::loginApi.isInitialized) {
            loginApi = ApiFactory2.create(LoginApi::class.java)
        }
        // Blocks the calling thread until the refresh flow has completed
        runBlocking {
            flow {
                emit(loginApi.loginBySession())
            }.onEach {
                UserSession.instance.refreshSessionSaveTime()
                // The save time is refreshed even when data is null; only storing the login info
                // is skipped.
                it.data?.let { data ->
                    LoginInfoStore.save(data, true)
                }
            }.catch { e ->
                UserSession.instance.logout()
                // The error is swallowed after logout, so the original request still proceeds.
                Luke.error("NodeSessionInterceptor", "tryToRefreshSid", e)
            }.collect()
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        return try {
            val traceToken = UserSession.instance.carmenToken
            if ((chain.request().url.toString().contains("loginBySession")
                        || chain.request().url.toString()
                    .contains("login-by-session"))
                && !(traceToken == null || traceToken.isBlank())
            ) { // login-by-session requests that already carry a token skip the refresh
                chain.proceed(chain.request())
            } else if (traceToken == null || traceToken.isEmpty()) {
                // A missing or empty token passes through unchecked. A blank but non-empty token
                // reaches the refresh branch instead.
                chain.proceed(chain.request())
            } else {
                ensureSessionValid()
                chain.proceed(chain.request())
            }
        } catch (t: Throwable) {
            // Any failure, including from the refresh, reaches callers as an IOException.
            throw IOException(t)
        }
    }
}
