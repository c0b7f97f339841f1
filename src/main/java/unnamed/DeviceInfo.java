/*
 * Immutable pair of device manufacturer and SDK level. The companion's fromGraph hands
 * DeviceInfoFromGraphLambda to the graph context's getOrPut, with this class's fully qualified
 * name as the key.
 */
package unnamed;

import unnamed.HeapGraph;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceInfo {
    public static final DeviceInfo.DeviceInfoCompanion Companion = new DeviceInfo.DeviceInfoCompanion(null);

    public final String manufacturer;

    public final int sdkInt;

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final int getSdkInt() {
        return this.sdkInt;
    }

    public DeviceInfo(String manufacturer, int sdkInt) {
        super();
        this.manufacturer = manufacturer;
        this.sdkInt = sdkInt;
    }

    public static final class DeviceInfoCompanion {
        public DeviceInfoCompanion() {
        }

        // Cached in the graph context so the heap is only read once
        public final DeviceInfo fromGraph(HeapGraph graph) {
            return graph.getContext().getOrPut(DeviceInfo.class.getName(), new DeviceInfoFromGraphLambda(graph));
        }

        public DeviceInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
