/*
 * Shows a sliding-puzzle captcha in a dialog and reports its outcome through an RxJava Observable
 * of Boolean and an optional CaptchaCallback. initCaptcha fetches captcha data from the
 * BehaviorPresenter, and reloadCaptcha loads the background and piece images. The child
 * SlideSquareFragment supplies drag events, which move slidingImg and are recorded in
 * slidingEventList as scaled coordinates. On endDrag the trail goes to
 * presenter.checkSlidingCaptcha; success emits true and dismisses, while failure reloads with a
 * fresh token. onDismiss sends a cancel error unless verficationSuccess was set, and logs
 * analytics for exposure time, retries and the result.
 */
package com.youzan.mobile.account.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.youzan.mobile.account.R
import com.youzan.mobile.account.error.SlideCaptchaNetworkException
import com.youzan.mobile.account.error.SlideCaptchaUserCancelException
import com.youzan.mobile.account.error.safelyOnComplete
import com.youzan.mobile.account.error.safelyOnError
import com.youzan.mobile.account.error.safelyOnNext
import com.youzan.mobile.account.model.captcha.AccountAnalyseConstants
import com.youzan.mobile.account.model.captcha.SlidingEvent
import com.youzan.mobile.account.model.captcha.SlidingRequestModel
import com.youzan.mobile.account.remote.response.CaptchaObtainInfoResult
import com.youzan.mobile.account.utils.ZanLog
import com.youzan.mobile.account.utils.tryVerbosely
import com.youzan.mobile.growinganalytics.AnalyticsAPI
import io.reactivex.ObservableEmitter
import io.reactivex.Observable

class CaptchaFragment : DialogFragment() {
    private var captchaCallback: CaptchaCallback? = null
    private var result: CaptchaObtainInfoResult? = null
    private lateinit var presenter: BehaviorPresenter
    private lateinit var reloadBtn: AppCompatImageView
    private lateinit var slidingImg: AppCompatImageView
    /**
     * Tracked only by the drag listener; the request and analytics do not read these two times.
     */
    private var startDragTime: Long = -1 //滑块滑动初始时间
    private var endDragTime: Long = -1 //滑块滑动结束时间
    /**
     * Holds the trail sent on endDrag: the first entry is an absolute position with the current
     * time, and later entries hold x and time deltas. It is cleared on every puzzle load.
     */
    private val slidingEventList: MutableList<SlidingEvent> = mutableListOf()
    private lateinit var backgroundImg: AppCompatImageView
    private var startExposureTime: Long = -1
    private var endExposureTime: Long = -1
    private lateinit var loadingContent: RelativeLayout
    /**
     * Counts every reload after the first: reload button, error retry, and automatic reloads after
     * a failed or errored check. onDismiss reports it.
     */
    private var retryTimes: Int = 0
    private lateinit var loadingBackground: RelativeLayout
    private var bizType: Int = -1 //验证码类型

    /**
     * Set by observable(); stays null until something subscribes, and each new subscription
     * replaces it.
     */
    var resultEmitter: ObservableEmitter<Boolean>? = null
    private lateinit var slideSquareFragment: SlideSquareFragment
    /**
     * Read by onDismiss to decide between the cancel error and success analytics; only a
     * successful check sets it to true.
     */
    private var verficationSuccess: Boolean = false

    companion object {
        @JvmStatic
        fun getInstance(account : String?, bizType: Int): CaptchaFragment {
            val fragment = CaptchaFragment()
            val args = Bundle()
            args.putString("account", account)
            args.putInt("bizType", bizType)
            fragment.arguments = args
            return fragment
        }
    }

    private fun goHome() {
        // Setting translationX to minus scrollX puts the piece's visible position back at the left
        // edge, whatever the view's scroll offset is.
        slidingImg.translationX = 0.0f - slidingImg.scrollX
    }

    private fun loadingError() {
        // Replaces the puzzle with the error drawable and hides the piece and both loading layers.
        backgroundImg.setImageResource(R.drawable.zanaccount_net_error)
        backgroundImg.visibility = View.VISIBLE
        slidingImg.visibility = View.GONE
        loadingBackground.visibility = View.GONE
        loadingContent.visibility = View.GONE
    }

    private fun reloadCaptcha() {
        // When no captcha data has been received, nothing is shown or reset.
        result?.let {
            ZanLog.logI("滑块加载图片")
            slidingImg.visibility = View.VISIBLE
            backgroundImg.visibility = View.VISIBLE
            loadingBackground.visibility = View.GONE
            loadingContent.visibility = View.GONE
            Picasso.get().load(it.bigUrl)
                .config(Bitmap.Config.RGB_565)
                .error(R.drawable.zanaccount_net_error)
                .into(backgroundImg, object : Callback {
                    override fun onSuccess() {
                        captchaCallback?.captchaImageLoadSuccess()
                        // initCaptcha forbids sliding, so dragging is re-enabled only once the
                        // background image has loaded.
                        slideSquareFragment.resumeSliding()
                        triggleLoadBigUrl()
                    }

                    override fun onError(e: Exception) {

                    }
                })
            // Scales the server's cy from a 316-unit height to the view's height. For example, cy
            // 158 gives a rate of 0.5, so a 400 px background places the piece 200 px down.
            val rate = it.cy*1.0f/316
            val height = rate*(backgroundImg.height)
            slidingImg.translationY = height
            Picasso.get().load(it.smallUrl)
                    .fit()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                .into(slidingImg)
            // stopLoading hides only loadingBackground; loadingContent was already hidden above.
            stopLoading()
            slideSquareFragment.setTipsText("向右拖动滑块填充拼图")
            // A new puzzle starts with an empty trail and the piece back at the left.
            slidingEventList.clear()
            goHome()
        }
        return
    }

    fun triggleLoadBigUrl() {

    }

    /**
     * Both overlays become visible here, but stopLoading hides only the background, so
     * loadingContent is hidden separately in reloadCaptcha and loadingError.
     */
    private fun startLoading() {
        loadingBackground.visibility = View.VISIBLE
        loadingContent.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        loadingBackground.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    fun initCaptcha(resetToken: Boolean = false) {
        ZanLog.logI("初始化滑块，initCaptcha")
        // Resets the slider to its start state and blocks dragging until reloadCaptcha's
        // background load succeeds.
        slideSquareFragment.goHome()
        slideSquareFragment.makeUsual()
        startLoading()
        slideSquareFragment.setTipsText("加载中")
        slideSquareFragment.stopLoading()
        slideSquareFragment.forbidSliding()
        reloadBtn.visibility = View.VISIBLE
        // With resetToken, a new token for bizType is fetched first and the captcha data is
        // requested only after it arrives, through flatMap. The first load skips the token step.
        val slidingCaptchaData = if (resetToken) {
            presenter.getToken(bizType).flatMap {
                presenter.getSlidingCaptchaData()
            }
        } else {
             presenter.getSlidingCaptchaData()
        }
        slidingCaptchaData
                .subscribe({
                    // A null result leaves the loading state on screen.
                    it ?: return@subscribe
                    result = it
                    reloadCaptcha()
                }, {
                    it.printStackTrace()
                    captchaCallback?.sliderCaptchaError()
                    // The slider's error state offers a retry that goes through
                    // whenErrorRetryClicked, which counts the retry and resets the token.
                    slideSquareFragment.makeError { whenErrorRetryClicked() }
                    loadingError()
                })
    }

    /**
     * Converts screen pixels into a 560-unit-wide space. For example, with a 280 px background, an
     * offset of 100 px becomes 200.
     */
    fun translate2FECoordinate(offset: Float): Float {
        return offset * (560.0f/backgroundImg.width)
    }

    fun whenErrorRetryClicked() {
        retryTimes += 1
        initCaptcha(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is assigned only here, so the fragment needs an attached activity with an
        // application before initCaptcha runs.
        activity?.run {
            val application = activity?.application ?: return@run
            presenter = ViewModelProviders.of(this, BehaviorPresenter.create(application))
                    .get(BehaviorPresenter::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes the dialog title before the layout is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.zanaccount_captcha_fragment, container, false)
    }

    /**
     * Observable.create runs this block once per subscriber, so only the latest subscriber
     * receives the result.
     */
    fun observable(): Observable<Boolean> = Observable.create {
        this.resultEmitter = it
    }

    override fun onDismiss(di: DialogInterface) {
        if (!verficationSuccess) {
            ZanLog.logI("onDismiss 验证失败")
            captchaCallback?.sliderCaptchaError()
            // Closing without a successful check, whether by the close button or any other
            // dismissal, ends the stream with a cancel error.
            resultEmitter.safelyOnError(SlideCaptchaUserCancelException())
        } else {
            ZanLog.logI("onDismiss 验证成功")
        }
        endExposureTime = System.currentTimeMillis()
        // Both times are in milliseconds and are sent as seconds, so a 2500 ms stay is reported as
        // 2.5.
        val stayTime = endExposureTime - startExposureTime
        // With no account argument, the events carry an empty account.
        val tel = arguments?.getString("account") ?: ""
        AnalyticsAPI.get(requireContext()).buildEvent(AccountAnalyseConstants.slide_captcha_exposure_time)
            .params(mapOf("time" to stayTime / 1000.0f, "account" to tel))
            .track()
        AnalyticsAPI.get(requireContext()).buildEvent(AccountAnalyseConstants.login_slide_captcha_retry)
            .params(mapOf("num" to retryTimes, "account" to tel))
            .track()
        if (verficationSuccess) {
            AnalyticsAPI.get(requireContext()).buildEvent(AccountAnalyseConstants.login_slide_captcha_success)
                .params(mapOf("account" to tel))
                .track()
        } else {
            AnalyticsAPI.get(requireContext()).buildEvent(AccountAnalyseConstants.login_slide_captcha_fail)
                .params(mapOf("account" to tel))
                .track()
        }
        super.onDismiss(di)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                // Sizes the dialog window to its content; the next lines center it.
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        val windowParams = dialog?.window?.attributes
        windowParams?.gravity = Gravity.CENTER
        dialog?.window?.attributes = windowParams
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundImg = view.findViewById(R.id.captcha_base)// ktlint-disable property-naming
        slidingImg = view.findViewById(R.id.slide_image) // ktlint-disable property-naming
        loadingContent = view.findViewById(R.id.loading_content)// ktlint-disable property-naming
        reloadBtn = view.findViewById(R.id.reload)// ktlint-disable property-naming
        // getInt returns 0 for a missing key, so -1 is used only when arguments itself is null.
        bizType = arguments?.getInt("bizType") ?: -1
        slideSquareFragment = SlideSquareFragment.getInstance()//ktlint-disable property-naming
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // commitNow attaches the child fragment synchronously, so its methods can be called by
        // initCaptcha later in this method.
        fragmentTransaction.add(R.id.slide_fragment, slideSquareFragment).commitNow()
        slideSquareFragment.setOnDragListener(object : SlideSquareFragment.DragListener {
            // These hold the previous x and time between drag calls so that each event records a
            // delta.
            var lastX: Int = 0
            var lastTs: Long = 0

            override fun startDrag() {
                lastTs = System.currentTimeMillis()
                startDragTime = System.currentTimeMillis() //记录起始时间
                slidingEventList.add(
                        SlidingEvent(
                                translate2FECoordinate(slidingImg.x).toInt(),
                                translate2FECoordinate(slidingImg.y).toInt(),
                                System.currentTimeMillis() -
                                        0
                        )
                )
            }

            override fun drag(offset: Float) {
                // lastX is read before the move, so the delta below is new x minus old x. For
                // example, 50 before and 62 after gives 12.
                lastX = translate2FECoordinate(slidingImg.x).toInt()
                slidingImg.translationX = offset
                // Without a startDrag entry, the piece still moves but no delta is recorded.
                if (slidingEventList.size == 0) return
                val increaseMentX = translate2FECoordinate(slidingImg.x).toInt() - lastX
                val increaseMentTS: Long = System.currentTimeMillis() - lastTs
                lastTs = System.currentTimeMillis()
                slidingEventList.add(
                        SlidingEvent(
                                increaseMentX.toInt(),
                                translate2FECoordinate(slidingImg.y).toInt(),
                                increaseMentTS
                        )
                )
            }

            @SuppressLint("CheckResult")
            override fun endDrag() {
                endDragTime = System.currentTimeMillis() //记录结束时间
                // The final absolute position goes with the full event trail.
                val data = SlidingRequestModel(
                        translate2FECoordinate(slidingImg.x).toInt(),
                        translate2FECoordinate(slidingImg.y).toInt(),
                        1f,
                        slidingEventList
                )
                presenter.checkSlidingCaptcha(bizType = bizType, slidingRequestModel = data)
                        .doOnSubscribe {
                            slideSquareFragment.startLoading()
                        }
                        .doOnTerminate {
                            slideSquareFragment.stopLoading()
                        }
                        .subscribe( { typeR ->
                            if (typeR == true) {
                                ZanLog.logI("滑动验证成功")
                                slideSquareFragment.makeSuccess()
                                captchaCallback?.sliderCaptchaSuccess()
                                // The 500 ms delay keeps the success state visible before the
                                // result is emitted and the dialog closes.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    resultEmitter.safelyOnNext(true)
                                    resultEmitter.safelyOnComplete()
                                    // This must be set before dismissAllowingStateLoss, because
                                    // onDismiss would otherwise report a cancel.
                                    verficationSuccess = true
                                    tryVerbosely {
                                        // Dismissal is attempted only while the dialog is visible
                                        // and its manager is not destroyed.
                                        if (isVisible && fragmentManager?.isDestroyed != true) {
                                            dismissAllowingStateLoss()
                                        }
                                    }
                                }, 500)
                            } else {
                                ZanLog.logI("滑动验证失败")
                                slideSquareFragment.setTipsText("验证失败")
                                slideSquareFragment.makeFail()
                                captchaCallback?.sliderCaptchaFailed()
                                // After a rejected slide, the fail state shows for 500 ms, then a
                                // new token and puzzle are loaded.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    retryTimes += 1
                                    initCaptcha(true)
                                }, 500)
                            }
                        }, {
                            ZanLog.logE("滑动验证异常", it)
                            val throwable = it
                            // On a network error the current puzzle stays in place and the user is
                            // offered a manual retry instead of an automatic reload.
                            if (throwable is SlideCaptchaNetworkException) {
                                captchaCallback?.sliderCaptchaError()
                                slideSquareFragment.makeError { whenErrorRetryClicked() }
                                return@subscribe
                            }
                            slideSquareFragment.setTipsText("验证失败")
                            // The message toast is shown only while the host activity is present
                            // and not finishing.
                            if (activity != null && !activity!!.isFinishing) {
                                Toast.makeText(
                                        activity,
                                        throwable.message,
                                        Toast.LENGTH_LONG
                                ).show()
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                retryTimes += 1
                                initCaptcha(true)
                            }, 500)
                        })
            }
        })
        reloadBtn.setOnClickListener {
            retryTimes += 1
            initCaptcha(true)
        }
        view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
            dismiss()
        }
        val progressBar =
                view.findViewById<ProgressBar>(R.id.progressbar)// ktlint-disable property-naming
        // Tints the spinner opaque red.
        progressBar.indeterminateDrawable.setColorFilter(0xFFFF0000.toInt(), PorterDuff.Mode.SRC_IN)
        // This must be assigned before initCaptcha below, because startLoading uses it.
        loadingBackground =
            view.findViewById(R.id.loadingBackground)// ktlint-disable property-naming
        initCaptcha()
        // Exposure time starts after the first load is requested; onDismiss subtracts it.
        startExposureTime = System.currentTimeMillis()
    }

    fun setCaptchaCallback(captchaCallback: CaptchaCallback?) {
        this.captchaCallback = captchaCallback
    }

}
