/*
 * Compares dotted version strings and fetches region data in the background. fetchAddress reads
 * the "address_update" config value. When that value is a version above 0.0.1, it looks for cached
 * JSON under a key built from the value, calls the region API only on a cache miss, and stores the
 * result. Each new value therefore triggers at most one successful fetch.
 */
package unnamed

import com.google.gson.JsonObject
import com.zendador.log.L
import com.zendador.remote.response.NodeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object VersionComparator {

    // 版本号比较
    private fun compareVersions(version1: String, version2: String): Int {
        // Segments are compared by length first and then as text, which orders digit strings
        // numerically without parsing. Example: "1.10" against "1.9" gives lengths 2 and 1, so the
        // result is 1. "1.2.0" against "1.2" is 1 because of the extra segment.
        try {
            val vals1 = version1.split("\\.".toRegex()).toTypedArray()
            val vals2 = version2.split("\\.".toRegex()).toTypedArray()
            var i = 0
            val range = vals1.size.coerceAtMost(vals2.size)
            var result = 0
            // stop at the first segment that differs in length or content
            while (i < range) {
                result = vals1[i].length - vals2[i].length
                if (result != 0) {
                    break
                }
                result = vals1[i].compareTo(vals2[i])
                if (result != 0) {
                    break
                }
                i++
            }
            // all shared segments equal: the version with more segments is greater
            return if (result == 0) vals1.size - vals2.size else result
        } catch (e: Exception) {
            // Any exception counts as older, which makes fetchAddress skip the download.
            return -1
        }
    }

    // 通过api获取地址数据
    public fun fetchAddress() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var ver = ConfigLoader.instance.get(key = "address_update", defaultValue = "")
                // An empty value or one not above "0.0.1" leaves region data untouched.
                if (ver.isNotEmpty() && compareVersions(ver, "0.0.1") > 0) {
                    L.d("address_update","地址使用动态json文件")
                    val key = "cityVersion${ver}"
                    var jsonCache = CacheManager.instance.cache.getString(key, "") ?: ""
                    if (jsonCache.isEmpty()) {
                        val service = ApiFactory2.create(RegionApi::class.java)
                        // The continuation is handed straight to fetchRegions, and its return
                        // value, a result or the suspended marker, decides whether the coroutine
                        // waits.
                        val rsp = suspendCoroutineUninterceptedOrReturn<NodeRsp<JsonObject>> { service.fetchRegions(it) }
                        jsonCache = with(JsonTool) { rsp.data.toJson() }
                        CacheManager.instance.cache.putString(key, jsonCache)
                    }
                    UiHelper.runOnUi { jsonCache }
                }
            } catch (e: Exception) {
                // Failures are only logged and nothing is cached, so the next call tries again.
                L.e("address_update",e.toString())
            }
        }
    }
}
