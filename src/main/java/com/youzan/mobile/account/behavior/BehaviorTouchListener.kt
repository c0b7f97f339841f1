/*
 * Records a touch's down and up points, the gyroscope and accelerometer samples taken between
 * them, the page exposure time and the touched view's screen area, then sends this data for
 * behavior verification. On ACTION_UP or ACTION_CANCEL it builds a BehaviorVerificationData and
 * calls checkBehavior. That method fetches a token and checks the session, and falls back to a
 * slider captcha if the session check does not pass; only a passed check leads to the action's
 * onCheckSuccess. The presenter is created on the first touch, so checkBehavior needs a prior
 * onTouch.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.account.error.safelyOnComplete
import com.youzan.mobile.account.error.safelyOnError
import com.youzan.mobile.account.error.safelyOnNext
import com.youzan.mobile.account.model.login.BehaviorTouchEvent
import com.youzan.mobile.account.model.login.BehaviorVerificationData
import com.youzan.mobile.account.model.login.ClickAreaData
import com.youzan.mobile.account.model.login.GetPageExposureTime
import com.youzan.mobile.account.model.login.GyroscopeTrack
import com.youzan.mobile.account.model.login.SpeedTrack
import com.youzan.mobile.account.model.login.Touch
import com.youzan.mobile.account.model.login.TouchData
import com.youzan.mobile.account.ui.BehaviorPresenter
import com.youzan.mobile.account.ui.CaptchaCallback
import com.youzan.mobile.account.ui.CaptchaFragment
import com.youzan.mobile.account.utils.ZanLog
import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager
import com.youzan.mobile.zandeviceinfo.api.OnAccelerometerChangeListener
import com.youzan.mobile.zandeviceinfo.api.OnGyroscopeChangeListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * 触摸监听，采集触摸、陀螺仪与加速度数据并进行行为验证
 */
class BehaviorTouchListener @JvmOverloads constructor(
    private val behaviorAction: BehaviorAction,
    private val captchaCallback: CaptchaCallback? = null
) : View.OnTouchListener {

    val TAG = BehaviorTouchListener::class.java.simpleName

    /**
     * Set on ACTION_DOWN; an up or cancel event with no recorded down event is ignored.
     */
    private var actionDown: BehaviorTouchEvent? = null
    /**
     * Taken when the listener is built, so each tap's exposure time runs from the listener's
     * creation to that tap's up event.
     */
    private val pageExposureStart = System.currentTimeMillis()
    /**
     * Filled by the sensor listeners between the down and up events, then copied into each tap's
     * data and cleared.
     */
    private val speedTrack = mutableListOf<SpeedTrack>()
    private val gyroscopeTrack = mutableListOf<GyroscopeTrack>()

    private val gyroscopeChangeListener = GyroscopeChangeListener()
    private val accelerometerChangeListener = AccelerometerChangeListener()

    private val behaviorSource = behaviorAction.behaviorSource

    private lateinit var presenter: BehaviorPresenter

    /**
     * Held weakly and checked before each use; once the activity is gone, touches are ignored and
     * the captcha step emits false.
     */
    private val hostActivity: WeakReference<FragmentActivity> = WeakReference(behaviorSource.hostActivity)

    private var lastCheckBehaviorTime = 0L

    private fun checkSession(data: BehaviorVerificationData): Observable<Boolean> {
        ZanLog.logI("BehaviorTouchListener checkSession")
        return presenter.checkBehaviorData(behaviorSource.bizType(), data, captchaCallback)
    }

    /**
     * Shows CaptchaFragment, then emits true and completes when the user passes it; a failed
     * result or an error from the fragment becomes an error. Nothing is emitted until the user
     * finishes, and if there is no activity it emits false at once.
     */
    private fun checkSessionWithSlidingCaptcha(): Observable<Boolean> {
        ZanLog.logI("BehaviorTouchListener checkSessionWithSlidingCaptcha")
        if (hostActivity.get() == null) {
            return Observable.just(false)
        }
        return Observable.create {
            CaptchaFragment.getInstance(behaviorSource.phone(), behaviorSource.bizType())
                .apply {
                    show(
                        hostActivity.get()!!.supportFragmentManager, "CaptchaFragment"
                    )
                    setCaptchaCallback(this@BehaviorTouchListener.captchaCallback)
                    observable().subscribe({ result ->
                        if (result) {
                            it.safelyOnNext(true)
                            it.safelyOnComplete()
                        } else {
                            it.safelyOnError(RuntimeException("验证码验证失败"))
                        }
                    }, { e ->
                        e.printStackTrace()
                        it.safelyOnError(e)
                    })
                }
        }
    }

    // 1 秒内重复触发直接返回
    @SuppressLint("CheckResult")
    fun checkBehavior(data: BehaviorVerificationData) {
        ZanLog.logI("BehaviorTouchListener checkBehavior time: ${System.currentTimeMillis()}")
        // Any call within 1000 ms of the previous call is dropped but still moves the timestamp,
        // so steady tapping stays blocked. Example: with calls at 0, 600 and 1300 ms, only the
        // first runs, because 600 - 0 and 1300 - 600 are both under 1000.
        if (System.currentTimeMillis() - lastCheckBehaviorTime < 1000) {
            lastCheckBehaviorTime = System.currentTimeMillis()
            ZanLog.logI("BehaviorTouchListener checkBehavior double click return")
            return
        }
        lastCheckBehaviorTime = System.currentTimeMillis()

        // Actions that turn off behavior checking, as the password and login actions do, skip the
        // token, session and captcha steps and run at once.
        if (!behaviorAction.behaviorCheckEnable()) {
            behaviorAction.onCheckSuccess(presenter)
            return
        }
        // Set in onNext and read in doFinally, so onCheckSuccess runs only after a passed check
        // and only after onEndVerify.
        var verifySuccess = false
        presenter.getToken(behaviorSource.bizType())
            .flatMap {
                checkSession(data)
            }
            .flatMap {
                if (it) {
                    Observable.just(true)
                } else {
                    checkSessionWithSlidingCaptcha()
                }
            }
            .flatMap {
                ZanLog.logI("滑动验证码验证失败")
                // A false from the captcha step becomes an error, so every failed path ends in
                // onCheckFailed.
                if (!it) {
                    throw RuntimeException("滑动验证码验证失败")
                } else {
                    Observable.just(true)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                ZanLog.logI("BehaviorTouchListener onStartVerify")
                behaviorAction.behaviorCallback.onStartVerify()
            }
            .doFinally {
                ZanLog.logI("BehaviorTouchListener onEndVerify")
                behaviorAction.behaviorCallback.onEndVerify()
                if (verifySuccess) {
                    behaviorAction.onCheckSuccess(presenter)
                }
            }
            .subscribe({
                verifySuccess = true
            }, {
                ZanLog.logE("check behavior get token error")
                it.printStackTrace()
                // A BaseBehaviorAction reports this as code 1 unless the user cancelled the
                // captcha.
                behaviorAction.onCheckFailed(it)
            })
    }

    /**
     * Returns true only for ACTION_DOWN, which claims the gesture so that its up or cancel event
     * is delivered; every other path returns false.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        ZanLog.logI("BehaviorTouchListener onTouch")
        if (view == null || event == null || hostActivity.get() == null) {
            return false
        }

        // The presenter is a ViewModel scoped to the host activity, so listeners on the same
        // activity share one instance.
        if (!::presenter.isInitialized) {
            presenter = hostActivity.get()!!.run {
                ViewModelProviders.of(this, BehaviorPresenter.create(hostActivity.get()!!.application))
                    .get(BehaviorPresenter::class.java)
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDown = BehaviorTouchEvent(listOf(Touch(event.rawX.toDouble(), event.rawY.toDouble(), 1.0f)),
                    System.currentTimeMillis()
                )
                ZanDeviceInfoManager.startFetchGyroscope(gyroscopeChangeListener)
                ZanDeviceInfoManager.startFetchAccelerometer(accelerometerChangeListener)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (actionDown == null) {
                    return false
                }
                ZanDeviceInfoManager.stopFetchAccelerometer()
                ZanDeviceInfoManager.stopFetchGyroscope()
                // When the source does not allow checking, the gesture's samples are discarded and
                // nothing is verified.
                if (!behaviorSource.checkEnable()) {
                    actionDown = null
                    speedTrack.clear()
                    gyroscopeTrack.clear()
                    return false
                }
                val actionUp = BehaviorTouchEvent(
                    listOf(Touch(event.rawX.toDouble(), event.rawY.toDouble(), 1.0f)),
                    System.currentTimeMillis()
                )

                val touchData = TouchData(actionDown ?: BehaviorTouchEvent(), actionUp)
                val getPageExposureTime = GetPageExposureTime(pageExposureStart, System.currentTimeMillis())
                val wm: WindowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val screenWidth = wm.defaultDisplay.width
                val screenHeight = wm.defaultDisplay.height
                // Holds the view's screen left and top (each passed twice, computed as raw minus
                // local coordinates), its size, and its gaps to the screen's right and bottom
                // edges. Example: with screen width 1080 and a view at left 100 with width 200, a
                // touch at local x 50 gives rawX 150 and a right gap of 1080 - 150 - 150 = 780.
                val touch = ClickAreaData(
                    (event.rawX - event.x).toInt(),
                    (event.rawY - event.y).toInt(),
                    view.width,
                    view.height,
                    (event.rawY - event.y).toInt(),
                    (screenWidth - event.rawX - (view.measuredWidth - event.x)).toInt(),
                    (screenHeight - event.rawY - (view.measuredHeight - event.y)).toInt(),
                    (event.rawX - event.x).toInt()

                )
                // Copies of the track lists are passed and the lists are cleared, so each tap
                // sends only its own samples.
                val behaviorUser = BehaviorVerificationData(
                    touchData, gyroscopeTrack.toMutableList(), speedTrack.toMutableList(), listOf(touch), getPageExposureTime
                )
                speedTrack.clear()
                gyroscopeTrack.clear()
                checkBehavior(behaviorUser)
            }
            else -> return false
        }
        return false
    }

    /**
     * Declared inner, so samples go straight into this listener's track lists.
     */
    inner class GyroscopeChangeListener : OnGyroscopeChangeListener {
        override fun onGyroscopeChanged(x: Float, y: Float, z: Float, timestamp: Long) {
            gyroscopeTrack.add(GyroscopeTrack(x, y, z, timestamp))
        }
    }

    inner class AccelerometerChangeListener : OnAccelerometerChangeListener {
        override fun onAccelerometerChanged(x: Float, y: Float, z: Float, timestamp: Long) {
            speedTrack.add(SpeedTrack(x, y, z, timestamp))
        }
    }
}
