/*
 * Loads hot-search words and associational words for a search term, passing each request through
 * execute with the caller's ResultCallback.
 */
package unnamed

import com.zendador.max.homepage.search.sug.data.DiscoveryWordWithLabel
import com.zendador.max.homepage.search.sug.data.KeywordsDTO
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SearchRepository(host: LoadingHost) : BaseDataSource<SearchWordApi>(
    host,
    SearchWordApi::class.java
) {
    
    // 获取热搜词
    //
    // @param callback 回调
    fun getHotSearch(callback: ResultCallback<DiscoveryWordWithLabel>) {
        execute(false, callback) {
            // Hands the raw continuation to the fetch method, whose return is either the result
            // itself or the suspended marker.
            suspendCoroutineUninterceptedOrReturn { data.fetchDiscoveryWords(it) }
        }
    }

    // 查询关联词
    //
    // @param name 搜索词
    // @param callback 回调
    fun getQueryAssociationalWord(name: String, callback: ResultCallback<KeywordsDTO>) {
        execute(false, callback) {
            suspendCoroutineUninterceptedOrReturn { data.fetchAssociationalWords(name, it) }
        }
    }
}
