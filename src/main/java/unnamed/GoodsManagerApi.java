/*
 * Declares the remote calls for managing goods, their tags and categories, booklet tasks and
 * channel window listings as Retrofit methods in the shape a Kotlin suspend function takes from
 * Java: a trailing Continuation and an Object return, with each result wrapped in NodeRsp. Paths
 * starting with / are resolved against the Retrofit base URL, while full https URLs are used as
 * written and bypass it. Parameters reach the server as form fields, query parameters or a JSON
 * body. With @Field and @Query a null argument drops that key, and an array or List sends one pair
 * per element.
 */
package unnamed;

import com.zendador.max.goods.manager.data.BatchVideoWindowGoodsReq;
import com.zendador.max.goods.manager.data.BookletTaskProgressDTO;
import com.zendador.max.goods.manager.data.CreateBookletPPTDTO;
import com.zendador.max.goods.manager.data.GoodsDeleteByTagReqParams;
import com.zendador.max.goods.manager.data.GoodsInfoDTO;
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem;
import com.zendador.max.goods.manager.data.GoodsListIntroduceDTO;
import com.zendador.max.goods.manager.data.GoodsTagParams;
import com.zendador.max.goods.manager.data.PromotionItemAsyncResult;
import com.zendador.max.goods.manager.data.VideoWindowGoodsListDTO;
import com.zendador.max.goods.video.data.AutoUpWindowStatusDTO;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface GoodsManagerApi {

    /**
     * state is a primitive int, so the field is always sent, as its decimal text.
     */
    @FormUrlEncoded
    @POST("/v4/demoApp/wechat/api/changeAutoSyncSetting")
    Object setAutoSyncEnabled(
        @Field("state") int state,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * supplierId is primitive and always sent; a null alias would drop only that key.
     */
    @FormUrlEncoded
    @POST("https://msd.demo.example/biz/goods/manager/take-up-single-good")
    Object takeUpSingleGood(
        @Field("alias") String alias,
        @Field("supplierId") long supplierId,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * Every filter is boxed, so passing null leaves that field out. aliasList is sent under the
     * plain key aliasList, once per element: a list of two aliases gives two aliasList pairs in
     * the form body.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/getDemoShopGoodsListV2")
    Object getShopGoodsList(
        @Field("page") Integer page,
        @Field("pageSize") Integer pageSize,
        @Field("itemStatus") Integer itemStatus,
        @Field("order") String order,
        @Field("orderBy") String orderBy,
        @Field("keyword") String keyword,
        @Field("excludeGroupId") String excludeGroupId,
        @Field("groupId") String groupId,
        @Field("minPrice") String minPrice,
        @Field("maxPrice") String maxPrice,
        @Field("aliasList") List<String> aliasList,
        Continuation<? super NodeRsp<GoodsInfoDTO>> continuation
    );

    /**
     * The brackets are part of the key sent, so each alias goes out as aliasList[]=value and each
     * id as itemIds[]=value. The payload type is Object, so callers get an untyped response.
     */
    @FormUrlEncoded
    @POST("https://msd.demo.example/biz/goods/manager/drop-goods")
    Object dropGoods(
        @Field("aliasList[]") String[] aliasList,
        @Field("itemIds[]") Long[] itemIds,
        @Field("goodsChannel") int goodsChannel,
        Continuation<? super NodeRsp<Object>> continuation
    );

    /**
     * A GET carries its parameters in the URL. page and pageSize are primitives and always
     * present, while a null category is left out.
     */
    @GET("https://msd.demo.example/biz/goods/manager/list/category")
    Object listGoodsByCategory(
        @Query("page") int page,
        @Query("pageSize") int pageSize,
        @Query("category") String category,
        Continuation<? super NodeRsp<GoodsInfoDTO>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/addDemoShopGoodsByCategory")
    Object addGoodsByCategory(
        @Field("aliasList[]") String[] aliasList,
        @Field("category") String category,
        @Field("goodsChannel") int goodsChannel,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * Takes no inputs; the only argument is the Continuation.
     */
    @GET("/v4/demoApp/wechat/api/canAutoSyncToChannel")
    Object canAutoSyncToChannel(Continuation<? super NodeRsp<AutoUpWindowStatusDTO>> continuation);

    @FormUrlEncoded
    @POST("https://msd.demo.example/biz/goods/manager/update-recommend")
    Object updateRecommend(
        @Field("alias") String alias,
        @Field("recommend") String recommend,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * Same form shape as dropGoods and deleteGoods; only the target URL and the response payload
     * type differ.
     */
    @FormUrlEncoded
    @POST("https://msd.demo.example/biz/goods/manager/take-up-select-goods")
    Object takeUpSelectGoods(
        @Field("aliasList[]") String[] aliasList,
        @Field("itemIds[]") Long[] itemIds,
        @Field("goodsChannel") int goodsChannel,
        Continuation<? super NodeRsp<Object>> continuation
    );

    /**
     * A POST with no parameters, for which Retrofit still sends an empty request body. The
     * response type matches fetchSyncTaskProgress.
     */
    @POST("/v4/demoApp/wechat/api/fastAddALlGoods")
    Object fastAddAllGoods(Continuation<? super NodeRsp<PromotionItemAsyncResult>> continuation);

    /**
     * page, pageSize and status are primitives and always in the query; a null name or sequence
     * parameter is dropped.
     */
    @GET("https://msd.demo.example/biz/wechat/channel/addable-goods-list")
    Object listAddableGoods(
        @Query("page") int page,
        @Query("pageSize") int pageSize,
        @Query("name") String name,
        @Query("status") int status,
        @Query("sequenceField") String sequenceField,
        @Query("sequenceType") String sequenceType,
        Continuation<? super NodeRsp<VideoWindowGoodsListDTO>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/deleteDemoShopCategory")
    Object deleteCategory(
        @Field("category") String category,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * The tag is sent both as tagId and as tag text, and the response carries a
     * CreateBookletPPTDTO.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/Booklet/api/createGoodsBookletTask")
    Object createBookletTask(
        @Field("tagId") long tagId,
        @Field("tag") String tag,
        Continuation<? super NodeRsp<CreateBookletPPTDTO>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/deleteDemoShopTag")
    Object deleteTag(
        @Field("tag") String tag,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * Has the same filter fields as listAllGoods except top, but aliasList here has no brackets in
     * its key.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/queryAndFilterPromotersItem")
    Object queryPromoterItems(
        @Field("page") Integer page,
        @Field("pageSize") Integer pageSize,
        @Field("status") Integer status,
        @Field("sequenceType") String sequenceType,
        @Field("sequenceField") String sequenceField,
        @Field("name") String name,
        @Field("excludeTagOrCategoryId") String excludeTagOrCategoryId,
        @Field("categoryId") String categoryId,
        @Field("searchAfterMinCommission") String searchAfterMinCommission,
        @Field("searchAfterMaxCommission") String searchAfterMaxCommission,
        @Field("fromPrice") String fromPrice,
        @Field("toPrice") String toPrice,
        @Field("aliasList") List<String> aliasList,
        Continuation<? super NodeRsp<GoodsInfoDTO>> continuation
    );

    @GET("/v4/demoApp/wechat/api/fetchSyncTaskProgress")
    Object fetchSyncTaskProgress(Continuation<? super NodeRsp<PromotionItemAsyncResult>> continuation);

    /**
     * The path is relative, so this request goes to the base URL, unlike dropGoods, which uses a
     * full URL with the same field names.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/deleteGoods")
    Object deleteGoods(
        @Field("aliasList[]") String[] aliasList,
        @Field("itemIds[]") Long[] itemIds,
        @Field("goodsChannel") int goodsChannel,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * The payload is a list, returned in a single NodeRsp for the whole list.
     */
    @GET("/v4/maxApp/goodsManager/api/getGoodsIntroduceConfigV2")
    Object getGoodsIntroduceConfig(
        @Query("type") int type,
        Continuation<? super NodeRsp<List<GoodsListIntroduceDTO>>> continuation
    );

    /**
     * tagId is a primitive long here, so the field is always sent.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/Booklet/api/getLastTaskInfo")
    Object getLastBookletTaskInfo(
        @Field("tagId") long tagId,
        Continuation<? super NodeRsp<BookletTaskProgressDTO>> continuation
    );

    /**
     * The params object is serialized by the configured converter; the header fixes the content
     * type to JSON in UTF-8.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("https://msd.demo.example/biz/goods/manager/batch-goods-by-tags")
    Object batchUpdateGoodsTags(
        @Body GoodsTagParams params,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    @GET("/v4/maxApp/goodsManager/api/fetchDemoShopTag")
    Object fetchTags(
        @Query("alias") String alias,
        Continuation<? super NodeRsp<List<GoodsLabelInfoItem>>> continuation
    );

    /**
     * itemStatus is a primitive, so it is always part of the query, unlike the boxed status fields
     * of the form endpoints.
     */
    @GET("https://msd.demo.example/biz/goods/manager/list/tag")
    Object listGoodsByTag(
        @Query("page") int page,
        @Query("pageSize") int pageSize,
        @Query("tag") String tag,
        @Query("itemStatus") int itemStatus,
        Continuation<? super NodeRsp<GoodsInfoDTO>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/addDemoShopCategory")
    Object addCategory(
        @Field("category") String category,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    @GET("https://msd.demo.example/biz/wechat/channel/goods-list")
    Object listChannelGoods(
        @Query("page") int page,
        @Query("pageSize") int pageSize,
        @Query("type") int type,
        Continuation<? super NodeRsp<VideoWindowGoodsListDTO>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/Booklet/api/batchDownloadImage")
    Object batchDownloadImages(
        @Field("tagId") long tagId,
        @Field("tag") String tag,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * Unlike getLastBookletTaskInfo, tagId is a boxed Long, so a null leaves it out and taskNo can
     * be sent alone.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/Booklet/api/getDoingTaskInfo")
    Object getDoingBookletTaskInfo(
        @Field("tagId") Long tagId,
        @Field("taskNo") String taskNo,
        Continuation<? super NodeRsp<BookletTaskProgressDTO>> continuation
    );

    /**
     * The payload is a Long, while the other tag writes in this interface return Boolean.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/createDemoShopTagV2")
    Object createTag(
        @Field("tag") String tag,
        Continuation<? super NodeRsp<Long>> continuation
    );

    /**
     * Uses aliasList[] as the key, so each alias is sent with the brackets. top is the one filter
     * not present in queryPromoterItems.
     */
    @FormUrlEncoded
    @POST("https://msd.demo.example/biz/goods/manager/list/all")
    Object listAllGoods(
        @Field("page") Integer page,
        @Field("pageSize") Integer pageSize,
        @Field("status") Integer status,
        @Field("top") Integer top,
        @Field("sequenceType") String sequenceType,
        @Field("sequenceField") String sequenceField,
        @Field("name") String name,
        @Field("excludeTagOrCategoryId") String excludeTagOrCategoryId,
        @Field("categoryId") String categoryId,
        @Field("searchAfterMinCommission") String searchAfterMinCommission,
        @Field("searchAfterMaxCommission") String searchAfterMaxCommission,
        @Field("fromPrice") String fromPrice,
        @Field("toPrice") String toPrice,
        @Field("aliasList[]") List<String> aliasList,
        Continuation<? super NodeRsp<GoodsInfoDTO>> continuation
    );

    @GET("/v4/maxApp/goodsManager/api/fetchDemoShopCategory")
    Object fetchCategories(Continuation<? super NodeRsp<List<GoodsLabelInfoItem>>> continuation);

    @GET("https://msd.demo.example/biz/wechat/channel/goods-list-with-batch-task")
    Object listChannelGoodsWithBatchTask(
        @Query("page") int page,
        @Query("pageSize") int pageSize,
        @Query("type") int type,
        Continuation<? super NodeRsp<VideoWindowGoodsListDTO>> continuation
    );

    /**
     * Has no Headers annotation, so the body's content type comes from the converter alone. The
     * payload is a String.
     */
    @POST("/v4/demoApp/wechat/api/changeShowStateForGoods")
    Object changeShowState(
        @Body BatchVideoWindowGoodsReq req,
        Continuation<? super NodeRsp<String>> continuation
    );

    /**
     * Shares its body type GoodsDeleteByTagReqParams with deleteGoodsByTag; only the path differs.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("/v4/maxApp/goodsManager/api/deleteDemoShopGoodsByCategory")
    Object deleteGoodsByCategory(
        @Body GoodsDeleteByTagReqParams params,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("/v4/maxApp/goodsManager/api/deleteDemoShopGoodsByTag")
    Object deleteGoodsByTag(
        @Body GoodsDeleteByTagReqParams params,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/takeDownGoods")
    Object takeDownGoods(
        @Field("alias") String alias,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * The new name and the tag id are separate fields; tagId is primitive and always sent.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/modifyTagName")
    Object renameTag(
        @Field("newTag") String newTag,
        @Field("tagId") long tagId,
        Continuation<? super NodeRsp<Boolean>> continuation
    );

    /**
     * Uses the same single alias field as takeDownGoods, posted to a different path.
     */
    @FormUrlEncoded
    @POST("/v4/maxApp/goodsManager/api/takeTopGoods")
    Object takeTopGoods(
        @Field("alias") String alias,
        Continuation<? super NodeRsp<Boolean>> continuation
    );
}
