/*
 * Shows a paged launcher guide whose page list comes from a remote fetch, and uses one shared
 * callback to leave the guide. Init inflates the binding, creates the adapter and registers the
 * page-change callback. loadData then fetches the pages on the host activity's lifecycle scope,
 * fills pages and attaches the adapter. Each bound page reports whether its image loaded, which
 * either reveals the indicator dots and tvHint or fires the callback. Page changes fade tvHint,
 * the dot row and tvTitle in and out, and the clicks on tvHint and tvTitle fire the same callback.
 */
package com.zendador.max.homepage.ad.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zendador.max.homepage.ad.guide.service.GuidePage
import com.zendador.max.homepage.databinding.HomeLauncherContainerBinding
import com.zendador.remote.response.NodeRsp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ContextUtils
import unnamed.ApiFactory2
import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LauncherGuideApi
import unnamed.SharedInstances

class LauncherGuideContainer @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 ) : FrameLayout(context, attrs, defStyleAttr) {
    // 动画时长（毫秒）
    private val animDuration = 200L
    // 数据源接口
    private val dataSource: LauncherGuideApi = ApiFactory2.instance.create(LauncherGuideApi::class.java)
    // 页面数据列表
    private val pages: MutableList<GuidePage> = mutableListOf()
    // ViewPager 适配器
    private lateinit var pageAdapter: LauncherViewPager
    //绑定对象
    private val binding = HomeLauncherContainerBinding.inflate(LayoutInflater.from(context), this, true)
    // 指示器资源
    private val indicatorNormal: Drawable = DensityUtils.getDrawable(DrawableIds.indicatorNormal)
    private val indicatorSelected: Drawable = DensityUtils.getDrawable(DrawableIds.indicatorSelected)
    /**
     * Runs after binding and both indicator drawables are set, because both methods use binding.
     * The listener field declared below still starts as null and is set only through
     * setOnListener.
     */
    init {
        // 初始化ViewPager
        initPager()
        // 绑定按钮点击事件
        bindClickListeners()
    }
    // 点击与加载失败时的回调
    private var listener: (() -> Unit)? = null
    /**
     * One callback serves the tvHint click, the tvTitle click, a failed, non-zero or empty fetch,
     * and a page image that fails to load. A second call replaces the first.
     */
    fun setOnListener(listener: () -> Unit) {
        this.listener = listener
    }
    // 跳过按钮点击回调
    private fun onSkipClick(view: View) {
        listener?.invoke()
    }
    // 最后一页按钮点击回调
    private fun onNextClick(view: View) {
        listener?.invoke()
    }
    // 更新导航指示器状态
    fun refreshIndicators() {
        binding.viewTabContainer.removeAllViews()
        for (i in pages.indices) {
            val indicator = View(context).apply {
                layoutParams =
                    LinearLayoutCompat.LayoutParams(DensityUtils.dp(7), DensityUtils.dp(7)).apply {
                        setMargins(
                            0,
                            0,
                            if (i == pages.size - 1) 0 else DensityUtils.dp(8),
                            0
                        )
                    }
                background = if (i == 0) indicatorSelected else indicatorNormal
            }
            binding.viewTabContainer.addView(indicator)
        }
    }
    // 绑定按钮点击监听器
    fun bindClickListeners() {
        binding.tvHint.setOnClickListener { onSkipClick(it) }
        binding.tvTitle.setOnClickListener { onNextClick(it) }
    }
    // 初始化ViewPager及滚动监听
    fun initPager() {
        pageAdapter = LauncherViewPager()
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // On the last page, tvHint is disabled and faded out and tvTitle replaces the dot row.
            // On any other page the row comes back, every dot is reset, and only the dot at
            // position gets the selected drawable.
            override fun onPageSelected(position: Int) {
                // 最后一页切换按钮可见性
                if (position == pages.size - 1) {
                    setViewEnabledAnimated(binding.tvHint, false)
                    crossFadeViews(binding.tvTitle, binding.viewTabContainer)
                } else {
                    crossFadeViews(binding.viewTabContainer, binding.tvTitle)
                    setViewEnabledAnimated(binding.tvHint, true)
                    // 更新指示器
                    for (i in 0 until binding.viewTabContainer.childCount) {
                        val indicator = binding.viewTabContainer.getChildAt(i)
                        indicator.background = indicatorNormal
                        if (i == position) {
                            binding.viewTabContainer
                                .getChildAt(position)
                                .background = indicatorSelected
                        }
                    }
                }
            }
        })
    }
    // 异步加载远程数据
    fun loadData() {
        // If the context does not resolve to an AppCompatActivity, the scope is null and nothing
        // launches, so the listener is never called.
        val lifecycleScope = (ContextUtils.getActivity(context) as? AppCompatActivity)?.lifecycleScope
        lifecycleScope?.launch(SharedInstances.secondValue) {
            val rsp = try {
                // The continuation is passed straight to fetchLauncherGuide. Any Exception thrown
                // here makes rsp null, which is then handled as a failure.
                suspendCoroutineUninterceptedOrReturn<NodeRsp<List<GuidePage>>> { dataSource.fetchLauncherGuide(it) }
            } catch (e: Exception) {
                null
            }

            // 请求失败或返回码非0时通知回调
            if (rsp == null || rsp.code != 0) {
                // The callback is switched to the main thread before it runs.
                withContext(SharedInstances.getThirdValue()) { listener?.invoke() }
                return@launch
            }
            withContext(SharedInstances.getThirdValue()) {
                val newPages = rsp.data
                if (newPages.isEmpty()) {
                    listener?.invoke()
                    return@withContext
                }
                // Old pages are replaced only when the new list is non-empty. An empty list leaves
                // the previous pages as they were.
                pages.clear()
                pages.addAll(newPages)

                // Setting the limit to the page count keeps every page created and bound, so each
                // page's image load starts without swiping.
                binding.viewpager.offscreenPageLimit = pages.size
                // The adapter is attached only after pages is filled, so getItemCount sees the new
                // list from the first layout.
                binding.viewpager.adapter = pageAdapter
            }

        }

    }

    // 使视图透明度渐变
    fun setViewEnabledAnimated(
        view: View,
        enabled: Boolean
    ) {
        view.isEnabled = enabled
        // Animates only from the opposite end point. Enabling a view at alpha 0 fades it 0 to 1
        // over 200ms, while a view caught mid-fade keeps its alpha and only its enabled flag
        // changes.
        if (enabled && view.alpha == 0f || !enabled && view.alpha == 1f) {
            val targetAlpha = if (enabled) 1f else 0f
            val animator = ObjectAnimator.ofFloat(
                view,
                "alpha",
                1f - targetAlpha,
                0f + targetAlpha
            ).apply {
                duration = animDuration
            }
            animator.start()
        }
    }
    // 实现两个视图的交叉渐变
    fun crossFadeViews(
        showView: View,
        hideView: View
    ) {
        showView.isEnabled = true
        hideView.isEnabled = false

        // Runs only when the views are fully swapped. The hide animation plays first and the show
        // animation plays after it, each 200ms long, so the swap takes about 400ms.
        if (showView.alpha == 0f && hideView.alpha == 1f) {
            val showAnimator = ObjectAnimator.ofFloat(showView, "alpha", 0f, 1f)
            val hideAnimator = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f)
            AnimatorSet().apply {
                play(hideAnimator).before(showAnimator)
                duration = animDuration
            }.start()
        }
    }

    // 自定义ViewPager适配器
    inner class LauncherViewPager :
        RecyclerView.Adapter<LauncherViewPager.ViewHolder>() {
        /**
         * Reads pages live, so the count follows whatever loadData last stored.
         */
        override fun getItemCount() = pages.size
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            holder.bind(pages[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LauncherGuideView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return ViewHolder(view)
        }

        inner class ViewHolder(private val guideView: LauncherGuideView) :
            RecyclerView.ViewHolder(guideView) {
            // 绑定单个页面数据
            fun bind(page: GuidePage) {
                // On success this rebuilds the dots, shows tvHint and sets the pager background.
                // On failure it calls the shared listener. Because every page is bound, this can
                // run once for each page.
                guideView.setOnLoadSuccessListener {
                    if (it) {
                        refreshIndicators()
                        binding.tvHint.alpha = 1f
                        binding.viewpager
                            .setBackgroundColor(DensityUtils.getColor(ColorIds.guideBackground))
                    } else listener?.invoke()
                }
                // Tells the page view whether it is the last one, judged by its position in the
                // adapter against the current page count.
                guideView.setState(absoluteAdapterPosition == pages.size - 1)
                guideView.loadGuideImage(page.imageUri)
            }
        }

    }


}
