/*
 * Shows a slide-puzzle captcha dialog: it asks the view model for puzzle images and positions,
 * lets the user drag the piece, and sends the recorded drag track to the view model for checking.
 * Results come back through two LiveData observers. Those observers either report the token and
 * close the dialog, or reset the puzzle and fetch a new one. The fields `slidingEvents`,
 * `captchaResult` and `captchaSuccess` carry state between the drag callbacks, the image loading
 * and `onDismiss`. The phone number and business type are passed only through the arguments bundle
 * that `newInstance` creates.
 */
package com.zendador.mobile.login.widget.slide

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.zendador.log.L
import com.zendador.mobile.login.viewmodel.LoginCaptchViewModel
import com.zendador.mobile.logincore.repo.data.IGCaptchaObtainInfoResult
import com.zendador.mobile.logincore.repo.data.IGSlidingEvent
import com.zendador.mobile.logincore.repo.data.IGSlidingRequestModel
import unnamed.Tracker
import unnamed.AppLogger
import unnamed.CaptchaListener
import unnamed.DrawableIds
import com.bumptech.glide.load.engine.GlideException
import unnamed.LayoutIds
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.ViewIds

internal class GLCaptchaFragment : DialogFragment() {

    lateinit var loadingBackground: RelativeLayout
    lateinit var slideSquareFragment: GLSlideSquareFragment
    lateinit var backgroundImg: AppCompatImageView
    lateinit var slidingImg: AppCompatImageView
    lateinit var loadingContent: RelativeLayout
    lateinit var reloadBtn: AppCompatImageView
    /**
     * Set at drag start and end but not read by the code shown here.
     */
    private var dragStartTime: Long = 0L
    private var dragEndTime: Long = 0L
    private var captchaResult: IGCaptchaObtainInfoResult? = null

    /**
     * Set only by the delayed runnable after a successful check, so `onDismiss` reports success
     * only when the dialog closes along that path; the close button leaves it false.
     */
    var captchaSuccess: Boolean = false
    var listener: CaptchaListener? = null
    /**
     * Increased by each retry path: the reload button, the error-retry callback, and the automatic
     * refetch after a failed or null check.
     */
    var retryCount: Int = 0

    private val tag = "CaptchaFragment"
    /**
     * Track sent to the server: the first entry holds an absolute position and time, and each
     * later entry holds x and time deltas. It is cleared only when a new puzzle is shown in
     * `reloadCaptcha`.
     */
    private val slidingEvents: MutableList<IGSlidingEvent> = mutableListOf()

    private val viewModel: LoginCaptchViewModel by viewModels()

    private var viewCreatedTime: Long = -1L
    private var dismissTime: Long = -1L

    /**
     * `dismissAllowingStateLoss` lets the dialog close even after the host has saved its state,
     * which can happen with the delayed success callback.
     */
    private fun dismissSafely() {
        if (fragmentManager == null) {
            AppLogger.logError(
                "login",
                "Failed to dismiss fingerprint dialog fragment. Fragment manager was null."
            )
            return
        }
        dismissAllowingStateLoss()
    }

    /**
     * Because LiveData hands its latest value to a newly active observer, a fetch started by
     * `initCaptcha(false)` before this registration still reaches the first observer.
     */
    fun observeViewModel() {
        viewModel.captchaObtainInfo.observe(viewLifecycleOwner) {

            // A null result means the fetch failed; unlike a failed check, this path waits for the
            // user to press retry and does not refetch on its own.
            if (it == null) {
                AppLogger.logError("login", "滑块组件异常", params = AppLogger.commonParams().also { event ->
                    event["mobile"] = arguments?.getString("mobile") ?: ""
                })
                listener?.sliderCaptchaError()
                slideSquareFragment.makeError {
                    whenErrorRetryClicked()
                }
                loadingError()
                return@observe
            }

            captchaResult = it
            reloadCaptcha()

        }

        // Handles the outcome of `checkSlidingCaptcha`, which `endDrag` triggers.
        viewModel.slidingCheckData.observe(viewLifecycleOwner) { checkData ->

            slideSquareFragment.stopLoading()

            val mobile = arguments?.getString("mobile") ?: ""

            if (checkData == null) {
                AppLogger.logError("login", "滑块组件异常", params = AppLogger.commonParams().also { event ->
                    event["mobile"] = mobile
                })
                listener?.sliderCaptchaError()
                slideSquareFragment.makeError {
                    whenErrorRetryClicked()
                }
                // After the 500 ms pause, the error state stays visible before a new puzzle is
                // requested.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        retryCount += 1
                        initCaptcha(true)
                    }
                }, 500)
                return@observe
            }

            if (checkData.success) {
                AppLogger.logEvent("login", "滑块验证成功", params = AppLogger.commonParams().also {
                    it["mobile"] = mobile
                    it["behaviorToken"] = viewModel.behaviorToken
                })
                slideSquareFragment.makeSuccess()
                // The token goes to the listener before the dismiss; `onDismiss` later clears it
                // in the view model, so it must be read here.
                listener?.onTokenReceived(viewModel.behaviorToken)
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        captchaSuccess = true
                        dismissSafely()
                    }
                }, 500)
                return@observe
            } else {
                AppLogger.logEvent("login", "滑块验证失败", params = AppLogger.commonParams().also {
                    it["mobile"] = mobile
                })
                L.i(tag, "滑动验证失败")
                slideSquareFragment.setTipsText("验证失败")
                slideSquareFragment.makeFail()
                listener?.sliderCaptchaFailed()
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        retryCount += 1
                        initCaptcha(true)
                    }
                }, 500)
                return@observe
            }
        }
    }


    /**
     * Moves the piece back to its start position, offset by the view's horizontal scroll (zero
     * when unscrolled).
     */
    fun goHome() {
        slidingImg.translationX = 0f - slidingImg.scrollX
    }

    @SuppressLint("CheckResult")
    fun initCaptcha(showTips: Boolean) {
        L.i(tag, "初始化滑块，initCaptcha")
        slideSquareFragment.goHome()
        slideSquareFragment.makeUsual()
        startLoading()
        slideSquareFragment.setTipsText("加载中")
        slideSquareFragment.stopLoading()
        slideSquareFragment.forbidSliding()
        reloadBtn.visibility = View.VISIBLE
        viewModel.fetchCaptchaData(
            arguments?.getString("mobile") ?: ""
        )
    }

    /**
     * Shows the placeholder in place of the puzzle and hides the piece and both loading layers, so
     * only the retry control is useful.
     */
    private fun loadingError() {
        backgroundImg.setImageResource(DrawableIds.loadingPlaceholder)
        backgroundImg.visibility = View.VISIBLE
        slidingImg.visibility = View.GONE
        loadingBackground.visibility = View.GONE
        loadingContent.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val currentDialog = dialog
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs here and not in `onStart`.
        currentDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(LayoutIds.captchaLayout, container, false)
    }

    /**
     * Runs for every close path: success, the close button, or the system dismissing the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.behaviorToken = ""
        dismissTime = System.currentTimeMillis()
        val mobile = arguments?.getString("mobile") ?: ""

        if (captchaSuccess) {
            Tracker.instance.report(
                "login_slide_captcha_success",
                mapOf("mobile" to mobile)
            )
        } else {
            Tracker.instance.report(
                "login_slide_captcha_fail",
                mapOf("mobile" to mobile)
            )
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The size and gravity are set in `onStart` because the dialog window exists and is
            // attached by then.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val attributes = dialog?.window?.attributes
            attributes?.gravity = Gravity.CENTER
            dialog?.window?.attributes = attributes
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundImg = view.findViewById(ViewIds.backgroundImage)
        slidingImg = view.findViewById(ViewIds.slidingImage)
        loadingContent = view.findViewById(ViewIds.loadingContent)
        reloadBtn = view.findViewById(ViewIds.reloadBtn)

        val bizType = arguments?.getInt("bizType")

        slideSquareFragment = GLSlideSquareFragment.newInstance()
        // `commitNow` adds the child synchronously, so its views exist before `setDragListener`
        // and the `initCaptcha` call below use them.
        childFragmentManager.beginTransaction()
            .add(ViewIds.slideContainer, slideSquareFragment).commitNow()

        slideSquareFragment.setDragListener(object : GLSlideSquareFragment.DragListener {

            // Previous x position (in server coordinates) and the timestamp, used to compute
            // per-move deltas.
            private var lastX = 0
            private var lastTime = 0L

            override fun startDrag() {
                lastTime = System.currentTimeMillis()
                dragStartTime = System.currentTimeMillis()
                slidingEvents.add(
                    IGSlidingEvent(
                        translate2FECoordinate(slidingImg.x).toInt(),
                        translate2FECoordinate(slidingImg.y).toInt(),
                        System.currentTimeMillis()
                    )
                )
            }

            // `totalMentX` is the total offset from the drag start. `lastX` is read before the
            // translation changes, so the delta below is the move in server units. For example,
            // with a 280-px-wide background the scale is 2, and a 5-px move gives 10.
            override fun drag(totalMentX: Float) {
                lastX = translate2FECoordinate(slidingImg.x).toInt()
                slidingImg.translationX = totalMentX
                // A move that arrives before `startDrag` still moves the piece, but it records
                // nothing because there is no absolute first entry.
                if (slidingEvents.size == 0) {
                    return
                }
                val increaseMentX = translate2FECoordinate(slidingImg.x).toInt() - lastX
                val increaseMentTS = System.currentTimeMillis() - lastTime
                lastTime = System.currentTimeMillis()
                val log = "increaseMentX: $increaseMentX  increaseMentTS: $increaseMentTS"
                StringBuilder().append(log)

                slidingEvents.add(
                    IGSlidingEvent(
                        increaseMentX,
                        translate2FECoordinate(slidingImg.y).toInt(), increaseMentTS
                    )
                )
            }

            override fun endDrag() {
                dragEndTime = System.currentTimeMillis()

                // The final scaled position of the piece, together with the whole track, is the
                // answer being checked; `scale` is sent fixed at 1.
                val model = IGSlidingRequestModel(
                    cx = translate2FECoordinate(slidingImg.x).toInt(),
                    cy = translate2FECoordinate(slidingImg.y).toInt(),
                    scale = 1.0f,
                    slidingEvents = slidingEvents
                )
                slideSquareFragment.startLoading()
                viewModel.checkSlidingCaptcha(
                    model,
                    arguments?.getString("mobile") ?: ""
                )
            }
        })

        // The reload button stays visible at all times after `initCaptcha`, so the user can
        // request a new puzzle at any point.
        reloadBtn.setOnClickListener {
            retryCount += 1
            initCaptcha(true)
        }

        view.findViewById<RelativeLayout>(ViewIds.closeBtn).setOnClickListener {
            dismiss()
        }

        // Tints the loading spinner red.
        view.findViewById<ProgressBar>(ViewIds.progressBar).indeterminateDrawable
            .setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)

        loadingBackground = view.findViewById(ViewIds.loadingBackground)


        // `initCaptcha(false)` needs every view field assigned, including `loadingBackground` just
        // above, because `startLoading` touches it.
        initCaptcha(false)
        viewCreatedTime = System.currentTimeMillis()
        observeViewModel()
    }

    /**
     * Does nothing if no puzzle has been received yet. It shows both images, positions the piece
     * vertically, resets the track and moves the piece home.
     */
    private fun reloadCaptcha() {
        captchaResult?.let {

            L.i(tag, "滑块加载图片")
            slidingImg.visibility = View.VISIBLE
            backgroundImg.visibility = View.VISIBLE
            loadingBackground.visibility = View.GONE
            loadingContent.visibility = View.GONE

            val backgroundImgGlide = Glide.with(requireContext())
                .load(it.bigUrl)
                .placeholder(DrawableIds.loadingPlaceholder)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on with its normal failure handling; sliding
                    // stays forbidden because `resumeSliding` is never reached.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Dragging is enabled only once the background is ready. Returning false still
                    // lets Glide put the image into `backgroundImg`.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        listener?.captchaImageLoadSuccess()
                        slideSquareFragment.resumeSliding()
                        triggleLoadBigUrl()
                        return false
                    }

                })


            backgroundImgGlide.into(backgroundImg)

            // The piece's vertical offset is given relative to a 316-high background
            val cyPercent = it.cy / 316f
            // For example, with cy 158 and a background 200 px tall, the piece is shifted 100 px
            // down. The height is whatever the view measures at this moment.
            slidingImg.translationY = cyPercent * backgroundImg.height

            // `dontAnimate` keeps Glide from cross-fading the piece in.
            val slideImgGlide = Glide.with(requireContext())
                .load(it.smallUrl)
                .dontAnimate()

            slideImgGlide.into(slidingImg)

            stopLoading()
            slideSquareFragment.setTipsText("向右拖动滑块填充拼图")
            slidingEvents.clear()
            goHome()
        }

    }


    fun triggleLoadBigUrl() {

    }


    fun startLoading() {
        loadingBackground.visibility = View.VISIBLE
        loadingContent.visibility = View.VISIBLE
    }

    fun stopLoading() {
        loadingBackground.visibility = View.GONE
    }

    // Scales a view coordinate to the 560-wide coordinate space the server expects
    private fun translate2FECoordinate(local: Float): Float {
        // For example, with the background 280 px wide, the factor is 2, so a local x of 100
        // becomes 200. A width of 0 (before layout) would make the result infinite or NaN.
        return local * (560f / backgroundImg.width)
    }

    companion object {

        /**
         * Values stored in the arguments bundle survive fragment recreation, which is why every
         * method reads the phone number from `arguments` and not from a field.
         */
        fun newInstance(
            mobile: String,
            bizType: Int
        ): GLCaptchaFragment {

            return GLCaptchaFragment().apply {

                arguments = Bundle().apply {
                    putString("mobile", mobile)
                    putInt("bizType", bizType)
                }

            }
        }
    }

    /**
     * Passed to `makeError` in both error paths, so a user-triggered retry counts the same as the
     * others.
     */
    private fun whenErrorRetryClicked() {
        retryCount += 1
        initCaptcha(true)
    }


}
