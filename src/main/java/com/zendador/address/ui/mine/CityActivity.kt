/*
 * Lets the user pick a city from three sources: a header showing the current location, a
 * four-column grid of hot cities, and a full list grouped by letter with a side index bar. Every
 * pick goes through selectCity, which posts a CitySelectEvent on the app event bus and closes the
 * page. The header's city comes from MapViewModel. A cached currentLocation fills it in initView,
 * and each value from locationLiveData overwrites both the header text and selectedCity. Because
 * the page is bound to the event bus, any CitySelectEvent, including one posted by another screen,
 * also closes it.
 */
package com.zendador.address.ui.mine

import android.content.Context
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zendador.address.data.City
import com.zendador.address.databinding.AdFragmentCityBinding
import com.zendador.address.ui.mine.adapter.CityAdapter
import com.zendador.address.ui.mine.adapter.HotCityAdapter
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.decoration.AGDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CityRepository
import unnamed.AppEventBus
import unnamed.BindEventBus
import unnamed.CitySelectEvent
import unnamed.DensityUtils
import unnamed.IGMapLocation
import unnamed.Navigator2
import unnamed.TitleBarBuilder
import unnamed.TitleStyle

@BindEventBus
class CityActivity : GuangBaseActivity<AdFragmentCityBinding>() {

    companion object {
        /**
         * Opens this page through the router path rather than an explicit Intent.
         */
        fun openCityPage(context: Context) {
            Navigator2.instance.navigate(context, "/address/city")
        }
    }

    private val mapViewModel: MapViewModel by viewModels()
    private val hotCityAdapter = HotCityAdapter()
    private val cityAdapter = CityAdapter()

    /**
     * Stays null until a location is known, and while it is null a tap on the header does nothing.
     */
    private var selectedCity: City? = null

    /**
     * A null location still produces a City, with an empty name and code, and the header text
     * becomes empty.
     */
    private fun onLocationResult(location: IGMapLocation?) {
        val cityName = location?.city ?: ""
        val cityCode = location?.cityCode ?: ""
        selectedCity = City(cityName, cityCode, "")
        viewBinding.titleView.text = location?.city ?: ""
    }

    override fun initViewBinding(): AdFragmentCityBinding {
        return AdFragmentCityBinding.inflate(layoutInflater)
    }

    override fun startObserve() {
        super.startObserve()

        mapViewModel.locationLiveData.observe(lLifecycleOwner) { location ->
            onLocationResult(location)
        }
    }

    override fun initData() {
        mapViewModel.startLocationUpdates()
    }

    override fun initView() {
        // 搜索条
        viewBinding.includeCityBar.root.setOnClickListener {
            SearchActivity.openSearch(this)
        }

        // 当前城市
        mapViewModel.currentLocation?.let { location ->
            viewBinding.titleView.text = location.city
            selectedCity = City(location.city ?: "", location.cityCode ?: "", "")
        }
        // Sends whichever city the header last showed, whether it came from the cached location or
        // a later update.
        viewBinding.headerLayout.setOnClickListener {
            selectedCity?.let { c ->
                this.selectCity(c)
            }
        }

        // 热门城市
        viewBinding.searchResultList.apply {
            addItemDecoration(
                AGDecoration.Builder()
                    .horizontalSpacing(DensityUtils.dpToPx(0))
                    .verticalSpacing(DensityUtils.dpToPx(8))
                    .build()
            )
            // Four cities per row, with 8dp of vertical spacing between rows and no extra
            // horizontal spacing.
            layoutManager = GridLayoutManager(this@CityActivity, 4)
            hotCityAdapter.let {
                // A null result from the repository falls back to an empty list. The click handler
                // indexes this same list, so position 2 selects hotCities[2].
                val hotCities = CityRepository.loadHotCities()?.toMutableList() ?: ArrayList()
                it.setList(hotCities)
                it.setOnItemClickListener { adapter, view, position ->
                    val c = hotCities[position]
                    this@CityActivity.selectCity(c)
                }
                this.adapter = it
            }
        }


        // 所有城市
        val (cities, letters) = CityRepository.buildIndexedCities()
        // 索引条
        viewBinding.indexBar.apply {
            // The bar shows exactly the letters that buildIndexedCities returned alongside the
            // city list.
            setData(letters.toTypedArray())
            setLetterView(viewBinding.hintView)
            // The outer scroller is brought to the city list first, and then the list jumps so
            // that the first entry carrying the touched letter sits at the top with zero offset.
            setOnIndexChangeListener({ index, letter ->
                val list = viewBinding.cityList
                viewBinding.scrollerLayout.scrollToChild(list)
                val sortedPosition = cities.indexOfFirst { it.letter == letter }

                (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(sortedPosition, 0)
            }, {})
        }

        viewBinding.cityList.let {
            it.layoutManager = LinearLayoutManager(this)
            cityAdapter.let { cityListAdapter ->
                cityListAdapter.setList(cities)
                // Only rows of view type 0 select a city, and other row types ignore taps. The
                // position indexes the same cities list given to setList, so adapter rows and list
                // entries must stay aligned one to one.
                cityListAdapter.setOnItemClickListener { adapter, view, position ->
                    if (adapter.getItemViewType(position) == 0) {
                        val city = cities[position].city
                        this@CityActivity.selectCity(city)
                    }
                }
                it.adapter = cityListAdapter
            }
        }
    }

    fun selectCity(city: City) {
        // Any page subscribed to CitySelectEvent receives the chosen city before this page
        // finishes.
        AppEventBus.INSTANCE.post(CitySelectEvent(city))
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCitySelect(event: CitySelectEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Light title bar with the back button hidden.
     */
    override fun onTitleBarCreate(): TitleBarBuilder =
        TitleBarBuilder.create(this)
            .titleStyle(TitleStyle.LIGHT)
            .backVisible(false)
}
