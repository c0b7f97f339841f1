/*
 * Shows the portrait course-detail screen: a two-column staggered list of series courses whose
 * header holds the video player, its controls, topic and series info, and a horizontal strip of
 * courses. autoInject routes LiveData from the activity-scoped AcademyDetailViewModel and from
 * playerViewModel into handlers that update header views. Every header update goes through
 * headerBinding with safe calls, so nothing shows until initView has inflated and bound the
 * header. Scrolling the list adds up scrollY and pauses and locks playback once it passes a third
 * of the player height. Tapping a course in the strip resets that scroll, selects the course in
 * the view model and plays its first media URL.
 */
package com.zendador.max.academy

import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zendador.max.R
import com.zendador.max.academy.adapter.CourseAdapter
import com.zendador.max.academy.adapter.CourseSeriesAdapter
import com.zendador.max.academy.data.CourseDetailVo
import com.zendador.max.academy.data.CourseSeriesDetailVo
import com.zendador.max.academy.data.CourseVo
import com.zendador.max.academy.databinding.AcaListitemCourseFooterBinding
import com.zendador.max.academy.databinding.AcaPortraitFragmentBinding
import com.zendador.max.academy.databinding.AcaPortraitHeaderBinding
import com.zendador.max.academy.viewmodel.AcademyDetailViewModel
import com.zendador.max.academy.viewmodel.PlayerViewModel
import com.zendador.max.decoration.AGDecoration
import com.zendador.max.widget.container.DragSeeMoreLayout
import com.zendador.max.widget.recycleview.StateStaggeredGridLayoutManager
import com.zendador.mobile.player.widget.TextureRenderView
import unnamed.AppContextHolder
import unnamed.ClickUtils
import unnamed.DensityUtils
import unnamed.ImageLoader2
import unnamed.Navigator2
import unnamed.PagedResult
import unnamed.Pair2
import unnamed.ScreenMetrics
import unnamed.TitleBarBuilder

class PortraitFragment : VideoControllerFragment<AcaPortraitFragmentBinding>(), View.OnClickListener {
    private var courseAdapter: CourseAdapter? = null
    private var seriesAdapter: CourseSeriesAdapter? = null
    private var courseLayoutManager: LinearLayoutManager? = null
    /**
     * Bound in initView to the header that seriesAdapter shows above the grid; null until then.
     */
    private var headerBinding: AcaPortraitHeaderBinding? = null

    /**
     * activityViewModels gives the instance owned by the host activity, so other fragments of the
     * same activity see the same course state.
     */
    private val viewModel by activityViewModels<AcademyDetailViewModel>()

    override fun createTitleBarBuilder(): TitleBarBuilder {
        return TitleBarBuilder.with(requireActivity())
                .setTitle(R.string.aca_detail_title)
                .setTitleMode(true)
                .setBackground(R.drawable.aca_title_bar_background)
                .setTextClickListener { shareVideo() }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once this fragment's view
     * is destroyed.
     */
    override fun autoInject() {
        viewModel.courseDetailLiveData.observe(viewLifecycleOwner) {
            bindCourseDetail(it)
        }

        viewModel.selectedIndexLiveData.observe(viewLifecycleOwner) {
            updateSelectedCourse(it)
        }

        viewModel.selectedCourseLiveData.observe(viewLifecycleOwner) {
            showTopicItem(it)
        }

        // A null share info is ignored, so the last set value stays.
        viewModel.shareInfoLiveData.observe(viewLifecycleOwner) {
            it?.let { it1 -> setShareInfo(it1) }
        }

        viewModel.courseEventLiveData.observe(viewLifecycleOwner) {
            onSeriesListLoaded(it)
        }
        viewModel.courseListLiveData.observe(viewLifecycleOwner) {
            updateSeriesList(it)
        }

        playerViewModel.seekbarStatus.observe(viewLifecycleOwner) {
            updatePlaybackProgress(it)
        }
        playerViewModel.playing.observe(viewLifecycleOwner) {
            updateFavoriteIcon(it)
        }
        playerViewModel.volumeState.observe(viewLifecycleOwner) {
            updateTipVisibility(it)
        }
        playerViewModel.videoSize.observe(viewLifecycleOwner) {
            onVideoSizeChanged(it)
        }
        playerViewModel.seekProgress.observe(viewLifecycleOwner) {
            applyVideoSize(it)
        }
        playerViewModel.volume.observe(viewLifecycleOwner) {
            applyVideoRotation(it)
        }
        playerViewModel.completed.observe(viewLifecycleOwner) {
            onPlaybackStateChanged(it)
        }
    }

    /**
     * The list is rebuilt on each call, so roundButton counts as a control only while the current
     * topic has a non-empty linkUrl.
     */
    override fun getControlViews(): List<View> =
        mutableListOf<View>().apply {
            headerBinding?.containerLayout?.let { add(it) }
            headerBinding?.iconImage?.let { add(it) }

            headerBinding?.roundButton?.let {
                if (!viewModel.courseDetailLiveData.value?.topicItemDTO?.linkUrl.isNullOrEmpty()) {
                    add(it)
                }
            }
        }

    override fun getSeekBar(): SeekBar? = headerBinding?.secondSeekBar


    override fun initData() {
        // First page request; onLoadMore calls loadCourseList with the opposite pair of flags.
        viewModel.loadCourseList(true, false)
    }

    override fun initView() {
        val viewBinding = viewBinding

        // GAP_HANDLING_NONE stops the manager from moving items between the two columns to fill
        // gaps.
        viewBinding.recyclerView.layoutManager = StateStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        }

        seriesAdapter = CourseSeriesAdapter()
        // seriesAdapter was assigned on the line above, so the non-null assertion holds here.
        viewBinding.recyclerView.addItemDecoration(seriesAdapter!!.decoration)
        viewBinding.recyclerView.adapter = seriesAdapter
        seriesAdapter?.loadMoreModule?.setOnLoadMoreListener {
            onLoadMore()
        }

        // Inflated against the recycler for layout params but not attached; addHeaderView below
        // places it in the list.
        val headerView = LayoutInflater.from(context)
                .inflate(R.layout.aca_portrait_header, viewBinding.recyclerView, false)
        headerBinding = AcaPortraitHeaderBinding.bind(headerView)
        headerBinding?.layer?.setOnClickListener(this)

        seriesAdapter?.addHeaderView(headerView)

        // The footer attaches straight into dragSeeMoreLayout, and a drag on that layout opens the
        // series target page.
        AcaListitemCourseFooterBinding.inflate(layoutInflater, headerBinding?.dragSeeMoreLayout, true)
        headerBinding?.dragSeeMoreLayout?.setOnDragListener(DragSeeMoreLayout.OnDragListener {
            openTargetPage(it)
        })

        courseLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        headerBinding?.recyclerView?.let {
            it.layoutManager = courseLayoutManager
            it.addItemDecoration(AGDecoration.DecorationBuilder().setRItem(DensityUtils.spToPx(8f)).build())
        }
        courseAdapter = CourseAdapter()
        headerBinding?.recyclerView?.adapter = courseAdapter
        // Scrolls the grid to the top and zeroes scrollY first so the pause threshold starts
        // fresh. If the item is not a CourseVo or has no first media URL, it returns before
        // selecting anything. With selectedIndex second = 2, tapping position 2 selects it again
        // but skips playUrl, so the current video is not restarted. With no selection, -1 never
        // matches, so any tap plays.
        courseAdapter?.setOnItemClickListener { _, _, position ->
            (viewBinding.recyclerView.layoutManager as? StaggeredGridLayoutManager)?.scrollToPositionWithOffset(0, 0)
            scrollY = 0
            playerViewModel.setPlaybackLocked(false)

            val topIndex = courseAdapter!!.data.getOrNull(position) ?: return@setOnItemClickListener
            if (topIndex is CourseVo) {
                val seriesIndex = viewModel.selectedIndexLiveData.value?.second ?: -1
                topIndex.mediaEntity?.let { mediaEntity ->
                    val url = mediaEntity.firstOrNull() ?: return@setOnItemClickListener
                    viewModel.selectSeriesItem(position)
                    if (position != seriesIndex) {
                        playerViewModel.playUrl(url)
                    }
                }
            }
        }

        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // scrollY is a running sum of dy. With a 1080 px wide screen, videoHeight is 607
                // and the threshold 202, so past 202 px each scroll event pauses and locks, and
                // any event at or below it unlocks and resumes.
                scrollY += dy
                if (scrollY > scrollThreshold) {
                    playerViewModel.setPlaybackLocked(true)
                    playerViewModel.pausePlayer()
                } else {
                    playerViewModel.setPlaybackLocked(false)
                    playerViewModel.resumePlayback()
                }
            }
        })

        setupListeners()

        headerBinding?.textureRenderView?.setAspectRatio(0)
        // Both bars get the same max, so the single progress value in updatePlaybackProgress puts
        // them at the same point.
        headerBinding?.seekBar?.setMax(Int.MAX_VALUE)
        headerBinding?.secondSeekBar?.setMax(Int.MAX_VALUE)
        animController(true, 0L) {}

        headerBinding?.iconImage?.setOnClickListener {
            onPlayIconClick()
        }

        headerBinding?.frameLayout?.setOnClickListener {
            toggleController()
        }

        // Navigates only when the detail has a non-empty counselorTargetKey; otherwise the tap
        // does nothing.
        viewBinding.coachIcon.setClickAction { _ ->
            viewModel.courseDetailLiveData.value?.counselorTargetKey?.let {
                if (it.isNotEmpty()) {
                    Navigator2.navigate(requireContext(), it)
                }
            }
        }
        headerBinding?.roundButton?.setOnClickListener {
            onPurchaseClick()
        }

        // Grows the orientation button's touch area by 8sp so the small icon is easier to hit.
        headerBinding?.imageView?.let { ClickUtils.expandTouchArea(it, DensityUtils.spToPx(8f)) }
    }

    override fun getVideoView(): TextureRenderView? = headerBinding?.textureRenderView

    override fun initViewBinding(): AcaPortraitFragmentBinding {
        return AcaPortraitFragmentBinding.inflate(layoutInflater)
    }


    private fun onLoadMore() {
        viewModel.loadCourseList(false, true)
    }


    private fun onPlayIconClick() {
        onPlayPauseClick()
    }


    private fun onPurchaseClick() {
        viewModel.openLiveLink(requireContext())
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space, so the header does not shift when controls
     * toggle.
     */
    override fun onControllerVisibilityChanged(shown: Boolean) {
        headerBinding?.seekBar?.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    private fun refreshPlayerLayout() {
        refreshPending = true
        viewBinding.coachIcon.showCoach()
    }

    private fun restorePlayerLayout() {
        // The pending flag set by refreshPlayerLayout goes to animateOut once and is then cleared.
        viewBinding.coachIcon.animateOut(refreshPending)
        refreshPending = false
    }

    private var refreshPending = false

    // Player height is 9/16 of the screen width; scrolling past a third of it pauses playback.
    private val videoHeight = ScreenMetrics.getScreenWidth(AppContextHolder.getApplication()) * 9 / 16
    /**
     * For a 1080 px screen width: 1080 * 9 / 16 = 607, and 607 / 3 = 202.
     */
    private val scrollThreshold = videoHeight / 3
    private var scrollY = 0

    init {
        // Coach icon layout runnables; created here but not scheduled.
        val collapseRunnable = Runnable { refreshPlayerLayout() }
        val restoreRunnable = Runnable { restorePlayerLayout() }
    }

    private fun bindCourseDetail(courseDetailVo: CourseDetailVo?) {
        // Hidden on every emission, including null, before any binding.
        headerBinding?.infoLayout?.visibility = View.GONE
        courseDetailVo ?: return
        courseDetailVo.topicItemDTO?.let {
            bindTopicItem(it)
        }
        courseDetailVo.seriesItemDetailDTO?.let {
            bindSeriesDetail(it)
        }
        // Falls back to the default button string when the topic or its buttonText is null.
        headerBinding?.roundButton?.text = courseDetailVo.topicItemDTO?.buttonText
                ?: DensityUtils.getString(R.string.aca_default_button_text)
    }

    private fun bindTopicItem(item: CourseVo) {
        val binding = headerBinding ?: return

        binding.subtitleText.text = item.title

        // Clearing first keeps tags from piling up when the same header is bound again, for
        // example from showTopicItem.
        binding.flexboxLayout.removeAllViews()

        item.tags?.forEach {
            // The cast throws if the layout's root is not a TextView.
            val textView = LayoutInflater.from(AppContextHolder.getApplication()).inflate(R.layout.aca_layout_skill, binding.flexboxLayout, false) as TextView
            textView.text = it
            binding.flexboxLayout.addView(textView)
        }
        binding.fansText.text = item.description
    }

    fun bindSeriesDetail(detail: CourseSeriesDetailVo) {
        val binding = headerBinding ?: return

        detail.seriesItemDTO?.let { item ->
            ImageLoader2.DefaultImpls.loadImage(binding.yzImageView, item.pictureUrl, R.drawable.aca_image_placeholder, 0, null, false, 28, null)

            binding.likesText.text = item.title
            binding.followText.text = DensityUtils.getString(R.string.aca_series_item_count, item.itemCount)
            binding.worksText.text = item.description
        }

        val list = detail.topicItemInfoList
        // The strip is hidden when the list is null or empty; otherwise setList replaces its whole
        // contents.
        if (list.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            courseAdapter?.setList(list)
        }
    }

    private fun onSeriesListLoaded(list: PagedResult<CourseVo>) {
        val ret = list.items ?: emptyList()
        // When isLoading is set, the page replaces the list and scoreText and divider show only if
        // it has items; otherwise the page is appended.
        if (list.isLoading) {
            seriesAdapter?.setList(ret)

            val empty = ret.isEmpty()
            headerBinding?.scoreText?.visibility = if (!empty) View.VISIBLE else View.GONE
            headerBinding?.divider?.visibility = if (!empty) View.VISIBLE else View.GONE
        } else {
            seriesAdapter?.addData(ret)
        }

        // The load-more footer state is chosen from hasMore after the data has been applied.
        if (list.hasMore()) {
            seriesAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            seriesAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }


    private fun updateSeriesList(it: Pair2<Boolean, List<CourseVo>>) {
        // Always replaces the whole list; the Boolean only picks which load-more state follows.
        seriesAdapter?.setList(it.second)

        if (it.first) {
            seriesAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            seriesAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun onVideoSizeChanged(videoSize: Pair2<Int, Int>) {
        headerBinding?.imageView?.visibility = View.VISIBLE
        headerBinding?.textureRenderView?.setVideoSize(videoSize.first, videoSize.second)

        // The listener is set again on each size change, so the click uses the latest size.
        headerBinding?.imageView?.setOnClickListener {
            switchOrientationOnClick(videoSize)
        }
    }

    private fun switchOrientationOnClick(videoSize: Pair2<Int, Int>) {
        // Wider than tall goes to landscape: 1920x1080 is landscape, while 720x1280 and square
        // sizes go to portrait.
        if (videoSize.first > videoSize.second) {
            (activity as? AcademyDetailActivity)?.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.FULL_SCREEN_LANDSCAPE)
        } else {
            (activity as? AcademyDetailActivity)?.switchFragment(AcademyDetailActivity.AcademyCompanion.ScreenMode.FULL_SCREEN_PORTRAIT)
        }
    }

    private fun onPlaybackStateChanged(it: Boolean?) {
        // The value is ignored; each emission calls animController with false and cancels any
        // pending hide.
        animController(false, 0L) {}
        cancelHide()
    }

    private fun applyVideoSize(it: Pair2<Int, Int>) {
        headerBinding?.textureRenderView?.setVideoSampleAspectRatio(it.first, it.second)
    }

    private fun applyVideoRotation(it: Int?) {
        headerBinding?.textureRenderView?.setVideoRotation(it!!)
    }

    private fun updateTipVisibility(it: Pair2<Int, Boolean>) {
        // The tip shows only when the Boolean is true and the Int is 0, then hides after 4000 ms.
        // True with a non-zero Int hides it at once, and false leaves it as it is.
        if (it.second && it.first == 0) {
            headerBinding?.secondButton?.visibility = View.VISIBLE
            headerBinding?.secondButton?.postDelayed({
                headerBinding?.secondButton?.visibility = View.GONE
            }, 4000)

            playerViewModel.onVolumeChanged(it.first)
        } else if (it.second) {
            headerBinding?.secondButton?.visibility = View.GONE
        }
    }

    private fun updateFavoriteIcon(it: Boolean) {
        // The button shows pause while playing and play otherwise.
        if (it) {
            headerBinding?.iconImage?.setImageResource(R.drawable.aca_ic_pause)
        } else {
            headerBinding?.iconImage?.setImageResource(R.drawable.aca_ic_play)
        }
    }

    private fun updatePlaybackProgress(oo: PlayerViewModel.SeekbarStatus) {
        // Both bars take the same progress; the two texts show the formatted position and
        // duration.
        headerBinding?.seekBar?.setProgress(oo.progress)
        headerBinding?.secondSeekBar?.setProgress(oo.progress)
        headerBinding?.titleText?.text = formatTime(oo.position)
        headerBinding?.nicknameText?.text = formatTime(oo.duration)
    }

    private fun updateSelectedCourse(it: Pair2<Int, Int>?) {
        it ?: return
        // A negative first means there was no previous item to refresh. The "selected" payload
        // lets the adapter rebind only that part of the row.
        if (it.first >= 0) {
            courseAdapter?.notifyItemChanged(it.first, "selected")
        }
        courseAdapter?.notifyItemChanged(it.second, "selected")
        // Brings the newly selected course to the start of the strip.
        courseLayoutManager?.scrollToPositionWithOffset(it.second, 0)
    }

    private fun showTopicItem(item: CourseVo?) {
        item ?: return

        bindTopicItem(item)
    }

    private fun openTargetPage(view: View) {
        val targetKey = viewModel.courseDetailLiveData.value?.seriesItemDetailDTO?.seriesItemDTO?.targetKey
        if (!targetKey.isNullOrEmpty()) {
            // Falls back to the application context when the fragment is not attached to an
            // activity.
            Navigator2.navigate(activity ?: AppContextHolder.getApplication(), targetKey)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.layer) {
            val targetKey = viewModel.courseDetailLiveData.value?.seriesItemDetailDTO?.seriesItemDTO?.targetKey
            // Uses the same target as the drag; unlike the drag path, it does nothing without an
            // activity.
            if (activity != null && !targetKey.isNullOrEmpty()) {
                Navigator2.navigate(activity!!, targetKey)
            }
        }
    }

    companion object {
        fun newInstance(): PortraitFragment {
            return PortraitFragment()
        }
    }
}
