/*
 * Base screen that inflates its view binding by reflection from the subclass's first type
 * argument, can place it under a title bar, and drives a lazily built state layout and a progress
 * dialog from view-model state. onCreate fixes the call order: injection and window setup, binding
 * and content view, the superclass onCreate, copying entrance track params from the intent, then
 * getData, initView, refresh and load-more setup, view-model attachment, ready, fitScreen and
 * startObserve. attachVm sends the view model's dataState to handleViewState and its loadState to
 * handleLoadMoreState, which call the show and hide methods here. A back press goes first to an
 * open transparent container, then to child fragments, and only then to default handling.
 */
package com.zendador.max.common.ui.v2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.zendador.flutter.container.GuangFlutterTransparentContainer
import com.zendador.max.common.ui.CommonActivity
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.common.wxvideowindow.guide.GuideCode
import com.youzan.mobile.growinganalytics.ITrackPage
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import java.lang.reflect.ParameterizedType
import unnamed.BindingAware
import unnamed.CodedException
import unnamed.ContentWrapper
import unnamed.ContextUtils
import unnamed.DataState
import unnamed.FragmentInjector
import unnamed.GuideAuthHandler
import unnamed.JsonTool
import unnamed.LoadMore
import unnamed.LoadState
import unnamed.ModalHost
import unnamed.PageHost
import unnamed.PayloadHolder
import unnamed.SkeletonFactory
import unnamed.StateViewHost
import unnamed.ToastUtils
import unnamed.ToolBarProvider
import unnamed.TitleBarBuilder
import unnamed.UtilityBase
import unnamed.WindowHelper

abstract class BaseActivity<VB : ViewBinding> : CommonActivity(), PageHost, ModalHost,
    StateViewHost, BindingAware<VB>, ToolBarProvider, ITrackPage, TitleBarBuilder.Creator,
    View.OnClickListener {

    // customer titlebar，optional param
    var titleBarBuilder: TitleBarBuilder? = null
        // 导航栏构建器
        get() {
            // Returns the builder that onCreate stored from onTitleBarCreate. When that returned
            // null, the getter throws instead of returning null, and in debuggable builds it shows
            // a toast first.
            field?.let { return it }
            if (ContextUtils.isDebuggable(this)) {
                ToastUtils.showToast("必须先实现 onLoveBarCreate 方法")
            }
            throw Exception("当前titlebar设计限制，必须先实现 onLoveBarCreate 方法")
        }

    /**
     * Set by initViewBinding at the start of onCreate. Code that may run earlier should check
     * isViewBindingInitialized first.
     */
    lateinit var viewBinding: VB

    /**
     * Filled in onCreate from the throughTrackParams intent extra, with null values stored as
     * empty strings. Any exception while reading the extra is only printed, and the map keeps
     * whatever it already held.
     */
    var baseTrackParams: HashMap<String, String> = hashMapOf()

    /**
     * Built on first use, which must come after viewBinding is set, because getRegisterLoading
     * reads viewBinding.root by default. Its views come from ReloadStateViewFactory, which asks
     * this activity for each view first.
     */
    private val stateLayout by lazy {
        SkeletonFactory.instance.create(ReloadStateViewFactory(this))
            .attachLoading(getRegisterLoading())
    }

    /**
     * 默认 viewBinding.root
     */
    open fun getRegisterLoading(): View {
        return viewBinding.root
    }

    override fun hideModal() {
        // Dismisses only a dialog that is showing, so calling it on every state change does
        // nothing when no dialog is up.
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
    }

    override fun showLoading(message: String?, showDialog: Boolean) {
        // With showDialog the progress dialog is shown once, and a repeated call while it is up
        // does nothing. Otherwise the inline state layout switches to state 3 and any dialog is
        // left as it is.
        if (showDialog) {
            if (!getDialog().isShowing) {
                getDialog().showProgress(message).show()
            }
        } else {
            stateLayout.switchState(3)
        }
    }

    open fun showEmpty() {
        // Each of these switches first closes any progress dialog, then moves the state layout to
        // its own state number.
        hideModal()
        stateLayout.switchState(4)
    }

    open fun showSkeleton() {
        hideModal()
        stateLayout.switchState(5)
    }

    open fun showNetWorkError() {
        hideModal()
        stateLayout.switchState(2)
    }

    open fun showSuccess() {
        hideModal()
        stateLayout.switchState(1)
    }

    abstract override fun initView()

    open fun getNeedAutoRotate(): Boolean {
        return false
    }

    abstract override fun loadData(refresh: Boolean, loadMore: Boolean)

    abstract override fun ready()

    abstract override fun getObservableVm(): BaseVm

    open fun addClickView(vararg views: View?) {
        views.forEach { it?.setOnClickListener(this) }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @RequiresApi(21)
    override fun onCreate(savedInstanceState: Bundle?) {
        FragmentInjector.inject(this)
        WindowHelper.setup(this)
        viewBinding = initViewBinding()
        // A non-null builder puts the title bar above the binding root and sends its back button
        // through onBackPressed. Otherwise the root is wrapped by ContentWrapper alone. Both paths
        // go through FragmentInjector.wrapContentView.
        onTitleBarCreate()?.let {
            titleBarBuilder = it
            titleBarBuilder!!.setOnBackClickListener { view -> handleBackClick(view) }
            setContentView(
                FragmentInjector.wrapContentView(
                    wrapWithTitleBar(this.viewBinding.root, titleBarBuilder!!.build()),
                    this
                )
            )
        }
            ?: setContentView(FragmentInjector.wrapContentView(ContentWrapper.wrap(this, viewBinding.root), this))

        // The superclass onCreate runs after the content view is set and before any of the
        // subclass hooks below.
        super.onCreate(savedInstanceState)
        try {
            val trackEntrance = with(JsonTool) { intent.getStringExtra("throughTrackParams").fromJsonToMap() }
            trackEntrance.entries.forEach { entry ->
                baseTrackParams.put(entry.key, entry.value ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The hooks run in this fixed order, so initView can rely on getData having read the
        // intent, and ready runs only after the view model is attached.
        getData(intent)
        initView()
        setUpRefresh()
        setUpLoadMore()
        attachVm(getObservableVm())
        ready()
        fitScreen()
        startObserve()
        // Portrait is locked unless the subclass allows rotation, and the lock is never applied on
        // API level O (26).
        if (!getNeedAutoRotate() && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    open fun getData(intent: Intent?) {}

    override fun onBackPressed() {
        if (GuangFlutterTransparentContainer.tryDismissExisting(this)) {
            return
        }

        // Fragments are asked in the fragment manager's order. The first GuangBaseFragment that
        // consumes the press ends the loop.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is GuangBaseFragment<*> && fragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    fun handleBackClick(view: View) {
        this.onBackPressed()
    }

    /**
     * Stacks the title bar above the content in a vertical LinearLayoutCompat. The content gets
     * MATCH_PARENT both ways, so it fills the space left under the bar.
     */
    private fun wrapWithTitleBar(view: View, titleBarView: View): View {
        val root = LinearLayoutCompat(view.context)
        root.orientation = LinearLayoutCompat.VERTICAL
        root.addView(titleBarView)
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        root.addView(view)
        return root
    }

    fun attachVm(vm: BaseVm?) {
        // A null view model is ignored. Observers tied to this owner are removed before adding new
        // ones, so repeated calls do not stack duplicate observers.
        vm ?: return
        vm.dataState.removeObservers(this)
        vm.dataState.observe(this) {
            handleViewState(this, it)
        }
        vm.loadState.removeObservers(this)
        vm.loadState.observe(this) {
            handleLoadMoreState(this, it)
        }
    }

    override fun commonError(error: CodedException) {
        hideModal()

        // Only codes 50000, 50001 and 50002 dispatch the auth guide. Any other code just closes
        // the dialog.
        when (error.errorCode) {
            50000,
            50001,
            50002 -> GuideAuthHandler.dispatchGuide(this, GuideCode.WECHAT_CHANNEL_AUTH)
            else -> {
            }
        }
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
    }

    override fun getPageName(): String = ""

    override fun getTrackParams(): Map<String, String>? = null

    companion object {
        fun handleLoadMoreState(activity: BaseActivity<*>, event: LoadState) {
            // End and Fail only update the load-more footer. The safe cast skips the call when
            // getLoadMore does not return a LoadMore.
            when (event) {
                // A page came: a running refresh ends too, and paging goes on.
                LoadState.Complete -> {
                    activity.getRefresh()?.finishRefresh()
                    (activity.getLoadMore() as? LoadMore)?.showLoadComplete()
                }
                LoadState.End -> {
                    (activity.getLoadMore() as? LoadMore)?.showNoMore()
                }
                LoadState.Fail -> {
                    (activity.getLoadMore() as? LoadMore)?.showLoadError()
                }
                else -> {
                }
            }
        }

        fun handleViewState(activity: BaseActivity<*>, state: UtilityBase) {
            // Loading and PayloadHolder are matched by type, and the other cases by equality. A
            // PayloadHolder passes its payload to commonError, and any state not listed is
            // ignored.
            when (state) {
                is DataState.Loading -> {
                    activity.showLoading(state.message, state.showDialog)
                }
                is PayloadHolder -> {
                    activity.commonError(state.payload)
                }
                DataState.Empty -> {
                    activity.showEmpty()
                }
                DataState.Error -> {
                    activity.showNetWorkError()
                }
                DataState.Hide -> {
                    activity.hideModal()
                }
                DataState.Content -> {
                    activity.showSuccess()
                }
                DataState.Skeleton -> {
                    activity.showSkeleton()
                }
                else -> {
                }
            }
        }
    }

    // Inflates the binding class given as the first type argument of the subclass
    @Suppress("UNCHECKED_CAST")
    override fun initViewBinding(): VB {
        // Only the direct subclass's type argument is read. For example, a class declared as
        // BaseActivity<FooBinding> yields FooBinding, and its static inflate(LayoutInflater) is
        // then invoked with this activity's inflater.
        val type = javaClass.genericSuperclass as? ParameterizedType
        val clazz = type?.actualTypeArguments?.get(0) as? Class<*>
        return (clazz ?: ViewBinding::class.java).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    fun isViewBindingInitialized(): Boolean = ::viewBinding.isInitialized
}
