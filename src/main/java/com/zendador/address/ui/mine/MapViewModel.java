package com.zendador.address.ui.mine;

import androidx.lifecycle.MutableLiveData;

import com.zendador.address.data.City;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressPayload;
import unnamed.Callback;
import unnamed.CityRepository;
import unnamed.ErrorInfo;
import unnamed.GeoLocation;
import com.amap.api.services.core.LatLonPoint;
import unnamed.LocationRepository;
import unnamed.PoiQuery;
import com.amap.api.services.geocoder.RegeocodeAddress;
import kotlin.text.StringsKt;

/**
 * 地图 ViewModel：管理定位与 POI 搜索结果。
 */
public final class MapViewModel extends GuangBaseViewModel {

    public final MutableLiveData<RegeocodeAddress> regeocodeLiveData = new MutableLiveData<>();  // LiveData：回调逆地理编码结果
    public final MutableLiveData<GeoLocation> locationLiveData = new MutableLiveData<>();  // LiveData：回调定位结果
    public final MutableLiveData<List<AddressPayload>> poiLiveData = new MutableLiveData<>();   // LiveData：回调 POI 搜索结果

    /**
     * A single callback instance, so that stopLocationUpdates and onCleared remove the same object
     * that was registered. Errors are ignored and the last location value stays.
     */
    public final Callback<GeoLocation> locationCallback = new Callback<GeoLocation>() {  // 定位回调
        @Override
        public void onSuccess(GeoLocation data) {
            getLocationLiveData().setValue(data);
        }

        @Override
        public void onError(ErrorInfo error) {
        }
    };

    public MapViewModel() {
    }

    /**
     * searchPoi 的默认参数版本：mask 第 3 位置位时 center 取 null。
     */
    public static void searchPoi$default(MapViewModel model, String keyword, String city, PoiQuery center, int mask, Object marker) {
        // Bit 4 of mask means center was not given. For example, mask 4 searches with a null
        // center, and mask 0 passes center through. marker is unused.
        model.searchPoi(keyword, city, (mask & 4) != 0 ? null : center);
    }

    /**
     * @return 返回逆地理编码结果 LiveData
     */
    public final MutableLiveData<RegeocodeAddress> getRegeocodeLiveData() {
        return this.regeocodeLiveData;
    }

    /**
     * @return 返回定位结果 LiveData
     */
    public final MutableLiveData<GeoLocation> getLocationLiveData() {
        return this.locationLiveData;
    }

    /**
     * @return 返回 POI 搜索结果 LiveData
     */
    public final MutableLiveData<List<AddressPayload>> getPoiLiveData() {
        return this.poiLiveData;
    }

    /**
     * @return 返回当前缓存的定位结果
     */
    public final GeoLocation getCurrentLocation() {
        return LocationRepository.INSTANCE.getLastLocation();
    }

    /**
     * 触发逆地理编码。
     */
    public final void reverseGeocode(Double latitude, Double longitude) {
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        // Errors are ignored, so observers keep the previous geocode result.
        LocationRepository.INSTANCE.reverseGeocode(point, new Callback<RegeocodeAddress>() {
            @Override
            public void onSuccess(RegeocodeAddress data) {
                getRegeocodeLiveData().setValue(data);
            }

            @Override
            public void onError(ErrorInfo error) {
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
    public final void searchPoi(String keyword, String city, PoiQuery center) {
        // On failure poiLiveData is not updated, so observers keep the previous results.
        LocationRepository.INSTANCE.searchPoi(keyword, city, center, new Callback<List<AddressPayload>>() {
            @Override
            public void onSuccess(List<AddressPayload> data) {
                getPoiLiveData().setValue(data);
            }

            @Override
            public void onError(ErrorInfo error) {
            }
        });

    }

    /**
     * 按名称（忽略大小写）筛选城市列表。
     */
    public final List<City> filterCities(String communityName) {
        // A null city source is treated as empty, giving an empty result.
        Iterable source = CityRepository.Companion.loadCities();
        if (source == null) {
            source = new ArrayList<>();
        }
        ArrayList result = new ArrayList<>();
        for (Object element : source) {
            City city = (City) element;
            // Only whole-name matches, ignoring case, are kept; this is not a substring search.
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
        // Unregisters the callback so the location repository does not keep this view model alive
        // after it is cleared.
        LocationRepository.INSTANCE.removeLocationUpdates(this.locationCallback);
    }
}
