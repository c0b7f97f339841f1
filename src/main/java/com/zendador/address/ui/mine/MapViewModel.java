/*
 * Wraps the LocationRepository singleton for a map screen, covering location updates, reverse
 * geocoding and POI search. Every success callback pushes its data into a matching LiveData, and
 * every failure callback does nothing, so observers keep the last value they got. Location updates
 * use the single locationCallback field, so startLocationUpdates, stopLocationUpdates and
 * onCleared all register or remove the same object. filterCities reads the city list from
 * CityRepository and does not touch any LiveData.
 */
package com.zendador.address.ui.mine;

import androidx.lifecycle.MutableLiveData;

import com.zendador.address.data.City;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressInfo;
import unnamed.CityRepository;
import unnamed.IGMapLocation;
import unnamed.LatLngInfo;
import unnamed.LocationCallback;
import unnamed.LocationException;
import com.amap.api.services.core.LatLonPoint;
import unnamed.LocationRepository;
import unnamed.SearchResult;
import kotlin.text.StringsKt;

/**
 * 地图 ViewModel：管理定位与 POI 搜索结果。
 */
public final class MapViewModel extends GuangBaseViewModel {

    public final MutableLiveData<AddressInfo> regeocodeLiveData = new MutableLiveData<>();  // LiveData：回调逆地理编码结果
    public final MutableLiveData<IGMapLocation> locationLiveData = new MutableLiveData<>();  // LiveData：回调定位结果
    public final MutableLiveData<List<SearchResult>> poiLiveData = new MutableLiveData<>();   // LiveData：回调 POI 搜索结果

    /**
     * One shared instance so the same callback that was registered can also be removed.
     */
    public final LocationCallback<IGMapLocation> locationCallback = new LocationCallback<IGMapLocation>() {  // 定位回调
        @Override
        public void onSuccess(IGMapLocation data) {
            getLocationLiveData().setValue(data);
        }

        @Override
        public void onFailure(LocationException error) {
        }
    };

    public MapViewModel() {
    }

    /**
     * searchPoi 的默认参数版本：mask 第 3 位置位时 center 取 null。
     */
    public static void searchPoi$default(MapViewModel model, String keyword, String city, LatLngInfo center, int mask, Object marker) {
        // Only bit value 4 matters: mask 4 or 7 drops center, while mask 3 keeps it; keyword and
        // city always pass through unchanged, and marker is ignored.
        model.searchPoi(keyword, city, (mask & 4) != 0 ? null : center);
    }

    /**
     * @return 返回逆地理编码结果 LiveData
     */
    public final MutableLiveData<AddressInfo> getRegeocodeLiveData() {
        return this.regeocodeLiveData;
    }

    /**
     * @return 返回定位结果 LiveData
     */
    public final MutableLiveData<IGMapLocation> getLocationLiveData() {
        return this.locationLiveData;
    }

    /**
     * @return 返回 POI 搜索结果 LiveData
     */
    public final MutableLiveData<List<SearchResult>> getPoiLiveData() {
        return this.poiLiveData;
    }

    /**
     * @return 返回当前缓存的定位结果
     */
    public final IGMapLocation getCurrentLocation() {
        return LocationRepository.INSTANCE.getLastLocation();
    }

    /**
     * 触发逆地理编码。
     */
    public final void reverseGeocode(Double latitude, Double longitude) {
        // Without a fix there is no point to look up.
        if (latitude == null || longitude == null) {
            return;
        }
        // Both Doubles are unboxed here, which is safe only because of the null check above.
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        LocationRepository.INSTANCE.reverseGeocode(point, new LocationCallback<AddressInfo>() {
            @Override
            public void onSuccess(AddressInfo data) {
                getRegeocodeLiveData().setValue(data);
            }

            @Override
            public void onFailure(LocationException error) {
            }
        });
    }

    /**
     * 搜索 POI。
     *
     * @param keyword POI 关键字
     * @param city    城市
     * @param center  中心点
     */
    public final void searchPoi(String keyword, String city, LatLngInfo center) {
        LocationRepository.INSTANCE.searchPoi(keyword, city, center, new LocationCallback<List<SearchResult>>() {
            @Override
            public void onSuccess(List<SearchResult> data) {
                getPoiLiveData().setValue(data);
            }

            @Override
            public void onFailure(LocationException error) {
            }
        });

    }

    /**
     * 按名称（忽略大小写）筛选城市列表。
     */
    public final List<City> filterCities(String communityName) {
        // A null city list is treated as empty, so the method returns an empty list instead of
        // failing.
        Iterable source = CityRepository.Companion.loadCities();
        if (source == null) {
            source = new ArrayList<>();
        }
        ArrayList result = new ArrayList<>();
        for (Object element : source) {
            City city = (City) element;
            // This is a whole-name match that ignores case, so "beijing" matches "Beijing" but
            // "Bei" does not; Kotlin's equals also counts two nulls as equal.
            if (StringsKt.equals(city.getName(), communityName, true)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * 开始定位。
     */
    public final void startLocationUpdates() {
        LocationRepository.INSTANCE.requestLocationUpdates(locationCallback);
    }

    /**
     * 停止定位。
     */
    public final void stopLocationUpdates() {
        LocationRepository.INSTANCE.removeLocationUpdates(locationCallback);
    }

    /**
     * 移除定位回调
     */
    @Override
    public void onCleared() {
        super.onCleared();
        // The callback is removed here as well, so the repository no longer keeps it once this
        // view model is cleared, even if stopLocationUpdates was never called.
        LocationRepository.INSTANCE.removeLocationUpdates(this.locationCallback);
    }
}
