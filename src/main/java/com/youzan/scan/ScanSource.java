/*
 * Lists the decoding engines a scan can come from, each with a fixed label string.
 */
package com.youzan.scan;

public enum ScanSource {

    ZXING("zxing"), ZBAR("zbar"), MLKIT("MLKIT"),;

    private final String sourceName;

    ScanSource(String sourceName) {
        this.sourceName = sourceName;
    }

    public final String getSourceName() {
        return this.sourceName;
    }
}
