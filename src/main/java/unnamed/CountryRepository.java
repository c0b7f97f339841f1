/*
 * Fetches the list of country calling codes and names through a remote service built once per
 * repository, handing the asynchronous result to a caller-supplied Retrofit callback.
 */
package unnamed;

import com.zendador.mobile.logincore.repo.data.CountryResponse;
import com.zendador.remote.response.NodeRsp;

import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

/**
 * 国家区号数据仓库
 */
public final class CountryRepository {
    public final CountryCodeApi service;

    public CountryRepository() {
        this.service = ApiFactory2.INSTANCE.create(CountryCodeApi.class);
    }

    // 获取国家区号参数
    public final void fetchCountries( Callback<NodeRsp<CountryResponse>> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // enqueue returns at once, and the callback receives the response or failure later.
        service.fetchCountryCodeAndName().enqueue(callBack);
    }
}
