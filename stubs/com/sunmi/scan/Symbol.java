/*
 * Stand-in for the Sunmi device scanner SDK (not served): one code found in an image, with its
 * zbar symbol type number.
 */
package com.sunmi.scan;

public class Symbol {
    public final int type;
    public final String result;

    public Symbol(int type, String result) {
        this.type = type;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }
}
