/*
 * Declares Retrofit endpoints for creating and updating store items, for loading publish and
 * entrance configuration, category lists and templates, for adding property names and values, and
 * for checks on images, titles and qualifications. Each method takes a trailing Continuation and
 * returns Object, which is the shape of a Kotlin suspend function. Callers therefore await each
 * call inside a coroutine and receive a NodeRsp wrapping the payload. Retrofit generates the
 * implementation from the annotations alone.
 */
package unnamed;

import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem;
import com.zendador.max.goods.publish.data.GoodsPublishPopupBean;
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;
import com.zendador.max.goods.publish.data.GuangShopConfig;
import com.zendador.max.goods.publish.data.GuangShopEntranceConfig;
import com.zendador.max.goods.publish.data.GuangShopPublishData;
import com.zendador.max.goods.publish.data.PublishBean;
import com.zendador.max.goods.publish.data.PublishResultBean;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface PublishApi {
    /**
     * Sends the whole PublishBean as the request body through the converter configured on
     * Retrofit. updateStoreItem below takes the same body type and result.
     */
    @POST("https://gw.shop.example/v4/maxApp/publishProduct/api/publishShopStoreItem")
    Object publishStoreItem(@Body PublishBean data, Continuation<? super NodeRsp<PublishResultBean>> continuation2);

    @POST("https://gw.shop.example/v4/maxApp/publishProduct/api/updateShopStoreItem")
    Object updateStoreItem(@Body PublishBean publishBean, Continuation<? super NodeRsp<PublishResultBean>> continuation2);

    @GET("https://gw.shop.example/v4/maxApp/publishProduct/api/getShopStorePublishConfigV2")
    Object getStoreConfig(Continuation<? super NodeRsp<GuangShopConfig>> continuation2);

    /**
     * parentRuleId is added as a query parameter, and Retrofit leaves it out when the value is
     * null.
     */
    @GET("https://gw.shop.example/v4/maxApp/publishProduct/api/queryWeChatCategoryList")
    Object queryWeChatCategories(@Query("parentRuleId") String parentRuleId, Continuation<? super NodeRsp<List<GuangShopCategoryBeanItem>>> continuation2);

    /**
     * FormUrlEncoded sends the Field values as a form body. Retrofit requires this annotation for
     * methods that declare Field parameters.
     */
    @FormUrlEncoded
    @POST("https://gw.shop.example/v4/maxApp/publishProduct/api/addPropName")
    Object addPropName(@Field("goodsType") int goodsType, Continuation<? super NodeRsp<Long>> continuation2);

    @FormUrlEncoded
    @POST("https://gw.shop.example/v4/maxApp/publishProduct/api/addPropVal")
    Object addPropVal(@Field("dictId") long dictId, @Field("text") String text, @Field("goodsType") int goodsType, Continuation<? super NodeRsp<Long>> continuation2);

    @FormUrlEncoded
    @POST("https://gw.shop.example/v4/shopApp/common/api/canImageUpload")
    Object canUploadImage(@Field("imageUrl") String imageUrl, Continuation<? super NodeRsp<Boolean>> continuation2);

    /**
     * This path has no host, so Retrofit resolves it against the base URL set on the builder. The
     * full URLs on other methods replace that base. recordProprietaryShopTradeRemind and
     * getPublishDialogConfig work the same way.
     */
    @GET("/v4/maxApp/publishProduct/api/judgeQualificationByThirdCatId")
    Object judgeQualification(@Query("thirdCatId") long thirdCatId, Continuation<? super NodeRsp<Boolean>> continuation2);

    @GET("https://gw.shop.example/v4/maxApp/publishProduct/api/getItemDetailByAlias")
    Object getItemDetailByAlias(@Query("alias") String alias, Continuation<? super NodeRsp<GuangShopPublishData>> continuation2);

    @GET("/v4/maxApp/publishProduct/api/recordProprietaryShopTradeRemind")
    Object recordProprietaryShopTradeRemind(Continuation<? super NodeRsp<Boolean>> continuation2);

    @GET("/v4/maxApp/publishProduct/api/getPublishDialogConfig")
    Object getPublishDialogConfig(Continuation<? super NodeRsp<GoodsPublishPopupBean>> continuation2);

    @GET("https://gw.shop.example/v4/maxApp/publishProduct/api/filterItemTitle")
    Object filterItemTitle(@Query("title") String title, Continuation<? super NodeRsp<Boolean>> continuation2);

    @GET("https://gw.shop.example/v4/maxApp/publishProduct/api/listTemplatesByShopBusinessIdV2")
    Object listTemplates(@Query("goodsType") final int goodsType, final Continuation<? super NodeRsp<List<GoodsCarriageBeanItem>>> continuation2);

    @GET("https://gw.shop.example/v4/maxApp/publishProduct/api/getPublishEntranceConfig")
    Object getPublishEntranceConfig(final Continuation<? super NodeRsp<GuangShopEntranceConfig>> continuation2);
}
