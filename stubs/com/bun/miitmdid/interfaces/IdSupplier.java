/*
 * Stand-in for the MSA (MIIT) OAID SDK's com.bun.miitmdid.interfaces.IdSupplier, which no registry
 * serves. Only the member the app calls.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
