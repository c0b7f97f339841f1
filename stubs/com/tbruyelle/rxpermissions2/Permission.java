package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions' result (com.tbruyelle.rxpermissions2, not served): the permission
 * name(s), whether granted, and whether the system would show a rationale.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
