/*
 * Retrofit service declaration for fetching the share custom material of a goods item. The
 * trailing Continuation makes this the Java form of a Kotlin suspend function that resumes with a
 * NodeRsp of CustomMaterialBean.
 */
package unnamed;

import com.zendador.max.share.bean.CustomMaterialBean;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface ShareMaterialApi {
    /**
     * Each parameter becomes a query parameter of the GET request. sourceId is sent under the name
     * sourceKdtId, and Retrofit leaves out any parameter passed as null.
     */
    @GET("/v4/maxApp/goodsDetail/api/getShareCustomMaterial")
    public Object getShareCustomMaterial(
            @Query("alias") String alias,
            @Query("itemId") String itemId,
            @Query("supplierId") String supplierId,
            @Query("sourceKdtId") String sourceId,
            @Query("fromLink") String fromLink,
            @Query("fromPoster") String fromPoster,
            Continuation<? super NodeRsp<CustomMaterialBean>> continuation);
}
