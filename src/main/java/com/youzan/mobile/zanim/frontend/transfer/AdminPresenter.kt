/*
 * Loads the list of admins a conversation can be handed to, lets the user pick one, and then
 * transfers the conversation to that admin. Each load method picks one of several remote sources:
 * the chain-store list, a keyword search, the status list for the channel, or a per-site list. It
 * then appends the items to `adminList` and posts a copy to `adminListLive`. The fields
 * `adminList`, `currentPage`, `totalNum` and `isLoading` are shared by every loader. `initLoading`
 * or `refreshListBySite` must run before `loadMore`, and `itemChecked` must run before
 * `transferCustomer`, which only acts on a selected admin.
 */
package com.youzan.mobile.zanim.frontend.transfer

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.ChainStoreManager
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.api.IMSocketApi
import com.youzan.mobile.zanim.ext.notEmptyOrNull
import com.youzan.mobile.zanim.frontend.conversation.remote.ChainStoreAPI
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus
import com.youzan.mobile.zanim.frontend.transfer.remote.AdminService
import com.youzan.mobile.zanim.frontend.transfer.remote.ShopSettingService
import com.youzan.mobile.zanim.frontend.transfer.site.SiteEntity
import com.youzan.mobile.zanim.state.AdminIdStore
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class AdminPresenter(val app: Application, val channel: String) : AndroidViewModel(app) {


    /**
     * The `!!` makes construction throw if the factory returns null.
     */
    private val adminService = CarmenServiceFactory.createOauthEntry(AdminService::class.java)!!

    private val shopSettingService = CarmenServiceFactory.createOauthEntry(ShopSettingService::class.java)


    /**
     * The service is created lazily, so it is built only when the chain-store list is first
     * requested.
     */
    private val chainStoreAPI: ChainStoreAPI by lazy {
        CarmenServiceFactory.createOauthEntry(ChainStoreAPI::class.java)
    }

    /**
     * Observers get copies of `adminList`, never the mutable list itself.
     */
    private val adminListLive = MutableLiveData<List<Admin>>()

    /**
     * Pages build up here; `initLoading` and `refreshListBySite` clear it, and `loadMore` appends
     * to it.
     */
    private val adminList = mutableListOf<Admin>()

    /**
     * This is true while at least one admin in `adminList` is selected.
     */
    private val showBtnLive = MutableLiveData<Boolean>()

    private val showFailLive = MutableLiveData<Throwable>()

    /**
     * The flag blocks overlapping list requests. It is set before a request and cleared when the
     * request succeeds or fails.
     */
    @Volatile
    var isLoading = false

    /**
     * Pages are 1-based; this holds the last page asked for and is rolled back when that request
     * fails.
     */
    private var currentPage = 1

    private val PAGE_SIZE = 30

    private val ONLINE_TYPE = "online,busy"

    /**
     * Every status query in this class asks for all three states, offline included.
     */
    private val ALL_TYPE = "online,busy,offline"

    private val socketApi: IMSocketApi = Factory.get().socketApi

    //总记录数
    @Volatile
    var totalNum = Int.MAX_VALUE

    /**
     * The button starts hidden until a load or a check finds a selected admin.
     */
    init {
        showBtnLive.postValue(false)
    }


    /**
     * 连锁店客服列表，按在线、忙碌、离线排序
     */
    private fun getChainStoreAdminList(keyword: String?, page: Int, kdtId: Long) {

        // A null keyword is sent as an empty string; `kdtId` is either the root store or a chosen
        // site.
        chainStoreAPI.getAdminList(keyword = keyword ?: "", type = "all", target = kdtId, page = page,pageSize = PAGE_SIZE).toObservable()
                .compose(RemoteTransformer(app))
                .doOnNext { totalNum = it.totalCount() }
                .map { it.data?.items }
                .map {
                    // Each page is ordered on its own, and items with any other status are
                    // dropped. For example, a page of HOLD, ONLINE, BUSY, ONLINE becomes ONLINE,
                    // ONLINE, BUSY, HOLD. A later page is appended after the earlier one, so a
                    // HOLD item can sit above ONLINE items from the next page.
                    val newList = ArrayList<Admin>()
                    // A null item list throws here, and the error handler below receives it.
                    newList.addAll(it!!.filter {it.onlineStatus() == MobileOnlineStatus.ONLINE})
                    newList.addAll(it.filter {it.onlineStatus() == MobileOnlineStatus.BUSY})
                    newList.addAll(it.filter {it.onlineStatus() == MobileOnlineStatus.HOLD})
                    return@map newList
                }
                .subscribe({
                    adminList.addAll(it!!)
                    adminListLive.postValue(adminList.toList())
                    showBtnLive.postValue(adminList.indexOfFirst {
                        it.isSelected
                    }.run { this > -1 })
                    isLoading = false
                }, {
                    // A failed page is asked for again by the next load more.
                    currentPage = page - 1
                    // The flag is cleared before the failure is posted, so a retry triggered from
                    // the failure observer is not blocked.
                    isLoading = false
                    showFailLive.postValue(it)
                })
    }


    fun adminListLive() = adminListLive

    fun getShopSetting() = shopSettingService.getShopSetting()

    fun getSiteProEnable(kdtId: String) = shopSettingService.getSiteProEnable(kdtId)

    @Synchronized
    fun initLoading(keyword: String?) {
        // The flag and `@Synchronized` together drop a call made while any list request is in
        // flight.
        if (isLoading) {
            return
        }
        val isSearch = keyword.notEmptyOrNull()
        isLoading = true
        // The list is cleared before the request, so the first page replaces rather than extends
        // the old list.
        adminList.clear()
        currentPage = 1
        // Chain stores always use the chain-store API from the root store, whether or not a
        // keyword is given.
        if (ChainStoreManager.isChainStore()) {
            getChainStoreAdminList(keyword, currentPage, ChainStoreManager.rootKdtId)
            return
        }
        // A search ignores `channel`, while the status list is scoped to it.
        val ob = if (isSearch) {
            adminService
                .searchCustomer(keyword = keyword ?: "", pageSize = PAGE_SIZE, page = currentPage)
                .compose(RemoteTransformer(app))
                .doOnNext { totalNum = it.totalCount() }
                .map { it.data?.items }

        } else {
            adminService
                .getAdminStatusList(channel = channel, pageSize = PAGE_SIZE, page = currentPage, type = ALL_TYPE)
                .compose(RemoteTransformer(app))
                .doOnNext { totalNum = it.totalCount() }
                .map { it.data?.items }
        }
        // No scheduler is set here, so results use `postValue`, which is safe from whatever thread
        // the transformer delivers on.
        ob
                .subscribe({
                    adminList.addAll(it!!)
                    adminListLive.postValue(adminList.toList())
                    showBtnLive.postValue(adminList.indexOfFirst {
                        it.isSelected
                    }.run { this > -1 })
                    isLoading = false
                }, {
                    isLoading = false
                    showFailLive.postValue(it)
                })

    }

    /**
     * Selection is single and matched by `adminId`, so every entry whose id equals the given one
     * is selected, including entries where both ids are null.
     */
    fun itemChecked(admin: Admin) {
        adminList.forEach {
            it.isSelected = it.adminId == admin.adminId
        }
        // A copy is posted so the observer sees the new selection flags.
        adminListLive.postValue(adminList.toList())
        showBtnLive.postValue(adminList.indexOfFirst {
            it.isSelected
        }.run { this > -1 })
    }

    /**
     * This method uses the same guard as `initLoading`.
     */
    @Synchronized
    fun loadMore(keyword: String?, siteEntity: SiteEntity? = null) {
        if (isLoading) {
            return
        }
        // Loading stops once every record is present. For example, with a total of 45 and 30
        // loaded, page 2 is fetched; after that the list holds 45 and the next call returns here.
        if (totalNum <= adminList.size) {
            return
        }
        isLoading = true
        val isSearch = keyword.notEmptyOrNull()
        if (ChainStoreManager.isChainStore()) {
            // The page is advanced before the call, and the failure handler of
            // `getChainStoreAdminList` restores it.
            currentPage += 1
            // The site id must parse as a `Long`; otherwise the request goes to the root store.
            getChainStoreAdminList(keyword, currentPage, siteEntity?.let { it.id!!.toLong() } ?: ChainStoreManager.rootKdtId)
            return
        }
        val ob = if (isSearch) {
            // `++currentPage` advances the shared page counter as the argument is evaluated.
            adminService
                    .searchCustomer(keyword = keyword ?: "", pageSize = PAGE_SIZE, page = ++currentPage)
                    .compose(RemoteTransformer(app))
                    .doOnNext { totalNum = it.totalCount() }
                    .map { it.data?.items }

        } else {
            adminService
                    .getAdminStatusList(channel = channel, pageSize = PAGE_SIZE, page = ++currentPage, type = ALL_TYPE)
                    .compose(RemoteTransformer(app))
                    .doOnNext { totalNum = it.totalCount() }
                    .map { it.data?.items }
        }
        ob
                .subscribe({
                    // The button state is not re-posted here; it keeps the value from the last
                    // load or check.
                    adminList.addAll(it!!)
                    adminListLive.postValue(adminList.toList())
                    isLoading = false
                }, {
                    it.printStackTrace()
                    // The failed page is undone, so the next `loadMore` requests the same page
                    // again.
                    currentPage -= 1
                    isLoading = false
                    showFailLive.postValue(it)
                })

    }

    /**
     * Non-chain site lists arrive in one response without paging; chain stores still use the paged
     * chain API scoped to the site.
     */
    @Synchronized
    fun refreshListBySite(keyword: String?, site: SiteEntity) {
        val isSearch = keyword.notEmptyOrNull()
        if (isLoading) {
            return
        }
        isLoading = true
        adminList.clear()
        // `currentPage` only matters for the chain-store branch here.
        currentPage = 1
        if (ChainStoreManager.isChainStore()) {
            getChainStoreAdminList(keyword, currentPage, site.id!!.toLong())
            return
        }
        val ob = if (isSearch) {
            adminService
                    .searchCustomerBySite(keyword ?: "", site.id!!)
                    .compose(RemoteTransformer(app))
                    .map {
                        it.items.orEmpty()
                    }

        } else {
            adminService
                    .getAdminStatusListBySite(site.id!!, ALL_TYPE)
                    .compose(RemoteTransformer(app))
                    .map {
                        it.items.orEmpty()
                    }
        }
        ob
                .subscribe({
                    adminList.addAll(it.map {
                        // Site results are converted to Admin; a missing nickName becomes "".
                        Admin(adminId = it.adminId, mobile = it.phone, nickName = it.nickName ?: "", status = it.status)
                    })
                    // Setting the total to the loaded size makes a later `loadMore` return at once
                    // for non-chain stores.
                    totalNum = adminList.size
                    adminListLive.postValue(adminList.toList())
                    showBtnLive.postValue(adminList.indexOfFirst {
                        it.isSelected
                    }.run { this > -1 })
                    isLoading = false
                }, {
                    isLoading = false
                    showFailLive.postValue(it)
                })
    }

    fun showBtn() = showBtnLive

    /**
     * With no selected admin, or one without an id, the method returns without calling `result`.
     */
    fun transferCustomer(conversationId: String, siteEntity: SiteEntity? = null, result: (isSuccess: Boolean) -> Unit) {
        val selectAdmin = adminList.firstOrNull { it.isSelected } ?: return
        val targetId = selectAdmin.adminId ?: return

        // HOLD admins are refused before any network call.
        if (selectAdmin.onlineStatus() == MobileOnlineStatus.HOLD) {
            showFailLive.postValue(Throwable("无法转接给离线用户~"))
            result.invoke(false)
            return
        }

        // Transferring to the signed-in admin is refused.
        if (targetId == AdminIdStore.adminId) {
            showFailLive.postValue(Throwable("不能转接给自己奥~"))
            result.invoke(false)
            return
        }
        // The reception list is fetched on the IO scheduler. An exception thrown in `doOnNext`
        // ends the chain and reaches the error callback.
        socketApi
                .fetchReceptionList(channel, conversationId)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // Transfer goes ahead only when exactly one admin is receiving the customer;
                    // zero or two or more receivers fail with a message.
                    when {
                        it.isEmpty() -> {
                            throw Throwable("你当前没有接待该客户，无法转接")
                        }
                        it.size != 1 -> {
                            throw Throwable("该客户被多人接待，无法转接")
                        }
                        else -> return@doOnNext
                    }
                }
                .flatMap {
                    // The site id is used if a site is given, otherwise the root store id as a
                    // string.
                    val kdtId = siteEntity?.let { it.id!! } ?: ChainStoreManager.rootKdtId.toString()
                    socketApi.transferCustomer(channel, targetId, conversationId, kdtId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    result.invoke(true)
                }, {
                    showFailLive.postValue(it)
                    result.invoke(false)
                })
    }

    fun whenFail() = showFailLive

    /**
     * This factory passes `app` and `channel` to the constructor that takes `(Application,
     * String)`, found by reflection.
     */
    companion object {
        fun create(app: Application, channel: String): ViewModelProviders.DefaultFactory = object : ViewModelProviders.DefaultFactory(app) {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Other view model classes fall back to the default factory.
                return if (AdminPresenter::class.java.isAssignableFrom(modelClass)) {
                    modelClass.getConstructor(Application::class.java, String::class.java)
                            .newInstance(app, channel)
                } else {
                    super.create(modelClass)
                }
            }
        }
    }
}
