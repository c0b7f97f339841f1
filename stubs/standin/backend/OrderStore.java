/*
 * Part of the backend stand-in (not the real order service): the orders that buyers create at
 * checkout, with what the seller does to them (states, remarks, stars, deliveries), the buyers'
 * after-sale requests and the buyers' carts. One store per server process, shared by the routes
 * that create orders (checkout) and those that answer the seller's pages (OrdersRoutes).
 * Seeded: the shop's coin (逛币) balance (SEEDED_COINS, earned on the platform, not in the app),
 * which the goods pages answer and each exchange order is paid from.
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

/**
 * Keeps orders and refunds in insertion-ordered maps and carts in a list, all behind the one
 * instance's lock, and returns copied lists, with orders and refunds newest first.
 * createFromCheckout takes the type and state from the first mark that matches, checked in the
 * order gift, coin, sample, else CPS. It then reads the buyer, address, postage and items through
 * the object and text helpers, which give an empty object or null when a field is absent. An
 * exchange's goods price comes off the coins, and the order is stored through add, which fills a
 * missing creation time and a missing number (E plus the shared sequence). markPaid moves on only
 * an order in state 10, and order and refund numbers come from one counter seeded from the clock.
 */
public final class OrderStore {

    /** guangOrderType codes, as the app's EGuangOrderType. */
    public static final int SELF = 0, CPS = 1, SAMPLE = 2, EXCHANGE = 3, LUCKY_BAG = 4;
    /** Order states, as the app's OrderState. */
    public static final int WAIT_PAY = 10, WAIT_SHIPPED = 50, SHIPPED = 60, RECEIVED = 80, CLOSED = 99, SUCCESS = 100;
    /**
     * Sample and lucky-bag order states, as the app's ESampleOrderState / ELuckyBagOrderState (a
     * sample bought at a price waits for its payment as a lucky bag does).
     */
    public static final int SAMPLE_WAIT_DELIVERY = 1, SAMPLE_DELIVERED = 2, SAMPLE_RECEIVED = 3, SAMPLE_CLOSED = 5,
            BAG_WAIT_PAY = 10, SAMPLE_WAIT_PAY = 10;
    /** After-sale states and demand types, as the app's RefundStatus / RefundType. */
    public static final int REFUND_APPLIED = 1, REFUND_WAIT_BUYER_SEND = 20, REFUND_WAIT_SELLER_SIGN = 30,
            REFUND_SELLER_REFUSED_GOODS = 40, REFUND_CLOSED = 50, REFUND_SUCCESS = 60;
    public static final int ONLY_MONEY = 1, GOODS_AND_MONEY = 2;

    public static final class Goods {
        public long itemId;
        public long skuId;
        public String name;
        public String image;
        public String sku;
        public long price;
        public int num;
        /** The delivery that sent this goods of an order; null while it waits. */
        public Delivery delivery;
    }

    public static final class Address {
        public String name, tel, province, city, district, street;

        public String format() {
            return join(province, city, district, street);
        }
    }

    public static final class Delivery {
        public String expressId, expressName, expressNo;
        public long time;
    }

    public static final class Order {
        public String orderNo;
        public long kdtId;
        public int type;
        public int state;
        public long createdAt;
        public String buyerName, buyerPhone, buyerMemo;
        public final List<Goods> goods = new ArrayList<>();
        public long postage;
        public Address address;
        public boolean starred;
        public String remark;
        public String cancelReason;
        public final List<Delivery> deliveries = new ArrayList<>();

        public long goodsPrice() {
            long sum = 0;
            for (Goods g : goods) {
                sum += g.price * g.num;
            }
            return sum;
        }

        public int goodsCount() {
            int n = 0;
            for (Goods g : goods) {
                n += g.num;
            }
            return n;
        }

        /** Sample and lucky-bag orders keep their own state codes. */
        public boolean sampleLike() {
            return type == SAMPLE || type == LUCKY_BAG;
        }
    }

    public static final class Message {
        public String role, title, time;
        public final List<String> content = new ArrayList<>();
    }

    public static final class Refund {
        public String refundId;
        public String orderNo;
        public long itemId;
        public int demandType;
        public int state;
        public long fee;
        public int num = 1;
        public String reason, buyerRemark, closeReason;
        public long appliedAt;
        public Address returnAddress;
        public final List<Message> messages = new ArrayList<>();
    }

    public static final class CartEntry {
        public String buyerName;
        public Goods goods;
        /** The goods' alias in the catalogue and its kind in the carts (0 distribution goods, 1 own goods). */
        public String alias;
        public int goodsType;
        public long addedAt;
    }

    /** The shop's coin balance before any exchange (seeded). */
    static final long SEEDED_COINS = 10000;

    private static final OrderStore INSTANCE = new OrderStore();

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Refund> refunds = new LinkedHashMap<>();
    private final List<CartEntry> carts = new ArrayList<>();
    /** The shop's coins left: the seeded balance less the exchange orders' coins. */
    private long coins = SEEDED_COINS;
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis() % 1_000_000L * 100);

    public static OrderStore get() {
        return INSTANCE;
    }

    public synchronized long coins() {
        return coins;
    }

    public String nextNo(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    public synchronized Order add(Order order) {
        if (order.orderNo == null) {
            order.orderNo = nextNo("E");
        }
        if (order.createdAt == 0) {
            order.createdAt = System.currentTimeMillis();
        }
        orders.put(order.orderNo, order);
        return order;
    }

    public synchronized Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    /** All orders, newest first. */
    public synchronized List<Order> orders() {
        List<Order> list = new ArrayList<>(orders.values());
        java.util.Collections.reverse(list);
        return list;
    }

    public synchronized Refund addRefund(Refund refund) {
        if (refund.refundId == null) {
            refund.refundId = nextNo("R");
        }
        if (refund.appliedAt == 0) {
            refund.appliedAt = System.currentTimeMillis();
        }
        refunds.put(refund.refundId, refund);
        return refund;
    }

    public synchronized Refund refund(String refundId) {
        return refundId == null ? null : refunds.get(refundId);
    }

    public synchronized List<Refund> refunds() {
        List<Refund> list = new ArrayList<>(refunds.values());
        java.util.Collections.reverse(list);
        return list;
    }

    public synchronized void addToCart(CartEntry entry) {
        carts.add(entry);
    }

    public synchronized List<CartEntry> carts() {
        return new ArrayList<>(carts);
    }

    /**
     * Turns the app's checkout request (IOrderCreationDTO: buyer, delivery address, items, seller,
     * extensions, config) into one order of the seller. The app marks every order it places as a
     * sample order (extensions IS_SAMPLE_SUPPLIER_ORDER "1", OrderRequestBuilder) and says in
     * BIZ_ORDER_ATTRIBUTE (a JSON text) whether it is a gift or a coin exchange: a lucky-bag (gift)
     * order when that or the config asks for a gift, an exchange when paid in coins (the attribute,
     * or IS_USE_GUANG_COIN "1"), else a sample order, which waits for payment unless it costs
     * nothing; an order with none of these marks is a distribution (CPS) order of the seller's shop.
     */
    public Order createFromCheckout(JsonObject body) {
        Order order = new Order();
        JsonObject extensions = object(body, "extensions");
        JsonObject config = object(body, "config");
        JsonObject gift = object(config, "gift");
        String attributeText = text(extensions, "BIZ_ORDER_ATTRIBUTE");
        JsonObject attribute = attributeText == null ? new JsonObject() : com.google.gson.JsonParser.parseString(attributeText).getAsJsonObject();
        boolean paid = !body.has("confirmTotalPrice") || body.get("confirmTotalPrice").getAsLong() != 0;
        if ((gift.has("giftOrder") && gift.get("giftOrder").getAsBoolean()) || "1".equals(text(attribute, "IS_SUPPLIER_GIFT_ORDER"))) {
            order.type = LUCKY_BAG;
            order.state = BAG_WAIT_PAY;
        } else if ("1".equals(text(extensions, "IS_USE_GUANG_COIN")) || "1".equals(text(attribute, "IS_EXCHANGE_SUPPLIER_ORDER"))) {
            order.type = EXCHANGE;
            order.state = WAIT_SHIPPED;
        } else if ("1".equals(text(extensions, "IS_SAMPLE_SUPPLIER_ORDER"))) {
            order.type = SAMPLE;
            order.state = paid ? SAMPLE_WAIT_PAY : SAMPLE_WAIT_DELIVERY;
        } else {
            // bought through the seller's shop: a distribution order, waiting for payment unless free
            order.type = CPS;
            order.state = WAIT_PAY;
        }
        JsonObject buyer = object(body, "buyer");
        order.buyerName = text(buyer, "fansNickname");
        order.buyerPhone = text(buyer, "buyerPhone");
        order.buyerMemo = text(config, "buyerMsg");
        JsonObject address = object(object(body, "delivery"), "address");
        if (address.size() > 0) {
            order.address = new Address();
            order.address.name = text(address, "recipients") != null ? text(address, "recipients") : text(address, "userName");
            order.address.tel = text(address, "tel");
            order.address.province = text(address, "province");
            order.address.city = text(address, "city");
            order.address.district = text(address, "county");
            order.address.street = text(address, "addressDetail");
        }
        JsonObject delivery = object(body, "delivery");
        order.postage = delivery.has("originPostage") && !delivery.get("originPostage").isJsonNull()
                ? delivery.get("originPostage").getAsLong() : 0;
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            Goods goods = new Goods();
            goods.itemId = item.has("itemId") ? item.get("itemId").getAsLong() : item.get("goodsId").getAsLong();
            goods.skuId = item.has("skuId") ? item.get("skuId").getAsLong() : 0;
            goods.price = item.has("price") ? item.get("price").getAsLong() : 0;
            goods.num = item.has("num") ? item.get("num").getAsInt() : 1;
            goods.name = text(item, "itemMessage");
            if (goods.name == null) {
                goods.name = "item " + goods.itemId;
            }
            order.kdtId = item.has("kdtId") ? item.get("kdtId").getAsLong() : order.kdtId;
            order.goods.add(goods);
        }
        if (order.type == CPS && !paid) {
            order.state = WAIT_SHIPPED;
        }
        if (order.type == EXCHANGE) {
            synchronized (this) {
                coins -= order.goodsPrice(); // an exchange's price is in coins
            }
        }
        return add(order);
    }

    /** The payment of an order arrived: it waits to be shipped. */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || (order.state != WAIT_PAY && order.state != BAG_WAIT_PAY)) {
            return false;
        }
        order.state = order.sampleLike() ? SAMPLE_WAIT_DELIVERY : WAIT_SHIPPED;
        return true;
    }

    static JsonObject object(JsonObject parent, String name) {
        JsonElement element = parent == null ? null : parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static String text(JsonObject parent, String name) {
        JsonElement element = parent == null ? null : parent.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
