/*
 * Gathers event fields through the SimpleActions setters and sends them to this context's
 * AnalyticsAPI instance. Most setters return this as GaActions, so chained calls keep the subclass
 * type. track and trackImmediately drop any event without a name. Otherwise build copies only the
 * non-empty fields onto a new event builder. invoke maps string keys to the login, logout, mobile
 * and shop-id calls.
 */
package com.youzan.mobile.logger.adapter.growinganalytics;

import android.content.Context;
import android.text.TextUtils;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;
import com.youzan.mobile.logger.interfaces.Actions;
import com.youzan.mobile.logger.interfaces.SimpleActions;

import java.util.Map;

public class GaActions extends SimpleActions {

    /**
     * These are the keys that invoke accepts, and a caller must pass the exact string, including
     * the parameter-list text.
     */
    public static final String ON_LOGIN = "onLogin(String)";
    public static final String LOGOUT = "onLogout()";
    public static final String SET_MOBILE = "setMobile(String)";
    public static final String SET_SHOP_ID = "setShopId(String)";

    public GaActions(Context context) {
        super(context);
    }

    @Override
    public GaActions event(String event) {
        super.event(event);
        return this;
    }

    @Override
    public GaActions label(String label) {
        super.label(label);
        return this;
    }

    @Override
    public GaActions data(Map data) {
        super.data(data);
        return this;
    }

    /**
     * This returns Actions rather than GaActions, so calls chained after put continue on the
     * Actions type.
     */
    @Override
    public Actions put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    @Override
    public GaActions desc(String desc) {
        super.desc(desc);
        return this;
    }

    @Override
    public Actions pageType(String pageType) {
        super.pageType(pageType);
        return this;
    }

    @Override
    public GaActions type(String type) {
        super.type(type);
        return this;
    }

    @Override
    public void track() {
        // A null or empty event name means nothing is sent.
        if (TextUtils.isEmpty(mEvent.event)) {
            return;
        }
        build().track();
    }

    @Override
    public void trackImmediately() {
        if (TextUtils.isEmpty(mEvent.event)) {
            return;
        }
        build().trackImmediately();
    }

    /**
     * Each call starts a new event for mEvent.event. Label, desc and pageType are applied only
     * when non-empty, and data only when it is non-null with at least one entry.
     */
    private AnalyticsAPI.EventBuildDelegate build() {
        AnalyticsAPI.EventBuildDelegate builder = AnalyticsAPI.get(getContext()).buildEvent(mEvent.event);
        if (!TextUtils.isEmpty(mEvent.label)) {
            builder.label(mEvent.label);
        }

        if (mEvent.data != null && !mEvent.data.isEmpty()) {
            builder.params(mEvent.data);
        }

        if (!TextUtils.isEmpty(mEvent.desc)){
            builder.desc(mEvent.desc);
        }

        if (!TextUtils.isEmpty(mEvent.pageType)){
            builder.pageType(mEvent.pageType);
        }
        return builder;
    }

    private void _onLogin(String userId){
        if (userId == null) {
            return ;
        }
        AnalyticsAPI.get(getContext()).onLogin(userId);
    }

    private void _logout(){
        AnalyticsAPI.get(getContext()).onLogout();
    }

    private void _setMobile(String mobile){
        if (mobile == null) {
            return ;
        }
        AnalyticsAPI.get(getContext()).setMobile(mobile);
    }

    private void _setShopId(String shopId){
        if (shopId == null) {
            return ;
        }
        AnalyticsAPI.get(getContext()).setShopId(shopId);
    }


    /**
     * Unknown keys are ignored, and every path returns null. For example, SET_MOBILE with args
     * {"123"} sets the mobile. With args {123} the argument is not a String, so null is passed and
     * _setMobile returns without calling the API.
     */
    @Override
    public Object invoke(String method, Object... args) {
        switch (method) {
            case ON_LOGIN:
                _onLogin(getArgument2String(args));
                break;
            case LOGOUT:
                _logout();
                break;
            case SET_MOBILE:
                _setMobile(getArgument2String(args));
                break;
            case SET_SHOP_ID:
                _setShopId(getArgument2String(args));
                break;
        }
        return null;
    }

    /**
     * Only the first argument is read, and a missing or non-String first argument yields null.
     */
    private String getArgument2String(Object[] args) {
        if (args == null || args.length <= 0) {
            return null;
        }
        if (!(args[0] instanceof String)) {
            return null;
        }
        return (String) args[0];
    }
}
