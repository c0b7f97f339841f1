/*
 * Stand-in endpoints of the buying part (part of the backend stand-in, see BackendServer): the
 * shipping and return addresses the app adds, edits and deletes, the parser of a pasted address,
 * and the region list (the one seed: plain provinces, cities and counties the app can't create).
 */
package standin.backend;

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

    private final AtomicLong ids = new AtomicLong(1000);
    /** Addresses by id, each as the app's MineAddressBean reads it. */
    private final Map<Long, Map<String, Object>> addresses = new LinkedHashMap<>();

    @Override
    public void install(BackendServer server) {
        server.on("/v4/guangApp/liveUIC/api/getAddressList", this::addressList);
        server.on("/v4/guangApp/liveUIC/api/addAddress", this::addAddress);
        server.on("/v4/guangApp/liveUIC/api/updateAddress", this::updateAddress);
        server.on("/v4/guangApp/liveUIC/api/deleteAddress", this::deleteAddress);
        server.on("/v4/maxApp/address/api/parseAddress", this::parseAddress);
        server.on("/v2/common/region/all.json", request -> BackendServer.ok(regions()));
    }

    private synchronized Object addressList(BackendServer.Request request) {
        String type = orZero(request.param("addressType"));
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
        return BackendServer.ok(data);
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
