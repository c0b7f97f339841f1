/*
 * Declares the course endpoints as a Retrofit interface and passes its class to BasicDataResource,
 * whose data property the fetch methods call. Each fetch wraps one suspend call in execute,
 * together with the caller's loading flag and callback, and the callback's type is the data type
 * of the response.
 */
package unnamed

import com.zendador.max.academy.data.CourseDetailVo
import com.zendador.max.academy.data.CourseSeriesList
import com.zendador.remote.response.NodeRsp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The course page's data: a course's detail (with its series and share info), and the courses of
 * its series a page at a time. No course service stands in the tree; its two calls are here.
 */
class AcademyRepository(loadingHost: LoadingHost) :
    BasicDataResource<AcademyRepository.CourseApi>(loadingHost, CourseApi::class.java) {

    /**
     * The methods are suspend functions, so they are only called inside the block passed to
     * execute.
     */
    interface CourseApi {
        /**
         * The path starts with a slash, so Retrofit resolves it from the root of the base URL's
         * host and drops any path in the base URL.
         */
        @GET("/v4/maxApp/college/api/getTopicItemDetail")
        suspend fun getTopicItemDetail(@Query("topicItemId") topicItemId: String): NodeRsp<CourseDetailVo?>

        /**
         * page and pageSize go out unchanged as query parameters; this code sets no rule for
         * whether pages start at 0 or 1.
         */
        @GET("/v4/maxApp/college/api/getSeriesItemList")
        suspend fun getSeriesItemList(
            @Query("topicItemId") topicItemId: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
        ): NodeRsp<CourseSeriesList?>
    }

    /**
     * showLoading and callback go to execute unchanged; topicItemId goes out as a query parameter.
     */
    fun fetchCourseDetail(topicItemId: String, showLoading: Boolean, callback: ResultCallback<CourseDetailVo>) =
        execute(showLoading, callback) { data.getTopicItemDetail(topicItemId) }

    fun fetchCourseList(
        topicItemId: String, page: Int, pageSize: Int, showLoading: Boolean, callback: ResultCallback<CourseSeriesList>,
    ) = execute(showLoading, callback) { data.getSeriesItemList(topicItemId, page, pageSize) }
}
