/*
 * Stand-in for the MSA (MIIT) OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener, which no
 * registry serves: the callback InitSdk answers through.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
