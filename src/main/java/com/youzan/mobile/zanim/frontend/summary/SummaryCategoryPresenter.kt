/*
 * Holds the data for picking summary categories for one consultation and submitting the choice,
 * exposed to the UI through LiveData. fetchCategories loads the category list, links each item to
 * its parent and publishes only the top-level ones. performSelect packs the current choice into a
 * Bundle. updateConfig sends the chosen ids with consultId, conversationId and a remark, toggling
 * showProgress and firing submitCommand on success.
 */
package com.youzan.mobile.zanim.frontend.summary

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.SingleLiveEvent
import com.youzan.mobile.zanim.frontend.summary.remote.SummaryService
import com.youzan.mobile.zanim.model.summary.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * consultId and conversationId stay fixed for this instance and are sent with every updateConfig
 * call.
 */
class SummaryCategoryPresenter internal constructor(
        app: Application,
        val consultId: Long,
        val conversationId: String
) : AndroidViewModel(app) {

    private val _categoryListData = MutableLiveData<List<Category>>()
    private val _selectedData = MutableLiveData<Bundle>()
    /**
     * Carries no value; a successful submit only signals the observer through call().
     */
    private val _submitCommand = SingleLiveEvent<Void>()
    private val _showProgress = MutableLiveData<Boolean>()


    val categoryListData: LiveData<List<Category>>
        get() = _categoryListData

    val selectedData: LiveData<Bundle>
        get() = _selectedData

    val showProgress: LiveData<Boolean>
        get() = _showProgress

    val submitCommand: LiveData<Void>
        get() = _submitCommand

    private val summaryService: SummaryService = CarmenServiceFactory.createOauthEntry(SummaryService::class.java)

    /**
     * Collects the subscriptions from both requests so onCleared can dispose them together.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    fun fetchCategories() {
        disposable.add(summaryService.getCategoryList()
                .compose(RemoteTransformer(getApplication()))
                .map { response ->
                    return@map response.response
                }
                .map { response ->
                    val categories = response.map { c -> Category(c.name.orEmpty(), c.id) }
                    // link each category to its parent in the same list, then keep only the top-level ones
                    categories.forEach { c -> response.firstOrNull { c.id == it.id }?.let { it.pid }?.takeIf { it != 0L }?.let { id -> categories.firstOrNull { id == it.id }?.let { c.parent = it } } }
                    // Example: items 1 (pid 0) and 2 (pid 1) give category 2 the parent 1, so only
                    // 1 is kept; a pid of 0, or one matching no id in the list, leaves parent null
                    // and the item top-level.
                    return@map categories.filter { it.parent == null }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _categoryListData.postValue(it)
                }, { }))
    }

    override fun onCleared() {
        // Disposing here stops pending callbacks from posting to LiveData after the ViewModel is
        // cleared.
        disposable.dispose()
        super.onCleared()
    }

    fun performSelect(ids: List<Long>, names: List<String>) {
        val bundle = Bundle()
        // ids and names are stored under separate keys, so observers read them as parallel arrays
        // in the order given.
        bundle.putLongArray("selectedIds", ids.toLongArray())
        bundle.putStringArrayList("selectedNames", ArrayList(names))
        _selectedData.postValue(bundle)
    }

    fun updateConfig(ids: List<Long>, remark: String) {
        // Uses setValue, so this must be called on the main thread; the spinner shows before the
        // request starts.
        _showProgress.value = true
        // The ids are sent as one bracketed string, e.g. [3, 7] becomes "[3,7]" and an empty list
        // becomes "[]".
        disposable.add(summaryService.summary("[${TextUtils.join(",", ids)}]", consultId, conversationId, remark)
                .compose(RemoteTransformer(getApplication()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { _showProgress.value = false }
                .subscribe({ _submitCommand.call() }, { }))
    }
}
