/*
 * Builds request bodies for confirming orders from a list of goods. buildConfirmOrder walks the
 * goods once and collects, for each item, a seller, an item source carrying a JSON trace record,
 * and an activity entry. It also tags each item with an extensions map from
 * putSampleSupplierGoods. It then wraps all of these with the pay config and the order extensions
 * from fillOrderExtensions. The stateless singleton INSTANCE is created in the static initializer.
 */
package unnamed;

import com.zendador.max.component.Login;
import com.zendador.max.iPayment.PayMode;
import com.zendador.max.payment.order.vo.BIZ_ORDER_ATTRIBUTE;
import com.zendador.max.payment.order.vo.BizTracePointExt;
import com.zendador.max.payment.order.vo.ConfigBookKeyPDTO;
import com.zendador.max.payment.order.vo.ConfirmOrderActivityInfo;
import com.zendador.max.payment.order.vo.ConfirmOrderBodyDTO;
import com.zendador.max.payment.order.vo.ConfirmOrderGoodsDTO;
import com.zendador.max.payment.order.vo.IItemExtensionsDTO;
import com.zendador.max.payment.order.vo.ItemSource;
import com.zendador.max.payment.order.vo.OrderExtensions;
import com.zendador.max.payment.order.vo.Seller;
import com.zendador.max.payment.order.vo.SimpleConfigDTO;
import com.zendador.max.payment.order.vo.Source;
import com.zendador.max.payment.order.vo.Ump;
import com.zendador.mobile.component.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OrderRequestBuilder {

   public static final OrderRequestBuilder INSTANCE;

   /**
    * orderList must hold at least one item, because only the first item's seller is sent and
    * subList(0, 1) throws IndexOutOfBoundsException on an empty list. itemId and bizSuitMode are
    * the same in every item's extensions.
    */
   public final ConfirmOrderBodyDTO buildConfirmOrder(List<ConfirmOrderGoodsDTO> orderList, int payType, Long itemId, String preOrderBizId, PayMode payMode, Integer bizSuitMode) {
      SimpleConfigDTO config = new SimpleConfigDTO(payType);
      List<Seller> sellerList = new ArrayList<>();
      List<ItemSource> itemSourceList = new ArrayList<>();
      List<ConfirmOrderActivityInfo> activityInfoList = new ArrayList<>();

      for (ConfirmOrderGoodsDTO goods : orderList) {
         Long kdtId = goods.getKdtId();
         sellerList.add(new Seller(kdtId));
         // Mask 1 passes a null map, so each goods item gets its own fresh map.
         goods.setExtensions(putSampleSupplierGoods$default(INSTANCE, null, itemId, bizSuitMode, 1, null));
         Long itemId_ = goods.getGoodsId();
         Long kdtId_ = goods.getKdtId();
         Long skuId = goods.getSkuId();
         JsonTool jsonTool = JsonTool.INSTANCE;
         AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
         String traceId = appContextHolder.getVersionName();
         Login userObj = Router.INSTANCE.getComponent(Login.class);
         // userId stays null when no Login component is registered or the component has no user
         // id.
         Long kdtId_long = userObj != null ? userObj.getYzUserId() : null;
         String userId = kdtId_long != null ? kdtId_long.toString() : null;
         String traceIdInfo = jsonTool.toJson(new BizTracePointExt("h5", traceId, "h5", "guang_xd", userId));
         itemSourceList.add(new ItemSource(kdtId_, itemId_, skuId, traceIdInfo));
         itemId_ = goods.getGoodsId();
         kdtId_ = goods.getKdtId();
         Long skuId_ = goods.getSkuId();

         activityInfoList.add(new ConfirmOrderActivityInfo(kdtId_, itemId_, skuId_));
      }

      // payType 1 marks the source as "cart"; any other value marks it as "goods".
      String methodByMode = payType == 1 ? "cart" : "goods";

      Source itemInfoSource = new Source(itemSourceList, methodByMode);
      Ump umpList = new Ump(activityInfoList);
      List<Seller> sellerInfo = sellerList.subList(0, 1);
      Integer payModeType = null;
      if (payMode != null) {
         payModeType = payMode.getType();
      }

      // CACHE mode makes IS_USE_GUANG_COIN "1", and a null payMode leaves BIZ_ORDER_ATTRIBUTE
      // null.
      OrderExtensions orderExtensions = this.fillOrderExtensions(null, payModeType, preOrderBizId, OrderMode.CACHE);
      ConfigBookKeyPDTO paramObj = new ConfigBookKeyPDTO(config, orderList, sellerInfo, itemInfoSource, umpList, orderExtensions);
      return new ConfirmOrderBodyDTO(paramObj, itemId);
   }


   // Passes null instead of param when bit 1 of mask is set
   public static HashMap putSampleSupplierGoods$default(OrderRequestBuilder builder, HashMap param, Long itemId, Integer bizSuitMode, int mask, Object handler) {
      return builder.putSampleSupplierGoods((mask & 1) != 0 ? null : param, itemId, bizSuitMode);
   }

   /**
    * Mutates and returns the given map, or a new map when null; an existing SAMPLE_SUPPLIER_GOODS
    * value is overwritten.
    */
   public final HashMap<String, String> putSampleSupplierGoods(HashMap<String, String> param, Long itemId, Integer bizSuitMode) {
      if (param == null) {
         param = new HashMap<>();
      }


      IItemExtensionsDTO dto = new IItemExtensionsDTO(itemId, bizSuitMode);
      String json = JsonTool.INSTANCE.toJson(dto);

      param.put("SAMPLE_SUPPLIER_GOODS", json);

      return param;
   }

   /**
    * Updates the given extensions in place, or new empty ones when null, and always sets
    * IS_SAMPLE_SUPPLIER_ORDER to "1". The GUANG_COIN pay type sets the attribute's first field to
    * "1". The GIFT type sets the second field to "1" along with preOrderBizId. Any other type,
    * including null, sets the attribute to null.
    */
   public final OrderExtensions fillOrderExtensions(OrderExtensions orderExtensions, Integer payType, String preOrderBizId, OrderMode orderMode) {
      if (orderExtensions == null) {
         orderExtensions = new OrderExtensions(null, null, null, null);
      }

      orderExtensions.setIS_SAMPLE_SUPPLIER_ORDER("1");
      if (orderMode == OrderMode.CACHE) {
         orderExtensions.setIS_USE_GUANG_COIN("1");
      }

      String bizOrderAttribute;
      if (payType != null && payType == PayMode.GUANG_COIN.getType()) {
         bizOrderAttribute = JsonTool.INSTANCE.toJson(new BIZ_ORDER_ATTRIBUTE("1", null, null));
      } else if (payType != null && payType == PayMode.GIFT.getType()) {
         bizOrderAttribute = JsonTool.INSTANCE.toJson(new BIZ_ORDER_ATTRIBUTE(null, "1", preOrderBizId));
      } else {
         bizOrderAttribute = null;
      }

      orderExtensions.setBIZ_ORDER_ATTRIBUTE(bizOrderAttribute);
      return orderExtensions;
   }

   public enum OrderMode {
      CREATE_ORDER,
      CACHE

   }

   static {
      OrderRequestBuilder builder = new OrderRequestBuilder();
      INSTANCE = builder;
   }

}
