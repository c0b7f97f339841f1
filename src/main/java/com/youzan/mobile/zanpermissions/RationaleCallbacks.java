/*
 * Two callbacks, one for the positive and one for the negative dialog button.
 */
package com.youzan.mobile.zanpermissions;

/**
 * Answers of the dialog that explains a permanently denied permission.
 */
public interface RationaleCallbacks {

    void onRationalePositive();

    void onRationaleNegative();
}
