/*
 * Stand-in for the Sunmi device scanner SDK (not served): the 8-bit luminance image it scans.
 */
package com.sunmi.scan;

public class Image {
    public final int width;
    public final int height;
    public final String format;
    public byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
