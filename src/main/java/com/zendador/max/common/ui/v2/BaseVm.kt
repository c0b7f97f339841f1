/*
 * Runs network requests in viewModelScope and reports page state through two LiveData fields:
 * dataState for the whole screen and loadState for refresh and paging. execute registers the
 * RequestBuilder callbacks, posts a loading state, awaits the request block and routes the
 * response. A zero-code response with non-null data reaches onSuccess or the empty-list handling.
 * Any other response, and any thrown exception, goes to handleError. Every state write goes
 * through value, which LiveData accepts only on the main thread, so the code depends on
 * mainDispatcher running there. The two other execute overloads only rename parameters and forward
 * to the first.
 */
package com.zendador.max.common.ui.v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendador.remote.response.NodeRsp
import unnamed.ApiErrorHandler
import unnamed.CodedException
import unnamed.CoroutineEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.DataState
import unnamed.LoadState
import unnamed.LoadType
import unnamed.DefaultEmpty
import unnamed.DefaultLoading
import unnamed.LoadingIndicator
import unnamed.PayloadHolder
import unnamed.PlaceholderEmpty
import unnamed.ToastUtils
import unnamed.UtilityBase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseVm : ViewModel(), CoroutineEvent {

    /**
     * Typed as UtilityBase so it can hold either a DataState or the PayloadHolder that handleError
     * posts for common errors.
     */
    val dataState = MutableLiveData<UtilityBase>()
    val loadState = MutableLiveData<LoadState>()

    override val lifecycleSupportedScope: CoroutineScope
        get() = viewModelScope

    var page = 1

    fun <T> execute(
        isFirst: Boolean = true,
        isRefresh: Boolean = false,
        isModel: Boolean = true,
        loadType: LoadType = DefaultLoading,
        msg: String? = null,
        skipToast: Boolean = false,
        block: suspend () -> NodeRsp<T>,
        build: RequestBuilder<T>.() -> Unit = {},
    ): Job {
        return lifecycleSupportedScope.launch(mainDispatcher) {
            // A fresh builder per call, so callbacks from one request never reach another.
            val p = RequestBuilder<T>()
            // The builder is filled before the try block, so onStart, onSuccess and onError are
            // all set before onStart runs.
            build.invoke(p)

            try {
                p.onStart?.invoke()
                postMessageState(loadType, isModel, isFirst, msg)
                //处理请求结果
                val response = block()

                // A zero code with null data still throws at the inner else, so the caller sees it
                // as an error.
                if (response.code == 0) {
                    val data = response.data
                    if (data != null) {
                        if (data is NodeListResponse<*>) {
                            // Null items count as empty, because null compared with true is false.
                            // For example, an empty list on a first load with DefaultLoading gives
                            // DataState.Empty, while an empty list on page 3 gives LoadState.End.
                            if (data.items?.isNotEmpty() == true) {
                                p.onSuccess?.invoke(data)
                                postFinishState(isFirst, isRefresh)
                            } else {
                                postLoadState(loadType, isFirst, isRefresh)
                            }
                        } else {
                            // Non-list data always sets Content, whatever isFirst and isRefresh
                            // are, and loadState is not changed.
                            p.onSuccess?.invoke(response.data)
                            dataState.value = DataState.Content
                        }
                    } else {
                        throw CodedException(response.code, response.msg)
                    }
                } else {
                    // A failed load-more (neither first nor refresh) is set to Fail before the
                    // throw, and handleError then sets Fail again through postLoadingState.
                    if (!isRefresh && !isFirst) {
                        loadState.value = LoadState.Fail
                    }
                    throw CodedException(response.code, response.msg)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine without a toast or
                // an onError call.
                throw e
            } catch (e: Exception) {
                handleError(e, p.onError, loadType, isFirst, isRefresh, skipToast)
            }
        }
    }

    /** [execute] under the names the poster page calls it with: the answer comes as a Result. */
    @JvmName("executeForResult")
    fun <T> execute(
        isFirst: Boolean = true,
        isRefresh: Boolean = false,
        emptyView: LoadType = DefaultLoading,
        request: suspend () -> NodeRsp<T>,
        onResult: (Result<T>) -> Unit,
    ): Job = execute(isFirst, isRefresh, loadType = emptyView, block = request) {
        // Both outcomes come to one callback, with the failure carrying the mapped remoteException
        // and not the original exception.
        onSuccess { onResult(Result.success(it)) }
        onError { onResult(Result.failure(it)) }
    }

    /** [execute] under the names the message page calls it with. */
    @JvmName("executeWithBuilder")
    fun <T> execute(
        isWait: Boolean = true,
        isShow: Boolean = false,
        config: LoadType = DefaultLoading,
        request: suspend () -> NodeRsp<T>,
        result: (RequestBuilder<T>) -> Unit,
    ): Job = execute(isWait, isShow, loadType = config, block = request, build = result)

    /**
     * Called when a zero-code list response has no items; a later empty page sets loadState to
     * End.
     */
    fun postLoadState(loadType: LoadType, isFirst: Boolean, isRefresh: Boolean) {
        // Example: a refresh with PlaceholderEmpty and no items sets dataState to Empty, then
        // loadState to Complete.
        if (isFirst || isRefresh) {
            //第一次加载，无数据
            if (loadType == DefaultLoading) dataState.value = DataState.Empty
            else if (loadType == PlaceholderEmpty) dataState.value = DataState.Empty
            else if (loadType == LoadingIndicator) {
                // LoadingIndicator and DefaultEmpty keep the current content on screen instead of
                // an empty view.
                dataState.value = DataState.Content
            } else if (loadType == DefaultEmpty.INSTANCE) dataState.value = DataState.Content
            if (isRefresh) loadState.value = LoadState.Complete
        } else {
            loadState.value = LoadState.End
        }
    }


    /**
     * Used only on the error path: first or refresh loads set dataState, while later pages set
     * loadState to Fail.
     */
    fun postLoadingState(loadType: LoadType, isFirst: Boolean, isRefresh: Boolean) {
        // Example: a failed first load with DefaultLoading shows Error, and loadState is left
        // unchanged.
        if (isFirst || isRefresh) {
            //第一次加载，无数据
            if (loadType == DefaultLoading) dataState.value = DataState.Error
            else if (loadType == PlaceholderEmpty) dataState.value = DataState.Error
            else if (loadType == LoadingIndicator) dataState.value = DataState.Content
            else if (loadType == DefaultEmpty.INSTANCE) dataState.value = DataState.Content
            if (isRefresh) loadState.value = LoadState.Complete
        } else {
            loadState.value = LoadState.Fail
        }
    }

    private fun handleError(
        e: Exception, onError: ((Exception) -> Unit)?, loadType: LoadType, isFirst: Boolean,
        isRefresh: Boolean, skipToast: Boolean,
    ) {
        // The exception is mapped once, and its remoteException is then used for both the toast
        // and onError.
        val error = ApiErrorHandler.INSTANCE.handleThrowable(e)
        //网络请求未发出或失败
        postLoadingState(loadType, isFirst, isRefresh)
        if (!skipToast) {
            ToastUtils.show(error.remoteException.message)
        }
        // Replaces whatever postLoadingState just set with a PayloadHolder carrying a fixed code.
        if (error.isCommonError()) dataState.value =
            PayloadHolder(CodedException(-10001, null))
        onError?.invoke(error.remoteException)
    }

    private fun postMessageState(
        loadType: LoadType,
        isModel: Boolean,
        isFirst: Boolean,
        msg: String?,
    ) {
        // Only first loads change dataState here, so refreshes and later pages keep their current
        // screen while they load.
        if (isFirst) {
            if (loadType == DefaultLoading) dataState.value = DataState.Loading(msg, isModel)
            else if (loadType == LoadingIndicator) dataState.value =
                DataState.Loading(msg, isModel)
            else if (loadType == PlaceholderEmpty) dataState.value = DataState.Skeleton
            else if (loadType == DefaultEmpty.INSTANCE) dataState.value = DataState.Content
        }
    }

    private fun postFinishState(
        isFirst: Boolean,
        isRefresh: Boolean,
    ) {
        // A refresh or a later page leaves dataState as it is and only updates loadState.
        if (isFirst) dataState.value = DataState.Content
        // A page came: the refresh ends and further pages can load.
        loadState.value = LoadState.Complete
    }

    companion object
}
