/*
 * Hosts a CaptureFragment camera scanner and hands the decoded text back to the caller. onCreate
 * installs the fragment and registers this activity as its DecodeListener. onResume starts
 * scanning once camera permission is held and otherwise requests it. onDecoded sets the result
 * intent, posts the text on AppEventBus and finishes. permissionPending is the flag the permission
 * request consults and its callbacks clear.
 */
package com.zendador.max.common.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.youzan.mobile.growinganalytics.ITrackPage;
import com.youzan.scan.CaptureFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppEventBus;
import unnamed.EventMessage;
import unnamed.LayoutIds;
import unnamed.MessageIds;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils2;
import unnamed.DecodeListener;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ViewIds;
import kotlin.collections.CollectionsKt;

public final class ScanActivity extends AppCompatActivity implements DecodeListener, ITrackPage {
    public CaptureFragment captureFragment;
    public boolean permissionPending;
    /**
     * The camera is the only permission checked and requested.
     */
    public final ArrayList<String> permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.CAMERA"});

    public static final void onBackClick(ScanActivity activity, View view) {
        activity.finish();
    }

    @Override // com.youzan.mobile.growinganalytics.ITrackPage
    public String getPageName() {
        return "ScanPage";
    }

    @Override // com.youzan.mobile.growinganalytics.ITrackPage
    public Map<String, String> getTrackParams() {
        return null;
    }

    @Override // androidx.activity.ComponentActivity
    public void onBackPressed() {
        // When a fragment exists but its camera is not open, back restarts scanning and is
        // consumed instead of leaving. With no fragment, or with the camera open, default handling
        // finishes the activity.
        CaptureFragment fragment = this.captureFragment;
        if (fragment != null && !fragment.isCameraOpen()) {
            CaptureFragment currentFragment = this.captureFragment;
            if (currentFragment != null) {
                currentFragment.startScanning(true);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.view.LayoutInflater.Factory2, androidx.appcompat.app.AppCompatActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarStyle(this, false, true, true);
        setContentView(LayoutIds.SCAN_ACTIVITY);
        CaptureFragment fragment = new CaptureFragment();
        this.captureFragment = fragment;
        fragment.setDecodeListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the transaction go through even if state has already been
        // saved, at the cost of that change not being in the saved state.
        transaction.replace(ViewIds.FRAGMENT_CONTAINER, this.captureFragment).commitAllowingStateLoss();
        findViewById(ViewIds.BACK_BUTTON).setOnClickListener(view -> onBackClick(this, view));
    }

    @Override // DecodeListener
    public void onDecoded(String text) {
        Intent resultIntent = new Intent();
        // A null result becomes "", so callers reading Intent.EXTRA_TEXT get a non-null string.
        // The same value is posted on the event bus with code 33.
        resultIntent.putExtra("android.intent.extra.TEXT", text == null ? "" : text);
        setResult(Activity.RESULT_OK, resultIntent);
        AppEventBus.INSTANCE.post(new EventMessage<>(33, text == null ? "" : text));
        finish();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // onResume runs again after the permission prompt or the settings screen closes, so a
        // grant made there starts scanning here.
        if (PermissionUtils2.arePermissionsGranted(this, this.permissions)) {
            CaptureFragment fragment = this.captureFragment;
            if (fragment != null) {
                fragment.startScanning(true);
            }
        } else if (!this.permissionPending) {
            PermissionUtils2.createPermissionRequester(this).setRationale(true).setSettingEnabled(true).addPermissionList(this.permissions).setCallback(new PermissionCallback() {
                @Override
                public void onGranted(List<String> list) {
                    CaptureFragment fragment = ScanActivity.this.captureFragment;
                    if (fragment != null) {
                        fragment.startScanning(true);
                    }
                    ScanActivity.this.permissionPending = false;
                }

                @Override
                public void onDenied(List<String> list) {
                    ScanActivity.this.permissionPending = false;
                    // Denial shows a toast and closes the scanner, because it cannot work without
                    // the camera.
                    ToastUtils.showToastRes(MessageIds.CAMERA_PERMISSION_DENIED);
                    ScanActivity.this.finish();
                }
            }).request();
        }
    }
}
