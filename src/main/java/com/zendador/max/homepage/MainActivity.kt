package com.zendador.max.homepage

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zendador.flutter.container.GuangFlutterFragment
import com.zendador.flutter.container.GuangFlutterTransparentContainer
import com.zendador.max.bottomtab.item.BaseTabItem
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.component.Login
import com.zendador.max.homepage.adapter.ViewPager2ManagerAdapter
import com.zendador.max.homepage.databinding.HomeMainActivityBinding
import com.zendador.max.homepage.tab.HomeViewModel
import com.zendador.max.homepage.tab.vo.BottomTabConfigDTO
import com.zendador.max.homepage.tab.vo.BottomTabDTO
import com.zendador.max.homepage.tab.widget.ActivityTabItem
import com.zendador.max.homepage.tab.widget.NormalTab
import com.zendador.max.homepage.tab.widget.SpecialTab
import com.zendador.mobile.component.Router
import com.youzan.mobile.zanim.state.BadgeService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.ApiEntry
import unnamed.ApmManager
import unnamed.AppContextHolder
import unnamed.AppEventBus
import unnamed.AppLifecycleComponent
import unnamed.ColorParser
import unnamed.CacheManager
import unnamed.ColorTokens
import unnamed.ComponentLifecycle
import unnamed.ConfigLoader
import unnamed.ContainerParams
import unnamed.DensityUtils
import unnamed.EventMessage
import unnamed.FragmentInjector
import unnamed.LifecycleObserverHolder
import unnamed.MainLifecycleObserver
import unnamed.NavigationController
import unnamed.Navigator2
import unnamed.PageConfig
import unnamed.BindEventBus
import unnamed.PermissionCallback
import unnamed.PermissionUtils2
import unnamed.StatusBarUtils
import unnamed.TabSelectListener
import unnamed.TrackingClient
import unnamed.TrackingSwitch
import unnamed.UnreadCountListener
import unnamed.UserStateComponent
import unnamed.VersionComparator
import unnamed.WebViewPool
import unnamed.WebviewManager

@BindEventBus
class MainActivity : GuangBaseActivity<HomeMainActivityBinding>(), UnreadCountListener {

    companion object {
        const val TAB_INDEX_HOME = 0
        const val TAB_INDEX_CPM = 1
        const val TAB_INDEX_STORE = 2
        const val TAB_INDEX_MSG = 3
        const val TAB_INDEX_MINE = 4
        const val TAB_INDEX_ACADEMY = 1
        const val AD_PAGE = "adPage"

        private fun applyBottomTabs(
            activity: MainActivity,
            bottomTabConfig: BottomTabConfigDTO,
        ) {
            val fragments = mutableListOf<Fragment>()
            val navigationBuilder = activity.viewBinding.navigationView.newBuilder()
            bottomTabConfig.tabs?.forEach { tab: BottomTabDTO ->
                // 添加 Fragment
                fragments.add(createTabFragment(tab.index))
                    // 添加 Item
                val tabName = tab.title ?: ""
                val tabItem = when (tab.style) {
                    1 -> activity.createActivityTab(
                        unSelectIconUrl = tab.unSelectIconUrl,
                        selectIconUrl = tab.selectIconUrl,
                        title = tabName,
                        titleColor = tab.titleColor,
                        selectedTitleColor = tab.selectedTitleColor
                    )

                    2 -> activity.createSpecialTab(
                        unSelectIconUrl = tab.unSelectIconUrl,
                        selectIconUrl = tab.selectIconUrl,
                        title = tabName,
                        titleColor = tab.titleColor,
                        selectedTitleColor = tab.selectedTitleColor
                    )

                    else -> activity.createNormalTab(
                        unSelectIconUrl = tab.unSelectIconUrl,
                        selectIconUrl = tab.selectIconUrl,
                        title = tabName,
                        titleColor = tab.titleColor,
                        selectedTitleColor = tab.selectedTitleColor
                    )
                }
                navigationBuilder.addItem(tabItem)
            }

            activity.navigationController = navigationBuilder.build()
            // 设置 ViewPager2
            activity.setupViewPager(fragments)
        }

        private fun prepareHomeData(activity: MainActivity) {
            WebviewManager.instance.syncSessionCookieOnMain("https://gw.shop.example/v4/shop/h5/preload-documents")
            WebViewPool.schedulePrecreate(AppContextHolder.getContext())
            activity.openDebugPages()
            ApmManager.instance.dispatchStartListeners()
        }

        private fun initRouterComponent(activity: MainActivity) {
            Router
                .getComponent(AppLifecycleComponent::class.java)
                ?.init(activity.application)
        }

        private fun createTabFragment(tabType: Int): Fragment =
            when (tabType) {
                TabIndex.HOME_NEW.index -> GuangFlutterFragment.newInstance(
                    ContainerParams().apply { path = "home/page" }
                )

                TabIndex.ACADEMY.index -> GuangFlutterFragment.newInstance(
                    ContainerParams("/college")
                )

                TabIndex.MSG.index -> Router
                    .getComponent(UserStateComponent::class.java)
                    ?.fragment
                    ?: Fragment()

                TabIndex.SHOP.index -> GuangFlutterFragment.newInstance(
                    ContainerParams().apply {
                        path = "store/main"
                    })

                TabIndex.SETTING.index -> GuangFlutterFragment.newInstance(
                    ContainerParams().apply {
                        path = "settings/mine"
                    })

                else -> {
                    Fragment()
                }
            }

        private fun requestPhonePermission(activity: MainActivity) {
            PermissionUtils2
                .createPermissionRequester(activity)
                .setCallback(object : PermissionCallback {
                    override fun onGranted(requiredPermissions: List<String>) {
                        CacheManager.instance.cache.putBoolean("home_request_phone_permission",true)
                    }

                    override fun onDenied(deniedPermissions: List<String>) {
                        CacheManager.instance.cache.putBoolean("home_request_phone_permission",true)
                    }
                })
                .addPermissionList(listOf(Manifest.permission.READ_PHONE_STATE))
                .request()

        }

        private fun setMsgBadgeCount(count: Int?) {
            Analytics.instance.setUnreadBadge(count ?: 0)
        }
    }

    internal val viewModel: HomeViewModel by getViewModel(HomeViewModel::class.java, this, null)

    lateinit var navigationController: NavigationController

    private fun openDebugPages() {
        if (ConfigLoader.instance.get(key = "AutoMeasureKey2", defaultValue = "0") != "1") {
            return
        }

        FragmentInjector.inject(
            mapOf(
                "com.zendador.max.goods.detail.ui.activity.GoodsDetailActivity" to
                    PageConfig(
                        "商详页",
                        listOf("https://msd.shop.example/biz/goods/detail/fetch-goods-detail").map {
                            ApiEntry(
                                it
                            )
                        },
                    ),
                "com.zendador.max.goods.grass.ui.GrassPreviewActivity" to
                    PageConfig(
                        "种草清单预览页面",
                        listOf("/v4/maxApp/grass/api/pageQueryAndSortConsumerItem").map { ApiEntry(it) },
                    ),
                "com.zendador.max.cpm.home.CpmHomePageFragment" to
                    PageConfig(
                        "CPM页面",
                        listOf("/v4/maxApp/cpm/api/getPageListOrderCenter").map { ApiEntry(it) },
                    ),
                "com.zendador.max.goods.manager.ui.GoodsManagerActivity" to
                    PageConfig(
                        "商品管理页面",
                        listOf(
                            ApiEntry("/v4/maxApp/goodsManager/api/fetchGuangShopCategory", 0),
                            ApiEntry("https://msd.shop.example/biz/goods/manager/list/all"),
                        ),
                    ),
                "com.zendador.business.order.ui.orderlist.OrderManagerActivity" to
                    PageConfig(
                        "订单列表页面",
                        listOf(
                            ApiEntry("/v4/maxApp/businessOrder/api/orderSummaryCount", 0),
                            ApiEntry(" https://msd.shop.example/biz/order/order-list"),
                        ),
                    ),
            ),
        )


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val index = intent?.getStringExtra("index")
        index?.let {
            if (this@MainActivity::navigationController.isInitialized) {
                try {
                    // 请求底部导航栏定位
                    navigationController.setSelect(it.toInt() - 1)
                }catch (e:Exception){
                    navigationController.setSelect(0)
                }
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        LifecycleObserverHolder.register(this, MainLifecycleObserver())
    }

    private fun createActivityTab(
        unSelectIconUrl: String?,
        selectIconUrl: String?,
        title: String,
        titleColor: String?,
        selectedTitleColor: String?,
    ): BaseTabItem {
        return ActivityTabItem(this).apply {
            bindData(unSelectIconUrl, selectIconUrl, title)
            textDefaultColor = ColorParser.parseOrDefault(
                titleColor,
                DensityUtils.getColor(ColorTokens.TEXT_DEFAULT),
            )
            textCheckedColor = ColorParser.parseOrDefault(
                selectedTitleColor,
                DensityUtils.getColor(ColorTokens.TEXT_CHECKED),
            )
        }
    }

    override fun initViewBinding(): HomeMainActivityBinding =
        HomeMainActivityBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.clearCache()
        viewModel.refreshTabs()
        syncLoginState()
        val adRouter = Navigator2.instance
        if (adRouter.hasPendingIntent()) {
            adRouter.resumePendingIntent(this@MainActivity)
        }
        VersionComparator.fetchAddress()
    }

    override fun initView() {
        StatusBarUtils.setStatusBarMode(this, false, true, true)
        AppContextHolder.runOnMainThreadDelayed(TimeUnit.SECONDS.toMillis(10L)) { prepareHomeData(this@MainActivity) }
        schedulePhonePermissionRequest()
        observeUnreadBadge()
    }

    @SuppressLint("CheckResult")
    private fun observeUnreadBadge() {
        Analytics.instance.onActivityCreate(this)
        BadgeService("dkf")
            .registerUnread()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::setMsgBadgeCount)
    }

    override fun startObserve() {
        viewModel.tabConfig.observe(this) { bottomTabConfig ->
            applyBottomTabs(this@MainActivity, bottomTabConfig)
        }
    }

    private fun setupViewPager(fragments: List<Fragment>) {
        viewBinding.pagerView.adapter = ViewPager2ManagerAdapter(this).also {
            it.fragments = fragments
        }
        viewBinding.pagerView.isUserInputEnabled = false
        val children = viewBinding.pagerView.getChildAt(0)
        (children as RecyclerView).setItemViewCacheSize(5)
        if (this::navigationController.isInitialized) {
            navigationController.setTabSelectListener(
                object : TabSelectListener {
                    override fun onTabSelected(
                        index: Int,
                        prevIndex: Int,
                    ) {
                        val tab = viewModel.tabConfig.value?.tabs?.getOrNull(index)
                        when (tab?.index) {
                            TabIndex.SELECT.index -> {
                                StatusBarUtils.setStatusBarMode(
                                    this@MainActivity,
                                    false,
                                    true,
                                    false
                                )
                                TrackingClient.trackEvent(
                                    "HomeTab",
                                    "HomePage"
                                )
                            }

                            TabIndex.HOME_NEW.index -> {
                                StatusBarUtils.setStatusBarMode(
                                    this@MainActivity,
                                    false,
                                    true,
                                    true
                                )
                                TrackingClient.trackEvent(
                                    "HomeTab",
                                    "HomePage"
                                )
                            }

                            TabIndex.ACADEMY.index -> {
                                StatusBarUtils.setStatusBarMode(
                                    this@MainActivity,
                                    false,
                                    true,
                                    true
                                )
                                TrackingClient.trackEvent(
                                    "CollegeTab",
                                    "HomePage"
                                )
                            }

                            TabIndex.SHOP.index -> {
                                StatusBarUtils.setStatusBarMode(
                                    this@MainActivity,
                                    false,
                                    true,
                                    true
                                )
                                TrackingClient.trackEvent(
                                    "ShopTab",
                                    "HomePage"
                                )
                            }

                            TabIndex.MSG.index -> {
                                StatusBarUtils.setStatusBarMode(
                                    this@MainActivity,
                                    false,
                                    true,
                                    true
                                )
                                TrackingClient.trackEvent(
                                    "NewsTab",
                                    "HomePage"
                                )
                            }

                            TabIndex.SETTING.index -> {
                                StatusBarUtils.setStatusBarMode(
                                    this@MainActivity,
                                    false,
                                    true,
                                    true
                                )
                                StatusBarUtils.setStatusBarColor(this@MainActivity, Color.WHITE)
                                TrackingClient.trackEvent(
                                    "SetTab",
                                    "HomePage"
                                )
                            }
                        }
                        viewBinding.pagerView.setCurrentItem(index, false)
                        refreshMsgCount()
                    }

                    override fun onTabReselected(index: Int) = Unit
                },
            )
        }
    }


    private fun createNormalTab(
        unSelectIconUrl: String?,
        selectIconUrl: String?,
        title: String,
        titleColor: String?,
        selectedTitleColor: String?
    ): BaseTabItem {
        return NormalTab(this).apply {
            bindData(unSelectIconUrl, selectIconUrl, title)
            textDefaultColor = ColorParser.parseOrDefault(
                titleColor,
                DensityUtils.getColor(ColorTokens.TEXT_DEFAULT)
            )
            textCheckedColor = ColorParser.parseOrDefault(
                selectedTitleColor,
                DensityUtils.getColor(ColorTokens.TEXT_CHECKED)
            )
        }
    }

    private fun createSpecialTab(
        unSelectIconUrl: String?,
        selectIconUrl: String?,
        title: String,
        titleColor: String?,
        selectedTitleColor: String?
    ): BaseTabItem {
        return SpecialTab(this).apply {
            bindData(unSelectIconUrl, selectIconUrl, title)
            textDefaultColor = ColorParser.parseOrDefault(
                titleColor,
                DensityUtils.getColor(ColorTokens.TEXT_DEFAULT)
            )
            textCheckedColor = ColorParser.parseOrDefault(
                selectedTitleColor,
                DensityUtils.getColor(ColorTokens.TEXT_CHECKED)
            )
        }
    }

    private fun syncLoginState() {
        val isLogin = Router.getComponent(Login::class.java)?.isLogin() ?: false
        if (isLogin) {
            Router.getComponent(ComponentLifecycle::class.java)?.let {
                it.setPushUserId(
                    Router.getComponent(Login::class.java)?.yzUserId ?: 0)
                it.bindPushToken(AppContextHolder.getContext())
            }
        }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // 1) 透明容器在上时，先关容器
                if (GuangFlutterTransparentContainer.tryDismissExisting(this)) {
                    true
                } else {
                    // 2) 当前不在首页（0）就切回首页
                    if (this::navigationController.isInitialized && navigationController.selected != TAB_INDEX_HOME) {
                        navigationController.setSelect(TAB_INDEX_HOME)
                        true
                    } else {
                        // 3) 交给首页 Flutter 页面处理返回键
                       val flutterFragment = supportFragmentManager.fragments
                            .firstOrNull { it is GuangFlutterFragment && it.path.contains("home/page") } as? GuangFlutterFragment
                        flutterFragment?.callFlutterFunction("onBack", null, null, null)
                        true
                    }
                }
            }

            else -> true
        }
    }

    override fun onResume() {
        super.onResume()
        refreshMsgCount()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }


    override fun onDestroy() {
        TrackingSwitch.instance.setTrackingEnabled(false)
        Analytics.instance.onActivityDestroy(this)
        super.onDestroy()
    }

    internal fun refreshMsgCount(isReadAll: Boolean = false) {
        viewModel.fetchMsgCount {
            if (this@MainActivity::navigationController.isInitialized) {
                navigationController.setBadge(
                    TAB_INDEX_MSG,
                    Analytics.instance.getUnreadCount().toString(),
                )
                AppEventBus.INSTANCE.post(EventMessage(25, isReadAll))
            }
        }
    }

    override fun unReadCount(
        dkf: Int,
        supportDkf: Int,
    ) {
        Analytics.instance.reportUnread(dkf, supportDkf)
        refreshMsgCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun msgBadge(f: EventMessage<Any>) {
        when (f.code) {
            19 -> {
                refreshMsgCount(f.data as? Boolean ?: false)
            }

            24 -> {
                val id = f.data as? Long
                if (id != null && id != -1L) {
                    viewModel.markRead(id) { refreshMsgCount() }
                }
            }
        }
    }

    enum class TabIndex(val index: Int) {
        SELECT(1),
        CPM(2),
        SHOP(3),
        MSG(4),
        SETTING(5),
        ACADEMY(6),
        HOME_NEW(7),
    }

    private fun schedulePhonePermissionRequest() {
        val store = CacheManager.instance.cache
        val alreadyAsked = store.getBoxedBoolean("home_request_phone_permission") ?: false
        if (alreadyAsked) {
            return
        }

        viewBinding.root.postDelayed({
            requestPhonePermission(this@MainActivity)
        }, 2000)
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is GuangBaseFragment<*>) {
                if (fragment.onBackPressed()) {
                    return
                }
            }
        }
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.pagerView.post {
            initRouterComponent(this)
        }
    }
}
