/*
 * Serves as the login module's entry point. init sets up the application context and stores the
 * config. When the config has a callback, init also starts one-key login with the callback's
 * secret key, and it then adds a route interceptor. Listeners added through addCallback receive
 * events that dispatchEvent routes by an integer type. navigateToLoginPage records the source that
 * later failure events pass on.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.zendador.mobile.logincore.repo.data.LoginInfo

object LoginManager2 {
    private val callbacks = ArrayList<LoginListener>()
    private var loginSource : String? = null
    /**
     * Type 1 is forwarded only when its data is a LoginInfo. Types 2 and 3 are dropped when no
     * context is given, and other types are ignored. A failure reports the source from the last
     * navigateToLoginPage call, or null if none was made.
     */
    internal fun dispatchEvent(event: LoginEvent<*>, context: Context? = null) {
        callbacks.forEach {
            when(event.type) {
                // login succeeded
                1 -> {
                    if (event.data is LoginInfo) {
                        it?.onLoginSucceeded(event.data as LoginInfo)
                    }
                }
                // login failed
                2 -> {
                    if (context != null) {
                        it?.onLoginFailed(context, loginSource)
                    }
                }
                // login started
                3 -> {
                    if (context != null) {
                        it?.onLoginStarted(context)
                    }
                }
            }
        }
    }

    fun addCallback(callback: LoginListener) {
        synchronized(callback) {
            // Adding the same listener twice has no effect.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
    }

    /**
     * 用户SDK主入口
     */
    fun init(application: Application, config: GuangLoginConfig) {
        AppContextProvider.init(application)
        SessionHolder2.INSTANCE.setConfig(config)
        config.callback?.also {
            OneKeyLoginManager.init(application, it.secretKey)
        }
        registerUrlInterceptor()
    }

    private fun registerUrlInterceptor() {
        NavigationRouter.addInterceptor(LoginUrlInterceptor())
    }

    internal class LoginUrlInterceptor : RouteInterceptor {
        override fun shouldIntercept(context: Context, url: String, intent: Intent): Boolean {
            // Fires for any URL beginning with the WeChat login path, while one-key login is
            // enabled and its SDK is not yet set up. The setup then runs on a new thread so
            // navigation is not delayed.
            if (url.startsWith(LoginPage.LOGIN_BY_WX.path) && OneKeyConfigProvider.isEnabled() && !OneKeyLoginManager.sdkInitialized) {
                // 动态的预注册
                Thread(PrewarmRunnable).start()
            }
            // Always false, so routing continues whatever happens above.
            return false
        }

        private object PrewarmRunnable : Runnable {
            override fun run() {
                // Uses the config from OneKeyConfigProvider rather than the secret key passed to
                // init.
                OneKeyLoginManager.init(AppContextProvider.application(), OneKeyConfigProvider.getConfig())
            }
        }
    }

    fun navigateToLoginPage(context: Context, loginHomePage: LoginPage, source : String? = null, flags: Int = -1, canGoback : Boolean = false) {
        loginSource = source
        val url: String = loginHomePage.path
        // The canGoback flag travels in the bundle, and flags is passed through as given,
        // including the default -1.
        NavigationRouter.navigate(context, url, bundleOf("canGoback" to canGoback), flags)
        LoginPrefs.INSTANCE.initFirstLoginPage()
    }

    /**
     * 打开登录主页
     */
    fun openLoginHome(context: Context) {
        val url: String = RouteTable.wxLoginPath()
        NavigationRouter.navigate(context, url)
    }

}
