/*
 * Builds each page's view and lifecycle around a ViewBinding. The binding is inflated by
 * reflection and may be wrapped with a title bar and then by FragmentInjector. onViewCreated then
 * runs a fixed setup sequence and subscribes to a view model, whose dataState and loadState
 * streams drive an in-page state skeleton and the refresh/load-more widgets. Loading, error and
 * modal requests are passed on to the host activity when it implements ModalHost or LoadingHost.
 * ready() is dispatched once, on the first resume while the fragment is visible.
 */
package com.zendador.max.common.ui.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youzan.mobile.growinganalytics.ITrackPage
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented

import java.lang.reflect.ParameterizedType

import unnamed.BindingPage
import unnamed.CodedException
import unnamed.DataState
import unnamed.AppEventBus
import unnamed.BindEventBus
import unnamed.FragmentInjector
import unnamed.LoadMore
import unnamed.LoadState
import unnamed.LoadingHost
import unnamed.LoadingState2
import unnamed.ModalHost
import unnamed.PageHost
import unnamed.PayloadHolder
import unnamed.SkeletonFactory
import unnamed.UtilityBase
import unnamed.SkeletonHelper
import unnamed.StateViewProvider
import unnamed.TitleBarBuilder

/**
 * 综合基类
 * 1. 支持在基类中设置页面标题
 * 2. 支持在基类中通过[getTrackParams]、[getPageName]如果是ITrackPage,则会自动添加埋点采集
 * 3. 支持在基类中定义loadMore/refresh逻辑，优化本页面调用方式
 * 4. 支持在基类中添加页面加载状态，统一页面状态
 * 5. 支持在基类中添加页面弹框状态，统一加载圈
 * 6. 支持在基类中自动添加 on click事件
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), PageHost, ModalHost, StateViewProvider, BindingPage<VB>,
        ITrackPage, TitleBarBuilder.Provider, View.OnClickListener {
    /**
     * The state skeleton is created on first use for each view and attached to getStateContainer(),
     * so it must not be touched before onCreateView has set viewBinding.
     */
    private var stateSkeleton: SkeletonHelper? = null

    /**
     * The skeleton is built on first access with a FragmentStateViewFactory for this fragment and
     * attached to getStateContainer(). It is then cached in stateSkeleton until onDestroyView
     * clears it, so each new view gets its own skeleton.
     */
    private val stateManager
        get() = stateSkeleton ?: SkeletonFactory.create(FragmentStateViewFactory(this))
            .attach(getStateContainer()).also { stateSkeleton = it }

    /**
     * Assigned only when createTitleBarBuilder() returns non-null; reading it on a page without a
     * title bar throws UninitializedPropertyAccessException.
     */
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Set at the start of onCreateView; getStateContainer() and the title-bar wrapping both read
     * it, so neither may run before that.
     */
    lateinit var viewBinding: VB

    /**
     * Holds the view actually returned to the framework, which can be the binding root, the
     * title-bar wrapper or the injector's wrapper.
     */
    var contentView: View? = null

    /**
     * Guards ready() so it runs at most once between creation and onDestroy.
     */
    private var readyDispatched = false

    /**
     * Any non-null value on LoadingState2.flag, true or false alike, hides the modal; only null is
     * ignored.
     */
    private val modalObserver: Observer<Boolean> = Observer {
        it?.let {
            hideModal()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentInjector.inject(this)
    }

    @RequiresApi(17)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come first: the title-bar wrapper and the state container both use
        // viewBinding.root.
        viewBinding = createViewBinding()

        //添加观察者
        LoadingState2.flag.observe(viewLifecycleOwner, modalObserver)
        // javaClass is the runtime subclass, so the annotation must sit on the concrete fragment;
        // onDestroyView unregisters under the same check.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            AppEventBus.INSTANCE.register(this)
        }

        // The builder is fetched by a second call, so an override must return non-null on every
        // call or the !! throws.
        contentView = if (createTitleBarBuilder() != null) {
            titleBarBuilder = createTitleBarBuilder()!!
            // Back finishes the whole host activity rather than popping this fragment.
            titleBarBuilder.setOnBackClickListener {
                requireActivity().finish()
            }
            wrapWithTitleBar(viewBinding.root, titleBarBuilder.build())
        } else {
            viewBinding.root
        }

        // The injector may replace the view; its result is what gets returned.
        contentView?.let {
            contentView = FragmentInjector.wrapContentView(it, this)
        }
        return contentView
    }

    /**
     * Stacks the toolbar above the content in a vertical layout, overwriting any layout params the
     * content already had.
     */
    private fun wrapWithTitleBar(content: View, toolbar: View): View {
        val parent = LinearLayoutCompat(content.context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(toolbar)
            content.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            addView(content)
        }
        return parent
    }

    /**
     * 页面状态视图所依附的根视图
     */
    open fun getStateContainer(): View {
        // The default is the binding root, not the wrapper, so a title bar stays outside the state
        // views.
        return viewBinding.root
    }

    /**
     * Null entries are skipped. Every view reports to this.onClick, which only records the click,
     * so overrides should call super to keep tracking.
     */
    open fun setOnClickListeners(vararg views: View?) {
        if (views.isNotEmpty()) {
            views.forEach { view ->
                view?.setOnClickListener(this)
            }
        }
    }

    @AutoTrackInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
    }


    /**
     * 初始化页面状态
     */
    override fun initPageState() {
        super.initPageState()
    }

    override fun getLoadMore(): Any? {
        return super.getLoadMore()
    }

    override fun getRefresh(): SmartRefreshLayout? {
        return super.getRefresh()
    }

    /**
     * A null vm does nothing. Both observers are tied to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    fun observeViewModel(vm: BaseVm?) {
        vm?.let {
            vm.dataState.removeObservers(this)
            vm.dataState.observe(viewLifecycleOwner) {
                handleViewState(it)
            }
            vm.loadState.removeObservers(this)
            vm.loadState.observe(viewLifecycleOwner) {
                handleRefreshEvent(it)
            }
        }
    }

    /**
     * Load-more feedback is given only when getLoadMore() returns a LoadMore; states other than
     * Fail, Complete and End are ignored.
     */
    private fun handleRefreshEvent(state: LoadState) {
        when (state) {
            LoadState.Fail -> {
                (getLoadMore() as? LoadMore)?.showLoadError()
            }

            // A page came: a running pull-to-refresh ends too.
            LoadState.Complete -> {
                getRefresh()?.finishRefresh()
                (getLoadMore() as? LoadMore)?.showLoadComplete()
            }

            LoadState.End -> {
                (getLoadMore() as? LoadMore)?.showNoMore()
            }

            else -> {

            }
        }
    }

    /**
     * Three independent checks run in turn: Loading shows the loading UI, any PayloadHolder sends
     * its payload to commonError, then the fixed states pick a show method. One state can trigger
     * more than one of these.
     */
    private fun handleViewState(dataState: UtilityBase) {
        if (dataState is DataState.Loading) {
            showLoading(dataState.message, dataState.showDialog)
        }

        if (dataState is PayloadHolder) {
            commonError(dataState.payload)
        }

        when (dataState) {
            DataState.Empty -> showEmpty()
            DataState.Skeleton -> showError()
            DataState.Error -> showNoNetwork()
            DataState.Content -> showContent()
            DataState.Hide -> hideModal()
            else -> {
            }
        }
    }

    /**
     * 设置标题栏构建器
     */
    override fun createTitleBarBuilder(): TitleBarBuilder? {
        return super.createTitleBarBuilder()
    }

    /**
     * 通过父类泛型参数中的 ViewBinding 类型，反射调用其 inflate 方法
     */
    @Suppress("UNCHECKED_CAST")
    open fun createViewBinding(): VB {
        // Only the direct superclass is read. For MyFragment : BaseFragment<MyBinding>(), argument
        // 0 is MyBinding and MyBinding.inflate(LayoutInflater) is called. If the superclass is not
        // parameterized, or its argument is not a Class, lookup falls back to ViewBinding, which
        // has no inflate and throws NoSuchMethodException; such subclasses must override this
        // method.
        val type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        val bindingClass = type as? Class<*>
        return (bindingClass ?: ViewBinding::class.java).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    /**
     * 子类通过此方法解析[bundle]中的数据
     */
    open fun parseArguments(bundle: Bundle?) {
    }

    override fun initData() {
        super.initData()
    }

    override fun initListeners() {
        super.initListeners()
    }

    /**
     * UI、监听器、解析[getArguments]的操作结束之后让子类实现的方法
     */
    override fun onViewReady() {
        super.onViewReady()
    }

    @AutoTrackInstrumented
    override fun onResume() {
        AutoTrackHelper.trackFragmentResume(this)
        super.onResume()
        // A fragment first resumed while hidden gets ready() on a later resume, once it is no
        // longer hidden.
        if (!readyDispatched && !isHidden) {
            ready()
            readyDispatched = true
        }
    }

    @AutoTrackInstrumented
    override fun onDestroy() {
        AutoTrackHelper.trackFragmentDestroy(this)
        // Resetting lets this instance dispatch ready() again if it is resumed after this point.
        readyDispatched = false
        super.onDestroy()
    }

    @RequiresApi(17)
    override fun onDestroyView() {
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            AppEventBus.INSTANCE.unregister(this)
        }
        super.onDestroyView()
        // Dropping the cached skeleton makes the next view build a fresh one against its own
        // container, rather than reusing one bound to the destroyed view.
        stateSkeleton = null
        //移除观察者
        LoadingState2.flag.removeObserver(modalObserver)
    }

    /**
     * @param message 弹出的加载框中显示的文本
     * @param isShow 是否显示加载框
     */
    override fun showLoading(message: String?, isShow: Boolean) {
        // When isShow is true, a dialog is requested from the activity. When it is false, no
        // dialog is shown and the in-page skeleton is switched to state 3 instead.
        if (isShow) {
            // Nothing happens while detached or once the activity is destroyed or finishing. An
            // activity implementing both host interfaces receives both calls.
            val activity = activity ?: return
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }

            if (activity is ModalHost) activity.showLoading(message)
            if (activity is LoadingHost) activity.showLoading(message)
        } else {
            stateView.showState(3)
        }
    }

   private val stateView: SkeletonHelper
        get() = stateManager

    override fun createEmptyView(context: Context): View? = super.createEmptyView(context)

    open fun showEmpty() {
        // Each show method first dismisses any dialog and then switches the skeleton to its own
        // state number.
        hideModal()
        stateView.showState(4)
    }

    open fun showError() {
        hideModal()
        stateView.showState(5)
    }

    open fun showNoNetwork() {
        hideModal()
        stateView.showState(2)
    }

    open fun showContent() {
        hideModal()
        stateView.showState(1)
    }

    override fun commonError(error: CodedException) {
        // Uses the same guard as showLoading; the error only reaches the activity through
        // ModalHost or LoadingHost, otherwise it is dropped.
        val activity = activity ?: return
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (activity is ModalHost) {
            activity.commonError(error)
        }
        if (activity is LoadingHost) {
            activity.commonError(error)
        }
    }

    override fun hideModal() {
        val activity = activity ?: return
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        if (activity is ModalHost) {
            activity.hideModal()
        }
        if (activity is LoadingHost) {
            activity.hideLoading()
        }
    }

    @AutoTrackInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Arguments are parsed before initView so view setup can use them. The view model is
        // observed only after initData, and onViewReady always runs last.
        parseArguments(arguments)
        initView()
        initListeners()
        initData()
        observeViewModel(getObservableVm())
        initPageState()
        onViewReady()
    }

    override fun getPageName(): String {
        // With an empty name, subclasses are expected to supply their own for tracking.
        return "" // 子类中自定义一个名字
    }

    override fun getTrackParams(): Map<String, String>? {
        return null // 可以返回一些参数，然后会在埋点中带上
    }
}
