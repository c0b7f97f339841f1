/*
 * Hosts CaptureFragment and starts scanning on each resume once camera permission is held. It
 * returns the first decoded text as the activity result under the standard text extra. Permission
 * is requested at most once until a result comes back. A permanent denial offers the app's
 * settings page, and request code 1 is shared by the permission request and the settings intent.
 */
package com.youzan.scan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.youzan.mobile.zanpermissions.PermissionCallbacks;
import com.youzan.mobile.zanpermissions.RationaleCallbacks;
import com.youzan.mobile.zanpermissions.ZanPermissions;

import com.zendador.max.R;
import java.util.List;

import unnamed.DecodeListener;
import unnamed.ScanIds;
import unnamed.ScanLayouts;
import unnamed.ScanStrings;

public class CaptureActivity extends AppCompatActivity implements PermissionCallbacks, DecodeListener {
    public boolean permissionRequested;
    public CaptureFragment captureFragment;
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    public CaptureFragment getFragment() {
        return new CaptureFragment();
    }

    public int getLayoutID() {
        return ScanLayouts.activity_capture;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returning from the settings page clears the guard, so the next onResume can ask for the
        // permission again.
        if (requestCode == 1) {
            this.permissionRequested = false;
        }
    }

    public void onBackPressed() {
        // With no camera open, back restarts scanning instead of leaving; the activity closes on
        // back only while a camera is open.
        if (!this.captureFragment.isCameraOpen()) {
            this.captureFragment.startScanning(true);
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutID());
        // A fresh start adds a new fragment. After recreation the framework has restored the
        // fragment, so it is looked up by container id.
        if (bundle == null) {
            this.captureFragment = getFragment();
            if (findViewById(ScanIds.capture_fragment) != null) {
                getSupportFragmentManager().beginTransaction().replace(ScanIds.capture_fragment, this.captureFragment).commit();
            } else {
                throw new RuntimeException("Your content must have a fragment container whose id attribute is R.id.capture_fragment'");
            }
        } else {
            this.captureFragment = (CaptureFragment) getSupportFragmentManager().findFragmentById(ScanIds.capture_fragment);
        }
        this.captureFragment.setDecodeListener(this);
    }

    public void onDecoded(String text) {
        Intent intent = new Intent();
        intent.putExtra("android.intent.extra.TEXT", text);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onPermissionsDenied(int i, List<String> list) {
        // The helper's boolean decides the outcome. When it returns false the activity finishes at
        // once; otherwise the rationale dialog's buttons either open settings or finish.
        if (!ZanPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(ScanStrings.camera_permission_rationale, new Object[]{getApplicationInfo().loadLabel(getPackageManager())}), ScanStrings.go_to_settings, 17039360, list, new RationaleCallbacks() {
            public void onRationalePositive() {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + CaptureActivity.this.getPackageName()));
                CaptureActivity.this.startActivityForResult(intent, 1);
            }

            public void onRationaleNegative() {
                CaptureActivity.this.finish();
            }
        })) {
            finish();
        }
    }

    public void onPermissionsGranted(int i, List<String> list) {
        this.captureFragment.startScanning(true);
        this.permissionRequested = false;
    }

    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        ZanPermissions.onRequestPermissionsResult(i, strArr, iArr, this);
    }

    public void onResume() {
        super.onResume();
        // The guard stops onResume, which runs again after the permission dialog closes, from
        // asking repeatedly.
        if (ZanPermissions.hasPermissions(this, CAMERA_PERMISSIONS)) {
            this.captureFragment.startScanning(true);
        } else if (!this.permissionRequested) {
            ZanPermissions.requestPermissions(this, 1, CAMERA_PERMISSIONS);
            this.permissionRequested = true;
        }
    }
}
