/*
 * Hosts a web page in a fragment and shows an offline panel with a retry button when there is no
 * network. The web view comes from a shared manager, and the URL comes from H5 options passed in
 * the arguments. The lifecycle sets the order: onCreate reads the options, initView creates and
 * attaches the web view and sets up the title bar, and initData registers the JS bridge handlers
 * and the URL interceptor before loading. Several bridge handlers store the page's pending
 * RemoteCall.Result in a field and open a native screen, and onActivityResult or onBackPressed
 * answers that result later. The webviewAttached flag stops web callbacks from touching the view
 * binding once the view is gone.
 */
package com.zendador.max.common.webview.view

import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zendador.log.Luke
import com.zendador.max.common.databinding.BaseWebviewFragmentBinding
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.common.webview.H5Options
import com.zendador.max.common.webview.TopbarOptions
import com.zendador.max.common.webview.widget.GuangWebview
import com.zendador.max.component.Login
import com.zendador.mobile.component.Router
import com.zendador.mobile.methodcall.RemoteCall
import com.zendador.mobile.methodcall.RemoteCalllHandler
import com.zendador.mobile.webview.impl.AgWebview
import com.tencent.smtt.sdk.WebView
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented

import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ApiFactory2
import unnamed.AppContextHolder
import unnamed.AuthApi
import unnamed.BackCallHandler
import unnamed.BindEventBus
import unnamed.CacheMode
import unnamed.CloseHandler
import unnamed.ColorRes
import unnamed.DensityUtils
import unnamed.EventMessage
import unnamed.FileChooserClient
import unnamed.ImageRes
import unnamed.JsonTool
import unnamed.MessageIds
import unnamed.Navigator2
import unnamed.ProxyHelper
import unnamed.RemoteResult
import unnamed.RouteNode
import unnamed.SharedInstances
import unnamed.ToastUtils
import unnamed.WebEvents
import unnamed.WebViewLifecycle
import unnamed.WebviewManager

@BindEventBus
open class WebviewFragment : GuangBaseFragment<BaseWebviewFragmentBinding>(), View.OnClickListener {
    /**
     * Wraps the web view so that onPause and onResume can be forwarded to it.
     */
    private var webViewLifecycle: WebViewLifecycle? = null
    /**
     * Stays null until initView creates it, so every use goes through a safe call.
     */
    var webview: AgWebview? = null
        private set
    /**
     * Runs from the title bar back icon, the first error-panel button and the back, close and
     * logout bridge handlers; onCreate makes it finish the activity when none was given.
     */
    private var leftClickAction: (() -> Unit)? = null
    /**
     * Pending result from interceptPageBack; while it is set, onBackPressed sends the page an
     * empty map and consumes the press instead of navigating.
     */
    private var backInterceptResult: RemoteCall.Result? = null
    /**
     * Pending result from selectAddress; onActivityResult answers and clears it for request code
     * 100.
     */
    private var addressResult: RemoteCall.Result? = null
    /**
     * Pending result from logisticsName; onActivityResult answers and clears it for request code
     * 101.
     */
    private var logisticsResult: RemoteCall.Result? = null
    /**
     * Set when initView attaches the web view and cleared in onDestroyView; the chrome and page
     * callbacks check it because the web view is destroyed later, in onDestroy.
     */
    private var webviewAttached = false

    private var options: H5Options = H5Options()
    private var topbarOptions: TopbarOptions = TopbarOptions()
    /**
     * Copied onto the web view's own cacheType in initView.
     */
    private var cacheType = CacheMode.NORMAL
    companion object {

        /**
         * The options go into the arguments under "h5Options" for onCreate to read back. The click
         * action is kept only on this instance and is not put in the bundle.
         */
        fun newInstance(
            options: H5Options,
            leftClickAction: (() -> Unit)? = null
        ): WebviewFragment {
            val bundle = Bundle()
            val fragment = WebviewFragment()
            fragment.leftClickAction = leftClickAction
            bundle.putParcelable("h5Options", options)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Runs once, when the class is first initialized, so the manager is ready before any
         * fragment creates a web view.
         */
        init {
            WebviewManager.instance.initialize(AppContextHolder.getApplication())
        }
    }

    /**
     * Has no effect while the web view is null, so it must run after initView.
     */
    private fun setUrlInterceptor() {
        webview?.addHandler(AssetSuccessInterceptor(), 0)

    }

    /**
     * Shows loading and fetches a refresh-auth URL off the main thread. It then switches to Main,
     * hides loading, and either loads that URL or, on a null or empty URL or any exception, asks
     * the user to log in again and finishes the activity.
     */
    fun reAuth() {
        showLoading(null)
        lifecycleSupportedScope.launch(SharedInstances.secondValue) {
            try {
                val service = ApiFactory2.instance.create(
                    AuthApi::class.java
                )
                // Hands the continuation to the callback-style service method, which resumes the
                // coroutine with the response; the data is read as a nullable String.
                val url = suspendCoroutineUninterceptedOrReturn<NodeRsp<String>> { service.getRefreshAuthUrl(it) }.data as String?
                withContext(Dispatchers.Main) {
                    hideLoading()
                    if (url.isNullOrEmpty()) {
                        showReLoginAndFinish()
                    } else {
                        webview?.loadUrl(url)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    showReLoginAndFinish()
                }
            }
        }
    }

    override fun initViewBinding(): BaseWebviewFragmentBinding {
        return BaseWebviewFragmentBinding.inflate(layoutInflater)
    }

    /**
     * When the fragment has no activity, neither the toast nor the finish happens.
     */
    private fun showReLoginAndFinish() {
        activity?.let {
            ToastUtils.show("请重新登录")
            it.finish()
        }
    }

    /**
     * Open so that subclasses can register more handlers. The same right-button handler instance
     * is registered by itself and again under the explicit name configRightBtn.
     */
    open fun registerJsHandlers(webview: AgWebview) {
        WebviewManager.instance.setupWebview(webview) { bridge ->
            val rightBtnHandler = this.RightBtnConfigHandler()
            bridge.register(rightBtnHandler)
            bridge.register("configRightBtn", rightBtnHandler)
            bridge.register(LogoutHandler())
            // The page's back and close calls both end in leftClickAction.
            bridge.register(BackCallHandler { leftClickAction?.invoke() })
            bridge.register(CloseHandler { leftClickAction?.invoke() })
            bridge.register(SelectAddressHandler())
            bridge.register(InterceptPageBackHandler())
            bridge.register(LogisticsNameHandler())
        }
    }

    /**
     * A null argument does nothing; an empty title leaves the title bar's current text unchanged.
     */
    private fun applyTopbarOptions(options: TopbarOptions?) {
        if (null == options) {
            return
        }
        viewBinding.titleBar.visibility =
            if (options.showToolbar) View.VISIBLE else View.GONE

        options.title?.let {
            if (it.isNotEmpty()) {
                viewBinding.titleBar.setTitle(options.title)
            }
        }
        viewBinding.titleBar.setShadowVisible(options.showShadowBottom)
    }

    /**
     * Handlers and the interceptor are installed before refreshContent loads the URL, so the page
     * can reach them from its first load.
     */
    override fun initData() {
        webview?.let { registerJsHandlers(it) }
        setUrlInterceptor()
        refreshContent()
    }

    /**
     * With no network it hides the progress bar and the web view and shows the error panel on the
     * error background. Otherwise it reverses that, loads options.url and restores the page
     * background; the retry button and the event bus also call it.
     */
    private fun refreshContent() {
        val netFlag =ProxyHelper.isNetworkConnected(AppContextHolder.getContext())
        if (!netFlag) {
            viewBinding.progressBar.visibility = View.GONE
            webview?.visibility = View.GONE
            viewBinding.errorText.setImgRes(ImageRes.EMPTY)
            viewBinding.errorText.setDesc(DensityUtils.getString(MessageIds.NO_NETWORK))
            viewBinding.bottom.visibility = View.VISIBLE
            viewBinding.container.setBackgroundColor(
                DensityUtils.getColor(ColorRes.ERROR_BG)
            )
            return
        }
        viewBinding.progressBar.visibility = View.VISIBLE
        viewBinding.bottom.visibility = View.GONE
        webview?.visibility = View.VISIBLE
        webview?.loadUrl(options.url)
        viewBinding.container.setBackgroundColor(
            options.backgroundColor
        )
    }

    override fun initView() {
        viewBinding.apply {
            container.setBackgroundColor(options.backgroundColor)
        }
        // Created against the activity and added to webContainer at full size.
        webview = WebviewManager.instance.createWebview(1, requireActivity())
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Logs whether the web view exposes an X5 extension.
        Luke.debug("Webview","webfragment use webview isX5:${webview?.x5WebViewExtension!=null}")
        viewBinding.webContainer.addView(webview, layoutParams)

        webViewLifecycle = WebViewLifecycle(webview)
        webviewAttached = true
        webview?.apply {
            setBackgroundColor(options.backgroundColor)
            // Inside apply, the bare name would be the web view's own property, so the fragment's
            // value needs the qualified this.
            cacheType = this@WebviewFragment.cacheType
            setWebChromeClient(
                object : FileChooserClient(requireActivity()) {
                    override fun onProgressChanged(
                        webView: WebView,
                        progress: Int
                    ) {
                        super.onProgressChanged(webView, progress)
                        // Progress can still arrive after the fragment's view has been destroyed.
                        if (!webviewAttached) {
                            return
                        }
                        if (options.showProgress) {
                            // When showProgress is on, progress 40 shows the bar at 40, and 95 or
                            // more hides it.
                            if (progress >= 95) {
                                viewBinding.progressBar.visibility = View.GONE
                            } else {
                                viewBinding.progressBar.visibility = View.VISIBLE
                                viewBinding.progressBar.progress = progress
                            }
                        }
                    }

                    override fun onReceivedTitle(
                        webView: WebView,
                        title: String?
                    ) {
                        super.onReceivedTitle(webView, title)
                        // Empty titles are ignored; a received title replaces the one set from the
                        // options.
                        if (title.isNullOrEmpty() || !webviewAttached) {
                            return
                        }
                        viewBinding.titleBar.setTitle(title)
                    }
                }
            )
        }
        (webview as? GuangWebview)?.webPageLifeCycle = (object :
            unnamed.WebEvents {
            // Only a GuangWebview gets this callback; a page start hides the progress bar until a
            // progress update below 95 shows it again.
            override fun onPageStart(eventKey: unnamed.WebEvents.EventKey) {
                if (!webviewAttached) {
                    return
                }
                viewBinding.progressBar.visibility = View.GONE
            }
        })
        // Both error-panel buttons are routed through onClick.
        viewBinding.firstText.setOnClickListener(this)
        viewBinding.secondText.setOnClickListener(this)
        val layoutParams2 =
            viewBinding.bottom.layoutParams as ViewGroup.MarginLayoutParams
        // Places the error panel at 26% of the screen height, for example 520 px on a 2000 px tall
        // screen.
        layoutParams2.topMargin = (DensityUtils.getScreenSize(
            AppContextHolder.getContext()
        ).y * 0.26).toInt()
        viewBinding.bottom.layoutParams = layoutParams2
        // styleType 1 or 2 hides the title bar even when showToolbar is true; any other style gets
        // the back icon.
        applyTopbarOptions(topbarOptions)
        if (topbarOptions.styleType == 1 || topbarOptions.styleType == 2) {
            viewBinding.titleBar.visibility = View.GONE
        } else {
            viewBinding.titleBar.setIvLeft(ImageRes.BACK)
        }
        viewBinding.titleBar.setIvLeftClickListener {
            leftClickAction?.invoke()
        }
    }


    /**
     * Request code 100 comes from SelectAddressHandler and 101 from LogisticsNameHandler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // The address JSON becomes a map, and an empty map is sent when parsing gives an
                // empty result. The result is answered only if one is pending, and it is cleared
                // either way.
                val address = data?.getStringExtra("address")
                addressResult?.let { result ->
                    val addressMap= with(JsonTool) { address.fromJsonToMap() }
                        .takeIf { it.isNotEmpty() }  // 检查 map 是否不为空
                        ?: LinkedHashMap<String, Any>()  // 如果 map 是 null 或为空，使用空 map
                    result.success(
                        addressMap
                    )
                }
                addressResult = null
            }

            101 -> {
                // An expressId of -1 means none was returned. expressId 7 with no name sends
                // {"code": 7}, and null data still sends an empty map.
                val logisticsNameCode = data?.getIntExtra("expressId", -1)
                val logisticsNameName = data?.getStringExtra("expressName")
                val logisticsNameResult = HashMap<String, Any>()
                logisticsNameCode?.let {
                    if (it != -1) {
                        logisticsNameResult["code"] = it
                    }
                }
                if (!logisticsNameName.isNullOrEmpty()) {
                    logisticsNameResult["name"] = logisticsNameName
                }
                logisticsResult?.success(logisticsNameResult)
                logisticsResult = null
            }
        }
    }


    /**
     * Returns false when there is no web view. Otherwise a pending back intercept is answered
     * first, then the page's history is used if the top bar allows it, and only then the base
     * behaviour.
     */
    override fun onBackPressed(): Boolean {
        val webViewInstance = webview ?: return false

        backInterceptResult?.let { result ->
            result.success(HashMap<String, Any>())
            return true
        }

        return when {
            topbarOptions.canGoback && webViewInstance.canGoBack() -> {
                webViewInstance.goBack()
                true
            }

            else -> super.onBackPressed()
        }
    }


    /**
     * The first button runs leftClickAction and the second retries loading.
     */
    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        when (v) {
            viewBinding.firstText -> {
                leftClickAction?.invoke()
            }

            viewBinding.secondText -> {
                refreshContent()
            }

            else -> {}
        }
    }

    /**
     * Reads the options before initView uses them for colours, progress and the title bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<H5Options>("h5Options")?.let {
            options = it
            topbarOptions = it.topBar
        }
        if (leftClickAction == null) {
            leftClickAction = {
                activity?.finish()
            }
        }
    }

    /**
     * A MutableContextWrapper is moved onto the app context before destroy, so it no longer holds
     * the context it was created with.
     */
    override fun onDestroy() {
        val context = webview?.context
        if (context is MutableContextWrapper) {

            context.baseContext = AppContextHolder.getContext()
        }
        webview?.destroy()
        super.onDestroy()
    }

    /**
     * Later web callbacks see the flag cleared and return without touching the binding.
     */
    override fun onDestroyView() {
        webviewAttached = false
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread. Code 17 reloads only when a web view exists, code 18 always
     * reloads, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<*>) {
        when (event.code) {
            17 -> if (webview != null) {
                refreshContent()
            }

            18 -> refreshContent()
            else -> {}
        }
    }

    /**
     * The web view is paused before the fragment's own pause, and it is resumed after the
     * fragment's resume below.
     */
    override fun onPause() {
        webViewLifecycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewLifecycle?.onResume()
    }

    /**
     * URLs starting with the fixed asset-success prefix run reAuth and return true, so the web
     * view does not load them itself; all other URLs return false.
     */
    private inner class AssetSuccessInterceptor : RouteNode {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // 跳转到资产成功页时重新拉起鉴权
            return if (url.startsWith("https://h5.app.example/live/app/asset/success")) {
                reAuth()
                true
            } else false
        }
    }

    inner class RightBtnConfigHandler :
        RemoteCalllHandler {
        /**
         * If both icon and title are empty, it returns without answering the result. When both are
         * given, the title is applied second and wins: the text shows and the icon is hidden.
         */
        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {

            val arg = call.arguments()

            val icon = arg.getString("icon")
            val title = arg.getString("title")

            if (icon.isNullOrEmpty() && title.isNullOrEmpty()) {
                return
            }

            // The icon and the text share this listener, which calls the JS window function named
            // by "callback" at click time, if that name is non-empty.
            val clickListener: View.OnClickListener = View.OnClickListener {
                val callback = arg.getString("callback")
                if (callback.isNullOrEmpty()) {
                    return@OnClickListener
                }
                webview?.callJsWindowFunction(callback)
            }

            viewBinding.titleBar.setIvRightClickListener(clickListener)
            viewBinding.titleBar.setRightTxtClickListener(clickListener)
            if (!icon.isNullOrEmpty()) {
                viewBinding.titleBar.setIvRightVisible(true)
                viewBinding.titleBar.setRightTxtVisible(false)
                viewBinding.titleBar.setIvRight(icon)
            }

            if (!title.isNullOrEmpty()) {
                viewBinding.titleBar.setIvRightVisible(false)
                viewBinding.titleBar.setRightTxtVisible(true)
                viewBinding.titleBar.setRightTxt(title)
            }
        }

        override fun method(): String {
            return "config/rightBtn"
        }
    }

    inner class SelectAddressHandler : RemoteCalllHandler {
        override fun method(): String {
            return "selectAddress"
        }

        /**
         * Stores the result and opens the address picker with request code 100; onActivityResult
         * answers it.
         */
        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            addressResult = result
            Navigator2.instance.navigateFragment(
                this@WebviewFragment,
                "/address/select?selectType=1", requestCode = 100
            )
        }
    }

    inner class InterceptPageBackHandler :
        RemoteCalllHandler {
        /**
         * Stores the result without answering it; onBackPressed answers it on the next back press.
         */
        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            backInterceptResult = result
        }

        override fun method(): String {
            return "interceptPageBack"
        }
    }

    inner class LogoutHandler : RemoteCalllHandler {
        /**
         * Logs out through the Login component if one is registered, runs leftClickAction, and
         * then reports success to the page.
         */
        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            Router.getComponent(Login::class.java)?.logout()
            leftClickAction?.invoke()
            val ret = RemoteResult.success()
            result.success(ret)
        }

        override fun method(): String {
            return "logout"
        }
    }

    private inner class LogisticsNameHandler : RemoteCalllHandler {
        /**
         * Stores the result and opens the express list with request code 101; onActivityResult
         * answers it.
         */
        override fun onCall(call: RemoteCall, result: RemoteCall.Result) {
            logisticsResult = result

            Navigator2.instance.navigateFragment(
                this@WebviewFragment,
                "/express/list",
                requestCode = 101
            )
        }

        override fun method(): String {
            return "logisticsName"
        }
    }
}
