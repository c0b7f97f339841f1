/*
 * Gives pages shared default steps and state-view hooks. In PageHost every default is empty except
 * the ones that wire the refresh layout, load-more and retry to loadData. The other interfaces are
 * what a page implements to show modals, supply its own state views or name its view binding.
 */
package unnamed

import android.content.Context
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zendador.max.common.ui.v2.BaseVm

/**
 * The steps of a v2 page (BaseActivity, BaseFragment, BaseDialogFragment): views, listeners,
 * data, then ready; its view model; loadData(isFirst, isRefresh) as the view model's execute takes
 * them: pull-to-refresh asks for the first page again, load-more for the next page, retry for a
 * first load.
 */
interface PageHost {
    fun initView() {}

    fun initListeners() {}

    fun initData() {}

    /**
     * An override that skips super leaves both pull-to-refresh and load-more unwired.
     */
    fun initPageState() {
        setUpRefresh()
        setUpLoadMore()
    }

    fun onViewReady() {}

    fun ready() {}

    /**
     * The callers in this interface pass (false, true) for refresh, (false, false) for load-more
     * and (true, false) for retry; an implementation tells them apart only by these two flags.
     */
    fun loadData(isFirst: Boolean, isRefresh: Boolean) {}

    fun getObservableVm(): BaseVm? = null

    fun getRefresh(): SmartRefreshLayout? = null

    /** The list adapter that pages (a [LoadMore]), or null. */
    fun getLoadMore(): Any? = null

    fun setUpRefresh() {
        // With the default null layout no listener is set, so refresh stays off.
        getRefresh()?.setOnRefreshListener { loadData(false, true) }
    }

    /**
     * The safe cast ignores any object that is not a LoadMore, including the default null.
     */
    fun setUpLoadMore() {
        (getLoadMore() as? LoadMore)?.setOnLoadMoreListener { loadData(false, false) }
    }

    fun fitScreen() {}

    fun startObserve() {}

    /** The fail view's retry: a first load again. */
    fun onRequestReLoad() {
        loadData(true, false)
    }
}

/** A page that shows loading as a dialog, hides it, and shows a request's error. */
interface ModalHost {
    fun showLoading(message: String? = null, showDialog: Boolean = true)

    fun hideModal()

    fun commonError(error: CodedException)
}

/** An activity's own views for its page states; null takes the default view. */
interface StateViewHost {
    fun getView(context: Context, state: Int): View? = null

    fun getEmptyView(context: Context): View? = null

    fun getLoadingView(context: Context): View? = null

    /**
     * retry may be null; the view then has nothing to call.
     */
    fun getNetWorkErrorView(context: Context, retry: Runnable?): View? = null

    fun getSkeletonView(context: Context): View? = null
}

/** A fragment's own views for its page states; null takes the default view. */
interface StateViewProvider {
    fun createCustomView(context: Context, state: Int): View? = null

    fun createEmptyView(context: Context): View? = null

    fun createLoadingView(context: Context): View? = null

    /**
     * retry may be null here as well.
     */
    fun createFailView(context: Context, retry: Runnable?): View? = null

    fun createErrorView(context: Context): View? = null

    /** The fail view's retry. */
    fun onPreload() {}
}

/** A page whose view binding comes from [initViewBinding]. */
interface BindingAware<VB> {
    fun initViewBinding(): VB
}

/** A fragment built on a view binding of type VB. */
interface BindingPage<VB>
