/*
 * A Retrofit interface for two form-encoded POST queries, each returning a page of goods wrapped
 * in NodeRsp<PickGoodsInfoDTO>. The trailing Continuation makes each one a Kotlin suspend call,
 * whose Object return is either the result or the coroutine suspension marker. Retrofit leaves out
 * any field whose argument is null, so callers pass null to skip a filter. Each list element is
 * sent as its own repeated field under the bracketed name.
 */
package unnamed;

import com.zendador.max.pickgoods.data.PickGoodsInfoDTO;
import com.zendador.remote.response.NodeRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface PickGoodsService {

  @FormUrlEncoded
  @POST("/v4/maxApp/goodsManager/api/getGuangShopGoodsListV2")
  Object getGuangShopGoodsListV2(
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
    @Field("aliasList[]") List<String> aliasList,
    Continuation<? super NodeRsp<PickGoodsInfoDTO>> continuation
  );

  /**
   * Returns the same result type as the first query, but filters by a commission range and a price
   * range, and can exclude aliases as well as include them.
   */
  @FormUrlEncoded
  @POST("/v4/maxApp/goodsManager/api/queryAndFilterPromotersItem")
  Object queryAndFilterPromotersItem(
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
    @Field("aliasList[]") List<String> aliasList,
    @Field("excludeAliasList[]") List<String> excludeAliasList,
    Continuation<? super NodeRsp<PickGoodsInfoDTO>> continuation
  );

}
