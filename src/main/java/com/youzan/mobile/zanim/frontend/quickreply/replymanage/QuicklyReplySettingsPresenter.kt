/*
 * A view model for the quick reply settings screen. It loads personal or team reply groups from a
 * local repository and tracks which group is selected. It exposes that group's replies both as a
 * plain list and as a paged list through LiveData. getGroup must deliver a result before
 * onGroupSelected is called, because onGroupSelected reads the lateinit groupSelectList that
 * getGroup fills. Deleting replies calls the remote service first, then removes the local copies.
 * It also holds batch-manage state, the last touch point and the set of checked reply ids for the
 * views.
 */
package com.youzan.mobile.zanim.frontend.quickreply.replymanage

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.groupmanage.GroupEntity
import com.youzan.mobile.zanim.frontend.groupmanage.GroupManageService
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplyEditService
import com.youzan.mobile.zanim.frontend.quickreply.QuickReplyRepository
import com.youzan.mobile.zanim.frontend.quickreply.replymanage.QuickReplySettingTypedFragment.Companion.GroupSelectEntity
import com.youzan.mobile.zanim.model.QuickReply

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QuicklyReplySettingsPresenter(
        val app: Application,
        private val replyRepository: QuickReplyRepository,
        private val adminId: Long,
        private val groupRepository: LocalQuickReplyGroupRepository
) : AndroidViewModel(app) {
    private val quickReplyService = CarmenServiceFactory.createOauthEntry(QuickReplyEditService::class.java)
    /**
     * Filled only by a non-empty getGroup result, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupSelectList: List<QuickReplySettingTypedFragment.Companion.GroupSelectEntity>
    private var selectPosition = 0
    val groupLive = MutableLiveData<List<QuickReplySettingTypedFragment.Companion.GroupSelectEntity>>()
    val replyLive = MutableLiveData<List<QuickReply>>()
    val allReplyLive = MutableLiveData<List<QuickReply>>()
    private lateinit var frequentlyQuickReplyData: LiveData<PagedList<QuickReply>>
    private val sourceLive = MutableLiveData<LiveData<PagedList<QuickReply>>>()
    /**
     * Returns the same object as sourceLive. Each posted value is a new LiveData of paged replies,
     * so observers must move their observation to the inner LiveData every time it changes.
     */
    val pagedReplyLive: MutableLiveData<LiveData<PagedList<QuickReply>>>
        get() {
            return sourceLive
        }
    val selectIdsCount = MutableLiveData<Int>()
    private val groupList = mutableListOf<GroupEntity>()
    private var groupDisposable: Disposable? = null
    private var allReplyDisposable: Disposable? = null
    private val selectIdList = mutableSetOf<Long>()
    /**
     * Hands out the backing set itself, so ids callers add or remove are kept here until
     * getAllReplyList clears them.
     */
    val selectIds: MutableSet<Long> get() = selectIdList
    private var foreDisposable: Disposable? = null
    /**
     * Holds at most two values, x then y, written by setTouchXY.
     */
    val touchXY = mutableListOf<Int>()
    val batchManage = MutableLiveData<Int>()

    /**
     * Clears the checked ids before loading. It reads every reply on the computation scheduler and
     * delivers the list on the main thread; errors are only printed.
     */
    fun getAllReplyList() {
        selectIds.clear()
        replyRepository.getAllQuickReply()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    allReplyLive.value = it
                }, {
                    it.printStackTrace()
                })
    }

    fun getGroup(type: Int) {
        // Only GroupManageService.PERSONAL selects personal groups; every other type value loads
        // team groups.
        groupDisposable = if (type == GroupManageService.PERSONAL) {
            groupRepository.getPersonalGroupList()
        } else {
            groupRepository.getTeamGroupList()
        }.filter { result ->
            result.isNotEmpty()
        }.subscribe({ result ->
            groupList.clear()
            groupList.addAll(result)
            groupSelectList = result.map { entity ->
                QuickReplySettingTypedFragment.run {
                    QuickReplySettingTypedFragment.Companion.GroupSelectEntity(entity, false)
                }
            }
            // selectPosition survives reloads; when it falls past the end of the new list the
            // first group is selected instead.
            if (selectPosition >= groupSelectList.size) selectPosition = 0
            // Example: if selectPosition was 3 and the reload returns 2 groups, it resets to 0 and
            // the first group is flagged.
            groupSelectList[selectPosition].isSelect = true
            // Runs the per-group reply query and reposts groupLive with the selected id flagged.
            onGroupSelected(groupSelectList[selectPosition].entity.id, type, selectPosition)
            groupLive.postValue(groupSelectList)
            // Builds a paged list for the group at index 0, with pages of 30 items, a prefetch
            // distance of 2 and no placeholders.
            frequentlyQuickReplyData = LivePagedListBuilder(replyRepository.getQuickReplyByGroupId(groupSelectList[0].entity.id),
                    PagedList.Config
                            .Builder()
                            .setEnablePlaceholders(false)
                            .setPrefetchDistance(2)
                            .setPageSize(30).build()).build()
            sourceLive.postValue(frequentlyQuickReplyData)
        }, { it.printStackTrace() })
    }

    fun setBatchManager(value: Int) {
        batchManage.value = value
    }

    fun setTouchXY(x: Int, y: Int) {
        touchXY.clear()
        touchXY.add(x)
        touchXY.add(y)
    }

    /**
     * idList.toString() sends Kotlin's list form to the service, for example "[12, 34]".
     */
    fun deleteQuickReply(idList: List<Long>, type: Int, callBack: ((success: Boolean) -> Unit)? = null) {
        val deleteSingle = if (type == GroupManageService.PERSONAL) {
            quickReplyService.deletePersonalQuickReply(idList.toString())
        } else {
            quickReplyService.deleteTeamQuickReply(idList.toString())
        }
        deleteSingle.subscribeOn(Schedulers.io())
                .compose(RemoteTransformer(app))
                .filter {
                    // Continue only when every returned reply is marked as deleted
                    var next = true
                    // A null or empty response never enters the loop, so it passes. Flags [1, 1]
                    // pass; flags [1, 0] stop at the second item.
                    for (item in it.response.orEmpty()) {
                        if (!next || item.deleted != 1) {
                            next = false
                            break
                        }
                    }
                    return@filter next
                }
                .flatMap {
                    // Local rows are removed only after the server has confirmed every item.
                    return@flatMap replyRepository.deleteReplyById(idList)
                }
                // A result the filter dropped ends the stream empty, which is taken as an error, so
                // the failure handler runs for it too.
                .lastOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(app, R.string.zanim_delete_success, Toast.LENGTH_SHORT).show()
                    callBack?.invoke(true)
                }) {
                    Toast.makeText(app, R.string.zanim_delete_failed, Toast.LENGTH_SHORT).show()
                    callBack?.invoke(false)
                }
    }


    /**
     * Cancels the group stream and the per-group reply stream so their callbacks stop posting to
     * this model.
     */
    override fun onCleared() {
        groupDisposable?.dispose()
        foreDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Stores position so a later getGroup reload can restore the same index when it still fits.
     */
    fun onGroupSelected(id: Long, type: Int, position: Int) {
        selectPosition = position
        groupSelectList.forEach {
            it.isSelect = (it.entity.id == id)
        }
        // Cancels the previous group's query so its late results cannot overwrite this one.
        foreDisposable?.dispose()
        // Personal groups are queried with the current user's adminId, or 0 when UserFactory has
        // no user; team groups always use 0.
        val adminId = if (type == GroupManageService.PERSONAL) {
            UserFactory.get()?.adminId?.toLong() ?: 0L
        } else {
            0L
        }
        foreDisposable = replyRepository.getAllQuickReplyByGroupId(adminId, id)
                .subscribe({ list ->
                    groupSelectList.forEach {
                        // Posts only while this id is still the flagged group. The list and the
                        // rebuilt paged source are posted once for each matching entry.
                        if (it.isSelect && it.entity.id == id) {
                            replyLive.postValue(list)
                            frequentlyQuickReplyData = LivePagedListBuilder(replyRepository.getQuickReplyByGroupId(id),
                                    PagedList.Config
                                            .Builder()
                                            .setEnablePlaceholders(false)
                                            .setPrefetchDistance(2)
                                            .setPageSize(30).build()).build()
                            sourceLive.postValue(frequentlyQuickReplyData)
                        }
                    }
                }, {
                })
        // Builds fresh selection entities from groupList with only the chosen id flagged; nothing
        // is posted before groups have loaded.
        if (groupList.isNotEmpty()) {
            groupLive.postValue(groupList.map {
                GroupSelectEntity(it, it.id == id)
            })
        }
    }

    /**
     * Passes the constructor arguments through to the presenter.
     */
    class Factory(
            val app: Application,
            private val quickReplyRepository: QuickReplyRepository,
            private val adminId: Long,
            private val groupRepository: LocalQuickReplyGroupRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored: create always builds a QuicklyReplySettingsPresenter and casts it
         * to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return QuicklyReplySettingsPresenter(app, quickReplyRepository, adminId, groupRepository) as T
        }
    }
}
