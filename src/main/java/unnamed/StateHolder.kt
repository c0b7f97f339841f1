/*
 * The object's only state is wechatChannelConfig. Every window-state getter compares its
 * wxVideoWindow with the OPEN state value, so a null config reads as CLOSE. The check variants all
 * forward to check, which builds a new controller per call and passes callBack through unchanged.
 * checkState and updateVideoWindow fix isAuthH5 to false.
 */
package unnamed

import android.content.Context
import com.zendador.max.common.wxvideowindow.WechatChannelController
import com.zendador.max.common.wxvideowindow.WindowState
import com.zendador.max.common.wxvideowindow.guide.WechatChannelConfigDTO

/**
 * The WeChat channel (video window) state the pages share: the channel config the app holds, the
 * window state read from it (wxVideoWindow 1 is open), and the authorisation check a page runs
 * before a window action. Java callers reach it as INSTANCE, instance, windowState or state.
 */
object StateHolder {
    /**
     * All three aliases are the object itself, so Java reaches the same members through any of
     * them.
     */
    @JvmField
    val instance: StateHolder = this

    @JvmField
    val windowState: StateHolder = this

    @JvmField
    val state: StateHolder = this

    @JvmStatic
    var wechatChannelConfig: WechatChannelConfigDTO? = null

    fun getChannelConfig(): WechatChannelConfigDTO? = wechatChannelConfig

    /**
     * A wxVideoWindow equal to OPEN's state gives OPEN. A null config makes the safe call null,
     * which never equals that state, so the result is CLOSE.
     */
    fun getWindowState(): WindowState =
        if (wechatChannelConfig?.wxVideoWindow == WindowState.OPEN.state) WindowState.OPEN else WindowState.CLOSE

    fun getState(): WindowState = getWindowState()

    fun videoWindowState(): WindowState = getWindowState()

    fun currentWindowState(): WindowState = getWindowState()

    /**
     * Asks the backend whether the window is fully authorised; callBack gets the answer. When it
     * is not, the H5 auth page (isAuthH5) or the auth guide dialog opens.
     */
    fun check(context: Context, isAuthH5: Boolean, callBack: (Boolean) -> Unit) =
        WechatChannelController(context).authWechatChannelWindow(isAuthH5, callBack)

    fun checkState(context: Context, callBack: (Boolean) -> Unit) = check(context, false, callBack)

    fun updateVideoWindow(context: Context, callBack: (Boolean) -> Unit) = check(context, false, callBack)

    fun request(context: Context, isAuthH5: Boolean, callBack: (Boolean) -> Unit) = check(context, isAuthH5, callBack)

    fun startAuth(context: Context, isAuthH5: Boolean, callBack: (Boolean) -> Unit) = check(context, isAuthH5, callBack)

    /** The Java defaults form of check: mask bit 2 leaves isAuthH5 at false. */
    @JvmStatic
    @JvmName("check\$default")
    fun checkWithDefaults(self: StateHolder, context: Context, isAuthH5: Boolean, callBack: (Boolean) -> Unit, mask: Int, marker: Any?) =
        self.check(context, if (mask and 2 != 0) false else isAuthH5, callBack)
}
