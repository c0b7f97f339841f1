/*
 * Stand-in endpoints of the buying part (part of the backend stand-in, see BackendServer): the
 * shipping and return addresses the app adds, edits and deletes, the parser of a pasted address;
 * the checkout: book keys for what the buyer picked, the pre-order and its confirmation priced
 * from the goods of the one catalogue (GoodsRoutes'), each SKU with its spec, the orders the app creates (kept in OrderStore with the seller's orders; they stay
 * unpaid: payment is WeChat Pay's, which is not rebuilt; only a test's own call to
 * /standin/buying/pay marks one paid; each is answered with its H5 cashier and pre-payment data;
 * the cashier page, served here, hands WeChat's pre-payment fields to the app and shows WeChat's answer),
 * gift links, and the id cards bound for cross-border orders.
 * Seeds, as the app can't create them: a plain region list, the goods the operators recommend
 * after paying, and the shop's WeChat Pay merchant number.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BuyingRoutes implements BackendServer.Routes {

    private static final String[][] PROVINCES = {{"110000", "北京市"}, {"330000", "浙江省"}};
    private static final String[][] CITIES = {{"110100", "北京市"}, {"330100", "杭州市"}, {"330200", "宁波市"}};
    private static final String[][] COUNTIES = {
        {"110101", "东城区"}, {"110105", "朝阳区"}, {"330106", "西湖区"}, {"330108", "滨江区"}, {"330203", "海曙区"}};
    private static final Pattern TEL = Pattern.compile("1\\d{10}");
    /** The WeChat Pay merchant the cashier's payments go to. */
    private static final String MERCHANT = "1900000109";
    /** The goods (item ids) the operators recommend after paying. */
    private static final long[] RECOMMENDED = {1001L, 1002L, 1003L};

    private final AtomicLong ids = new AtomicLong(1000);
    /** Addresses by id, each as the app's MineAddressBean reads it. */
    private final Map<Long, Map<String, Object>> addresses = new LinkedHashMap<>();
    /** What the buyer picked (ConfirmOrderBodyDTO), by book key. */
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    /** Gift links made, by gift record number. */
    private final Map<String, Map<String, Object>> gifts = new LinkedHashMap<>();
    /** What the app sent to create each order (OrderCreation), by order number. */
    private final Map<String, JsonObject> sent = new LinkedHashMap<>();
    /** Id cards bound for cross-border orders, by book key. */
    private final Map<String, Map<String, Object>> idCards = new LinkedHashMap<>();

    @Override
    public void install(BackendServer server) {
        server.on("/v4/guangApp/liveUIC/api/getAddressList", this::addressList);
        server.on("/v4/guangApp/liveUIC/api/addAddress", this::addAddress);
        server.on("/v4/guangApp/liveUIC/api/updateAddress", this::updateAddress);
        server.on("/v4/guangApp/liveUIC/api/deleteAddress", this::deleteAddress);
        server.on("/v4/maxApp/address/api/parseAddress", this::parseAddress);
        server.on("/v2/common/region/all.json", request -> BackendServer.ok(regions()));
        server.on("/v4/guangApp/order/api/cacheOrderBookKey", this::cacheBookKey);
        server.on("/v4/guangApp/order/api/getOrderDetail", this::preOrder);
        server.on("/v4/guangApp/order/api/orderConfirm", request -> confirmation(request.json()));
        server.on("/v4/guangApp/order/api/createOrder", this::createOrder);
        server.on("/v4/guangApp/order/api/bindIdCard", this::bindIdCard);
        server.on("/v4/maxApp/gift/api/generateGiftGoodsLink", this::giftLink);
        server.on("/v4/guangApp/order/api/recommendedListV2", this::recommended);
        // no advert is kept: an empty one, which the pay-state page doesn't show
        server.on("/v4/guangApp/order/api/getSnackbarPicUrl", request -> BackendServer.ok(new LinkedHashMap<>()));
        server.on("/standin/buying/orders", request -> BackendServer.ok(OrderStore.get().order(request.param("orderNo"))));
        server.on("/standin/buying/sent", request -> BackendServer.ok(sent.get(request.param("orderNo"))));
        server.on("/standin/buying/gifts", request -> BackendServer.ok(gifts.get(request.param("giftRecordNo"))));
        server.on("/standin/buying/pay", this::markPaid);
        server.on("/pay/cashier", request -> cashier(request.param("orderNo")));
    }

    private synchronized Object addressList(BackendServer.Request request) {
        return BackendServer.ok(addressList(orZero(request.param("addressType"))));
    }

    private synchronized Map<String, Object> addressList(String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        String defaultId = null;
        for (Map<String, Object> address : addresses.values()) {
            if (type.equals(address.get("addressType"))) {
                list.add(address);
                if (Integer.valueOf(1).equals(address.get("isDefault"))) {
                    defaultId = String.valueOf(address.get("id"));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("addressList", list);
        data.put("defaultAddressId", defaultId);
        return data;
    }

    private synchronized Object addAddress(BackendServer.Request request) {
        if (isBlank(request.param("userName")) || isBlank(request.param("tel"))) {
            return BackendServer.error(10001, "收货人和手机号不能为空");
        }
        long id = ids.incrementAndGet();
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", id);
        fill(address, request);
        addresses.put(id, address);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("addressId", id);
        return BackendServer.ok(data);
    }

    private synchronized Object updateAddress(BackendServer.Request request) {
        Map<String, Object> address = addresses.get(parseLong(request.param("addressId")));
        if (address == null) {
            return BackendServer.error(10002, "地址不存在");
        }
        fill(address, request);
        return BackendServer.ok(address);
    }

    private synchronized Object deleteAddress(BackendServer.Request request) {
        return BackendServer.ok(addresses.remove(parseLong(request.param("addressId"))) != null);
    }

    /** The fields of an added or edited address; a new default takes the flag from the others of its type. */
    private void fill(Map<String, Object> address, BackendServer.Request request) {
        for (String key : new String[] {"userName", "tel", "province", "city", "county", "addressDetail", "houseNumber", "areaCode"}) {
            address.put(key, request.param(key));
        }
        String type = orZero(request.param("addressType"));
        int isDefault = (int) parseLong(request.param("isDefault"));
        if (isDefault == 1) {
            for (Map<String, Object> other : addresses.values()) {
                if (type.equals(other.get("addressType"))) {
                    other.put("isDefault", 0);
                }
            }
        }
        address.put("addressType", type);
        address.put("isDefault", isDefault);
    }

    /**
     * Splits a pasted address: the mobile number, the county it names (its region code, and the
     * text after it is the detail address), and the receiver: the first short word without digits
     * that names no region.
     */
    private Object parseAddress(BackendServer.Request request) {
        String text = request.param("address");
        if (isBlank(text)) {
            return BackendServer.error(10003, "请输入地址");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Matcher tel = TEL.matcher(text);
        if (tel.find()) {
            data.put("tel", tel.group());
            text = text.replace(tel.group(), " ");
        }
        String rest = text;
        for (String[] county : COUNTIES) {
            int at = text.indexOf(county[1]);
            if (at >= 0) {
                data.put("areaCode", county[0]);
                rest = text.substring(at + county[1].length());
                text = text.substring(0, at);
                break;
            }
        }
        for (String word : text.trim().split("[\\s,，;；:：]+")) {
            if (word.length() >= 2 && word.length() <= 4 && !word.matches(".*\\d.*") && !word.matches(".*[省市区县].*")) {
                data.put("userName", word);
                rest = rest.replace(word, "");
                break;
            }
        }
        rest = rest.trim().replaceAll("^[\\s,，;；:：]+", "");
        data.put("addressDetail", rest.isEmpty() ? null : rest);
        return BackendServer.ok(data);
    }

    private synchronized Object cacheBookKey(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonArray items = path(body, "bookKeyP").has("items") ? body.getAsJsonObject("bookKeyP").getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) {
            return BackendServer.error(20001, "请选择商品");
        }
        for (JsonElement item : items) {
            if (goods(num(item.getAsJsonObject(), "goodsId")) == null) {
                return BackendServer.error(20002, "商品不存在");
            }
        }
        String bookKey = "BK" + ids.incrementAndGet();
        books.put(bookKey, body);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bookKey", bookKey);
        // the picked goods' supplier, named as the goods page names it
        data.put("supplierName", goods(num(items.get(0).getAsJsonObject(), "goodsId")).supplierName());
        return BackendServer.ok(data);
    }

    /** The pre-order of a book key: the order to create and its confirmation, with the buyer's addresses. */
    private synchronized Object preOrder(BackendServer.Request request) {
        JsonObject book = books.get(request.json().has("bookKey") ? request.json().get("bookKey").getAsString() : "");
        if (book == null) {
            return BackendServer.error(20003, "订单已失效，请重新下单");
        }
        JsonObject creation = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement picked : book.getAsJsonObject("bookKeyP").getAsJsonArray("items")) {
            // the order's item (IItemDTO) from the picked one: the same goods, at the goods' price
            JsonObject pickedItem = picked.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String member : new String[] {"kdtId", "goodsId", "skuId", "num"}) {
                item.addProperty(member, num(pickedItem, member));
            }
            item.add("extensions", pickedItem.get("extensions"));
            item.addProperty("price", goods(num(pickedItem, "goodsId")).price);
            item.addProperty("itemId", num(pickedItem, "goodsId"));
            items.add(item);
        }
        creation.add("items", items);
        creation.add("sellers", path(book, "bookKeyP").get("sellers"));
        creation.add("extensions", path(book, "bookKeyP").get("extensions"));
        creation.add("config", new JsonObject());
        JsonObject delivery = new JsonObject();
        Map<String, Object> address = defaultAddress();
        if (address != null) {
            delivery.add("address", BackendServer.GSON.toJsonTree(deliveryAddress(address)));
        }
        creation.add("delivery", delivery);
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> prepare = confirmationOf(creation);
        Map<String, Object> card = idCards.get(request.json().get("bookKey").getAsString());
        if (card != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> trade = (Map<String, Object>) prepare.get("tradeConfirmation");
            @SuppressWarnings("unchecked")
            Map<String, Object> config = (Map<String, Object>) trade.get("orderConfig");
            config.put("idCard", card);
        }
        data.put("prepare", prepare);
        data.put("address", addressList("0"));
        return BackendServer.ok(data);
    }

    private Object confirmation(JsonObject creation) {
        if (!creation.has("items") || creation.getAsJsonArray("items").size() == 0) {
            return BackendServer.error(20001, "请选择商品");
        }
        return BackendServer.ok(confirmationOf(creation));
    }

    /** Prices the order to create: each item at its goods' price, the postage, the total to pay. */
    private synchronized Map<String, Object> confirmationOf(JsonObject creation) {
        List<Map<String, Object>> orderItems = new ArrayList<>();
        long itemPay = 0;
        long postage = 0;
        boolean oversea = false;
        for (JsonElement element : creation.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            GoodsRoutes.Goods goods = goods(num(item, "goodsId"));
            if (goods == null) {
                continue;
            }
            long count = Math.max(1, num(item, "num"));
            Map<String, Object> orderItem = new LinkedHashMap<>();
            orderItem.put("goodsId", goods.itemId);
            orderItem.put("itemId", goods.itemId);
            orderItem.put("alias", goods.alias);
            orderItem.put("skuId", num(item, "skuId"));
            orderItem.put("kdtId", num(item, "kdtId"));
            orderItem.put("num", count);
            orderItem.put("price", goods.price);
            orderItem.put("title", goods.title);
            orderItem.put("imgUrl", goods.firstPicture());
            orderItem.put("haitao", goods.crossBorder ? "1" : "0");
            // the spec of the SKU picked, as the order's item shows it (ISkuStringDTO)
            Map<String, Object> sku = GoodsRoutes.sku(goods, num(item, "skuId"));
            if (sku != null && sku.get("skuName") != null) {
                orderItem.put("sku", List.of(Map.of("k", goods.spec, "k_id", "1", "v", sku.get("skuName"), "v_id", sku.get("s1"))));
            }
            orderItems.add(orderItem);
            itemPay += goods.price * count;
            postage = Math.max(postage, goods.postage);
            oversea |= goods.crossBorder;
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("itemPay", itemPay);
        payment.put("postage", postage);
        payment.put("postageDesc", postage == 0 ? "包邮" : "快递");
        payment.put("pay", itemPay + postage);
        payment.put("realPay", itemPay + postage);
        Map<String, Object> tradeTag = new LinkedHashMap<>();
        tradeTag.put("hasOverseaGoods", oversea);
        Map<String, Object> orderConfig = new LinkedHashMap<>();
        orderConfig.put("needIdCardPhoto", false);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("orderItems", orderItems);
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("orderItems", orderItems);
        trade.put("tradeGroups", List.of(group));
        trade.put("orderPayment", payment);
        trade.put("tradeTag", tradeTag);
        trade.put("orderConfig", orderConfig);
        Map<String, Object> confirmation = new LinkedHashMap<>();
        creation.addProperty("confirmTotalPrice", itemPay + postage);
        confirmation.put("orderCreation", creation);
        confirmation.put("tradeConfirmation", trade);
        return confirmation;
    }

    /**
     * Creates the order at the price confirmed, in the orders' store (OrderStore, where the seller
     * sees it), unpaid; it ships to the buyer's address, and a cross-border order needs a bound id card.
     */
    private synchronized Object createOrder(BackendServer.Request request) {
        JsonObject creation = request.json();
        if (!creation.has("items") || creation.getAsJsonArray("items").size() == 0) {
            return BackendServer.error(20001, "请选择商品");
        }
        Map<String, Object> confirmation = confirmationOf(creation);
        @SuppressWarnings("unchecked")
        Map<String, Object> trade = (Map<String, Object>) confirmation.get("tradeConfirmation");
        @SuppressWarnings("unchecked")
        Map<String, Object> payment = (Map<String, Object>) trade.get("orderPayment");
        Map<String, Object> address = addresses.get(num(path(path(creation, "delivery"), "address"), "addressId"));
        if (address == null) {
            return BackendServer.error(20004, "请填写收货地址");
        }
        JsonObject idCard = path(path(creation, "config"), "idCard");
        @SuppressWarnings("unchecked")
        boolean oversea = (Boolean) ((Map<String, Object>) trade.get("tradeTag")).get("hasOverseaGoods");
        if (oversea && !(idCard.has("binding") && idCard.get("binding").getAsBoolean())) {
            return BackendServer.error(20005, "跨境商品需要实名认证");
        }
        JsonObject order = creation.deepCopy();
        order.add("items", BackendServer.GSON.toJsonTree(trade.get("orderItems")));
        for (JsonElement item : order.getAsJsonArray("items")) {
            item.getAsJsonObject().addProperty("itemMessage", item.getAsJsonObject().get("title").getAsString());
        }
        JsonObject delivery = path(order, "delivery");
        delivery.add("address", BackendServer.GSON.toJsonTree(deliveryAddress(address)));
        delivery.addProperty("originPostage", (Long) payment.get("postage"));
        order.add("delivery", delivery);
        order.addProperty("confirmTotalPrice", (Long) payment.get("realPay"));
        OrderStore.Order created = OrderStore.get().createFromCheckout(order);
        sent.put(created.orderNo, creation);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", 0);
        data.put("orderNo", created.orderNo);
        data.put("kdtId", created.kdtId);
        // what the order owes in money: an exchange's goods are paid in coins, so its postage alone
        long owed = created.type == OrderStore.EXCHANGE ? created.postage : (Long) payment.get("realPay");
        data.put("zeroOrder", owed == 0);
        data.put("showPayResult", true);
        // where the order is paid: the pay service's H5 cashier for this order, and what it needs
        data.put("payUrl", "https://cashier.shop.example/pay/cashier?orderNo=" + created.orderNo);
        Map<String, Object> preparation = new LinkedHashMap<>();
        preparation.put("orderNo", created.orderNo);
        preparation.put("kdtId", created.kdtId);
        preparation.put("payAmount", owed);
        data.put("prePaymentPreparation", preparation);
        return BackendServer.ok(data);
    }

    /** The goods recommended after paying: the stand-in's goods, a page at a time. */
    private Object recommended(BackendServer.Request request) {
        int page = Integer.parseInt(request.param("page"));
        int size = Integer.parseInt(request.param("pageSize"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(page * size, RECOMMENDED.length); i++) {
            GoodsRoutes.Goods goods = goods(RECOMMENDED[i]);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("alias", goods.alias);
            info.put("itemId", goods.itemId);
            info.put("title", goods.title);
            info.put("price", goods.price);
            info.put("totalEstimationCommission", 0L);
            info.put("showBestOfBunch", false);
            info.put("isHaitao", goods.crossBorder);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("poolItemInfo", info);
            item.put("targetKey", "/goods/detail?alias=" + goods.alias + "&itemId=" + goods.itemId);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("total", RECOMMENDED.length);
        return BackendServer.ok(data);
    }

    /**
     * The pay service's H5 cashier of an order, which the app's cashier sheet opens: the amount to
     * pay and a WeChat Pay button that hands the order's WeChat pre-payment fields to the app's
     * bridge (wechat/pay), then shows WeChat's answer as the bridge gives it back: paid, cancelled
     * by the buyer (who may pay again) or failed.
     */
    private String cashier(String orderNo) {
        OrderStore.Order order = OrderStore.get().order(orderNo);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>");
        if (order == null) {
            return page.append("<p>订单不存在</p></body></html>").toString();
        }
        page.append("<p>订单号 ").append(order.orderNo).append("</p>");
        page.append(String.format("<h2>需支付 ¥%d.%02d</h2>", (order.goodsPrice() + order.postage) / 100, (order.goodsPrice() + order.postage) % 100));
        if (order.state != OrderStore.WAIT_PAY && order.state != OrderStore.BAG_WAIT_PAY) {
            return page.append("<p>订单已支付</p></body></html>").toString();
        }
        // WeChat's pre-payment fields of the order, as the pay service makes them for the app's SDK call
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // In WeChat Pay the prepay id comes from its order API and the sign is computed with the
        // merchant's key, while here both, with the nonce, come from the order number and string
        // hashes.
        String prepayId = "wx" + order.orderNo;
        String nonceStr = Integer.toHexString((order.orderNo + timeStamp).hashCode());
        String sign = Integer.toHexString((MERCHANT + prepayId + nonceStr + timeStamp).hashCode()).toUpperCase();
        page.append("<button onclick=\"pay()\">微信支付</button><p id=\"result\"></p><script>")
            .append("function onPaid(error,res){var text;")
            .append("if(error||!res){text='支付失败，请重试';}else if(res.success){text='支付成功';}")
            .append("else if(res.errorCode==-2){text='已取消支付，可再次点击支付';}")
            .append("else{text='支付失败'+(res.error?'：'+res.error:'')+'，请重试';}")
            .append("document.getElementById('result').innerText=text;}")
            .append("var payCall=").append(BackendServer.GSON.toJson(Map.of("name", "doAction", "callback", "onPaid", "params",
                Map.of("action", "wechat/pay", "partnerId", MERCHANT, "prepayId", prepayId, "nonceStr", nonceStr, "timeStamp", timeStamp, "sign", sign))))
            .append(";function pay(){window.YZJsBridge.call(JSON.stringify(payCall));}</script></body></html>");
        return page.toString();
    }

    /** The test's own call: marks an order paid (the app never can: WeChat Pay is not rebuilt). */
    private Object markPaid(BackendServer.Request request) {
        return BackendServer.ok(OrderStore.get().markPaid(request.param("orderNo")));
    }

    /** Checks the name and the 18-digit id number (its check digit) and binds the card to the book key. */
    private synchronized Object bindIdCard(BackendServer.Request request) {
        JsonObject body = request.json();
        String name = body.has("idCardName") ? body.get("idCardName").getAsString().trim() : "";
        String number = body.has("idCardNumber") ? body.get("idCardNumber").getAsString().trim().toUpperCase() : "";
        Map<String, Object> result = new LinkedHashMap<>();
        boolean passed = !name.isEmpty() && validIdNumber(number);
        result.put("verifyPassed", passed);
        if (passed) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("idCardName", name);
            card.put("idCardNumber", number);
            card.put("binding", true);
            idCards.put(body.has("bookKey") ? body.get("bookKey").getAsString() : "", card);
        } else {
            result.put("verifyNotPassedReasonCode", 1);
            result.put("verifyNotPassedReasonDesc", name.isEmpty() ? "请填写身份证姓名" : "身份证号码有误");
        }
        return BackendServer.ok(result);
    }

    static boolean validIdNumber(String number) {
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    /** A gift link for the picked SKUs: a record the receiver opens, until it is cancelled. */
    private synchronized Object giftLink(BackendServer.Request request) {
        JsonObject body = request.json();
        if (!body.has("skuInfoList") || body.getAsJsonArray("skuInfoList").size() == 0) {
            return BackendServer.error(20007, "请选择礼物规格");
        }
        String giftNo = "G" + ids.incrementAndGet();
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("giftRecordNo", giftNo);
        gift.put("goodsId", body.has("goodsId") ? body.get("goodsId").getAsLong() : null);
        gift.put("skuInfoList", BackendServer.GSON.fromJson(body.get("skuInfoList"), List.class));
        gift.put("state", "WAIT_RECEIVE");
        gifts.put(giftNo, gift);
        return BackendServer.ok("https://h5.shop.example/gift/receive?giftRecordNo=" + giftNo);
    }

    private Map<String, Object> defaultAddress() {
        Map<String, Object> first = null;
        for (Map<String, Object> address : addresses.values()) {
            if ("0".equals(address.get("addressType"))) {
                if (Integer.valueOf(1).equals(address.get("isDefault"))) {
                    return address;
                }
                first = first == null ? address : first;
            }
        }
        return first;
    }

    /** An address as the order's delivery holds it (IAddressDTO). */
    private static Map<String, Object> deliveryAddress(Map<String, Object> address) {
        Map<String, Object> delivery = new LinkedHashMap<>(address);
        delivery.remove("id");
        delivery.put("addressId", address.get("id"));
        delivery.put("recipients", address.get("userName"));
        return delivery;
    }

    /** The catalogue's item of that id (GoodsRoutes' goods: the supply library's and my shop's own). */
    private static GoodsRoutes.Goods goods(long goodsId) {
        for (GoodsRoutes.Goods goods : BackendServer.routes(GoodsRoutes.class).goods.values()) {
            if (goods.itemId == goodsId) {
                return goods;
            }
        }
        return null;
    }

    private static JsonObject path(JsonObject object, String member) {
        JsonElement element = object == null ? null : object.get(member);
        if (element != null && element.isJsonArray() && element.getAsJsonArray().size() > 0) {
            element = element.getAsJsonArray().get(0);
        }
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static long num(JsonObject object, String member) {
        JsonElement element = object.get(member);
        try {
            return element == null || element.isJsonNull() ? 0 : element.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> regions() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("province_list", names(PROVINCES));
        data.put("city_list", names(CITIES));
        data.put("county_list", names(COUNTIES));
        return data;
    }

    private static Map<String, String> names(String[][] rows) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] row : rows) {
            map.put(row[0], row[1]);
        }
        return map;
    }

    private static String orZero(String value) {
        return isBlank(value) ? "0" : value;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
