/*
 * Wraps the Luke logger for the goods management page. Both logging methods copy optional extras
 * into a new map and log under the fixed GoodsManagePage key: warnings carry a throwable, info
 * events carry none.
 */
package unnamed;

import com.zendador.log.Luke;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 商品管理页日志封装。
 */
public final class GoodsManageLogger {

    public static final GoodsManageLogger INSTANCE = new GoodsManageLogger();

    /**
     * Mask bit 2 drops the throwable and bit 4 drops the map, so for example mask 6 logs only the
     * tag.
     */
    public static void logWithThrowableDefault(GoodsManageLogger this_, String tag, Throwable throwable, Map map, int mask, Object obj) {
        if ((mask & 2) != 0) {
            throwable = null;
        }
        if ((mask & 4) != 0) {
            map = null;
        }
        this_.logWithThrowable(tag, throwable, map);
    }

    public static void logEventDefault(GoodsManageLogger this_, String tag, Map map, int mask, Object obj) {
        if ((mask & 2) != 0) {
            map = null;
        }
        this_.logEvent(tag, map);
    }

    /** 打印错误详情。 */
    public final void logWithThrowable(String tag, Throwable error, Map<String, String> extra) {
        Map<String, String> dimension = new LinkedHashMap<>();
        // Because of this copy, a null map still logs an empty dimension map, and later changes to
        // the caller's map do not reach the log.
        if (extra != null) {
            dimension.putAll(extra);
        }
        Luke.INSTANCE.warn("GoodsManagePage", tag, error, dimension);
    }

    /** 打印信息日志。 */
    public final void logEvent(String tag, Map<String, String> params) {
        Map<String, String> dimension = new LinkedHashMap<>();
        if (params != null) {
            dimension.putAll(params);
        }
        Luke.info$default(Luke.INSTANCE, "GoodsManagePage", tag, null, dimension, 4, null);
    }
}
