/*
 * Declares Retrofit endpoints for adding, updating, deleting and listing addresses, and for
 * splitting free text into address parts. Each method is the compiled form of a Kotlin suspend
 * function: the caller's Continuation comes last, and the Object returned is either the result or
 * the coroutine-suspended marker. Every response arrives wrapped in NodeRsp.
 */
package unnamed;

import com.zendador.address.data.AddResult;
import com.zendador.address.data.AddressData;
import com.zendador.address.data.ParsedAddress;
import com.zendador.remote.response.NodeRsp;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.coroutines.Continuation;

public interface AddressApi {
   /**
    * Every field is sent form-encoded; isDefault is an int flag rather than a boolean, and the
    * created record comes back as AddResult.
    */
   @FormUrlEncoded
   @POST("/v4/guangApp/liveUIC/api/addAddress")
   Object addAddress(@Field("userName") String userName, @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("addressDetail") String addressDetail, @Field("houseNumber") String houseNumber, @Field("isDefault") int isDefault, @Field("addressType") String addressType, @Field("areaCode") String areaCode, Continuation<NodeRsp<AddResult>> continuation);

   /**
    * Takes the same fields as addAddress plus addressId, but returns only an untyped Map.
    */
   @FormUrlEncoded
   @POST("/v4/guangApp/liveUIC/api/updateAddress")
   Object updateAddress(@Field("addressId") long addressId, @Field("userName") String userName, @Field("tel") String tel, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("addressDetail") String addressDetail, @Field("houseNumber") String houseNumber, @Field("isDefault") int isDefault, @Field("addressType") String addressType, @Field("areaCode") String areaCode, Continuation<NodeRsp<Map<?, ?>>> continuation);

   @FormUrlEncoded
   @POST("/v4/maxApp/address/api/parseAddress")
   Object parseAddress(@Field("address") String address, Continuation<? super NodeRsp<ParsedAddress>> continuation);

   /**
    * Deleting needs addressType as well as the id.
    */
   @FormUrlEncoded
   @POST("/v4/guangApp/liveUIC/api/deleteAddress")
   Object deleteAddress(@Field("addressId") long addressId, @Field("addressType") String addressType, Continuation<NodeRsp<Boolean>> continuation);

   /**
    * A GET, so the three filters travel as query parameters, and Retrofit omits any that are null.
    */
   @GET("/v4/guangApp/liveUIC/api/getAddressList")
   Object getAddressList(@Query("addressType") String addressType, @Query("kdtId") String kdtId, @Query("orderNo") String orderNo, Continuation<? super NodeRsp<AddressData>> continuation);
}
