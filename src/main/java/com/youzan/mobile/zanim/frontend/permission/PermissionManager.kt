/*
 * Requests runtime permissions through RxPermissions and checks whether they are already granted.
 * Callers must be an Activity or a support Fragment. Both public methods first validate the caller
 * and then use its host Activity. requestPermission sends the combined result to the request's
 * grant action or to its denied strategy.
 */
package com.youzan.mobile.zanim.frontend.permission

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.util.Objects

object PermissionManager {

    /**
     * Throws for a null caller. A framework Fragment gets its own message, and any other type gets
     * the generic one.
     */
    private fun checkCallingObjectSuitability(caller: Any?) {
        Objects.requireNonNull(caller, "Activity or Fragment should not be null")
        val isActivity = caller is Activity
        val isSupportFragment = caller is Fragment
        val isFrameworkFragment = caller is android.app.Fragment

        if (!isActivity && !isSupportFragment) {
            if (isFrameworkFragment) {
                throw IllegalArgumentException("Matisse needs android.support.v4.app.Fragment but not android.app.Fragment")
            } else {
                throw IllegalArgumentException("Caller must be an Activity or a Fragment.")
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private fun getActivity(context: Any?): Activity? {
        // Gives null for a Fragment that is not attached to an activity.
        return when (context) {
            is Activity -> context
            is Fragment -> context.activity
            is android.app.Fragment -> context.activity
            else -> null
        }
    }

    @JvmStatic
    fun requestPermission(context: Any, permission: PermissionRequest): Disposable {
        checkCallingObjectSuitability(context)

        // The host must be a FragmentActivity, or this cast throws.
        val activity = getActivity(context) as FragmentActivity
        val rxPermissions = RxPermissions(activity)
        // requestEachCombined reports all permissions as one result, granted only when each one is
        // granted. The returned Disposable should be disposed by the caller.
        return rxPermissions
            .requestEachCombined(*permission.permissions.toTypedArray())
            .subscribe({ granted ->
                if (granted.granted) {
                    permission.grandAction.invoke()
                } else {
                    permission.deniedStrategy.deniedAction(activity, permission, granted.shouldShowRequestPermissionRationale)
                }
            }, {})

    }

    fun hasPermissions(context: Any, vararg perms: String): Boolean {
        checkCallingObjectSuitability(context)
        // Below Android M, permissions are granted at install time, so this reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // Stops at the first permission not granted. An empty perms list gives true.
        for (perm in perms) {
            if (ContextCompat.checkSelfPermission(getActivity(context) ?: throw NullPointerException(), perm) !=
                PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
