/*
 * Forwards tracking calls to TrackingClient.INSTANCE with fixed page names and, except for one
 * method, fixed event names. Each method passes its params map straight through along with
 * constant trailing arguments.
 */
package unnamed;

import java.util.HashMap;

/**
 * Track 扩展
 */
public final class TrackReporter {
    public static final TrackReporter INSTANCE = new TrackReporter();


    /**
     * Custom events name no page; the click and view events below name ConfirmOrderPage or
     * SkuPage.
     */
    public final void trackPaySuccess(HashMap<String, Object> params) {
        TrackingClient.trackCustomDefault(TrackingClient.INSTANCE, "pay_success", params, null, 4, null);
    }

    public final void trackOrderCreate(HashMap<String, Object> params) {
        TrackingClient.trackCustomDefault(TrackingClient.INSTANCE, "orderCreate", params, null, 4, null);
    }

    public final void trackConfirmButton(HashMap<String, Object> params) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "confirmBtn", "ConfirmOrderPage", params, null, null, null, 56, null);
    }

    /**
     * The one method whose event name comes from the caller; the rest use fixed names.
     */
    public final void trackSkuEvent(HashMap<String, String> params, String eventName) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, eventName, "SkuPage", params, null, null, null, 56, null);
    }

    public final void trackSkuResume(HashMap<String, String> params) {
        // The only view event; every other SKU call is a click.
        TrackingClient.trackViewDefault(TrackingClient.INSTANCE, "skuResume", "SkuPage", params, null, null, null, 56, null);
    }

    public final void trackSkuBtnValid(HashMap<String, String> params) {
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "skuBtnValid", "SkuPage", params, null, null, null, 56, null);
    }
}
