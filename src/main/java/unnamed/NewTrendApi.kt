/*
 * A Retrofit service: the absolute URL in @GET replaces the base URL, and the suspend call yields
 * a NodeRsp whose payload may be null.
 */
package unnamed

import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankWrapper
import com.zendador.remote.response.NodeRsp
import retrofit2.http.GET

/**
 * The trend (hot point) rank of search themes, shown above the search page's suggestions.
 */
interface NewTrendApi {

    @GET("https://api.example/biz/search/search-theme-rank")
    suspend fun querySearchThemeRank(): NodeRsp<NewTrendHotPointRankWrapper?>
}
