/*
 * Reports failures of goods-detail network calls to the alarm reporter. Each method puts a fixed
 * endpoint URL and the caller's error text into a HashMap under the keys url and error, then sends
 * it under its own event name. Callers go through the shared INSTANCE, and the reporter keeps no
 * state between calls.
 */
package unnamed;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GoodsDetailApiReporter {

    public static final Reporter INSTANCE = new Reporter();

    public static final class Reporter {
        public Reporter() {
        }

        public final void reportFetchGoodsDetailError(String errMsg) {
            // The url entry is a full URL here but a bare path in the supplier-info and take-up
            // reports, so code that reads these metrics should accept both forms.
            HashMap metric = MapsKt.hashMapOf(
                    TuplesKt.to("url", "https://biz-api.example/biz/goods/detail/fetch-goods-detail"),
                    TuplesKt.to("error", errMsg));
            // The first argument names the failing call, and each method uses a different name.
            AliMonitorAlarm.INSTANCE.report("pageQueryGoodsDetail", metric);
        }

        public final void reportSupplierInfoError(String errMsg) {
            HashMap metric = MapsKt.hashMapOf(TuplesKt.to("url", "/v4/maxApp/goodsDetail/api/getSupplierInfo"),
                    TuplesKt.to("error", errMsg));
            AliMonitorAlarm.INSTANCE.report("getSupplierInfo", metric);
        }

        public final void reportTakeUpSelectGoodsError(String errMsg) {
            HashMap metric = MapsKt.hashMapOf(TuplesKt.to("url", "/v4/maxApp/goodsDetail/api/takeUpSelectGoods"),
                    TuplesKt.to("error", errMsg));
            AliMonitorAlarm.INSTANCE.report("takeUpSelectGoods", metric);
        }

        public final void reportRecommendedListError(String errMsg) {
            HashMap metric = MapsKt.hashMapOf(
                    TuplesKt.to("url", "https://biz-api.example/biz/goods/detail/get-recommended-list-for-supplier"),
                    TuplesKt.to("error", errMsg));
            AliMonitorAlarm.INSTANCE.report("recommendedList", metric);
        }

        /**
         * This has the same shape as the recommended-list report but a different endpoint and
         * event name, so the two failures can be told apart.
         */
        public final void reportRecommendedListV2Error(String errMsg) {
            HashMap metric = MapsKt.hashMapOf(
                    TuplesKt.to("url", "https://biz-api.example/biz/goods/detail/get-recommended-list-for-goods-detail"),
                    TuplesKt.to("error", errMsg));
            AliMonitorAlarm.INSTANCE.report("recommendedListV2", metric);
        }

    }
}
