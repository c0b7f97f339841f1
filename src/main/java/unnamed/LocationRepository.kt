/*
 * Gives the map pages one entry point: location updates and lastLocation forward to
 * LocationClient, while each reverse geocode or POI search builds its own AMap search object and
 * answers its callback once, asynchronously. A search counts as successful only when the SDK
 * returns SEARCH_OK; any other code goes to onFailure with that code.
 */
package unnamed

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

/**
 * What the map pages ask of the map SDK: location updates (through LocationClient), the address
 * and POIs around a point, and a keyword POI search within a city.
 */
object LocationRepository {

    /** The SDK's success code for searches. */
    private const val SEARCH_OK = 1000

    private val converter = AmapConverter()

    val lastLocation: IGMapLocation?
        get() = LocationClient.lastLocation

    fun requestLocationUpdates(callback: LocationCallback<IGMapLocation>) {
        LocationClient.addListener(callback)
    }

    fun removeLocationUpdates(callback: LocationCallback<IGMapLocation>) {
        LocationClient.removeListener(callback)
    }

    /** The address of point, with the POIs within 200 m. */
    fun reverseGeocode(point: LatLonPoint, callback: LocationCallback<AddressInfo>) {
        val search = GeocodeSearch(AppContextHolder.getContext())
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                // A success code with no convertible address still fails, reported with SEARCH_OK
                // as its code and "regeocode failed".
                val info = if (code == SEARCH_OK) converter.toAddressInfo(result?.regeocodeAddress) else null
                if (info != null) callback.onSuccess(info) else callback.onFailure(LocationException(code, "regeocode failed"))
            }

            // Never triggered here, since only a reverse query is issued.
            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
        })
        search.getFromLocationAsyn(RegeocodeQuery(point, 200f, GeocodeSearch.AMAP))
    }

    /** POIs matching keyword in city, nearest first around center when one is given. */
    fun searchPoi(keyword: String, city: String?, center: LatLngInfo?, callback: LocationCallback<List<SearchResult>>) {
        // A null city is passed on as an empty string.
        val query = PoiSearch.Query(keyword, "", city ?: "")
        val search = PoiSearch(AppContextHolder.getContext(), query)
        val lat = center?.latitude
        val lng = center?.longitude
        // The bound is set only when center has both coordinates; otherwise the search is not
        // limited around a point.
        if (lat != null && lng != null) search.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 5000)
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, code: Int) {
                if (code == SEARCH_OK) {
                    // Null pois become an empty list, and POIs the converter cannot map are
                    // dropped, so a success may carry fewer items or none.
                    callback.onSuccess(result?.pois.orEmpty().mapNotNull { converter.toPoiInfo(it) })
                } else {
                    callback.onFailure(LocationException(code, "poi search failed"))
                }
            }

            // searchPOIAsyn reports through onPoiSearched, so this single-item callback has
            // nothing to do.
            override fun onPoiItemSearched(item: PoiItem?, code: Int) {}
        })
        search.searchPOIAsyn()
    }
}
