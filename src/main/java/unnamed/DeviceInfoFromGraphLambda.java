/*
 * Reads Build.MANUFACTURER and Build.VERSION.SDK_INT from a heap graph and wraps them in a
 * DeviceInfo; it is the producer DeviceInfo's companion passes to getOrPut. If a class, a static
 * field or a value is missing, Intrinsics.throwNpe ends the call with a NullPointerException.
 */
package unnamed;

import unnamed.HeapGraph;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoFromGraphLambda extends Lambda<DeviceInfo> implements ResultProducer<DeviceInfo> {
    public final HeapGraph graph;

    @Override
    public final DeviceInfo invoke() {
        HeapObject.HeapClass buildClass = graph.findClassByName("android.os.Build");
        if (buildClass == null) {
            Intrinsics.throwNpe();
        }

        // Nested classes are looked up by their binary name, hence the $ before VERSION.
        HeapObject.HeapClass versionClass = graph.findClassByName("android.os.Build$VERSION");
        if (versionClass == null) {
            Intrinsics.throwNpe();
        }

        HeapField manufacturerField = buildClass.readStaticField("MANUFACTURER");
        if (manufacturerField == null) {
            Intrinsics.throwNpe();
        }

        String manufacturerValue = manufacturerField.getValue().readAsJavaString();
        if (manufacturerValue == null) {
            Intrinsics.throwNpe();
        }

        HeapField sdkIntStaticField = versionClass.readStaticField("SDK_INT");
        if (sdkIntStaticField == null) {
            Intrinsics.throwNpe();
        }

        Integer sdkIntValue = sdkIntStaticField.getValue().getAsInt();
        if (sdkIntValue == null) {
            Intrinsics.throwNpe();
        }

        return new DeviceInfo(manufacturerValue, sdkIntValue);
    }

    public DeviceInfoFromGraphLambda(HeapGraph graph) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.graph = graph;
    }
}
