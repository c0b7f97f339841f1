/*
 * Declares a Retrofit service for goods detail, recommendation lists, selection status, supplier
 * info and promotion link calls. Each method ends with a Kotlin Continuation and returns Object,
 * which is how a Kotlin suspend function looks from Java: callers invoke it from a coroutine and
 * receive the body wrapped in NodeRsp. Paths beginning with a slash are resolved against the host
 * of the Retrofit base URL, while methods given a full URL ignore the base URL entirely.
 */
package unnamed;

import com.zendador.max.goods.detail.data.bean.FindSimilarGoodsList;
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean;
import com.zendador.max.goods.detail.data.bean.GoodsDetailList;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageShopInfo;
import com.zendador.max.goods.detail.data.bean.GoodsStatusBean;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.data.PromoteUpdateReturn;
import com.zendador.remote.response.NodeRsp;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface GoodsDetailApi {

    /**
     * Form-encoded POST: alias and supplierId travel in the request body as fields rather than in
     * the query string, and the reply carries a Boolean.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsDetail/api/takeUpSelectGoods")
    Object takeUpSelectGoods(@Field("alias") String alias, @Field("supplierId") long supplierId,
                             Continuation<? super NodeRsp<Boolean>> continuation2);

    /**
     * 获取商家推品列表
     * <p>
     * page    页码
     * pageSize    分页大小
     * name
     * sequenceField    排序字段
     * sequenceType    排序类型
     * supplierId    代理id
     */
    @GET("https://msd.goods.example/biz/goods/detail/get-recommended-list-for-supplier")
    Object getRecommendedListForSupplier(@Query("page") int page,
                                         @Query("pageSize") int pageSize,
                                         @Query("name") String name,
                                         @Query("sequenceField") String sequenceField,
                                         @Query("sequenceType") String sequenceType,
                                         @Query("supplierId") String supplierId,
                                         Continuation<? super NodeRsp<GoodsDetailList>> continuation2);

    /***
     * 商品详情相似推品接口
     *
     * page                        页码
     * pageSize                    分页大小
     * categoryRuleId              分类规则id
     * alias                       商品别名
     * recommendScene              推荐场景
     * currentCount                当前已展示的商品数量
     * pageType
     */
    @GET("https://msd.goods.example/biz/goods/detail/get-recommended-list-for-goods-detail")
    Object getRecommendedListForGoodsDetail(@Query("page") int page,
                                            @Query("pageSize") int pageSize,
                                            @Query("categoryRuleId") String categoryRuleId,
                                            @Query("alias") String alias,
                                            @Query("recommendScene") String recommendScene,
                                            @Query("currentCount") Integer currentCount,
                                            @Query("pageType") int pageType,
                                            Continuation<? super NodeRsp<GoodsDetailList>> continuation2);

    /**
     * 获取商品详情数据
     */
    @GET("https://msd.goods.example/biz/goods/detail/fetch-goods-detail")
    Object fetchGoodsDetail(@Query("itemId") long itemId,
                            @Query("alias") String alias,
                            @Query("supplierId") Long supplierId,
                            @Query("sourceKdtId") Long sourceKdtId,
                            @Query("forceTakeUpStyle") Integer forceTakeUpStyle,
                            @Query("type") String type,
                            Continuation<? super NodeRsp<GoodsDetailBean>> continuation2);

    /**
     * 获取是否已经选品的状态和店铺名
     */
    @GET("/v4/maxApp/goodsManager/api/getIsSelectedAndShopName")
    Object getIsSelectedAndShopName(@Query("alias") String alias,
                                    Continuation<? super NodeRsp<GoodsStatusBean>> continuation2);

    /**
     * Looks up an extension URL for a task id; the body is a plain String inside NodeRsp.
     */
    @GET("v4/maxApp/extUrlPrefix/api/getExtUrlByTaskId")
    Object getExtUrlByTaskId(@Query("taskId") String taskId,
                             Continuation<? super NodeRsp<String>> continuation2);

    /**
     * The GoodsParamList body is serialized by whichever converter the Retrofit instance was built
     * with, and the reply is a PromoteUpdateReturn.
     */
    @POST("https://h5.goods.example/live/shop-promote-app/generate-ext-url.json")
    Object generateExtUrl(@Body GoodsParamList goodsParamList,
                          Continuation<? super NodeRsp<PromoteUpdateReturn>> continuation2);

    /**
     * This paged similar-goods query sends no pageSize, unlike the recommendation calls; a null
     * currentCount is left out of the URL.
     */
    @GET("/v4/maxApp/goodsManager/api/findSimilarGoodsPage")
    Object findSimilarGoodsPage(@Query("page") int page,
                                @Query("alias") String alias,
                                @Query("sequenceField") String sequenceField,
                                @Query("sequenceType") String sequenceType,
                                @Query("recommendScene") String recommendScene,
                                @Query("currentCount") Integer currentCount,
                                Continuation<? super NodeRsp<FindSimilarGoodsList>> continuation2);

    /**
     * 获取商家信息
     * <p>
     * supplierId    代理id
     * sourceKdtId    kdtId
     */
    @GET("/v4/maxApp/goodsDetail/api/getSupplierInfo")
    Object getSupplierInfo(@Query("supplierId") String supplierId,
                           @Query("sourceKdtId") String sourceKdtId,
                           Continuation<? super NodeRsp<GoodsPromotionPageShopInfo>> continuation2);
}
