/*
 * Part of the backend stand-in (not the real order service): the seller's order endpoints — the
 * order lists by tab, counts, search and filter, detail, remark, star, cancel, confirm receipt,
 * address and logistics changes, sample / lucky-bag / exchange lists, delivery and the express
 * companies, after-sale requests and their answers, and the buyers' carts holding the seller's
 * goods. Everything is answered from OrderStore, where checkout (BuyingRoutes) puts the orders.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.backend.OrderStore.Address;
import standin.backend.OrderStore.CartEntry;
import standin.backend.OrderStore.Delivery;
import standin.backend.OrderStore.Goods;
import standin.backend.OrderStore.Message;
import standin.backend.OrderStore.Order;
import standin.backend.OrderStore.Refund;

import static standin.backend.BackendServer.error;
import static standin.backend.BackendServer.ok;
import static standin.backend.OrderStore.*;

/**
 * Registers HTTP handlers that answer the seller's order, delivery, after-sale and cart calls from
 * the shared OrderStore. install first seeds a shipped order with a pending refund, plus cart
 * entries built from GoodsRoutes' "supply3" goods, which must therefore exist. List, count and
 * search calls run every order through matches or matchesSample, then page the result. Each change
 * goes through change, close or answer: these return 404 when the order or refund is missing,
 * otherwise apply the edit while locked on the store and return 400 when the current state forbids
 * it. view and refundView turn records into nested maps.
 */
public final class OrdersRoutes implements BackendServer.Routes {

    private static final String API = "/v4/maxApp/businessOrder/api/";
    private static final String BIZ = "/biz/order/";
    private static final String REFUND = "/v4/maxApp/refund/api/";
    /** The express companies the seller can pick (the carrier list is the service's, not the app's). */
    private static final String[] EXPRESS = {"顺丰速运", "中通快递", "同城快送"};
    /** The cancel reasons the seller picks from (the service's list). */
    private static final List<String> CANCEL_REASONS = Arrays.asList("缺货", "买家要求取消", "其他");
    /** The share of a distribution (CPS) order's goods price that the service pays the seller, in percent (its operators set it). */
    private static final long COMMISSION_PERCENT = 10;

    private final OrderStore store = OrderStore.get();

    @Override
    public void install(BackendServer server) {
        seed();
        server.on(BIZ + "order-list", r -> list(r.json(), false));
        server.on(API + "getOrderCount", r -> ok((long) filter(r.json(), false).size()));
        server.on(BIZ + "order-count", r -> ok(counts(r.json())));
        server.on(BIZ + "order-detail", r -> detail(store.order(r.param("orderNo")), true));
        server.on(BIZ + "order-refresh", r -> detail(store.order(r.param("orderNo")), false));
        server.on(BIZ + "sample/order-list-sample", r -> list(r.json(), true));
        server.on(BIZ + "sample/order-refresh-sample", r -> detail(store.order(r.param("orderNo") != null ? r.param("orderNo") : r.param("innerBizNo")), false));
        server.on(BIZ + "sample/order-detail-sample", r -> detail(store.order(r.param("orderNo")), true));
        server.on(BIZ + "sample/pca-order-detail", r -> detail(store.order(r.param("orderNo")), true));
        server.on(BIZ + "sample/pca-order-cancle", r -> close(store.order(r.param("pcaOrderNo")), "卖家关闭"));
        server.on("/v4/maxApp/gift/api/cancelGiftOrder", r -> close(store.order(r.param("giftRecordNo")), "礼物已取消"));
        server.on(API + "exchangeOrderSearch", r -> exchanges(r));
        server.on(API + "getOrderCancelReason", r -> ok(CANCEL_REASONS));
        server.on(API + "sellerRemark", r -> change(r.param("orderNo"), o -> { o.remark = r.param("remark"); return true; }));
        server.on(API + "orderStar", r -> change(r.param("orderNo"), o -> { o.starred = "1".equals(r.param("star")); return true; }));
        server.on(API + "sellerCancelOrder", r -> close(store.order(r.param("orderNo")), r.param("cancelReason")));
        server.on(API + "cancelBuyerOrder", r -> close(store.order(r.param("orderNo")), "买家取消"));
        server.on(API + "confirmReceive", r -> change(r.param("orderNo"), o -> {
            if (o.state != (o.sampleLike() ? SAMPLE_DELIVERED : SHIPPED)) {
                return false;
            }
            o.state = o.sampleLike() ? SAMPLE_RECEIVED : SUCCESS;
            return true;
        }));
        server.on(API + "orderCustomerServiceUrl", r -> store.order(r.param("orderNo")) == null
                ? error(404, "订单不存在") : ok("http://" + r.host + "/help/order?orderNo=" + r.param("orderNo")));
        server.on(API + "buyerModifyOrderAddress", r -> moveTo(r.json(), "orderNo"));
        server.on(API + "updateReceiverLogistics", r -> moveTo(r.json(), "orderNo"));
        server.on("/v4/maxApp/express/api/getExpressList", r -> {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < EXPRESS.length; i++) {
                items.add(map("id", i + 1, "name", EXPRESS[i]));
            }
            return ok(items);
        });
        server.on("/v4/maxApp/express/api/sellerDeliveryWindow", r -> window(store.order(r.param("orderNo")), null));
        server.on("/v4/maxApp/express/api/refundDeliveryWindow", r -> window(store.order(r.param("orderNo")), r.param("itemId")));
        server.on("/v4/maxApp/express/api/sellerDelivery", r -> deliver(r.json()));
        server.on(REFUND + "search", r -> refunds(r.json()));
        server.on(REFUND + "detail", r -> refundDetail(store.refund(r.param("refundId"))));
        server.on(REFUND + "consultList", r -> {
            Refund refund = store.refund(r.param("refundId"));
            return refund == null ? error(404, "售后申请不存在") : ok(consults(refund));
        });
        server.on(REFUND + "accept", r -> answer(r.json(), refund -> {
            if (refund.state != REFUND_APPLIED) {
                return false;
            }
            if (refund.demandType == GOODS_AND_MONEY) {
                JsonObject body = r.json();
                refund.returnAddress = new Address();
                refund.returnAddress.name = OrderStore.text(body, "name");
                refund.returnAddress.tel = OrderStore.text(body, "mobile");
                refund.returnAddress.province = OrderStore.text(body, "province");
                refund.returnAddress.city = OrderStore.text(body, "city");
                refund.returnAddress.district = OrderStore.text(body, "region");
                refund.returnAddress.street = OrderStore.text(body, "address");
                refund.state = REFUND_WAIT_BUYER_SEND;
            } else {
                refund.state = REFUND_SUCCESS;
            }
            message(refund, "卖家", "卖家已接受申请", OrderStore.text(r.json(), "remark"));
            return true;
        }));
        server.on(REFUND + "reject", r -> answer(r.json(), refund -> {
            if (refund.state != REFUND_APPLIED) {
                return false;
            }
            refund.state = REFUND_CLOSED;
            refund.closeReason = OrderStore.text(r.json(), "remark");
            message(refund, "卖家", "卖家驳回了申请", refund.closeReason);
            return true;
        }));
        server.on(REFUND + "sign", r -> answer(r.json(), refund -> {
            if (refund.state != REFUND_WAIT_SELLER_SIGN && refund.state != REFUND_WAIT_BUYER_SEND
                    && refund.state != REFUND_SELLER_REFUSED_GOODS) {
                return false;
            }
            refund.state = REFUND_SUCCESS;
            message(refund, "卖家", "卖家已签收退货", null);
            return true;
        }));
        server.on(REFUND + "unsign", r -> answer(r.json(), refund -> {
            if (refund.state != REFUND_WAIT_SELLER_SIGN && refund.state != REFUND_WAIT_BUYER_SEND) {
                return false;
            }
            refund.state = REFUND_SELLER_REFUSED_GOODS;
            message(refund, "卖家", "卖家拒收退货", OrderStore.text(r.json(), "remark"));
            return true;
        }));
        server.on(REFUND + "refundMessage", r -> answer(r.json(), refund -> {
            String text = OrderStore.text(r.json(), "message");
            if (text == null || text.isEmpty()) {
                return false;
            }
            message(refund, "卖家", "卖家留言", text);
            return true;
        }));
        server.on("/v4/maxApp/cartgoods/api/list", r -> carts(r.json()));
        // a test's own call: a buyer buys in the seller's own shop (type 0) or through it (1) and applies for after-sale
        server.on("/standin/orders/after-sale", r -> ok(buyerApplies(intOf(r.json(), "type", CPS), OrderStore.text(r.json(), "buyer"),
                "13800000002", goods(7003, OrderStore.text(r.json(), "goods"), 5900, 1),
                intOf(r.json(), "demandType", ONLY_MONEY), OrderStore.text(r.json(), "reason")).refundId));
        // a test's own call: the buyer sends the goods of an accepted return back (buyers do that on the web)
        server.on("/standin/orders/return-sent", r -> answer(r.json(), refund -> {
            if (refund.state != REFUND_WAIT_BUYER_SEND) {
                return false;
            }
            refund.state = REFUND_WAIT_SELLER_SIGN;
            message(refund, "买家", "买家已寄回商品", null);
            return true;
        }));
    }

    /**
     * What nothing the app sends can make: a buyer's after-sale request (buyers apply on the web)
     * on an order of theirs, and what buyers put in their carts.
     */
    private void seed() {
        buyerApplies(CPS, "买家甲", "13800000001", goods(7001, "亚麻衬衫", 12900, 1), ONLY_MONEY, "尺码不合适");
        GoodsRoutes.Goods tote = BackendServer.routes(GoodsRoutes.class).goods.get("supply3"); // a goods of the catalogue
        for (String buyer : new String[]{"买家甲", "买家乙"}) {
            CartEntry entry = new CartEntry();
            entry.buyerName = buyer;
            entry.goods = goods(tote.itemId, tote.title, tote.price, 1);
            entry.alias = tote.alias;
            entry.goodsType = tote.goodsType == null ? 0 : 1; // the carts' kinds: 0 distribution (supply) goods, 1 own goods
            entry.addedAt = System.currentTimeMillis();
            store.addToCart(entry);
        }
    }

    /**
     * A buyer's order of the goods (shipped) and the after-sale request the buyer then makes on
     * the web: what the seed holds, and what a test's own call to /standin/orders/after-sale adds.
     */
    private Refund buyerApplies(int type, String buyer, String phone, Goods goods, int demandType, String reason) {
        Order order = new Order();
        order.type = type;
        order.state = SHIPPED;
        order.buyerName = buyer;
        order.buyerPhone = phone;
        order.goods.add(goods);
        order.address = new Address();
        order.address.name = buyer;
        order.address.tel = phone;
        order.address.province = "浙江省";
        order.address.city = "杭州市";
        order.address.street = "滨江路1号";
        store.add(order);
        Refund refund = new Refund();
        refund.orderNo = order.orderNo;
        refund.itemId = goods.itemId;
        refund.demandType = demandType;
        refund.state = REFUND_APPLIED;
        refund.fee = goods.price;
        refund.reason = reason;
        refund.buyerRemark = "请尽快退款";
        message(refund, "买家", "买家申请退款", refund.reason);
        return store.addRefund(refund);
    }

    private static Goods goods(long itemId, String name, long price, int num) {
        Goods goods = new Goods();
        goods.itemId = itemId;
        goods.name = name;
        goods.price = price;
        goods.num = num;
        return goods;
    }

    // ---- orders

    private Object list(JsonObject search, boolean sample) {
        List<Order> found = filter(search, sample);
        int page = Math.max(1, intOf(search, sample ? "pageNo" : "page", 1));
        int size = Math.max(1, intOf(search, "pageSize", 10));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(view(found.get(i), false));
        }
        return ok(map("total", (long) found.size(), "items", items));
    }

    /** The orders an order-list or sample-list search asks for, newest first. */
    private List<Order> filter(JsonObject s, boolean sample) {
        List<Order> found = new ArrayList<>();
        for (Order o : store.orders()) {
            if (sample ? matchesSample(o, s) : matches(o, s)) {
                found.add(o);
            }
        }
        return found;
    }

    private boolean matchesSample(Order o, JsonObject s) {
        boolean bag = intOf(s, "bizType", 0) == 1;
        if (o.type != (bag ? LUCKY_BAG : SAMPLE)) {
            return false;
        }
        List<Integer> states = ints(s, "sampleOrderStatus");
        String text = OrderStore.text(s, "searchText");
        return (states == null || states.contains(o.state)) && (text == null || text.isEmpty() || mentions(o, text));
    }

    private boolean matches(Order o, JsonObject s) {
        List<Integer> types = ints(s, "guangOrderTypes");
        if (o.sampleLike() || o.type == EXCHANGE || (types != null && !types.contains(o.type))) {
            return false;
        }
        Integer status = s.has("status") && !s.get("status").isJsonNull() ? s.get("status").getAsInt() : null;
        List<Integer> batch = ints(s, "batchOrderStatus");
        if ((status != null && o.state != status) || (status == null && batch != null && !batch.contains(o.state))) {
            return false;
        }
        Boolean commissionOver = bool(s, "isSupplyCommissionOver");
        if (commissionOver != null && (o.state == SUCCESS) != commissionOver) {
            return false;
        }
        JsonObject option = OrderStore.object(s, "option");
        Boolean starred = bool(s, "isStarred") != null ? bool(s, "isStarred") : bool(option, "isStarred");
        if (starred != null && o.starred != starred) {
            return false;
        }
        long from = longOf(s, "fromDate", 0), to = longOf(s, "toDate", Long.MAX_VALUE);
        if (o.createdAt < from || o.createdAt >= to) {
            return false;
        }
        String orderNo = OrderStore.text(s, "orderNo");
        if (orderNo != null && !orderNo.equals(o.orderNo)) {
            return false;
        }
        String text = OrderStore.text(OrderStore.object(s, "combineSearch"), "combineSearchText");
        return text == null || text.isEmpty() || mentions(o, text);
    }

    /** Whether an order's number, buyer, receiver or goods name holds the text. */
    private static boolean mentions(Order o, String text) {
        if (o.orderNo.contains(text) || (o.buyerName != null && o.buyerName.contains(text))
                || (o.address != null && o.address.name != null && o.address.name.contains(text))) {
            return true;
        }
        for (Goods g : o.goods) {
            if (g.name != null && g.name.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The tab rows (SELF, CPS, SELF search, CPS search): tab code, its states (none: all), commission over. */
    private static final Object[][][] TABS = {
        {{0, new int[]{1, WAIT_PAY}}, {1, new int[]{WAIT_SHIPPED}}, {2, new int[]{SHIPPED}}, {3, new int[]{RECEIVED}},
            {4, new int[]{SUCCESS}}, {5, new int[]{CLOSED}}, {6, null}},
        {{100, new int[]{1, WAIT_PAY}}, {101, new int[]{WAIT_SHIPPED}}, {102, new int[]{SHIPPED}},
            {103, new int[]{SHIPPED, 70, RECEIVED, SUCCESS}, false}, {104, new int[]{SHIPPED, 70, RECEIVED, SUCCESS}, true},
            {105, new int[]{CLOSED}}, {106, null}, {107, new int[]{SUCCESS}}},
        {{300, null}, {301, new int[]{1, WAIT_PAY}}, {302, new int[]{WAIT_SHIPPED}}, {303, new int[]{SHIPPED}},
            {304, new int[]{RECEIVED}}, {305, new int[]{SUCCESS}}, {306, new int[]{CLOSED}}},
        {{400, null}, {401, new int[]{1, WAIT_PAY}}, {402, new int[]{WAIT_SHIPPED}}, {403, new int[]{SHIPPED}},
            {404, new int[]{SHIPPED, 70, RECEIVED, SUCCESS}, false}, {405, new int[]{SHIPPED, 70, RECEIVED, SUCCESS}, true},
            {406, new int[]{SUCCESS}}, {407, new int[]{CLOSED}}},
    };

    /** The counts of each tab of one tab row, selecting orders as the list of that tab does. */
    private List<Object> counts(JsonObject c) {
        int type = Math.max(0, Math.min(3, intOf(c, "type", 0)));
        JsonObject search = new JsonObject();
        JsonArray types = new JsonArray();
        types.add(type == 1 || type == 3 ? CPS : SELF);
        search.add("guangOrderTypes", types);
        for (String key : new String[]{"fromDate", "toDate", "option"}) {
            if (c.has(key)) {
                search.add(key, c.get(key));
            }
        }
        if (c.has("keyword") && !c.get("keyword").isJsonNull()) {
            JsonObject combine = new JsonObject();
            combine.add("combineSearchText", c.get("keyword"));
            search.add("combineSearch", combine);
        }
        List<Object> counts = new ArrayList<>();
        for (Object[] tab : TABS[type]) {
            JsonObject tabSearch = search.deepCopy();
            if (tab[1] != null) {
                JsonArray states = new JsonArray();
                for (int state : (int[]) tab[1]) {
                    states.add(state);
                }
                tabSearch.add("batchOrderStatus", states);
            }
            if (tab.length > 2) {
                tabSearch.addProperty("isSupplyCommissionOver", (Boolean) tab[2]);
            }
            counts.add(map("tab", tab[0], "count", (long) filter(tabSearch, false).size()));
        }
        return counts;
    }

    private Object exchanges(BackendServer.Request r) {
        String text = r.param("searchText");
        int page = r.param("pageNo") == null ? 1 : Integer.parseInt(r.param("pageNo"));
        int size = r.param("pageSize") == null ? 10 : Integer.parseInt(r.param("pageSize"));
        List<Object> items = new ArrayList<>();
        int total = 0;
        for (Order o : store.orders()) {
            if (o.type == EXCHANGE && (text == null || text.isEmpty() || mentions(o, text))) {
                if (total >= (page - 1) * size && total < page * size) {
                    items.add(view(o, false));
                }
                total++;
            }
        }
        return ok(map("total", (long) total, "items", items));
    }

    /** An order for a page that shows it whole (true) or for a list's row (false). */
    private Object detail(Order order, boolean whole) {
        return order == null ? error(404, "订单不存在") : ok(view(order, whole));
    }

    private interface Change<T> {
        boolean apply(T t);
    }

    private Object change(String orderNo, Change<Order> change) {
        Order order = store.order(orderNo);
        if (order == null) {
            return error(404, "订单不存在");
        }
        synchronized (store) {
            return change.apply(order) ? ok(true) : error(400, "订单当前不能进行此操作");
        }
    }

    private Object close(Order order, String reason) {
        if (order == null) {
            return error(404, "订单不存在");
        }
        synchronized (store) {
            boolean open = order.sampleLike() ? order.state != SAMPLE_CLOSED && order.state != SAMPLE_RECEIVED
                    : order.state == WAIT_PAY || order.state == 1 || order.state == WAIT_SHIPPED;
            if (!open) {
                return error(400, "订单当前不能取消");
            }
            order.state = order.sampleLike() ? SAMPLE_CLOSED : CLOSED;
            order.cancelReason = reason;
            return ok(true);
        }
    }

    private Object moveTo(JsonObject body, String key) {
        return change(OrderStore.text(body, key), o -> {
            if (!addressChangeable(o)) {
                return false;
            }
            Address a = new Address();
            a.name = OrderStore.text(body, "receiverName");
            a.tel = OrderStore.text(body, "receiverTel");
            a.province = OrderStore.text(body, "deliveryProvince");
            a.city = OrderStore.text(body, "deliveryCity");
            a.district = OrderStore.text(body, "deliveryDistrict");
            a.street = OrderStore.text(body, "deliveryStreet");
            o.address = a;
            return true;
        });
    }

    /** Whether the order has not left yet, so that its delivery address can still change. */
    private static boolean addressChangeable(Order o) {
        return o.sampleLike() ? o.state == 0 || o.state == SAMPLE_WAIT_DELIVERY || o.state == SAMPLE_WAIT_PAY
                : o.state == 1 || o.state == WAIT_PAY || o.state == WAIT_SHIPPED;
    }

    /**
     * The order as the app reads it (BusinessOrder), with the operations its state offers where the
     * page handles them: the detail pages (whole) reload the order after confirming its receipt, a
     * list reloads only a sample row; the order detail edits the address itself (its address tag
     * 1012), the sample detail's address tag and the sample rows pick another of the buyer's
     * addresses at their operation's targetKey (1013).
     */
    private Map<String, Object> view(Order o, boolean whole) {
        List<Object> goods = new ArrayList<>();
        for (Goods g : o.goods) {
            // an exchange's price is its coin count (the SKU sheet's and the confirm page's); its list row
            // (SampleOrderGoodsView, order type 1) reads an item's in coins, the order's total in hundredths
            goods.add(map("image", g.image, "name", g.name, "price", g.price,
                    "suggestedPrice", g.price, "sku", g.sku,
                    "count", g.num, "targetKey", "", "refundStatus", "", "serviceTagList", new ArrayList<>()));
        }
        List<Object> operations = new ArrayList<>();
        boolean open = o.sampleLike() ? o.state != SAMPLE_CLOSED && o.state != SAMPLE_RECEIVED
                : o.state == WAIT_PAY || o.state == WAIT_SHIPPED;
        if (o.type == LUCKY_BAG && o.state == BAG_WAIT_PAY) {
            operations.add(operation(1102, "取消", null));
        } else if (open) {
            operations.add(operation(1002, "取消订单", null));
        }
        if (!o.sampleLike() && o.state == WAIT_SHIPPED) {
            operations.add(operation(2001, "发货", "agmax://order/delivery?orderNo=" + o.orderNo));
        }
        if ((o.type == SAMPLE && o.state == SAMPLE_DELIVERED) || (whole && !o.sampleLike() && o.state == SHIPPED)) {
            operations.add(operation(1003, "确认收货", null));
        }
        String pickAddress = "agmax://address/select?orderNo=" + o.orderNo;
        if (!whole && o.type == SAMPLE && o.address != null && addressChangeable(o)) {
            operations.add(operation(1013, "修改地址", pickAddress));
        }
        operations.add(operation(1001, "备注", null));
        Map<String, Object> address = null;
        if (o.address != null) {
            List<Object> addressOps = new ArrayList<>();
            if (addressChangeable(o)) {
                addressOps.add(o.sampleLike() ? operation(1013, "修改地址", pickAddress) : operation(1012, "修改地址", null));
            }
            address = map("name", o.address.name, "tel", o.address.tel, "formatAddress", o.address.format(),
                    "province", o.address.province, "city", o.address.city, "district", o.address.district,
                    "street", o.address.street, "operations", addressOps);
        }
        String status = statusText(o);
        // the detail pages' view model reloads the order after an action by these three values
        String detailRoute = (o.sampleLike() ? "agmax://sample/order/detail" : "agmax://order/detail") + "?innerBizNo="
                + o.orderNo + "&bizType=" + (o.type == LUCKY_BAG ? "1" : "") + "&orderNo=" + o.orderNo;
        Map<String, Object> extra = map("orderState", o.state, "guangOrderType", o.type, "targetKey", detailRoute,
                "orderNo", o.orderNo, "buyerPhone", o.buyerPhone, "buyerMemo", o.buyerMemo, "kdtId", o.kdtId,
                "sampleOrderState", o.sampleLike() ? o.state : 0, "innerBizNo", o.orderNo);
        // the price rows the detail shows (PriceItemExtra's payType 1: goods total, 2: postage)
        List<Object> priceItems = new ArrayList<>();
        priceItems.add(map("prefix", "商品总额", "value", o.goodsPrice(), "payType", 1));
        priceItems.add(map("prefix", "运费", "value", o.postage, "payType", 2));
        long commission = o.type == CPS ? o.goodsPrice() * COMMISSION_PERCENT / 100 : 0L;
        List<Object> commissions = new ArrayList<>();
        if (o.type == CPS) {
            commissions.add(map("desc", o.state == SUCCESS ? "已结算" : o.state == CLOSED ? "未获得" : "订单完成后结算",
                    "time", time(o.createdAt), "commission", commission));
        }
        Map<String, Object> detailExtra = map("orderState", o.state,
                "orderStatusVo", map("pageTitle", status, "title", status, "desc", o.cancelReason, "expiredTime", 0L),
                "address", address, "priceItems", priceItems, "buyerMemo", o.buyerMemo, "bookTime", o.createdAt,
                "payTime", o.state == WAIT_PAY ? 0L : o.createdAt, "sampleOrderState", o.sampleLike() ? o.state : 0,
                "commissionList", commissions);
        List<Object> deliveries = new ArrayList<>();
        for (Delivery d : o.deliveries) {
            deliveries.add(d.expressName + " " + d.expressNo);
        }
        return map("orderNo", o.orderNo, "orderStatusDesc", status, "buyerName", o.buyerName, "buyerPhone", o.buyerPhone,
                "isStarred", o.starred, "items", goods, "displayTime", time(o.createdAt), "price", o.goodsPrice() + o.postage,
                "goodsCount", o.goodsCount(), "commission", commission, "selfOrderRemark", o.remark, "operations", operations,
                "extra", extra, "detailExtraVo", detailExtra, "postage", o.postage, "kdtId", o.kdtId, "orderTags", deliveries,
                "goodsPrice", o.type == EXCHANGE && !whole ? o.goodsPrice() * 100 : o.goodsPrice());
    }

    private static Map<String, Object> operation(int type, String text, String targetKey) {
        return map("operationType", type, "text", text, "style", 0, "targetKey", targetKey, "actionType", 0, "toast", null);
    }

    static String statusText(Order o) {
        if (o.sampleLike()) {
            switch (o.state) {
                case 0: return "审核中";
                case SAMPLE_WAIT_DELIVERY: return "待发货";
                case SAMPLE_DELIVERED: return "已发货";
                case SAMPLE_RECEIVED: return "已收货";
                case 4: return "已拒绝";
                case SAMPLE_CLOSED: return "已关闭";
                default: return "待付款";
            }
        }
        switch (o.state) {
            case WAIT_PAY: return "待付款";
            case WAIT_SHIPPED: return "待发货";
            case SHIPPED: return "已发货";
            case RECEIVED: return "已收货";
            case SUCCESS: return "已完成";
            case CLOSED: return "已关闭";
            default: return "已下单";
        }
    }

    // ---- delivery

    private Object window(Order o, String itemId) {
        if (o == null) {
            return error(404, "订单不存在");
        }
        List<Object> items = new ArrayList<>();
        int delivered = 0;
        for (Goods g : o.goods) {
            if (itemId != null && !itemId.equals(String.valueOf(g.itemId))) {
                continue;
            }
            Delivery d = g.delivery;
            delivered += d == null ? 0 : 1;
            items.add(map("itemId", lineId(o, g), "goodsId", g.itemId, "name", g.name, "num", g.num,
                    "imgUrl", g.image, "skuId", g.skuId, "skuInfo", g.sku, "allowCheck", d == null,
                    "distCompanyName", d == null ? null : d.expressName, "expressNo", d == null ? null : d.expressNo,
                    "deliveryStatus", d == null ? 0 : 1, "deliveryStatusDesc", d == null ? "未发货" : "已发货"));
        }
        Address a = o.address;
        return ok(map("itemDetailInfoList", items, "kdtId", o.kdtId, "deliveredCount", delivered,
                "unDeliveryCount", items.size() - delivered, "distType", 0,
                "consigneeInfo", a == null ? null : map("consigneeName", a.name, "consigneeTel", a.tel, "consigneeAddress", a.format())));
    }

    /** An order line's own id (two SKUs of one goods are two lines of the order). */
    private static String lineId(Order o, Goods g) {
        return o.orderNo + "-" + o.goods.indexOf(g);
    }

    private Object deliver(JsonObject body) {
        JsonObject express = OrderStore.object(OrderStore.object(body, "deliveryInfo"), "express");
        String expressNo = OrderStore.text(express, "expressNo");
        if (expressNo == null || expressNo.isEmpty()) {
            return error(400, "请填写物流单号");
        }
        Order order = store.order(OrderStore.text(body, "orderNo"));
        if (order == null) {
            return error(404, "订单不存在");
        }
        synchronized (store) {
            if (order.state != WAIT_SHIPPED && order.state != SAMPLE_WAIT_DELIVERY) {
                return error(400, "订单不是待发货状态");
            }
            Delivery d = new Delivery();
            d.expressId = OrderStore.text(express, "expressId");
            d.expressName = OrderStore.text(express, "expressName");
            if (d.expressName == null && d.expressId != null && d.expressId.matches("\\d+")
                    && Integer.parseInt(d.expressId) >= 1 && Integer.parseInt(d.expressId) <= EXPRESS.length) {
                d.expressName = EXPRESS[Integer.parseInt(d.expressId) - 1];
            }
            d.expressNo = expressNo;
            d.time = System.currentTimeMillis();
            List<String> picked = new ArrayList<>();
            for (JsonElement item : body.has("deliveryItems") ? body.getAsJsonArray("deliveryItems") : new JsonArray()) {
                picked.add(OrderStore.text(item.getAsJsonObject(), "itemId"));
            }
            boolean waiting = false;
            for (Goods g : order.goods) {
                // a delivery that names no goods sends all that wait
                if (g.delivery == null && (picked.isEmpty() || picked.contains(lineId(order, g)))) {
                    g.delivery = d;
                }
                waiting |= g.delivery == null;
            }
            order.deliveries.add(d);
            if (!waiting) {
                order.state = order.sampleLike() ? SAMPLE_DELIVERED : SHIPPED;
            }
            return ok(order.orderNo);
        }
    }

    // ---- after-sale

    private Object refunds(JsonObject s) {
        List<Integer> types = ints(s, "guangOrderTypes");
        List<Integer> states = ints(s, "refundOrderStatus");
        String text = OrderStore.text(OrderStore.object(s, "combineSearchParam"), "combineSearchText");
        int page = Math.max(1, intOf(s, "pageNo", 1));
        int size = Math.max(1, intOf(s, "pageSize", 10));
        List<Object> items = new ArrayList<>();
        int total = 0;
        for (Refund refund : store.refunds()) {
            Order order = store.order(refund.orderNo);
            if (order == null || (types != null && !types.contains(order.type)) || (states != null && !states.contains(refund.state))
                    || (text != null && !text.isEmpty() && !refund.refundId.contains(text) && !mentions(order, text))) {
                continue;
            }
            if (total >= (page - 1) * size && total < page * size) {
                items.add(refundView(refund, order));
            }
            total++;
        }
        return ok(map("total", (long) total, "items", items));
    }

    private Object refundDetail(Refund refund) {
        return refund == null ? error(404, "售后申请不存在") : ok(refundView(refund, store.order(refund.orderNo)));
    }

    private Object answer(JsonObject body, Change<Refund> change) {
        Refund refund = store.refund(OrderStore.text(body, "refundId"));
        if (refund == null) {
            return error(404, "售后申请不存在");
        }
        synchronized (store) {
            return change.apply(refund) ? ok(true) : error(400, "售后申请当前不能进行此操作");
        }
    }

    private static void message(Refund refund, String role, String title, String text) {
        Message m = new Message();
        m.role = role;
        m.title = title;
        m.time = time(System.currentTimeMillis());
        if (text != null && !text.isEmpty()) {
            m.content.add(text);
        }
        refund.messages.add(m);
    }

    private static List<Object> consults(Refund refund) {
        List<Object> items = new ArrayList<>();
        for (int i = refund.messages.size() - 1; i >= 0; i--) {
            Message m = refund.messages.get(i);
            items.add(map("roleName", m.role, "time", m.time, "title", m.title, "content", m.content));
        }
        return items;
    }

    private static Map<String, Object> refundView(Refund refund, Order order) {
        Goods goods = null;
        for (Goods g : order.goods) {
            if (g.itemId == refund.itemId) {
                goods = g;
            }
        }
        List<Object> items = new ArrayList<>();
        if (goods != null) {
            items.add(map("image", goods.image, "name", goods.name, "price", goods.price, "suggestedPrice", goods.price,
                    "sku", goods.sku, "count", refund.num, "serviceTagList", new ArrayList<>()));
        }
        List<Object> operations = new ArrayList<>();
        if (refund.state == REFUND_APPLIED || refund.state == REFUND_WAIT_SELLER_SIGN) {
            operations.add(operation(3, "拒绝申请", null));
            operations.add(operation(2, "同意申请", null));
        } else if (refund.state == REFUND_SELLER_REFUSED_GOODS) {
            operations.add(operation(2, "同意申请", null));
        }
        String status = refundStatusText(refund.state);
        Address a = refund.returnAddress;
        Map<String, Object> detail = map("statusVo", map("pageTitle", status, "title", status, "desc", refund.closeReason, "expiredTime", 0L),
                "refundDemandType", refund.demandType, "refundState", refund.state,
                "refundTypeDesc", refund.demandType == ONLY_MONEY ? "仅退款" : "退货退款",
                "refundFee", refund.fee, "refundReason", refund.reason, "buyerRemark", refund.buyerRemark,
                "consultMessages", consults(refund), "orderNo", refund.orderNo, "refundNo", refund.refundId,
                "applyTime", time(refund.appliedAt), "closeReason", refund.closeReason, "itemId", String.valueOf(refund.itemId),
                "refundNum", refund.num, "buyerPhone", order.buyerPhone,
                "address", a == null ? null : map("name", a.name, "tel", a.tel, "formatAddress", a.format()));
        return map("orderNo", refund.orderNo, "refundStatus", status, "buyerName", order.buyerName, "buyerPhone", order.buyerPhone,
                "displayTime", time(refund.appliedAt), "items", items, "reason", refund.reason, "operations", operations,
                "extra", map("guangOrderType", order.type, "targetKey", "agmax://refund/detail?refundId=" + refund.refundId
                        + "&orderType=" + order.type),
                "detailExtra", detail, "kdtId", order.kdtId);
    }

    private static String refundStatusText(int state) {
        switch (state) {
            case REFUND_APPLIED: return "待商家处理";
            case REFUND_WAIT_BUYER_SEND: return "待买家退货";
            case REFUND_WAIT_SELLER_SIGN: return "待商家收货";
            case REFUND_SELLER_REFUSED_GOODS: return "商家拒收退货";
            case REFUND_CLOSED: return "售后关闭";
            case REFUND_SUCCESS: return "退款成功";
            default: return "待买家处理";
        }
    }

    // ---- carts

    /** The seller's goods that buyers hold in their carts, one row per goods with who added it. */
    private Object carts(JsonObject s) {
        String title = OrderStore.text(s, "title");
        Map<Long, Map<String, Object>> rows = new LinkedHashMap<>();
        for (CartEntry entry : store.carts()) {
            Goods g = entry.goods;
            if (intOf(s, "goodsType", entry.goodsType) != entry.goodsType
                    || title != null && !title.isEmpty() && (g.name == null || !g.name.contains(title))) {
                continue;
            }
            Map<String, Object> row = rows.computeIfAbsent(g.itemId, id -> map("image", g.image, "name", g.name,
                    "price", g.price, "originPrice", g.price, "commission", g.price * COMMISSION_PERCENT / 100,
                    "commissionRate", (double) COMMISSION_PERCENT, "addToCartCount", 0L, "avatars", new ArrayList<>(),
                    "meta", map("goodsType", entry.goodsType, "targetKey", "/goods/detail?alias=" + entry.alias + "&itemId=" + g.itemId)));
            row.put("addToCartCount", (Long) row.get("addToCartCount") + g.num);
            row.put("lastNickName", entry.buyerName);
            row.put("addToCartDesc", "加购" + row.get("addToCartCount") + "件");
        }
        int page = Math.max(1, intOf(s, "pageNo", 1));
        int size = Math.max(1, intOf(s, "pageSize", 10));
        List<Object> all = new ArrayList<>(rows.values());
        List<Object> items = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return ok(map("count", (long) all.size(), "items", new ArrayList<>(items), "realPage", page,
                "finished", page * size >= all.size()));
    }

    // ---- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static long longOf(JsonObject o, String key, long fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsLong();
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static List<Integer> ints(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            list.add(item.getAsInt());
        }
        return list;
    }
}
