/*
 * Declares a Retrofit GET endpoint whose call yields a NodeRsp wrapping a CountryResponse.
 */
package unnamed

import com.zendador.mobile.logincore.repo.data.CountryResponse
import com.zendador.remote.response.NodeRsp
import retrofit2.Call
import retrofit2.http.GET

interface CountryCodeApi {

    @GET("/v4/guangApp/login/api/getCountryCodeAndName")
    fun fetchCountryCodeAndName():Call<NodeRsp<CountryResponse>>
}
