/*
 * Answers the page's "location" call: onCall takes the Context from the call's arguments and
 * passes it to checkPermissionAndLocate, which requests coarse and fine location. Once permission
 * is granted, a loading dialog is shown and startLocation attaches a listener to the shared
 * LocationClient. That listener detaches itself and dismisses the dialog on either outcome. Then
 * returnLocation sends the address fields back through the Result, or a failure is sent instead.
 */
package com.zendador.max.common.webview.js.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.zendador.max.common.utils.progress.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContextUtils;
import unnamed.DensityUtils;
import unnamed.IGMapLocation;
import unnamed.LatLngInfo;
import unnamed.LocationCallback;
import unnamed.LocationClient;
import unnamed.LocationException;
import unnamed.MessageIds;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils2;
import unnamed.ToastUtils;

/**
 * 地理位置方法
 */
public final class JsCallLocation implements RemoteCalllHandler {

    /**
     * Shared handler; the permission callback also reaches startLocation through this instance
     * rather than the enclosing object.
     */
    public static final JsCallLocation INSTANCE = new JsCallLocation();

    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        Context context = call.arguments().getContext();
        checkPermissionAndLocate(context, result);
    }

    /**
     * Both the rationale and the settings prompts are enabled. Both denial branches send the same
     * LOCATION_ERROR failure; the permission-denied toast appears only when the list given to
     * onDenied is non-empty.
     */
    public final void checkPermissionAndLocate(final Context context, final RemoteCall.Result result) {
        ArrayList<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionUtils2.createPermissionRequester(context)
            .addPermissionList(permission)
            .setRationale(true)
            .setSettingEnabled(true)
            .setCallback(new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    // The loading dialog shown here is dismissed by startLocation's listener with
                    // the same context, on success or failure.
                    LoadingDialogHelper.instance.showLoading(context, null);
                    INSTANCE.startLocation(context, result);
                }

                @Override
                public void onDenied(List<String> permanentDeniedPermissions) {
                    if (permanentDeniedPermissions.isEmpty()) {
                        result.failure(new RemoteCall.Error(RemoteCall.Error.CODE_UNKNOWN, DensityUtils.getString(MessageIds.LOCATION_ERROR), null));
                        return;
                    }
                    ToastUtils.showToast(MessageIds.PERMISSION_DENIED);
                    result.failure(new RemoteCall.Error(RemoteCall.Error.CODE_UNKNOWN, DensityUtils.getString(MessageIds.LOCATION_ERROR), null));
                }
            })
            .request();
    }

    public final void startLocation(final Context context, final RemoteCall.Result result) {
        // The listener removes itself from the shared LocationClient before doing anything else,
        // so this request answers its Result at most once even if the client reports again.
        LocationCallback<IGMapLocation> listener = new LocationCallback<IGMapLocation>() {

            @Override
            public void onSuccess(IGMapLocation location) {
                LocationClient.INSTANCE.removeListener(this);
                LoadingDialogHelper.instance.dismissLoading(context);
                // A null location is handled like a failure: a toast plus a LOCATION_FAILED error.
                if (location == null) {
                    ToastUtils.showToast(MessageIds.LOCATION_FAILED);
                    result.failure(new RemoteCall.Error(RemoteCall.Error.CODE_UNKNOWN, DensityUtils.getString(MessageIds.LOCATION_FAILED), null));
                } else {
                    INSTANCE.returnLocation(location, result);
                }
            }

            @Override
            public void onFailure(LocationException exception) {
                LocationClient.INSTANCE.removeListener(this);
                LoadingDialogHelper.instance.dismissLoading(context);
                ToastUtils.showToast(MessageIds.LOCATION_FAILED);
                result.failure(new RemoteCall.Error(RemoteCall.Error.CODE_UNKNOWN, DensityUtils.getString(MessageIds.LOCATION_FAILED), null));
            }
        };
        // The client is initialised with the application context, not the page's, before the
        // listener is attached.
        LocationClient.INSTANCE.init(context.getApplicationContext());
        LocationClient.INSTANCE.addListener(listener);

        // 页面销毁时移除定位监听
        Activity activity = ContextUtils.getActivity(context);
        // Only activities that are LifecycleOwners get this cleanup; for any other context the
        // listener stays registered until a success or failure arrives.
        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new LifecycleEventObserver() {

                    @Override
                    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // If the page is destroyed first, the listener is dropped and the Result
                        // is never answered.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            LocationClient.INSTANCE.removeListener(listener);
                        }
                    }
                });
            }
        }
    }

    public final void returnLocation(IGMapLocation location, RemoteCall.Result result) {
        // A LinkedHashMap keeps the keys in this fixed order for the page. Latitude and longitude
        // are null when getLatInfo returns null; the address fields are passed on exactly as the
        // location returns them.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("country", location.getCountry());
        params.put("province", location.getProvince());
        params.put("city", location.getCity());
        params.put("cityCode", location.getCityCode());
        params.put("district", location.getDistrict());
        params.put("street", location.getStreet());
        params.put("streetNum", location.getStreetNum());
        params.put("address", location.getAddress());
        LatLngInfo latLng = location.getLatInfo();
        params.put("latitude", latLng != null ? latLng.getLatitude() : null);
        latLng = location.getLatInfo();
        params.put("longitude", latLng != null ? latLng.getLongitude() : null);
        result.success(params);
    }

    @Override
    public String method() {
        // Call name this handler answers.
        return "location";
    }
}
