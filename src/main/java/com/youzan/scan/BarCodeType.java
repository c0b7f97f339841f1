/*
 * Enumerates the supported barcode symbologies, each pairing a display name with an integer code,
 * and offers lookups through a companion object: one maps a code back to its constant, the other
 * lists every code.
 */
package com.youzan.scan;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public enum BarCodeType {

    /**
     * Each code is a distinct single bit, so no two constants share a code.
     */
    CODE_128("CODE-128", 1),
    EAN_13("EAN-13", 0x20),
    QR_CODE("QR-Code", 0x100),
    UPC_A("UPC-A", 0x200),
    UPC_E("UPC-E", 0x400),
    EAN_8("EAN-8", 0x40),;

    public static final Companion Companion = new Companion();
    private final String codeName;
    private final int barCode;

    BarCodeType(String codeName, int barCode) {
        this.codeName = codeName;
        this.barCode = barCode;
    }

    public final int getBarCode() {
        return this.barCode;
    }

    public final String getCodeName() {
        return this.codeName;
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Linear scan over values(); returns null when no constant carries the code, so 0x80 gives
         * null while 0x20 gives EAN_13.
         */
        public final BarCodeType fromBarCode(int barCode) {
            for (BarCodeType barCodeType : BarCodeType.values()) {
                if (barCodeType.getBarCode() == barCode) {
                    return barCodeType;
                }
            }
            return null;
        }

        public final int[] getBarCodes() {
            BarCodeType[] barCodeTypes = BarCodeType.values();
            Collection<Integer> destination = new ArrayList<>(barCodeTypes.length);
            for (BarCodeType barCodeType : barCodeTypes)
                destination.add(barCodeType.getBarCode());

            // Codes come out in declaration order, so EAN_8's 0x40 is last even though it is
            // smaller than QR_CODE's 0x100.
            return CollectionsKt.toIntArray(destination);
        }
    }
}
