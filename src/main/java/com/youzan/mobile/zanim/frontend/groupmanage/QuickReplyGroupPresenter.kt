/*
 * Drives the quick-reply group screen for either the team or the personal scope, which isTeam
 * fixes at construction. fetchGroup loads the scope's groups from the remote service. createGroup
 * adds a group remotely, stores the returned group through the local repository, then refetches
 * the whole list. Both paths overwrite the shared groupList, post it on groupListLive, and report
 * a failure as the throwable's message on errorLive; callers read these through the three
 * register/when accessors.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.UserFactory
import com.youzan.mobile.zanim.frontend.quickreply.LocalQuickReplyGroupRepository

class QuickReplyGroupPresenter(app: Application, private val isTeam: Boolean) : AndroidViewModel(app) {
    /**
     * The getter is renamed on the JVM so that it does not clash with the inherited
     * getApplication().
     */
    @get:JvmName("app") private val application: Application get() = getApplication()


    private val groupManageService: GroupManageService = CarmenServiceFactory.createOauthEntry(GroupManageService::class.java)

    private val groupListLive = MutableLiveData<List<GroupEntity>>()
    /**
     * Every successful fetch clears and refills this backing list. The same instance is posted
     * each time, so observers hold a reference that later fetches change.
     */
    private val groupList = mutableListOf<GroupEntity>()
    private val errorLive = MutableLiveData<String>()
    private val selectedIdLive = MutableLiveData<Long>()

    fun createGroup(name: String) {
        // Does nothing at all when there is no current user, database or quick-reply group DAO.
        UserFactory.get()?.zanIMDB?.quickReplyGroupDao?.let {dao ->
            if (isTeam) {
                groupManageService.addTeamGroup(name)
            } else {
                groupManageService.addPersonalGroup(name)
            }
            .compose(RemoteTransformer(application))
            .flatMap {
                LocalQuickReplyGroupRepository(dao)
                        .updateGroupList(listOf(it.response))
            }
            .flatMap {
                // The refetch uses the same scope as the add, so the list posted below holds the
                // new group together with its siblings.
                groupManageService.getGroupInfo(if (isTeam) GroupManageService.TEAM else GroupManageService.PERSONAL)
                    .compose(RemoteTransformer(application))
            }
            .subscribe({
                it?.let {
                    groupList.clear()
                    groupList.addAll(it.response)
                    groupListLive.postValue(groupList)
                    // Here the outer name is createGroup's parameter and it.name is each refetched
                    // group's. The first group whose name matches is selected, and null is posted
                    // when none matches.
                    selectedIdLive.postValue(groupList.firstOrNull { name == it.name }?.id)
                }
            }, {
                errorLive.postValue(it.message)
                it.printStackTrace()
            })
        }
    }

    fun fetchGroup() {

        groupManageService.getGroupInfo(if (isTeam) GroupManageService.TEAM else GroupManageService.PERSONAL)
                .compose(RemoteTransformer(application))
                .subscribe({
                    it?.let {
                        groupList.clear()
                        groupList.addAll(it.response)
                        groupListLive.postValue(groupList)
                    }
                }, {
                    errorLive.postValue(it.message)
                    it.printStackTrace()
                })
    }

    fun registerGroupListLive() = groupListLive
    fun registerSelectIdLive() = selectedIdLive
    fun whenFetchError() = errorLive

    class Factory(val app: Application, val isTeam: Boolean) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(c: Class<T>): T {
            // Ignores the requested class and always builds a presenter, so this factory must only
            // be used to obtain QuickReplyGroupPresenter.
            return QuickReplyGroupPresenter(app, isTeam) as T
        }
    }
}
