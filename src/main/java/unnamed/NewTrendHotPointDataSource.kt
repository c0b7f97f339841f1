/*
 * Fetches the search theme rank by giving execute, with showLoading off, a block that calls
 * data.querySearchThemeRank and reports to fetchCallback.
 */
package unnamed

import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankWrapper

class NewTrendHotPointDataSource(c: ApiContext) : BaseDataSource<NewTrendApi>(c, NewTrendApi::class.java) {


    fun querySearchThemeRank(fetchCallback: ResultCallback<NewTrendHotPointRankWrapper>) = execute(showLoading = false, callBack = fetchCallback) {
        data.querySearchThemeRank()
    }
}
