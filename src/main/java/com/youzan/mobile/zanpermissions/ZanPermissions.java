/*
 * Works with a host that is an Activity or an androidx Fragment. When everything is already
 * granted, requestPermissions feeds an all-granted result straight into
 * onRequestPermissionsResult; otherwise it asks the system, whose answer the host passes to
 * onRequestPermissionsResult. That method splits the answer into granted and denied lists, informs
 * each receiver that implements PermissionCallbacks, and runs @AfterPermissionGranted methods only
 * when nothing was denied.
 */
package com.youzan.mobile.zanpermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for activities and fragments: checking, requesting, dispatching the
 * result to PermissionCallbacks and to @AfterPermissionGranted methods, and explaining
 * permanently denied permissions.
 */
public final class ZanPermissions {

    private static final String TAG = "ZanPermissions";

    private ZanPermissions() {
    }

    /**
     * Returns true for an empty list and stops at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests the permissions that are still missing; when none is, the request counts as
     * granted at once.
     */
    public static void requestPermissions(Object host, int requestCode, String... perms) {
        Context context = contextOf(host);
        // A null context, as from a detached Fragment or a host of another type, skips the
        // shortcut and goes on to the request branch.
        if (context != null && hasPermissions(context, perms)) {
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so
            // every permission is reported granted and the callbacks run inside this call.
            int[] results = new int[perms.length];
            onRequestPermissionsResult(requestCode, perms, results, host);
            return;
        }
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            // No request is made, so no result arrives for this code.
            YzLog.e(TAG, "cannot request permissions from " + host);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults needs at least as many entries as permissions; the i-th result belongs to
        // the i-th permission.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Runs for every receiver, callback or not, and only when the denied list is empty; an
            // empty permissions array also counts as all granted.
            if (denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * When a denied permission may no longer be asked for ("don't ask again"), shows a dialog
     * with the rationale and returns true; otherwise returns false.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String rationale, int positiveButton,
            int negativeButton, List<String> deniedPerms, final RationaleCallbacks callbacks) {
        Activity activity = host instanceof Activity ? (Activity) host
                : host instanceof Fragment ? ((Fragment) host).getActivity() : null;
        if (activity == null) {
            return false;
        }
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                // shouldShowRequestPermissionRationale is also false for a permission never
                // requested. The first such permission shows the dialog and ends the loop, so at
                // most one dialog appears per call, and since it cannot be cancelled, only a
                // button closes it.
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setCancelable(false)
                        .setPositiveButton(positiveButton, (dialog, which) -> {
                            if (callbacks != null) {
                                callbacks.onRationalePositive();
                            }
                        })
                        .setNegativeButton(negativeButton, (dialog, which) -> {
                            if (callbacks != null) {
                                callbacks.onRationaleNegative();
                            }
                        })
                        .show();
                return true;
            }
        }
        return false;
    }

    private static Context contextOf(Object host) {
        // An Activity is itself a Context; any other host gives null.
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getContext();
        }
        return null;
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Class<?> clazz = receiver.getClass();
        // getDeclaredMethods lists only one class's own methods, private ones included, so the
        // loop climbs through the superclasses; setAccessible lets private methods be invoked.
        while (clazz != null && clazz != Object.class) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation != null && annotation.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        YzLog.handleException(TAG, "failed to run " + method.getName(), e);
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
