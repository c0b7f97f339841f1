/*
 * Portrait full-screen video controller on top of VideoControllerFragment. autoInject subscribes
 * to PlayerViewModel LiveData for seek progress, playing state, video size and volume state, and
 * to AcademyDetailViewModel LiveData for share info and course detail, sending each to a bind
 * method. initView wires the click listeners and pushes the top icons below the status bar. The
 * back key, orientation and close actions branch on playerViewModel.isCourse(), either switching
 * the activity to another ScreenMode or finishing it. Each video size change records the texture
 * view's window position once, on the next pre-draw, into a reused array.
 */
package com.zendador.max.academy

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.zendador.max.R
import com.zendador.max.academy.data.CourseDetailVo
import com.zendador.max.academy.data.ShareInfoDTO
import com.zendador.max.academy.databinding.AcaFullScreenPortraintFragmentBinding
import com.zendador.max.academy.viewmodel.AcademyDetailViewModel
import com.zendador.max.academy.viewmodel.PlayerViewModel
import com.zendador.mobile.player.widget.TextureRenderView
import unnamed.ClickUtils
import unnamed.DensityUtils
import unnamed.Pair2
import unnamed.StatusBarUtils
import unnamed.ToastUtils

class FullScreenPortraitFragment : VideoControllerFragment<AcaFullScreenPortraintFragmentBinding>() {
    companion object {
        fun newInstance(): FullScreenPortraitFragment {
            return FullScreenPortraitFragment()
        }
    }

    /**
     * Reused two-slot buffer that getLocationInWindow fills with x, then y. Returning it through
     * getLocation means no new array is made on each pre-draw.
     */
    private val location = intArrayOf(0, 0)

    /**
     * Scoped to the host activity, so this fragment shares the same AcademyDetailViewModel
     * instance with the activity.
     */
    val academyViewModel: AcademyDetailViewModel by activityViewModels()

    /**
     * Applies one status snapshot to the bar and both time labels. Progress is set raw against the
     * bar's max, so it must already be on the Int.MAX_VALUE scale that initView sets.
     */
    private fun bindProgress(oo: PlayerViewModel.SeekbarStatus) {
        viewBinding.seekBar.progress = oo.progress
        viewBinding.timeCurrent.text = formatTime(oo.position)
        viewBinding.timeTotal.text = formatTime(oo.duration)
    }

    private fun bindPlayIcon(b: Boolean) {

        if (b) {
            viewBinding.muteIcon.setImageResource(R.drawable.title)
        } else {
            viewBinding.muteIcon.setImageResource(R.drawable.subtitle)
        }
    }

    private fun bindCourseButton(vo: CourseDetailVo) {
        viewBinding.playButton.let {
            // Falls back to the default string resource when topicItemDTO or its buttonText is
            // null. The button shows only when linkUrl is non-null and non-empty, so "" hides it.
            val text = vo.topicItemDTO?.buttonText ?: DensityUtils.string(R.string.defaultButtonText)
            it.text = text
            it.isVisible = vo.topicItemDTO?.linkUrl.isNullOrEmpty().not()
        }
    }

    private fun getLocation(): IntArray {
        return location
    }

    fun getPlayIconRes(): Int {
        // Both branches of bindVideoSize call this, so the share icon's drawable depends only on
        // course mode, not on the video's shape.
        if (playerViewModel.isCourse()) {
            return R.drawable.icon
        } else {
            return R.drawable.divider
        }
    }

    private fun onBackClick(view: View) {
        shareVideo();
    }

    private fun onPlayToggleClick(view: View) {
        toggleController();
    }

    override fun onControllerVisibilityChanged(b: Boolean) {
    }

    private fun onShareInfoChanged(dto: ShareInfoDTO?) {
        // Null share info is ignored, so any value already passed to setShareInfo stays in place.
        if (dto == null) return;
        setShareInfo(dto);
    }

    /**
     *  记录视频view在窗口中的坐标
     */
    private fun updateLocationOnPreDraw() {
        // Registers a one-shot listener: it removes itself on its first pre-draw, so each call
        // records the position once.
        getVideoView()?.viewTreeObserver?.let { viewTreeObserver ->
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // 当视图树的绘制即将开始时调用
                    // 移除监听
                    if (viewTreeObserver.isAlive) {
                        // Checking isAlive first avoids the IllegalStateException a dead observer
                        // throws on removal.
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    // 获取视图的坐标
                    viewBinding.textureView.getLocationInWindow(getLocation())
                    // The y coordinate is read here but not used afterward.
                    val y = getLocation().getOrNull(1)

                    // Returning true lets this frame draw; false would cancel it.
                    return true  // 返回true以继续渲染
                }
            })
        }
    }

    private fun bindVideoSize(xe: Pair2<Int, Int>) {
        val width = xe.first
        val height = xe.second
        // A wide video such as 1920x1080 always shows the share icon. A tall or square one, such
        // as 1080x1920 or equal sides, shows it only outside course mode.
        if (width > height) {
            viewBinding.shareIcon.isVisible = true
            viewBinding.shareIcon.setImageResource(getPlayIconRes())
        } else {
            viewBinding.shareIcon.isVisible = playerViewModel.isCourse().not()
            viewBinding.shareIcon.setImageResource(getPlayIconRes())
        }
        // Posted to the view's queue so the pre-draw listener is added after this callback
        // returns, ready for the next draw at the new size.
        getVideoView()?.post {
            updateLocationOnPreDraw()
        }
    }

    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Outside course mode, back returns to portrait mode and consumes the key. In course mode,
        // and for every other key, the parent class decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (playerViewModel.isCourse().not()) {
                (activity as? AcademyDetailActivity)?.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.PORTRAIT)
                return true;
            } else {
                return super.onKeyEvent(keyCode, event);
            }
        } else {
            return super.onKeyEvent(keyCode, event);
        }
    }

    private fun onOrientationClick(view: View) {
        val isCourse = playerViewModel.isCourse();
        if (isCourse) {
            (activity as? AcademyDetailActivity)?.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.FULL_SCREEN_LANDSCAPE)
        } else {
            (activity as? AcademyDetailActivity)?.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.PORTRAIT)
        }
    }

    private fun onCloseButtonClick(view: View) {
        // In course mode closing ends the whole activity; otherwise it only leaves this screen for
        // portrait mode.
        if (playerViewModel.isCourse()) {
            activity?.finish()
        } else {
            (activity as? AcademyDetailActivity)?.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.PORTRAIT)
        }
    }

    private fun onShareClick(view: View) {
        academyViewModel.openLiveLink(requireContext())
    }


    /**
     * Wired to the mute icon in initView, and it only delegates to onPlayPauseClick.
     */
    private fun onFavoriteClick(view: View) {
        onPlayPauseClick()
    }

    // 根据加载状态改变界面
    private fun bindLoadResult(xe: Pair2<Int, Boolean>) {
        val i = xe.first
        val b = xe.second
        // Only the pair (0, true) shows the toast and passes 0 to onVolumeChanged. For example,
        // (0, false) or (3, true) change nothing.
        if (b && i == 0) {
            ToastUtils.i18nToast(R.string.loadFailed)
            // 加载失败时显示错误信息
            playerViewModel.onVolumeChanged(i)
        }
    }

    override fun autoInject() {
        // Runs super first, then adds observers tied to viewLifecycleOwner, so updates stop once
        // this fragment's view is destroyed.
        super.autoInject()
        playerViewModel.seekbarStatus.observe(viewLifecycleOwner) { bindProgress(it) }
        playerViewModel.playing.observe(viewLifecycleOwner) { bindPlayIcon(it) }
        playerViewModel.videoSize.observe(viewLifecycleOwner) { bindVideoSize(it) };
        playerViewModel.volumeState.observe(viewLifecycleOwner) { bindLoadResult(it) }
        academyViewModel.getShareInfoLiveData().observe(viewLifecycleOwner) { onShareInfoChanged(it) }
        academyViewModel.getCourseDetailLiveData().observe(viewLifecycleOwner) { bindCourseButton(it) }
    }

    override fun getControlViews(): MutableList<View> {
        return mutableListOf<View>().apply {
            add(viewBinding.controlBar);
            add(viewBinding.muteIcon);
            add(viewBinding.divider);
            add(viewBinding.topDivider);
        };
    }

    override fun getSeekBar(): SeekBar {
        return viewBinding.seekBar
    }

    override fun getVideoView(): TextureRenderView {
        return viewBinding.textureView
    }

    override fun initView() {
        setupListeners();
        viewBinding.textureView.setAspectRatio(0)
        // With this max, the progress values bindProgress applies are read against Int.MAX_VALUE.
        viewBinding.seekBar.max = Int.MAX_VALUE;
        animController(true, 0) {}
        viewBinding.muteIcon.setOnClickListener { onFavoriteClick(it) };
        viewBinding.textureView.setOnClickListener { onPlayToggleClick(it) };
        // The fullscreen icon runs onBackClick, which calls shareVideo.
        viewBinding.fullscreenIcon.setOnClickListener { onBackClick(it) }; // 分享
        // The share icon runs onOrientationClick, so its action depends on course mode.
        viewBinding.shareIcon.setOnClickListener { onOrientationClick(it) }; // 横屏
        viewBinding.backIcon.setOnClickListener { onCloseButtonClick(it) };
        viewBinding.backIcon.let { view ->
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams;
            // The top margin is the status bar height plus DensityUtils.dp(24). The cast throws
            // ClassCastException unless the parent supplies margin layout params.
            lp.topMargin = StatusBarUtils.getStatusBarHeight(requireContext()) + DensityUtils.dp(24);
            view.setLayoutParams(lp);
        }
        viewBinding.fullscreenIcon.let { view ->
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams;
            // Same offset as the back icon, so both top icons line up below the status bar.
            lp.topMargin = StatusBarUtils.getStatusBarHeight(requireContext()) + DensityUtils.dp(24);
            view.setLayoutParams(lp);
        }
        // The play button runs onShareClick, which opens the live link through the activity-scoped
        // view model.
        viewBinding.playButton.setOnClickListener { onShareClick(it) };
        ClickUtils.expandTouchArea(viewBinding.shareIcon, DensityUtils.dp(8))
    }

    override fun initData() {
    }

    override fun initViewBinding(): AcaFullScreenPortraintFragmentBinding {
        return AcaFullScreenPortraintFragmentBinding.inflate(layoutInflater)
    }
}
