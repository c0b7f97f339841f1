/*
 * A mutable holder of four device fields, set through the full constructor or the setters. The
 * second constructor is the Kotlin default-argument form: each set bit in defaultsMask replaces
 * one argument with its default before delegating, and the marker is ignored.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Brand, model, manufacturer and SDK level of the device; DeviceInfo3 fills them in.
 */
public final class DeviceDetails {
    public String brand;
    public String model;
    public String manufacturer;
    public int sdkInt;

    public DeviceDetails(String brand, String model, String manufacturer, int sdkInt) {
        this.brand = brand;
        this.model = model;
        this.manufacturer = manufacturer;
        this.sdkInt = sdkInt;
    }

    /**
     * Bits 1, 2, 4 and 8 of defaultsMask put "" in brand, model and manufacturer and 0 in sdkInt.
     */
    public DeviceDetails(String brand, String model, String manufacturer, int sdkInt, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) sets brand and manufacturer to "" and keeps model and
        // sdkInt from the arguments.
        this((defaultsMask & 1) != 0 ? "" : brand, (defaultsMask & 2) != 0 ? "" : model, (defaultsMask & 4) != 0 ? "" : manufacturer, (defaultsMask & 8) != 0 ? 0 : sdkInt);
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }
}
