/*
 * Adds no members to IDeviceInfoProvider; it only gives that contract a local type.
 */
package unnamed;

import com.youzan.mobile.growinganalytics.IDeviceInfoProvider;

public interface DeviceInfoProvider extends IDeviceInfoProvider {

}
