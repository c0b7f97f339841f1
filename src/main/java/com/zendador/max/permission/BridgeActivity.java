/*
 * Runs one runtime-permission round, reports it through PermissionManager2.dispatchResult, and
 * finishes without an animation. onCreate reads the extras. It then either explains the first
 * denied permission that Android flags for a rationale, or requests all the permissions at once.
 * The dialog's confirm button leads to the same request. The result handler may open the app's
 * settings page and always ends in finishWith. The requested flag is saved with the instance
 * state, so a recreated activity does not ask a second time.
 */
package com.zendador.max.permission;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zendador.max.permission.databinding.AppPermissionRequestDialogLayoutBinding;

import java.util.ArrayList;

import unnamed.PermissionHelper;
import unnamed.PermissionIdResourceIds;
import unnamed.PermissionManager2;

/**
 * Page without UI of its own that asks for the permissions of a PermissionRequest2 (extras
 * "permissions", "rational", "setting") and hands the result to PermissionManager2. With
 * "rational", a permission the user refused before is explained in a dialog first; with "setting",
 * a permission refused for good leads to the app's settings page.
 */
public class BridgeActivity extends AppCompatActivity {
    /**
     * The same code is used for the system request and for dispatchResult. Results carrying any
     * other code are ignored.
     */
    public static final int REQUEST_CODE = 0x100;
    public ArrayList<String> permissions;
    public boolean rationale;
    public boolean setting;
    private boolean requested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        permissions = intent.getStringArrayListExtra("permissions");
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        // The extra is read under the key "rational" and defaults to true, so a caller that omits
        // it gets the explanation dialog.
        rationale = intent.getBooleanExtra("rational", true);
        setting = intent.getBooleanExtra("setting", false);
        if (savedInstanceState != null) {
            requested = savedInstanceState.getBoolean("requested", false);
            // After recreation with a request already made, nothing is started again. The result
            // of that request is awaited in onRequestPermissionsResult.
            if (requested) {
                return;
            }
        }
        if (permissions.isEmpty()) {
            // An empty list still reports back, with empty arrays, so the caller gets a result.
            finishWith(new String[0], new int[0]);
            return;
        }
        String explained = rationale ? firstToExplain() : null;
        if (explained != null) {
            showRationale(explained);
        } else {
            request();
        }
    }

    /**
     * Returns the first permission, in list order, that is not granted and for which
     * shouldShowRequestPermissionRationale is true, meaning one the user has refused before. It
     * returns null when none qualifies.
     */
    public String firstToExplain() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return permission;
            }
        }
        return null;
    }

    public void showRationale(String permission) {
        AppPermissionRequestDialogLayoutBinding binding = AppPermissionRequestDialogLayoutBinding.inflate(getLayoutInflater());
        ((TextView) binding.getRoot().findViewById(PermissionIdResourceIds.title)).setText(PermissionHelper.instance.getPermissionHint(this, permission));
        ((TextView) binding.getRoot().findViewById(PermissionIdResourceIds.title_why)).setText(PermissionHelper.instance.getPermissionDesc(this, permission));
        // The dialog cannot be cancelled, so its only way out is the confirm button, which goes on
        // to the request.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).setCancelable(false).create();
        binding.getRoot().findViewById(PermissionIdResourceIds.confirm).setOnClickListener(view -> {
            dialog.dismiss();
            request();
        });
        dialog.show();
    }

    public void request() {
        // Set before the system call so that onSaveInstanceState records it if the activity is
        // torn down while the system dialog is up.
        requested = true;
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("requested", requested);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A denied permission with no rationale to show is treated as refused for good, so
        // settings is the only place left to grant it. For example, a permission denied with
        // rationale false opens settings. The loop stops at the first such permission, so settings
        // opens at most once.
        if (setting) {
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    startActivity(settings);
                    break;
                }
            }
        }
        // The result goes out whether or not settings was opened. The caller therefore sees the
        // denial now, not what the user later chooses in settings.
        finishWith(permissions, grantResults);
    }

    public void finishWith(String[] permissions, int[] grantResults) {
        PermissionManager2.INSTANCE.dispatchResult(REQUEST_CODE, permissions, grantResults);
        finish();
        // Zero animations, so the finish shows no transition.
        overridePendingTransition(0, 0);
    }
}
