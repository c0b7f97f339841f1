/*
 * Searches either cities or addresses, depending on the int extra stored under KEY, shows the hits
 * in one list and closes once an item is picked, posting the pick on the app event bus.
 * onTitleBarCreate reads the mode into type, which the title, the search view's mode, the list's
 * adapter and the empty text all use. Each search is sent on by searchView.type: city searches
 * filter synchronously through the view model, while address searches ask it for points of
 * interest and render them whenever poiLiveData emits. A CitySelectEvent updates cityName, which
 * narrows later address searches.
 */
package com.zendador.address.ui.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendador.address.data.City
import com.zendador.address.databinding.AdActivitySearchBinding
import com.zendador.address.databinding.AdItemEmptyViewBinding
import com.zendador.address.ui.mine.adapter.AddressSearchAdapter
import com.zendador.address.ui.mine.adapter.CitySearchAdapter
import com.zendador.max.common.ui.GuangBaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AddressEvent
import unnamed.AppEventBus
import unnamed.BindEventBus
import unnamed.CitySelectEvent
import unnamed.Navigator2
import unnamed.SearchResult
import unnamed.StringRes
import unnamed.TitleBarBuilder
import unnamed.ViewTouchKt
import unnamed.lazyViewModel

@BindEventBus
class SearchActivity : GuangBaseActivity<AdActivitySearchBinding>() {

    private val viewModel by lazyViewModel(MapViewModel::class.java)
    private val addressAdapter = AddressSearchAdapter()
    private val cityAdapter = CitySearchAdapter()
    /**
     * Stays CITY until onTitleBarCreate reads the intent extra.
     */
    private var type = CITY
    /**
     * City passed to searchPoi; it stays empty unless the current location or a CitySelectEvent
     * supplies one.
     */
    private var cityName : String = ""

    private fun showAddressResults(list: List<SearchResult>?) {
        // Null entries are dropped; a null list stays null and is handed to setList as is.
        val results = list?.filterNotNull()
        addressAdapter.setList(results)
        ViewTouchKt.hideKeyboard(viewBinding.root)
        hideLoading()
    }

    /**
     * City click positions index into this list, so it must be the same list cityAdapter shows;
     * searchCity assigns both together.
     */
    var list : List<City>? = null

    override fun initData() {}

    private fun onCityItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectCity(list?.get(position))
    }

    private fun onAddressItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item is taken from the live data's current value, not from the adapter's
        // null-filtered list.
        selectAddress(viewModel.poiLiveData.value?.get(position))
    }

    private fun searchAddress(address:String){
        showLoading(null)
        viewModel.searchPoi(address, cityName, null)
        // Results arrive asynchronously, and showAddressResults hides the loading indicator when
        // poiLiveData emits.
        viewModel.poiLiveData.observe(lLifecycleOwner){
            showAddressResults(it)
        }
    }

    private fun searchCity(address: String) {
        showLoading(null)
        // A mutable copy is kept so list and cityAdapter hold the same contents.
        list = viewModel.filterCities(address).toMutableList()
        cityAdapter.setList(list)
        ViewTouchKt.hideKeyboard(viewBinding.root)
        hideLoading()
    }

    private fun selectAddress(address: SearchResult?) {
        address?.let {
            // A null item posts nothing and leaves the screen open; otherwise the event is posted
            // before the activity finishes.
            AppEventBus.INSTANCE.post(AddressEvent(it))
            finish()
        }
    }

    private fun selectCity(city: City?) {
        city?.let {
            AppEventBus.INSTANCE.post(CitySelectEvent(it))
            finish()
        }
    }

    override fun initViewBinding() = AdActivitySearchBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.apply {
            searchView.updateMode(type, true)
            viewModel.currentLocation?.city?.let {
                searchView.setCityInfo(it)
                cityName = it
            }
            searchView.setOnSearchListener {
                // Searches fired after a selection has called finish are ignored.
                if (isFinishing)
                    return@setOnSearchListener

                // The search view's own type decides the search, set from type by updateMode
                // above.
                if (searchView.type == CITY) {
                    searchCity(it)
                } else {
                    searchAddress(it)
                }
            }
            resultList.apply {
                layoutManager = LinearLayoutManager(this@SearchActivity)
                // The adapter is chosen once, so only results of the matching search kind are ever
                // displayed.
                adapter =  if (type == CITY) cityAdapter else addressAdapter
                (adapter as BaseQuickAdapter<*, *>).setEmptyView(
                    AdItemEmptyViewBinding.inflate(layoutInflater).apply {
                        emptyText.text = getString(if (type == CITY) StringRes.searchCityEmpty else StringRes.searchAddressEmpty)
                    }.root)
            }
            cityAdapter.setOnItemClickListener {adapter, view, position ->
                onCityItemClick(adapter, view, position)
            }
            addressAdapter.setOnItemClickListener {adapter, view, position ->
                onAddressItemClick(adapter, view, position)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCitySelect(event: CitySelectEvent){
        // Fires for any CitySelectEvent posted while subscribed, including the one selectCity
        // posts, and changes the city used by searchAddress.
        cityName = event.city.name
        viewBinding.searchView.setCityInfo(cityName)
    }

    override fun onTitleBarCreate(): TitleBarBuilder {
        // A missing extra falls back to CITY; initView and the title both depend on this value.
        type = intent.getIntExtra(KEY, CITY)
        return TitleBarBuilder.with(this)
            .showDivider(false)
            .title(if (type == CITY) StringRes.searchCityTitle else StringRes.searchAddressTitle)
    }

    companion object {

        const val KEY = "type"
        const val CITY = 0
        const val ADDRESS = 1

        /**
         * Stores type under KEY, which is the extra that onTitleBarCreate reads back.
         */
        fun openSearch(context: Context, type: Int = CITY) {
            val params = Bundle()
            params.putInt(KEY, type)
            Navigator2.navigate(context, "/address/map_search", params)
        }
    }

}
