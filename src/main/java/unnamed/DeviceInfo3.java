/*
 * Lazily reads brand, model, manufacturer and SDK level from android.os.Build into static caches
 * and copies them into one shared DeviceDetails object. Each getter treats an empty string, or
 * zero for the SDK level, as not yet read, so an empty Build value is read again on every call.
 * getDeviceDetails creates the shared object on first use and refreshes all four fields on every
 * call.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo3 {

    public static final DeviceInfo3 INSTANCE = new DeviceInfo3();

    /**
     * The fields are static while the getters are instance methods, so INSTANCE and any other
     * instance share one cache and one DeviceDetails.
     */
    public static DeviceDetails deviceDetails;

    public static String brand = "";

    public static String model = "";

    public static String manufacturer = "";

    public static int sdkInt;

    public final String getBrand() {
        if (brand.length() == 0) {
            brand = Build.BRAND;
        }
        return brand;
    }

    public final String getModel() {
        if (model.length() == 0) {
            model = Build.MODEL;
        }
        return model;
    }

    public final String getManufacturer() {
        if (manufacturer.length() == 0) {
            manufacturer = Build.MANUFACTURER;
        }
        return manufacturer;
    }

    public final int getSdkInt() {
        if (sdkInt == 0) {
            sdkInt = Build.VERSION.SDK_INT;
        }
        return sdkInt;
    }

    public final DeviceDetails getDeviceDetails() {
        if (deviceDetails == null) {
            deviceDetails = new DeviceDetails(null, null, null, 0, 15, null);
        }
        // Each step re-reads the static field. It was created just above if it was absent, so
        // every setter runs.
        DeviceDetails withBrand = deviceDetails;
        if (withBrand != null) {
            withBrand.setBrand(getBrand());
        }
        DeviceDetails withModel = deviceDetails;
        if (withModel != null) {
            withModel.setModel(getModel());
        }
        DeviceDetails withManufacturer = deviceDetails;
        if (withManufacturer != null) {
            withManufacturer.setManufacturer(getManufacturer());
        }
        DeviceDetails withSdkInt = deviceDetails;
        if (withSdkInt != null) {
            withSdkInt.setSdkInt(getSdkInt());
        }
        return deviceDetails;
    }
}
