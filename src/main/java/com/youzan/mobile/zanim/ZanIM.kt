/*
 * Front end over CoreClient. Construction starts the client and opens a connection. auth saves
 * token, channelTypes and loginBiz so that connectIfNotConnected can restart, reconnect and
 * re-authenticate later. The observable methods pass CoreClient streams through unchanged.
 * isStarted makes startUp and shutdown act once per transition. Side C or B is decided by
 * roleFetcher, or by channelTypes when no fetcher is set.
 */
package com.youzan.mobile.zanim

import android.content.Context
import com.google.gson.Gson
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.SchedulerTransformer
import com.youzan.mobile.zanim.model.EventPush
import com.youzan.mobile.zanim.remote.IMLogoutApi
import io.reactivex.Observable

class ZanIM(val context: Context, host: String, port: Int, private val gson: Gson) {
  var token: String? = null
    private set
  private var channelTypes: String? = null
  private var isStarted = false
  /**
   * The logout service is created on the first logout call.
   */
  private val logoutService: IMLogoutApi by lazy {
    CarmenServiceFactory.createOauthEntry(IMLogoutApi::class.java)
  }
  val coreClient: CoreClient = CoreClient(context, host, port, gson)
  var loginBiz: String? = null
  var roleFetcher: (() -> Role)? = null

  init {
    startUp()
  }

  /**
   * Uses IM_HOST and IM_PORT.
   */
  constructor(app: Context, gson: Gson) : this(app, IM_HOST, IM_PORT, gson)

  constructor(context: Context, host: String, gson: Gson) : this(
      context, host,
      IM_PORT, gson
  )

  fun auth(token: String, channelTypes: String, loginBiz: String? = "normal") {
    this.token = token
    this.channelTypes = channelTypes
    this.loginBiz = loginBiz
    coreClient.auth(token, channelTypes, loginBiz)
  }

  fun connect() {
    coreClient.connect()
  }

  fun connectChangeObservable(): Observable<StateChange> {
    return coreClient.connectChangeObservable()
  }

  fun connectIfNotConnected() {
    // Runs when either the link is down or auth has not completed. startUp does nothing if already
    // started, and auth repeats only if an earlier auth saved both token and channelTypes.
    if (!coreClient.isConnected() || !coreClient.isAuthenticated()) {
      startUp()
      connect()
      token?.let {
        channelTypes?.let {
          auth(
              token!!,
              channelTypes!!,
              loginBiz
          )
        }
      }
    }
  }

  fun connectObservable(): Observable<Int> {
    return coreClient.connectObservable()
  }

  fun disconnect() {
    coreClient.disconnect()
  }

  fun eventPushObservable(): Observable<EventPush> {
    return coreClient.eventPushObservable()
  }

  fun fromSideB() = !fromSideC()

  fun fromSideC(): Boolean {
    // A fetched role decides: USER means side C. Without a fetcher, side C when channelTypes
    // contains "wsc", so "wsc,retail" is C and a null value is B.
    return roleFetcher?.invoke()?.let {
      it == Role.USER
    } ?: (channelTypes ?: "").contains("wsc")
  }

  fun logout(): Observable<retrofit2.Response<Any>> {
    // Any failure is replaced by a successful Response with an empty body, so subscribers never
    // receive an error.
    return logoutService.logout()
        .compose(SchedulerTransformer())
        .onErrorResumeNext(Observable.just(retrofit2.Response.success(Any())))
  }

  fun pushObservable(): Observable<Response> {
    return coreClient.pushObservable()
  }

  fun role(): Role? = roleFetcher?.invoke()

  fun shutdown() {
    // After shutdown, isStarted is false, so a later startUp runs again.
    if (!isStarted) return
    isStarted = false
    coreClient.shutdown()
  }

  fun startUp() {
    if (isStarted) return
    isStarted = true
    coreClient.startUp()
    coreClient.connect()
  }

  companion object {
    const val IM_HOST = "im-app.example"
    const val IM_LOGIN_BIZ = "normal"
    @JvmStatic
    val TAG = ZanIM::class.java.simpleName
    const val IM_PORT = 7079
    const val TIMEOUT_SECONDS = 30
  }
}
